/*
 * On each media status update, sets a TextView to the subtitle string that MetadataFormatter
 * derives from the current media's metadata.
 */
package cast.ui;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

/**
 * A utility class to manage the {@code TextView} that is associated with the "subtitle" text.
 */
public final class SubtitleTextController extends MediaViewController {
    private final TextView subtitleView;

    public SubtitleTextController(final TextView textView) {
        this.subtitleView = textView;
    }

    @Override
    public final void onMediaStatusUpdated() {
        // A missing client, media info or metadata each return early and keep the text shown
        // before, so the view is never cleared here.
        final h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        final MediaInfo mediaInfo = remoteMediaClient.j();
        if (mediaInfo == null) {
            return;
        }
        final MediaMetadata metadata = mediaInfo.d();
        if (metadata == null) {
            return;
        }
        final String subtitle = MetadataFormatter.getMetadataKey(metadata);
        // A null result from MetadataFormatter also leaves the old text in place.
        if (subtitle != null) {
            subtitleView.setText(subtitle);
        }
    }
}
