/*
 * Builds the expanded controller layout and gives each widget a view controller attached to one
 * MediaUiController. It then starts a session around the stub client, so that the client's status
 * updates and progress ticks reach those controllers. SeekBarTest and SessionControllersTest reach
 * into the package-private fields to drive the client and to end the session.
 */
package cast.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import mediacontrol.MediaUiController;

/**
 * The README's example, as written there.
 */
public class PlayerActivity extends Activity {
    // The remote media client of the session that the services app hands over (stubs/ stands in).
    final h_2 mediaClient = new h_2();
    /**
     * The tests use it directly to end the session and to switch the time display type.
     */
    final MediaUiController mediaUiController = new MediaUiController();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cast_expanded_controller);
        final MediaUiController ui = mediaUiController;
        final SeekBar seekBar = (SeekBar) findViewById(R.id.seek_bar);
        // Unlike the other controllers, this one is not passed to bindViewController; its
        // constructor takes ui and the bar.
        new CastSeekBarController(this, ui, seekBar);
        ui.bindViewController(new StreamTypeTextController((TextView) findViewById(R.id.start_text), ui));
        ui.bindViewController(new StreamDurationController((TextView) findViewById(R.id.end_text), ui));
        ui.bindViewController(new LiveIndicatorController(getWindow().getDecorView(), ui));
        // INVISIBLE is the state the tests expect for a skip button at a queue edge or during an
        // ad.
        ui.bindViewController(new SkipPreviousVisibility(findViewById(R.id.skip_previous), View.INVISIBLE));
        ui.bindViewController(new SkipNextVisibility(findViewById(R.id.skip_next), View.INVISIBLE));
        ui.bindViewController(new SubtitleTextController((TextView) findViewById(R.id.subtitle_text)));
        // GONE is the state the tests expect for the controllers after the session ends.
        ui.bindViewController(new ConnectionVisibilityController(findViewById(R.id.controllers), View.GONE));
        ui.bindViewController(new SeekTooltipController(
                (RelativeLayout) findViewById(R.id.tooltip_container), seekBar, ui));
        // Runs after every bind, so each controller is attached before the session starts.
        ui.onSessionStarted(new e_2(mediaClient));
    }
}
