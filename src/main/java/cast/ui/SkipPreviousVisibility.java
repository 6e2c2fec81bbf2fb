package cast.ui;

import android.view.View;

import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

/**
 * A utility class to manage the visibility for a {@code View} that is associated with the "skip
 * previous" control. The {@code View} will be visible and enabled only if the current MediaSession has
 * a valid queue and the user can skip to the previous item.
 */
public final class SkipPreviousVisibility extends MediaViewController {
    /**
     * Visibility applied when skipping back is not possible.
     */
    private final int hiddenVisibility;
    private final View view;

    public SkipPreviousVisibility(final View view, final int hiddenVisibility) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
        // Disabled until a session update shows that a previous item exists.
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(final e_2 castSession) {
        super.onSessionConnected(castSession);
        updateVisibility();
    }

    @Override
    public final void onSessionEnded() {
        view.setEnabled(false);
        super.onSessionEnded();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateVisibility();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        // Disabled while a request is in flight; the next status update decides the state again.
        view.setEnabled(false);
    }

    /**
     * When m() is 0, enabled only if the current item's index is above 0, so the first item hides
     * the control. A null index disables it. Any other m() value enables it, unless u() is true.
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
                if (index != null && index.intValue() > 0) {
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
