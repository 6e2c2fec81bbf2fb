package com.google.android.gms.cast;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the services app's media metadata (not available here, and not rebuilt): the media
 * type, its string fields and its images.
 */
public class MediaMetadata {
    private final int mediaType;
    private final Map<String, String> strings = new HashMap<>();
    private final List<Uri> images = new ArrayList<>();

    public MediaMetadata(final int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public boolean containsKey(final String key) {
        return strings.containsKey(key);
    }

    public String getString(final String key) {
        return strings.get(key);
    }

    public void putString(final String key, final String value) {
        strings.put(key, value);
    }

    public List<Uri> getImages() {
        return images;
    }

    public void addImage(final Uri image) {
        images.add(image);
    }
}
