package com.google.android.gms.cast;

/**
 * Stand-in for the services app's media status, as the receiver device reports it (not available
 * here, and not rebuilt): the repeat mode, the current item and the queue's item ids.
 */
public class k_2 {
    private final int repeatMode;
    private final int currentItemId;
    private final int[] itemIds;

    public k_2(final int repeatMode, final int currentItemId, final int... itemIds) {
        this.repeatMode = repeatMode;
        this.currentItemId = currentItemId;
        this.itemIds = itemIds;
    }

    /** Repeat mode; 0 is off. */
    public int m() {
        return repeatMode;
    }

    public int j() {
        return currentItemId;
    }

    /** Queue index of the item with this id, or null when the queue does not hold it. */
    public Integer c(final int itemId) {
        for (int index = 0; index < itemIds.length; index++) {
            if (itemIds[index] == itemId) {
                return index;
            }
        }
        return null;
    }

    public int n() {
        return itemIds.length;
    }
}
