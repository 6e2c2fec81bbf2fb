package cast.ui;

import android.graphics.Bitmap;

/**
 * Told of the bitmap that an {@link ArtworkFetchTask} loaded, or null when the fetch failed.
 */
public interface ArtworkListener {
    /**
     * Runs on the main thread, from onPostExecute.
     */
    void onBitmapLoaded(Bitmap bitmap);
}
