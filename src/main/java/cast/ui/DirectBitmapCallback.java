/*
 * Passes a fetched artwork bitmap to the controller unchanged with 3 as the second argument,
 * unlike AspectRatioCallback, which reshapes it and passes 0.
 */
package cast.ui;

import android.graphics.Bitmap;

final class DirectBitmapCallback implements ArtworkRequestSink {
    private final MediaSessionController controller;

    DirectBitmapCallback(final MediaSessionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBitmapAvailable(Bitmap bitmap) {
        controller.updateArtwork(bitmap, 3);
    }
}
