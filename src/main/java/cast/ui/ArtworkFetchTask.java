package cast.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.internal.BitmapFetchService;

/**
 * Fetches one image through the services app's fetch task and hands the bitmap, or null on failure,
 * to its listener on the main thread.
 */
final class ArtworkFetchTask extends AsyncTask<Uri, Long, Bitmap> {
    private final ArtworkListener listener;
    private final BitmapFetchTask fetchTask;
    private volatile int progressPercent;

    ArtworkFetchTask(final Context context, final ArtworkListener listener) {
        // Width and height of 0 go to the fetch service unchanged.
        this(context, 0, 0, false, listener);
    }

    ArtworkFetchTask(final Context context, final int width, final int height, final boolean unused,
            final ArtworkListener listener) {
        this.listener = listener;
        // For a binder in this process, asInterface returns that same object, so calls are not
        // marshalled.
        fetchTask = BitmapFetchTask.Stub.asInterface(
                BitmapFetchService.newTask(width, height, new Publisher().asBinder()));
    }

    @Override
    protected Bitmap doInBackground(final Uri... uris) {
        try {
            // Only the first uri is fetched; any others are ignored.
            return fetchTask.fetchBitmap(uris[0]);
        } catch (RemoteException e) {
            // A failed remote call reaches the listener as a null bitmap.
            return null;
        }
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap) {
        listener.onBitmapLoaded(bitmap);
    }

    /** Publishes the fetch's progress as this task's, and answers the last one in percent. */
    final class Publisher extends ProgressPublisherStub {
        @Override
        public void reportProgress(final long done, final long total) {
            publishProgress(done, total);
            // Worked in long before the cast, e.g. 512 of 2048 gives 25; a total of 0 or less
            // gives 0.
            progressPercent = total > 0 ? (int) (100 * done / total) : 0;
        }

        @Override
        public int getProgress() {
            return progressPercent;
        }
    }
}
