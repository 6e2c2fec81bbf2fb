package cast.ui;

/**
 * Cache of an {@link ArtworkLoader}; it holds nothing yet.
 */
final class ArtworkCache {
}
