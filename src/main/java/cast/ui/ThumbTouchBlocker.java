package cast.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that swallows every event on the view it is attached to; the controller passed in
 * is not kept.
 */
final class ThumbTouchBlocker implements View.OnTouchListener {

    ThumbTouchBlocker(final SeekBarController seekBarController) {
    }

    // Consumes every touch so the seek bar cannot be dragged
    @Override
    public final boolean onTouch(final View v, final MotionEvent ev) {
        // Returning true marks the event as handled, so the SeekBar never receives it.
        return true;
    }

}
