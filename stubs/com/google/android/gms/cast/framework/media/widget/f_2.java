package com.google.android.gms.cast.framework.media.widget;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

/**
 * Stand-in for the services app's seek bar helper (not available here, and not rebuilt).
 */
public final class f_2 {
    /** The bar's current thumb. */
    public static Drawable a(final SeekBar seekBar) {
        return seekBar.getThumb();
    }
}
