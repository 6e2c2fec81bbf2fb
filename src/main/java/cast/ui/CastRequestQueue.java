package cast.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A channel that keeps its outstanding requests in {@link #requests}, in the order they were added,
 * and fails each of them when the channel is disconnected.
 */
public class CastRequestQueue extends CastChannel {
    /**
     * Synchronized list, because requests may be added from other threads; iteration must hold its
     * lock.
     */
    private final List<CastRequestResult<?>> requests = Collections.synchronizedList(new ArrayList<CastRequestResult<?>>());

    /**
     * @param namespace whose messages we want to receive
     */
    public CastRequestQueue(final String namespace, final String applicationId, final String sourceId) {
        // The applicationId is passed in the source position, and the destination is null, so no
        // label is set.
        super(namespace, applicationId, null);
    }

    @Override
    public void onDisconnected() {
        // Iterating a synchronized list requires holding its monitor; without it, a concurrent add
        // can throw ConcurrentModificationException.
        synchronized (requests) {
            for (final CastRequestResult<?> request : requests) {
                // Every outstanding request fails with 2002; the list itself is not cleared here.
                request.onFailed(2002);
            }
        }
    }

    protected final void addRequest(final CastRequestResult<?> requestHolder) {
        requests.add(requestHolder);
    }

    /**
     * Returns the live synchronized list, so callers must lock it while iterating.
     */
    protected final List<CastRequestResult<?>> getRequests() {
        return requests;
    }
}
