/*
 * Extends MediaViewController with an abstract position callback and an enabled flag, true by
 * default, that subclasses read and override.
 */
package cast.ui;

import controller.MediaViewController;

public abstract class ToggleableController extends MediaViewController {
    private boolean enabled = true;

    public abstract void onPositionChanged(final long estimatedPositionMs);

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
