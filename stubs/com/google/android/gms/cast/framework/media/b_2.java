package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the services app's image options (not available here, and not rebuilt): the size of
 * the image to fetch; the type is not kept.
 */
public class b_2 {
    private final int width;
    private final int height;

    public b_2(final int type, final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public int b() {
        return width;
    }

    public int c() {
        return height;
    }
}
