/*
 * Places a time label over a SeekBar, at the thumb's point. Position ticks, connect, end, status
 * updates and enable changes all show the container, set the time for the bar's progress and slide
 * the label sideways. The container is hidden when there is no remote media client, when t() is
 * false or when this controller is enabled, so it appears only while the controller is disabled.
 */
package cast.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

/**
 * A utility class to manage a tooltip that shows the time at the current seek bar position.
 */
public final class SeekTooltipController extends ToggleableController {

    private final SeekBar seekBar;
    private final RelativeLayout container;
    private final TextView tooltipView;
    private final UiMediaController mediaController;

    public SeekTooltipController(
            final RelativeLayout container, final SeekBar seekBar, final UiMediaController mediaController) {
        this.container = container;
        this.tooltipView = container.findViewById(R.id.tooltip);
        this.seekBar = seekBar;
        this.mediaController = mediaController;
    }

    @Override
    public final void onPositionChanged(final long estimatedPositionMs) {
        updateTooltip();
    }

    @Override
    public final void onSessionConnected(final e_2 castSession) {
        super.onSessionConnected(castSession);
        updateTooltip();
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        updateTooltip();
    }

    @Override
    public final void onSessionEnded() {
        super.onSessionEnded();
        updateTooltip();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateTooltip();
    }

    private final void updateTooltip() {
        final h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.t() || isEnabled()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        final long streamPosition = mediaController.progressToPosition(seekBar.getProgress());
        tooltipView.setText(mediaController.formatTime(streamPosition));
        // Track width excludes padding, so the offset is measured from the track's left edge.
        final int seekBarWidth = seekBar.getMeasuredWidth() - seekBar.getPaddingLeft()
                - seekBar.getPaddingRight();
        // Measures the label no wider than the track, so labelWidth is known before the label is
        // placed.
        tooltipView.measure(
                View.MeasureSpec.makeMeasureSpec(seekBarWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int labelWidth = tooltipView.getMeasuredWidth();
        // Example: a 400 px track at progress 25 of 100 with a 60 px label gives 400 * 0.25 - 30 =
        // 70. At progress 0 the max clamps the offset to 0, and at 100 the min clamps it to 340,
        // so the label stays inside the track.
        final double progressFraction = (double) seekBar.getProgress() / seekBar.getMax();
        // Compute the offset to position the center of the label on the appropriate point of the
        // seek bar, keeping the label inside the seek bar.
        final int offset = Math.min(
                Math.max(0, (int) (seekBarWidth * progressFraction) - (labelWidth / 2)),
                seekBarWidth - labelWidth
        );
        final RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) tooltipView.getLayoutParams();
        // The offset is applied as a left margin inside the RelativeLayout container.
        labelParams.leftMargin = offset;
        tooltipView.setLayoutParams(labelParams);
    }
}
