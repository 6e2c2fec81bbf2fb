package com.google.android.gms.common.util;

import android.os.Build;

/**
 * Stand-in for the services app's platform version checks (not available here, and not rebuilt).
 */
public final class l_2 {
    /** API 21 or later. */
    public static boolean h() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** API 17 or later. */
    public static boolean d() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
