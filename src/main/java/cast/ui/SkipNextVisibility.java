package cast.ui;

import android.view.View;

import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

/**
 * A utility class to manage the visibility for a {@code View} that is associated with the "skip
 * next" control. The {@code View} will be visible and enabled only if the current MediaSession has a
 * valid queue and the user can skip to the next item.
 */
public final class SkipNextVisibility extends MediaViewController {
    /**
     * Visibility applied when skipping is not possible, for example View.GONE or View.INVISIBLE.
     */
    private final int hiddenVisibility;
    private final View view;

    public SkipNextVisibility(final View view, final int hiddenVisibility) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
        // Disabled until a session update shows that a next item exists.
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(final e_2 castSession) {
        super.onSessionConnected(castSession);
        updateVisibility();
    }

    @Override
    public final void onSessionEnded() {
        // Only disables the view; its visibility stays as last set.
        view.setEnabled(false);
        super.onSessionEnded();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateVisibility();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        // Disabled while a request is in flight, to prevent repeated taps; the next status update
        // decides the state again.
        view.setEnabled(false);
    }

    /**
     * When m() is 0, enabled only if the current item's index is below the last index. With 5
     * items, index 3 enables and index 4 does not. A null index disables the view. Any other m()
     * value enables it, unless u() is true.
     */
    private final void updateVisibility() {
        h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.t()) {
            view.setEnabled(false);
        } else {
            com.google.android.gms.cast.k_2 status = remoteMediaClient.i();
            boolean enabled = false;
            if (status.m() == 0) {
                Integer index = status.c(status.j());
                if (index != null && index.intValue() < status.n() - 1) {
                    enabled = true;
                }
            } else {
                enabled = true;
            }
            if (enabled && !remoteMediaClient.u()) {
                view.setVisibility(View.VISIBLE);
                view.setEnabled(true);
            } else {
                view.setVisibility(hiddenVisibility);
                view.setEnabled(false);
            }
        }
    }
}
