/*
 * Shows either elapsed or remaining time in a TextView, chosen by the time display type from
 * UiMediaController. It refreshes on one-second progress callbacks while a session is connected,
 * and also on connect, end and status updates.
 */
package cast.ui;

import android.widget.TextView;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

/**
 * A utility class to manage a {@code TextView} that shows a time of the current stream, chosen by
 * the display type of the media controller.
 */
public final class StreamTypeTextController extends MediaViewController implements h_2.e_2 {

    private final TextView textView;
    private final UiMediaController mediaController;

    public StreamTypeTextController(final TextView textView, final UiMediaController mediaController) {
        this.textView = textView;
        this.mediaController = mediaController;
        // Fills the text once at construction, before any callback arrives.
        updateText();
    }

    @Override
    public final void a(final long progressMs, final long durationMs) {
        updateText();
    }

    @Override
    public final void onSessionConnected(final e_2 castSession) {
        super.onSessionConnected(castSession);
        if (getRemoteMediaClient() != null) {
            // Registered with a fixed 1000 ms interval, so the text refreshes about once a second.
            // onSessionEnded unregisters the same listener.
            getRemoteMediaClient().a(this, 1000L);
        }
        updateText();
    }

    @Override
    public final void onSessionEnded() {
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().a(this);
        }
        super.onSessionEnded();
        updateText();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateText();
    }

    private void updateText() {
        final h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.t()) {
            textView.setText(textView.getContext().getString(R.string.cast_invalid_stream_duration_text));
            return;
        }
        final int displayType = mediaController.getTimeDisplayType();
        switch (displayType) {
            case TimeDisplayType.ELAPSED:
                // Elapsed time comes from converting the controller's current progress to a stream
                // position, not from the callback's progressMs argument.
                final long positionMs = mediaController.progressToPosition(mediaController.getProgress());
                textView.setText(mediaController.formatTime(positionMs));
                break;
            case TimeDisplayType.REMAINING:
                textView.setText(mediaController.formatTime(mediaController.getRemainingTime()));
                break;
            // Any other display type leaves the previous text in place.
            default:
                break;
        }
    }
}
