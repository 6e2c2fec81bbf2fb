package controller;

import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

/**
 * Base of the controllers that keep a view in step with the media session they are connected to.
 */
public abstract class MediaViewController {
    private e_2 castSession;

    public void onSessionConnected(final e_2 castSession) {
        // Replaces any earlier session without notice.
        this.castSession = castSession;
    }

    public void onSessionEnded() {
        castSession = null;
    }

    /**
     * Subclasses override the hooks they need; by default they do nothing.
     */
    public void onMediaStatusUpdated() {
    }

    public void onSendingRemoteMediaRequest() {
    }

    /**
     * The remote media client of the connected session, or null with no session.
     */
    protected h_2 getRemoteMediaClient() {
        // Null after onSessionEnded, until the next onSessionConnected.
        return castSession == null ? null : castSession.getRemoteMediaClient();
    }
}
