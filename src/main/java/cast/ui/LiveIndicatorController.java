package cast.ui;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

/**
 * A utility class to manage the visibility for Views used as a LIVE indicator in the custom Cast
 * Remote Controller. There is a dot and a text view, indicating some event is live, they should be
 * both visible if it is for sure, only the text view is visible if it may be and both are invisible
 * if it is not live.
 */
public final class LiveIndicatorController extends MediaViewController implements h_2.e_2 {

    private final TextView liveTextView;
    private final ImageView liveDotView;
    private final UiMediaController mediaController;
    private final int dotColor;

    public LiveIndicatorController(final View customControlView,
            final UiMediaController mediaController) {
        // Both views must exist in the layout under these ids, or the drawable call below throws.
        liveTextView = customControlView.findViewById(R.id.live_indicator_text);
        liveDotView = customControlView.findViewById(R.id.live_indicator_dot);
        this.mediaController = mediaController;
        TypedArray controllerAttributes = customControlView.getContext().obtainStyledAttributes(
                null,
                R.styleable.CastExpandedController,
                R.attr.castExpandedControllerStyle,
                R.style.CastExpandedController
        );
        // A resource id of 0 means the attribute is unset, and getColor(0) then throws
        // Resources.NotFoundException.
        int dotColorResId = controllerAttributes.getResourceId(
                R.styleable.CastExpandedController_castLiveIndicatorColor,
                0
        );
        // The TypedArray must be recycled after reading; the color is resolved afterwards from the
        // saved id.
        controllerAttributes.recycle();
        dotColor = customControlView.getContext().getResources().getColor(dotColorResId);
        // Set color of drawable indicator
        liveDotView.getDrawable().setColorFilter(dotColor, PorterDuff.Mode.SRC_IN);
        updateIndicator();
    }

    @Override
    public final void a(final long progressMs, final long durationMs) {
        updateIndicator();
    }

    @Override
    public final void onSessionConnected(final e_2 castSession) {
        super.onSessionConnected(castSession);
        if (getRemoteMediaClient() != null) {
            // Ticks every 1000 ms, so the dot follows the live edge as playback moves.
            getRemoteMediaClient().a(this, 1000L);
        }
        updateIndicator();
    }

    @Override
    public final void onSessionEnded() {
        if (getRemoteMediaClient() != null) {
            // Unregisters before the superclass ends the session, while the client is still
            // reachable.
            getRemoteMediaClient().a(this);
        }
        super.onSessionEnded();
        updateIndicator();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateIndicator();
    }

    /**
     * Text is shown whenever m() holds on a usable client. The dot follows isAtLiveEdge() for
     * seekable streams and n() otherwise, and both views are gone in every other case.
     */
    private void updateIndicator() {
        boolean visible = false;
        boolean dotVisible = true;
        final h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null && remoteMediaClient.t()) {
            if (remoteMediaClient.m()) {
                visible = true;
                dotVisible = !mediaController.isSeekable()
                        ? remoteMediaClient.n() : mediaController.isAtLiveEdge();
            }
        }
        if (visible) {
            liveTextView.setVisibility(View.VISIBLE);
            liveDotView.setVisibility(dotVisible ? View.VISIBLE : View.GONE);
        } else {
            liveTextView.setVisibility(View.GONE);
            liveDotView.setVisibility(View.GONE);
        }
    }
}
