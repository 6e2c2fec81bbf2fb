/*
 * Tests the text, visibility and skip-button controllers that PlayerActivity binds, against status
 * updates from the stub client. It covers the time labels and their REMAINING mode, the subtitle,
 * the skip buttons at queue edges and during ads, and the live indicator. It also checks that
 * everything resets when the session ends. MetadataFormatter's key precedence is checked directly,
 * without the UI.
 */
package cast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.h_2;
import com.google.android.gms.cast.k_2;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionControllersTest {
    private static final String ARTIST = "com.google.android.gms.cast.metadata.ARTIST";

    private PlayerActivity activity;
    private h_2 client;

    @Before
    public void showPlayer() {
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        client = activity.mediaClient;
    }

    @Test
    public void controllersFollowTheSession() {
        // Before any status, both time labels show the invalid-duration string.
        final String invalid = activity.getString(R.string.cast_invalid_stream_duration_text);
        assertEquals(invalid, text(R.id.start_text));
        assertEquals(invalid, text(R.id.end_text));

        final MediaMetadata track = new MediaMetadata(3);
        track.putString(ARTIST, "The Artist");
        client.setPosition(65000, 600000);
        client.updateStatus(new k_2(0, 11, 10, 11, 12), new MediaInfo(track, null));
        assertEquals(View.VISIBLE, view(R.id.controllers).getVisibility());
        // 65000 ms shows as "01:05" and 600000 ms as "10:00".
        assertEquals("01:05", text(R.id.start_text));
        assertEquals("10:00", text(R.id.end_text));
        // For this metadata, the subtitle is taken from the artist key.
        assertEquals("The Artist", text(R.id.subtitle_text));
        assertTrue(view(R.id.skip_previous).isEnabled());
        assertTrue(view(R.id.skip_next).isEnabled());
        // The live indicator stays hidden for media that is not a live stream.
        assertEquals(View.GONE, view(R.id.live_indicator_text).getVisibility());

        // REMAINING shows duration minus position: 600000 − 125000 = 475000 ms, which is "07:55".
        // The idle lets the progress tick deliver the new position.
        activity.mediaUiController.setTimeDisplayType(TimeDisplayType.REMAINING);
        client.setPosition(125000, 600000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("07:55", text(R.id.start_text));

        // togglePlayback tells listeners that a request is being sent, after which both skip
        // buttons are disabled.
        client.togglePlayback();
        assertFalse(view(R.id.skip_previous).isEnabled());
        assertFalse(view(R.id.skip_next).isEnabled());

        // The controllers go to the GONE state given at binding, and both labels return to the
        // invalid string.
        activity.mediaUiController.onSessionEnded();
        assertEquals(View.GONE, view(R.id.controllers).getVisibility());
        assertEquals(invalid, text(R.id.start_text));
        assertEquals(invalid, text(R.id.end_text));
    }

    @Test
    public void skipButtonsFollowTheQueueEdges() {
        // These expectations come from the status alone: a second argument of 10 hides previous,
        // 12 hides next, and a first argument of 1 with 12 shows both.
        client.updateStatus(new k_2(0, 10, 10, 11, 12), null);
        assertSkipButtons(View.INVISIBLE, false, View.VISIBLE, true);
        client.updateStatus(new k_2(0, 12, 10, 11, 12), null);
        assertSkipButtons(View.VISIBLE, true, View.INVISIBLE, false);
        client.updateStatus(new k_2(1, 12, 10, 11, 12), null);
        assertSkipButtons(View.VISIBLE, true, View.VISIBLE, true);
        // During an ad, both buttons are hidden and disabled, even for the status that showed
        // both.
        client.setPlayingAd(true);
        client.updateStatus(new k_2(1, 12, 10, 11, 12), null);
        assertSkipButtons(View.INVISIBLE, false, View.INVISIBLE, false);
    }

    @Test
    public void liveIndicatorFollowsTheLiveEdge() {
        // Position 3590000 is ten seconds before the end of the 0 to 3600000 range. Both the text
        // and the dot show, and the end label uses the hour form "1:00:00".
        client.setLiveStream(true);
        client.setSeekableRange(new long[] {0, 3600000});
        client.setPosition(3590000, 0);
        client.updateStatus(new k_2(0, 1, 1), null);
        assertEquals(View.VISIBLE, view(R.id.live_indicator_text).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.live_indicator_dot).getVisibility());
        assertEquals("1:00:00", text(R.id.end_text));

        // Ten minutes into the hour-long range, the dot is hidden.
        client.setPosition(600000, 0);
        client.updateStatus(new k_2(0, 1, 1), null);
        assertEquals(View.GONE, view(R.id.live_indicator_dot).getVisibility());

        // With no range, playing live alone shows the dot and hides the end label.
        client.setSeekableRange(null);
        client.setPlayingLive(true);
        client.updateStatus(new k_2(0, 1, 1), null);
        assertEquals(View.VISIBLE, view(R.id.live_indicator_dot).getVisibility());
        assertEquals(View.GONE, view(R.id.end_text).getVisibility());
        // When not playing live, the dot hides but the indicator text stays visible.
        client.setPlayingLive(false);
        client.updateStatus(new k_2(0, 1, 1), null);
        assertEquals(View.GONE, view(R.id.live_indicator_dot).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.live_indicator_text).getVisibility());
    }

    @Test
    public void subtitleFollowsTheMetadataKey() {
        // Each key added outranks the ones before it: subtitle over artist, artist over album
        // artist, album artist over composer.
        final MediaMetadata track = new MediaMetadata(3);
        track.putString("com.google.android.gms.cast.metadata.COMPOSER", "Composer");
        assertEquals("Composer", MetadataFormatter.getMetadataKey(track));
        track.putString("com.google.android.gms.cast.metadata.ALBUM_ARTIST", "Album Artist");
        assertEquals("Album Artist", MetadataFormatter.getMetadataKey(track));
        track.putString(ARTIST, "Artist");
        assertEquals("Artist", MetadataFormatter.getMetadataKey(track));
        track.putString("com.google.android.gms.cast.metadata.SUBTITLE", "Subtitle");
        assertEquals("Subtitle", MetadataFormatter.getMetadataKey(track));

        // Metadata of type 2 takes its subtitle from the series title, and type 1 from the studio.
        final MediaMetadata show = new MediaMetadata(2);
        show.putString("com.google.android.gms.cast.metadata.SERIES_TITLE", "Series");
        client.updateStatus(new k_2(0, 1, 1), new MediaInfo(show, null));
        assertEquals("Series", text(R.id.subtitle_text));
        final MediaMetadata movie = new MediaMetadata(1);
        movie.putString("com.google.android.gms.cast.metadata.STUDIO", "Studio");
        client.updateStatus(new k_2(0, 1, 1), new MediaInfo(movie, null));
        assertEquals("Studio", text(R.id.subtitle_text));
        // A status without metadata leaves the last subtitle on screen.
        client.updateStatus(new k_2(0, 1, 1), new MediaInfo(null, null));
        assertEquals("Studio", text(R.id.subtitle_text));
    }

    private void assertSkipButtons(final int previousVisibility, final boolean previousEnabled,
            final int nextVisibility, final boolean nextEnabled) {
        assertEquals(previousVisibility, view(R.id.skip_previous).getVisibility());
        assertEquals(previousEnabled, view(R.id.skip_previous).isEnabled());
        assertEquals(nextVisibility, view(R.id.skip_next).getVisibility());
        assertEquals(nextEnabled, view(R.id.skip_next).isEnabled());
    }

    private View view(final int id) {
        return activity.findViewById(id);
    }

    private String text(final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
