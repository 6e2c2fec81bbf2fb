package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's DrawableCompat (not served): the platform's own tinting does
 * the work.
 */
public final class DrawableCompat {
    public static Drawable wrap(final Drawable drawable) {
        return drawable.mutate();
    }

    public static void setTintList(final Drawable drawable, final ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
