package cast.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.h_2;

import java.util.List;

/**
 * The lock-screen media session of the current media of a remote media client: media buttons
 * toggle its playback, and its artwork fills the session's metadata.
 */
public final class MediaSessionController implements h_2.Listener {
    final h_2 mediaClient;
    private final MediaSessionCompat mediaSession;
    private final ArtworkLoader displayIconLoader;
    private final ArtworkLoader albumArtLoader;

    public MediaSessionController(final Context context, final h_2 mediaClient) {
        this.mediaClient = mediaClient;
        mediaSession = new MediaSessionCompat(context, "MediaSessionController");
        // The callback keeps this controller to reach the client.
        mediaSession.setCallback(new MediaButtonCallback(this));
        displayIconLoader = new ArtworkLoader(context);
        displayIconLoader.setListener(new AspectRatioCallback(this));
        albumArtLoader = new ArtworkLoader(context);
        albumArtLoader.setListener(new DirectBitmapCallback(this));
        // Listening starts last, once both loaders and their listeners exist, since
        // onStatusUpdated uses them.
        mediaClient.addListener(this);
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * Loads the current media's first image; with none, the artwork is cleared.
     */
    @Override
    public void onStatusUpdated() {
        final MediaInfo mediaInfo = mediaClient.j();
        // A null at any step, or an empty list, means no image.
        final List<Uri> images = mediaInfo == null || mediaInfo.d() == null ? null : mediaInfo.d().getImages();
        final Uri image = images == null || images.isEmpty() ? null : images.get(0);
        // Both loaders get the same image, one for each metadata key.
        displayIconLoader.load(image);
        albumArtLoader.load(image);
        // With no image, both keys are cleared here; 0 and 3 are the types updateArtwork maps.
        if (image == null) {
            updateArtwork(null, 0);
            updateArtwork(null, 3);
        }
    }

    /**
     * Puts the bitmap in the session's metadata, keeping the rest: 0 as the display icon, 3 as the
     * album art.
     */
    void updateArtwork(final Bitmap bitmap, final int type) {
        final MediaMetadata current = mediaSession.getMetadata();
        // Copying the current metadata keeps its other keys, such as the title.
        final MediaMetadata.Builder builder =
                current == null ? new MediaMetadata.Builder() : new MediaMetadata.Builder(current);
        // Any type other than 0 sets the album art; a null bitmap clears that key.
        builder.putBitmap(type == 0 ? MediaMetadata.METADATA_KEY_DISPLAY_ICON : MediaMetadata.METADATA_KEY_ALBUM_ART,
                bitmap);
        mediaSession.setMetadata(builder.build());
    }
}
