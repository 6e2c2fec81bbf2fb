package com.google.android.gms.common.internal;

/**
 * Stand-in for the services app's client settings (not available here, and not rebuilt); nothing
 * reads a setting.
 */
public class c_2 {
}
