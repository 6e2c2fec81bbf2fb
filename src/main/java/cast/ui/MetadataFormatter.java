/*
 * Chooses a secondary text line from cast MediaMetadata: the subtitle when present, otherwise a
 * key picked by media type, and returns the string stored under it.
 */
package cast.ui;

import com.google.android.gms.cast.MediaMetadata;

public final class MetadataFormatter {

    public static String getMetadataKey(final MediaMetadata metadata) {
        String key = "com.google.android.gms.cast.metadata.SUBTITLE";
        // The type-based keys are only consulted when no subtitle is stored.
        if (!metadata.containsKey(key)) {
            switch (metadata.getMediaType()) {
                // Type 3 tries artist, then album artist, then composer, taking the first present;
                // if none is present the key stays the subtitle key.
                case 3: {
                    if (metadata.containsKey("com.google.android.gms.cast.metadata.ARTIST")) {
                        key = "com.google.android.gms.cast.metadata.ARTIST";
                        break;
                    }
                    if (metadata.containsKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST")) {
                        key = "com.google.android.gms.cast.metadata.ALBUM_ARTIST";
                        break;
                    }
                    if (metadata.containsKey("com.google.android.gms.cast.metadata.COMPOSER")) {
                        key = "com.google.android.gms.cast.metadata.COMPOSER";
                        break;
                    }
                    break;
                }
                // Types 4, 2 and 1 pick their key without checking that it is present.
                case 4: {
                    key = "com.google.android.gms.cast.metadata.ARTIST";
                    break;
                }
                case 2: {
                    key = "com.google.android.gms.cast.metadata.SERIES_TITLE";
                    break;
                }
                case 1: {
                    key = "com.google.android.gms.cast.metadata.STUDIO";
                    break;
                }
                // Any other type keeps the subtitle key, which is known to be absent here.
                default: {
                    break;
                }
            }
        }
        // Example: type 3 metadata holding only album artist and composer returns the album artist
        // string.
        return metadata.getString(key);
    }
}
