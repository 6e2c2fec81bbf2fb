/*
 * Shows the media duration in a TextView. It refreshes on one-second progress callbacks,
 * registered on connect and removed on session end, and on status updates. Without an active
 * session it shows the invalid-duration string. When m() is true and there is no seekable end, the
 * view is hidden. Otherwise it shows the formatted displayed duration.
 */
package cast.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

/**
 * A utility class to manage a {@code TextView} that is used to show the stream duration.
 */
public final class StreamDurationController extends MediaViewController implements h_2.e_2 {

    private final TextView durationView;
    private final UiMediaController mediaController;

    public StreamDurationController(final TextView durationTextView,
            final UiMediaController mediaController) {
        this.durationView = durationTextView;
        this.mediaController = mediaController;
        // Runs once at construction, so the view is filled before the first callback arrives.
        updateDuration();
    }

    @Override
    public final void a(final long progressMs, final long durationMs) {
        updateDuration();
    }

    @Override
    public final void onSessionConnected(final e_2 castSession) {
        super.onSessionConnected(castSession);
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().a(this, 1000L);
        }
        updateDuration();
    }

    @Override
    public final void onSessionEnded() {
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().a(this);
        }
        super.onSessionEnded();
        updateDuration();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateDuration();
    }

    private final void updateDuration() {
        final h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.t()) {
            // Visibility is left unchanged here. A view hidden by the live branch stays hidden
            // with this text until the last branch runs again.
            durationView.setText(durationView.getContext().getString(
                    R.string.cast_invalid_stream_duration_text));
        } else if (remoteMediaClient.m() && mediaController.getSeekableEnd() == null) {
            durationView.setVisibility(View.GONE);
        } else {
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(mediaController.formatTime(mediaController.getDisplayedDuration()));
        }

    }
}
