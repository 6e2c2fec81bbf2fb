package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;

/**
 * Stand-in for the support library's MediaSessionCompat (not served): keeps the callback and the
 * metadata that the system side reads.
 */
public class MediaSessionCompat {
    private Callback callback;
    private MediaMetadata metadata;

    public MediaSessionCompat(final Context context, final String tag) {
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setMetadata(final MediaMetadata metadata) {
        this.metadata = metadata;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    /** What the system calls for media buttons and transport controls. */
    public abstract static class Callback {
        public boolean onMediaButtonEvent(final Intent mediaButtonIntent) {
            // Always false here; the library's default dispatches media keys and returns true.
            return false;
        }

        /** Play. */
        public void b() {
        }

        /** Pause. */
        public void c() {
        }

        /** Stop. */
        public void h() {
        }
    }
}
