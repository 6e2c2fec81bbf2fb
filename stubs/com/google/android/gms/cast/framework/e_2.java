package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.h_2;

/**
 * Stand-in for the services app's cast session (not available here, and not rebuilt): holds the
 * remote media client of the session.
 */
public class e_2 {
    private final h_2 remoteMediaClient;

    public e_2(final h_2 remoteMediaClient) {
        this.remoteMediaClient = remoteMediaClient;
    }

    public h_2 getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
