/*
 * Tests the seek bar, its drag tooltip and the progress label of a Robolectric-built
 * PlayerActivity against the stub client. Position and duration set the bar's range and progress,
 * and idling the main looper for a second lets the periodic progress tick run. Dragging shows a
 * tooltip and seeks on release. Ads disable the bar, and live streams map the seekable range onto
 * it. Ad breaks are drawn as marks on the label.
 */
package cast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.b_2;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.h_2;
import com.google.android.gms.cast.k_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekBarTest {
    private PlayerActivity activity;
    private h_2 client;
    private SeekBar seekBar;

    @Before
    public void showPlayer() {
        // setup runs onCreate, so the controllers are bound and the session is started before each
        // test.
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        client = activity.mediaClient;
        seekBar = (SeekBar) activity.findViewById(R.id.seek_bar);
    }

    @Test
    public void barFollowsPlaybackAndDraggingSeeks() {
        final LayerDrawable track = (LayerDrawable) seekBar.getProgressDrawable();
        // Styling checks: the background layer is tinted, the thumb is 24 px wide and the label is
        // among the controllers.
        assertNotNull(track.findDrawableByLayerId(android.R.id.background).getColorFilter());
        assertEquals(24, seekBar.getThumb().getIntrinsicWidth());
        assertNotNull(label());

        // Position and duration only take effect on the next status update: max becomes 600000 and
        // progress 65000.
        client.setPosition(65000, 600000);
        client.updateStatus(new k_2(0, 1, 1), new MediaInfo(null, null));
        assertEquals(600000, seekBar.getMax());
        assertEquals(65000, seekBar.getProgress());
        assertTrue(seekBar.isEnabled());
        client.setPosition(70000, 600000);
        // The tick posted by the client's progress listener runs within this second, moving the
        // bar to 70000 without a new status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(70000, seekBar.getProgress());

        final SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Simulates a drag: the touch starts, the progress moves, and a user change is reported.
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(300000);
        drag.onProgressChanged(seekBar, 300000, true);
        final View tooltipContainer = activity.findViewById(R.id.tooltip_container);
        assertEquals(View.VISIBLE, tooltipContainer.getVisibility());
        // 300000 ms is five minutes, shown as "05:00".
        assertEquals("05:00", ((TextView) activity.findViewById(R.id.tooltip)).getText().toString());
        // While a drag is in progress, client ticks (here 80000) must not move the bar away from
        // 300000.
        client.setPosition(80000, 600000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(300000, seekBar.getProgress());
        // Releasing hides the tooltip and seeks the client to the dragged position.
        drag.onStopTrackingTouch(seekBar);
        assertEquals(View.GONE, tooltipContainer.getVisibility());
        assertEquals(300000, client.getPosition());
    }

    @Test
    public void barFollowsAdsLiveStreamsAndTheSession() {
        // While an ad plays, the bar is disabled.
        client.setPlayingAd(true);
        client.updateStatus(new k_2(0, 1, 1), null);
        assertFalse(seekBar.isEnabled());
        client.setPlayingAd(false);

        // A live stream with no seekable range gets a transparent thumb and a ThumbTouchBlocker on
        // touch.
        client.setLiveStream(true);
        client.updateStatus(new k_2(0, 1, 1), null);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) seekBar.getThumb()).getColor());
        assertTrue(shadowOf(seekBar).getOnTouchListener() instanceof ThumbTouchBlocker);

        // Range 60000 to 3660000 gives max 3600000; position 3650000, ten seconds before the range
        // end, is shown at the full 3600000.
        client.setSeekableRange(new long[] {60000, 3660000});
        client.setPosition(3650000, 0);
        client.updateStatus(new k_2(0, 1, 1), null);
        assertEquals(3600000, seekBar.getMax());
        assertEquals(3600000, seekBar.getProgress());
        // Once the stream has a range, the real thumb and normal touch are back.
        assertFalse(seekBar.getThumb() instanceof ColorDrawable);
        assertEquals(null, shadowOf(seekBar).getOnTouchListener());

        // Ending the session disables the bar.
        activity.mediaUiController.onSessionEnded();
        assertFalse(seekBar.isEnabled());
    }

    @Test
    public void labelDrawsTheAdBreaks() {
        // On 600000 ms of media over a 1000 px label with no padding, breaks at 150000 and 450000
        // fall at 250 and 750, which double to 500 and 1500.
        final List<b_2> adBreaks = Arrays.asList(new b_2(150000), new b_2(450000));
        client.setPosition(0, 600000);
        client.updateStatus(new k_2(0, 1, 1), new MediaInfo(null, adBreaks));
        final ProgressLabelView label = label();
        label.setPadding(0, 0, 0, 0);
        label.layout(0, 0, 1000, 10);
        assertEquals(Arrays.asList(500f, 1500f), drawnMarkers(label));

        // Hidden ad breaks leave the label with no marks.
        client.setAdBreaksHidden(true);
        client.updateStatus(new k_2(0, 1, 1), new MediaInfo(null, adBreaks));
        assertEquals(Arrays.asList(), drawnMarkers(label));
        client.setAdBreaksHidden(false);
        // A status without MediaInfo clears the marks as well.
        client.updateStatus(new k_2(0, 1, 1), null);
        assertEquals(Arrays.asList(), drawnMarkers(label));
    }

    /** Where the label draws its marks, at the sum of each mark's left and right edge. */
    private static List<Float> drawnMarkers(final ProgressLabelView label) {
        final List<Float> marks = new ArrayList<>();
        // A bare Canvas that only records drawRect calls; every other drawing call goes to Canvas
        // as usual.
        label.draw(new Canvas() {
            @Override
            public void drawRect(final float left, final float top, final float right, final float bottom,
                    final Paint paint) {
                // A mark centred at x records 2x.
                marks.add(left + right);
            }
        });
        return marks;
    }

    /**
     * Returns the first ProgressLabelView among the controllers' children, or null if there is
     * none.
     */
    private ProgressLabelView label() {
        final ViewGroup controllers = (ViewGroup) activity.findViewById(R.id.controllers);
        for (int i = 0; i < controllers.getChildCount(); i++) {
            if (controllers.getChildAt(i) instanceof ProgressLabelView) {
                return (ProgressLabelView) controllers.getChildAt(i);
            }
        }
        return null;
    }
}
