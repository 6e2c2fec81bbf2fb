/*
 * Tests CastRequestQueue through a subclass that exposes its protected send, clock and request
 * methods. One test checks that messages reach the sink with the queue's namespace and request id,
 * and that the time comes from the sink. It also checks that removing the sink finishes every
 * pending request with status code 2002. The other test checks the namespace rules.
 */
package cast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastChannelTest {
    private static final String NAMESPACE = "urn:x-cast:com.example.test";

    @Test
    public void channelSendsThroughItsSinkAndQueueFailsOnDisconnect() {
        final List<String> sent = new ArrayList<>();
        final TestQueue queue = new TestQueue(NAMESPACE);
        queue.setSink(new CastChannelSink() {
            @Override
            public void sendMessage(final String namespace, final String message, final long requestId,
                    final String destinationId) {
                // Each message is recorded as namespace, body and id, so content and order are
                // compared in one assert.
                sent.add(namespace + " " + message + " " + requestId);
            }

            @Override
            public long getCurrentTime() {
                // A fixed time shows that the queue's time is the sink's value passed through.
                return 4200L;
            }
        });
        queue.send("{\"type\":\"PLAY\"}", 1);
        queue.send("{\"type\":\"PAUSE\"}", 2);
        assertEquals(Arrays.asList(NAMESPACE + " {\"type\":\"PLAY\"} 1", NAMESPACE + " {\"type\":\"PAUSE\"} 2"), sent);
        assertEquals(4200L, queue.time());

        final PendingRequest first = new PendingRequest();
        final PendingRequest second = new PendingRequest();
        queue.add(first);
        queue.add(second);
        // Setting the sink to null acts as the disconnect: both requests added before it get a
        // result carrying the same status code.
        queue.setSink(null);
        assertEquals(2002, first.getResult().getStatus().getStatusCode());
        assertEquals(2002, second.getResult().getStatus().getStatusCode());
    }

    @Test
    public void namespaceMustBeACastUrnWithAName() {
        // Null and empty fail the emptiness check. A name without the prefix, or the bare prefix
        // with nothing after it, fails the format check in Preconditions.checkNamespace.
        for (final String namespace : new String[] {null, "", "com.example.test", "urn:x-cast:"}) {
            assertThrows(IllegalArgumentException.class, () -> new TestQueue(namespace));
        }
    }

    private static final class TestQueue extends CastRequestQueue {
        TestQueue(final String namespace) {
            super(namespace, "app", "sender-0");
        }

        void send(final String message, final long requestId) {
            // The destination is null; the sink above does not record it.
            sendMessage(message, requestId, null);
        }

        long time() {
            return getCurrentTime();
        }

        void add(final PendingRequest request) {
            addRequest(request);
        }
    }

    private static final class PendingRequest extends CastRequestResult<i_2> {
        PendingRequest() {
            super(null);
        }

        @Override
        protected i_2 a(final Status status) {
            // The result is a lambda whose only method returns the status it was built with, so
            // the test can read the code the queue finished it with.
            return () -> status;
        }
    }
}
