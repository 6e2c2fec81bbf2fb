package com.google.android.gms.common.api;

/**
 * Stand-in for the services app's API client (not available here, and not rebuilt), with its
 * connection callbacks and failure listener; nothing calls a member of either.
 */
public abstract class f_2 {
    public interface b_2 {
    }

    public interface c_2 {
    }
}
