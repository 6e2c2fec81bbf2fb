/*
 * Holds the current cast session and a list of view controllers, and relays session start and end,
 * the client's status updates and its outgoing requests to the bound controllers in binding order.
 * The listener is added in onSessionStarted and removed in onSessionEnded, so client callbacks
 * reach the controllers only while a session is held. bindSeekBar wraps a bar in a
 * SeekBarController. It turns bar progress into stream positions through the inherited
 * progressToPosition, so seeks account for a live stream's seekable range.
 */
package mediacontrol;

import android.widget.SeekBar;

import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import java.util.ArrayList;
import java.util.List;

import cast.ui.ProgressLabelView;
import cast.ui.SeekBarController;
import cast.ui.ToggleableController;
import cast.ui.UiMediaController;
import controller.MediaViewController;

/**
 * Joins an app's views to a media session: each bound controller is connected to the session, told
 * of its status updates and requests, and reads the time rules from this object.
 */
public class MediaUiController extends UiMediaController implements h_2.Listener {
    /**
     * Binding order is the order of every fan-out below. Duplicates are not checked, so a
     * controller bound twice is told twice.
     */
    private final List<MediaViewController> controllers = new ArrayList<>();
    /**
     * Null between sessions; getMediaClient and onSessionEnded both test for that.
     */
    private e_2 castSession;

    @Override
    public h_2 getMediaClient() {
        return castSession == null ? null : castSession.getRemoteMediaClient();
    }

    public void bindViewController(final MediaViewController controller) {
        controllers.add(controller);
        // A controller bound mid-session is connected at once instead of waiting for the next
        // session start.
        if (castSession != null) {
            controller.onSessionConnected(castSession);
        }
    }

    /**
     * Binds the bar and follows the user's drag: while it lasts, the bar and every
     * {@link ToggleableController} are disabled and told of the position under the thumb; on release
     * the client seeks there.
     */
    public void bindSeekBar(final SeekBar seekBar, final long updateIntervalMs, final ProgressLabelView label) {
        final SeekBarController seekBarController = new SeekBarController(seekBar, updateIntervalMs, this, label);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(final SeekBar bar) {
                // The controller and the toggleables stay disabled for the whole drag and are
                // re-enabled in onStopTrackingTouch.
                seekBarController.setEnabled(false);
                setToggleablesEnabled(false);
            }

            @Override
            public void onProgressChanged(final SeekBar bar, final int progress, final boolean fromUser) {
                // Only drags by the user are forwarded; progress that code sets on the bar is
                // ignored.
                if (fromUser) {
                    for (final MediaViewController controller : controllers) {
                        if (controller instanceof ToggleableController) {
                            ((ToggleableController) controller).onPositionChanged(progressToPosition(progress));
                        }
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(final SeekBar bar) {
                final h_2 client = getMediaClient();
                if (client != null) {
                    // Progress is offset by the start of the seekable range: with a range starting
                    // at 90000 ms, progress 5000 seeks to 95000.
                    client.seek(progressToPosition(bar.getProgress()));
                }
                // Re-enabling happens even with no client, so a drag that outlives the session
                // does not leave the bar disabled.
                seekBarController.setEnabled(true);
                setToggleablesEnabled(true);
            }
        });
        // Binding goes through bindViewController, so the controller is connected at once if a
        // session already exists.
        bindViewController(seekBarController);
    }

    public void onSessionStarted(final e_2 castSession) {
        this.castSession = castSession;
        // Registering on this session's client is what routes onStatusUpdated and
        // onSendingRemoteMediaRequest into this object.
        castSession.getRemoteMediaClient().addListener(this);
        for (final MediaViewController controller : controllers) {
            controller.onSessionConnected(castSession);
        }
    }

    public void onSessionEnded() {
        // Ending with no session does nothing, so a repeated end does not notify the controllers
        // twice.
        if (castSession == null) {
            return;
        }
        // The listener is removed before the field is cleared, so later callbacks from the old
        // client no longer reach the controllers.
        castSession.getRemoteMediaClient().removeListener(this);
        castSession = null;
        for (final MediaViewController controller : controllers) {
            controller.onSessionEnded();
        }
    }

    @Override
    public void onStatusUpdated() {
        for (final MediaViewController controller : controllers) {
            controller.onMediaStatusUpdated();
        }
    }

    @Override
    public void onSendingRemoteMediaRequest() {
        for (final MediaViewController controller : controllers) {
            controller.onSendingRemoteMediaRequest();
        }
    }

    /**
     * Only ToggleableController instances are switched; other controllers are left as they are.
     */
    private void setToggleablesEnabled(final boolean enabled) {
        for (final MediaViewController controller : controllers) {
            if (controller instanceof ToggleableController) {
                ((ToggleableController) controller).setEnabled(enabled);
            }
        }
    }
}
