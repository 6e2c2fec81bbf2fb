package com.google.android.gms.common.internal;

import java.util.Arrays;

/**
 * Stand-in for the services app's object helpers (not available here, and not rebuilt).
 */
public final class o_2 {
    /** Hash of the values. */
    public static int a(final Object[] values) {
        return Arrays.hashCode(values);
    }
}
