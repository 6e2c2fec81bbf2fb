package cast.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * An utility class for fetching an image from a {@code Uri}. Users can pass in a listener to be
 * notified when an image loading is done.
 */
public final class ArtworkLoader implements ArtworkListener {
    /**
     * Loads one image at a time; starting a new load cancels the previous task.
     */
    private final Context context;
    private final com.google.android.gms.cast.framework.media.b_2 options;

    private Uri uri;
    private ArtworkRequestSink listener;
    private ArtworkCache cache;
    private ArtworkFetchTask fetchTask;

    private Bitmap bitmap;
    private boolean loaded;

    public ArtworkLoader(final Context context) {
        // Without width or height, images are fetched by the constructor that takes no size.
        this(context, new com.google.android.gms.cast.framework.media.b_2(-1, 0, 0));
    }

    public ArtworkLoader(final Context context, final com.google.android.gms.cast.framework.media.b_2 options) {
        this.context = context;
        this.options = options;
        this.cache = new ArtworkCache();
        // Leaves the loader empty: no uri, no bitmap, not loaded.
        reset();
    }

    /**
     * Sets a listener for image event.
     */
    public void setListener(final ArtworkRequestSink listener) {
        this.listener = listener;
    }

    /**
     * Cancels all the on going operation and removes the listener.
     */
    public void clearListener() {
        reset();
        listener = null;
    }

    /**
     * Loads the image from {@code uri}.
     *
     * @return {@code true} if {@code uri} is null or the image required is already loaded;
     * {@code false} otherwise.
     */
    public boolean load(final Uri uri) {
        // A null uri clears the current image and counts as complete, so callers do not wait for a
        // callback.
        if (uri == null) {
            reset();
            return true;
        }
        // Repeating the current uri does not refetch; it returns whether that fetch has already
        // finished.
        if (uri.equals(this.uri)) {
            return loaded;
        }

        reset();
        this.uri = uri;

        // The sized fetch is used only when both dimensions are non-zero.
        if (options.b() != 0
                && options.c() != 0) {
            fetchTask = new ArtworkFetchTask(context, options.b(), options.c(),
                    false, this);
        } else {
            fetchTask = new ArtworkFetchTask(context, this);
        }
        // Runs on the shared thread pool, so several loaders can fetch at the same time.
        fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.uri);
        return false;
    }

    private void reset() {
        if (fetchTask != null) {
            fetchTask.cancel(true);
            fetchTask = null;
        }
        this.uri = null;
        this.bitmap = null;
        this.loaded = false;
    }
    /**
     * Stores the result and notifies the listener, if any; the task reference is dropped after the
     * callback.
     */
    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        this.bitmap = bitmap;
        this.loaded = true;
        if (listener != null) {
            listener.onBitmapAvailable(this.bitmap);
        }
        fetchTask = null;
    }
}
