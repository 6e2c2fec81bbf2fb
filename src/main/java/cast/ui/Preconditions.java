package cast.ui;

import android.text.TextUtils;

/**
 * Argument checks of the library.
 */
final class Preconditions {
    private static final String NAMESPACE_PREFIX = "urn:x-cast:";

    private Preconditions() {
    }

    /**
     * A namespace is a {@code urn:x-cast:} name with something after the prefix.
     */
    static void checkNamespace(final String namespace) {
        // Checked first so that startsWith never sees null.
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
        // "urn:x-cast:" alone has nothing after the prefix and is rejected.
        if (!namespace.startsWith(NAMESPACE_PREFIX) || namespace.length() == NAMESPACE_PREFIX.length()) {
            throw new IllegalArgumentException("Invalid namespace: " + namespace);
        }
    }

    static boolean areEqual(final Object a, final Object b) {
        // Two nulls are equal; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
