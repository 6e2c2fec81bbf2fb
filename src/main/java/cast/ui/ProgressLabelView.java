/*
 * Draws a thin vertical yellow bar across the padded height of the view for each marker it was
 * last given. Each bar is placed in proportion to the marker's position over the seek bar's max.
 * Markers arrive through onMarkersChanged, onReset clears them and redraws, and onUpdateFinished
 * redraws. Storing markers does not redraw by itself.
 */
package cast.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.cast.b_2;
import com.google.android.gms.cast.framework.media.h_2;

import java.util.List;

/**
 * Transparent view laid over a seek bar that marks each ad break at its place along the bar.
 */
public final class ProgressLabelView extends View implements ProgressCallbacks {
    /**
     * Each bar is 4 px wide, centred on its x.
     */
    private static final float MARKER_HALF_WIDTH = 2.0f;

    private final SeekBar seekBar;
    private final Paint markerPaint = new Paint();
    private List<b_2> markers;

    /**
     * The client is not kept: the bar's range places the markers.
     */
    public ProgressLabelView(final Context context, final SeekBar seekBar, final h_2 remoteMediaClient) {
        super(context);
        this.seekBar = seekBar;
        markerPaint.setColor(Color.YELLOW);
    }

    @Override
    public void onMarkersChanged(final List<b_2> markers) {
        this.markers = markers;
    }

    @Override
    public void onReset() {
        markers = null;
        invalidate();
    }

    @Override
    public void onUpdateFinished() {
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn with no markers, or with a max of zero or less, which also keeps the
        // division below away from zero.
        if (markers == null || seekBar.getMax() <= 0) {
            return;
        }
        final int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (final b_2 marker : markers) {
            // Example: with 100 px of track, left padding 10 and max 60000, a marker at 15000
            // lands at x = 10 + 100 * 15000 / 60000 = 35. The float cast keeps the fraction.
            final float x = getPaddingLeft() + (float) trackWidth * marker.getPosition() / seekBar.getMax();
            canvas.drawRect(x - MARKER_HALF_WIDTH, getPaddingTop(), x + MARKER_HALF_WIDTH,
                    getHeight() - getPaddingBottom(), markerPaint);
        }
    }
}
