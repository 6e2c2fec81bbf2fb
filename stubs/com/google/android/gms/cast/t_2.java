package com.google.android.gms.cast;

import feature.ApiFeature;

/**
 * Stand-in for the services app's list of cast API features (not available here, and not rebuilt):
 * it lists none.
 */
public final class t_2 {
    public static final ApiFeature[] a = {};
}
