package cast.ui;

import java.util.List;

/**
 * Listener for SeekBarController; onUpdateFinished always follows the marker report within each
 * update.
 */
public interface ProgressCallbacks {

    /**
     * Called with the markers of the current media, or {@code null} when none are available.
     */
    void onMarkersChanged(final List<com.google.android.gms.cast.b_2> markers);

    void onReset();

    /**
     * Called after each update of the seek bar state.
     */
    void onUpdateFinished();

}
