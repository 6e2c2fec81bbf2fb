package feature;

/**
 * A feature of an API, by name and version.
 */
public final class ApiFeature {
    private final String name;
    private final long version;

    public ApiFeature(final String name, final long version) {
        this.name = name;
        // Both fields are set once here and never change.
        this.version = version;
    }
}
