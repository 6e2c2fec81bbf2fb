/*
 * Routes media session input to the controller's mediaClient: media button intents for the play or
 * pause key, b and c toggle playback, and h toggles only while playing.
 */
package cast.ui;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

final class MediaButtonCallback extends MediaSessionCompat.Callback {
    private final MediaSessionController controller;

    MediaButtonCallback(final MediaSessionController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onMediaButtonEvent(final Intent intent) {
        // An intent without a key event gives null here, and then nothing is toggled.
        final KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Both the pause and play media keys toggle playback.
        if (keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY)) {
            controller.mediaClient.togglePlayback();
        }
        // Every intent is reported as handled, including keys other than play and pause.
        return true;
    }

    @Override
    public final void b() {
        controller.mediaClient.togglePlayback();
    }

    @Override
    public final void c() {
        controller.mediaClient.togglePlayback();
    }

    @Override
    public final void h() {
        // Checking first means h only moves from playing to paused and never starts playback.
        if (controller.mediaClient.isPlaying()) {
            controller.mediaClient.togglePlayback();
        }
    }
}
