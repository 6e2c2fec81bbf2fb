/*
 * Robolectric tests of ArtworkLoader and ArtworkFetchTask that load image files from the test
 * resources and collect each delivered bitmap, null included, into one list. Fetches finish off
 * the main thread and post back, so awaitMain idles the main looper until the list reaches the
 * expected size. The tests cover plain and sized loads, a missing file, a second load superseding
 * the first, and the fetch task's binder paths both in process and through proxies.
 */
package cast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.internal.BitmapFetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArtworkLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Bitmap> loaded = new ArrayList<>();

    @Test
    public void loadsTheImageOfAUri() {
        final ArtworkLoader loader = new ArtworkLoader(context);
        // The listener appends every result, so the list size counts deliveries and its indices
        // follow delivery order.
        loader.setListener(loaded::add);
        // A new image makes load return false; the same image again, or null, makes it return
        // true, as the asserts below check.
        assertFalse(loader.load(image("artwork-640x480.png")));
        awaitMain(() -> loaded.size() == 1);
        assertEquals(640, loaded.get(0).getWidth());
        assertEquals(480, loaded.get(0).getHeight());
        assertTrue(loader.load(image("artwork-640x480.png")));
        assertTrue(loader.load(null));

        // The request built from 320 and 240 scales the 640x480 file to exactly that size.
        final ArtworkLoader sized = new ArtworkLoader(context, new b_2(-1, 320, 240));
        sized.setListener(loaded::add);
        assertFalse(sized.load(image("artwork-640x480.png")));
        awaitMain(() -> loaded.size() == 2);
        assertEquals(320, loaded.get(1).getWidth());
        assertEquals(240, loaded.get(1).getHeight());
    }

    @Test
    public void missingFileGivesNullAndANewLoadCancelsTheFetchInFlight() {
        final ArtworkLoader loader = new ArtworkLoader(context);
        loader.setListener(loaded::add);
        // A missing file still produces a delivery, with a null bitmap, rather than none.
        assertFalse(loader.load(Uri.fromFile(new File("/no/such/artwork.png"))));
        awaitMain(() -> loaded.size() == 1);
        assertNull(loaded.get(0));

        loader.load(image("artwork-640x480.png"));
        // The second load follows right after the first, so only its bitmap is expected.
        loader.load(image("artwork-160x90.png"));
        awaitMain(() -> loaded.size() == 2);
        // Idling once more gives a late result of the first fetch the chance to arrive. The size
        // staying at 2 shows it was dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loaded.size());
        assertEquals(160, loaded.get(1).getWidth());
    }

    @Test
    public void fetchReportsProgressAndAnswersThroughItsBinder() throws Exception {
        final ArtworkFetchTask task = new ArtworkFetchTask(context, loaded::add);
        // Publisher is an inner class, so it is created on the task instance whose progress it
        // stores.
        final ProgressPublisherStub publisher = task.new Publisher();
        final IBinder fetch = BitmapFetchService.newTask(0, 0, publisher.asBinder());
        // In process, asInterface returns the binder itself rather than wrapping it in a proxy.
        assertSame(fetch, BitmapFetchTask.Stub.asInterface(fetch));
        assertEquals(640, BitmapFetchTask.Stub.asInterface(fetch).fetchBitmap(image("artwork-640x480.png")).getWidth());

        final RemoteProxy progress = new RemoteProxy(publisher.asBinder(),
                "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher");
        // Code 2 is answered with the stored percent. 100 shows that the fetch above reported
        // completion.
        final Parcel reply = progress.transactAndReadReply(2, progress.obtainData());
        assertEquals(100, reply.readInt());
        // transactAndReadReply leaves recycling the reply to its caller.
        reply.recycle();

        // The proxy sends the same fetch as a transaction, so the binder's dispatch path is tested
        // as well.
        final Bitmap viaProxy = new BitmapFetchTaskProxy(fetch).fetchBitmap(image("artwork-160x90.png"));
        assertEquals(160, viaProxy.getWidth());
        assertEquals(90, viaProxy.getHeight());
    }

    static Uri image(final String name) {
        // The path is made absolute from the working directory, so the URI names the file
        // completely.
        return Uri.fromFile(new File("src/test/resources", name).getAbsoluteFile());
    }

    /** Runs the main looper until the condition holds, for results posted from other threads. */
    static void awaitMain(final BooleanSupplier condition) {
        // A ten-second bound makes a lost delivery fail the test instead of hanging it.
        final long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding lets the background thread run between idles.
            Thread.yield();
        }
    }
}
