/*
 * Drives MediaSessionController through the stub remote client. Status updates whose metadata
 * carries an image should become bitmaps in the session's metadata. Media button intents and the
 * session callback's play, pause and stop should change the client's playback state. Artwork loads
 * asynchronously, so the test waits on the main thread with ArtworkLoaderTest's awaitMain until
 * the bitmaps arrive.
 */
package cast.ui;

import static cast.ui.ArtworkLoaderTest.awaitMain;
import static cast.ui.ArtworkLoaderTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.h_2;
import com.google.android.gms.cast.k_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionControllerTest {
    private final h_2 client = new h_2();
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own client and
     * controller; only the session is kept, for its callback and metadata.
     */
    private final MediaSessionCompat session =
            new MediaSessionController(RuntimeEnvironment.getApplication(), client).getMediaSession();

    @Test
    public void artworkFillsTheSessionMetadata() {
        // A 640x480 source gives a 640x360 display icon (16:9), while the album art keeps the full
        // 640x480.
        showMedia(image("artwork-640x480.png"));
        awaitMain(() -> artwork(MediaMetadata.METADATA_KEY_DISPLAY_ICON) != null
                && artwork(MediaMetadata.METADATA_KEY_ALBUM_ART) != null);
        assertEquals(640, artwork(MediaMetadata.METADATA_KEY_DISPLAY_ICON).getWidth());
        assertEquals(360, artwork(MediaMetadata.METADATA_KEY_DISPLAY_ICON).getHeight());
        assertEquals(640, artwork(MediaMetadata.METADATA_KEY_ALBUM_ART).getWidth());
        assertEquals(480, artwork(MediaMetadata.METADATA_KEY_ALBUM_ART).getHeight());

        // A second image must replace both bitmaps; the wait ends once each is 160 wide.
        showMedia(image("artwork-160x90.png"));
        awaitMain(() -> artwork(MediaMetadata.METADATA_KEY_DISPLAY_ICON).getWidth() == 160
                && artwork(MediaMetadata.METADATA_KEY_ALBUM_ART).getWidth() == 160);
        // With no image, the album art is gone at once, with no wait.
        showMedia(null);
        assertEquals(null, artwork(MediaMetadata.METADATA_KEY_ALBUM_ART));
    }

    @Test
    public void mediaButtonsTogglePlaybackAndStopOnlyPauses() {
        final MediaSessionCompat.Callback callback = session.getCallback();
        // PLAY reports the event as handled and starts playback on the client.
        assertTrue(callback.onMediaButtonEvent(mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY)));
        assertTrue(client.isPlaying());
        callback.onMediaButtonEvent(mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertFalse(client.isPlaying());
        // NEXT does not resume playback.
        callback.onMediaButtonEvent(mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT));
        assertFalse(client.isPlaying());

        // In the stub Callback, b, c and h are play, pause and stop.
        callback.b();
        assertTrue(client.isPlaying());
        callback.c();
        assertFalse(client.isPlaying());
        // Stop while paused leaves the client paused.
        callback.h();
        assertFalse(client.isPlaying());
        // Stop after play pauses the client, so it ends not playing.
        callback.b();
        callback.h();
        assertFalse(client.isPlaying());
    }

    private void showMedia(final Uri image) {
        final com.google.android.gms.cast.MediaMetadata metadata = new com.google.android.gms.cast.MediaMetadata(3);
        if (image != null) {
            metadata.addImage(image);
        }
        // Every listener of the client is told of the new status and this media at once.
        client.updateStatus(new k_2(0, 1, 1), new MediaInfo(metadata, null));
    }

    private Bitmap artwork(final String key) {
        // Before the first status there is no metadata, so the lookup is guarded.
        return session.getMetadata() == null ? null : session.getMetadata().getBitmap(key);
    }

    /**
     * Carries an ACTION_DOWN key event in the extra, the form the session callback reads.
     */
    private static Intent mediaKey(final int keyCode) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }
}
