package cast.ui;

import android.graphics.Bitmap;

/**
 * Listener of an {@link ArtworkLoader}; the bitmap is null when the image could not be loaded.
 */
public interface ArtworkRequestSink {
    /**
     * Implementations must accept null as well as a bitmap.
     */
    void onBitmapAvailable(Bitmap bitmap);
}
