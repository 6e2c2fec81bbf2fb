/*
 * Shows a view while the session's remote media client exists and t() returns true, and applies
 * the caller's hidden visibility otherwise. Visibility is recomputed on connect and on each media
 * status update. When the session ends, the view is hidden directly, before the base class handles
 * the end.
 */
package cast.ui;

import android.view.View;

import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

/**
 * A utility class to manage the visibility for a {@code View} that should be visible when there is a
 * MediaSession and invisible otherwise.
 */
public final class ConnectionVisibilityController extends MediaViewController {
    /**
     * Visibility to use when hidden, for example View.GONE or View.INVISIBLE, as chosen by the
     * caller.
     */
    private final int hiddenVisibility;
    private final View view;

    public ConnectionVisibilityController(final View view, final int hiddenVisibility) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
    }

    @Override
    public final void onSessionConnected(final e_2 castSession) {
        super.onSessionConnected(castSession);
        updateVisibility();
    }

    @Override
    public final void onSessionEnded() {
        view.setVisibility(hiddenVisibility);
        super.onSessionEnded();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateVisibility();
    }

    private final void updateVisibility() {
        final h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.t()) {
            view.setVisibility(hiddenVisibility);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
