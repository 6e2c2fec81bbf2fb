package com.google.android.gms.cast;

/**
 * Stand-in for the services app's ad break information (not available here, and not rebuilt): where
 * in the media the break stands.
 */
public class b_2 {
    private final long positionMs;

    public b_2(final long positionMs) {
        this.positionMs = positionMs;
    }

    public long getPosition() {
        return positionMs;
    }
}
