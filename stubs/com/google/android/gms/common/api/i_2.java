package com.google.android.gms.common.api;

/**
 * Stand-in for the services app's call result (not available here, and not rebuilt).
 */
public interface i_2 {
    Status getStatus();
}
