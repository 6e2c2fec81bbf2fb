package com.google.android.gms.cast;

import com.google.android.gms.common.api.a_2;

/**
 * Stand-in for the services app's cast API entry point (not available here, and not rebuilt).
 */
public final class e_2 {
    /** The cast API; its client is built elsewhere, so no builder or key is given here. */
    public static final a_2<Object> a = new a_2<Object>("Cast.API", null, null);
}
