package com.google.android.gms.cast;

import java.util.List;

/**
 * Stand-in for the services app's media information (not available here, and not rebuilt): the
 * metadata and ad breaks of one media.
 */
public class MediaInfo {
    private final MediaMetadata metadata;
    private final List<b_2> adBreaks;

    public MediaInfo(final MediaMetadata metadata, final List<b_2> adBreaks) {
        this.metadata = metadata;
        this.adBreaks = adBreaks;
    }

    public MediaMetadata d() {
        return metadata;
    }

    public List<b_2> h() {
        return adBreaks;
    }
}
