/*
 * Receives a fetched artwork bitmap, draws it vertically centred on a new bitmap of the same width
 * whose height is 9/16 of that width, and passes the result to the controller with 0 as the second
 * argument. A null bitmap is passed on as null.
 */
package cast.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

final class AspectRatioCallback implements ArtworkRequestSink {
    private final MediaSessionController controller;

    AspectRatioCallback(final MediaSessionController controller) {
        this.controller = controller;
    }

    // Centres the bitmap vertically on a 16:9 canvas of the same width.
    @Override
    public final void onBitmapAvailable(Bitmap bitmap) {
        Bitmap letterboxed = null;
        if (bitmap != null) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            // Rounds to the nearest pixel: width 1280 gives 720.0 + 0.5, so 720, and width 100
            // gives 56.25 + 0.5, so 56.
            final int targetHeight = (int)(9.0f * width / 16.0f + 0.5f);
            // The offset uses integer division: target 720 and height 500 put the image at rows
            // 110 to 610. A taller image gets a negative top, so its rows above and below the
            // canvas are cut off.
            final RectF destination = new RectF(0.0f, (targetHeight - height) / 2, width, height + (targetHeight - height) / 2);
            Bitmap.Config config;
            // When the source reports no config, ARGB_8888 is used so createBitmap still gets a
            // valid one.
            if ((config = bitmap.getConfig()) == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            letterboxed = Bitmap.createBitmap(width, targetHeight, config);
            new Canvas(letterboxed).drawBitmap(bitmap, null, destination, null);
        }
        controller.updateArtwork(letterboxed, 0);
    }
}
