/*
 * Checks what CastApiClient's underlying client holds as its service after binding the cast
 * service intent, using Robolectric's shadow application to answer the bind with a chosen binder.
 * A plain binder yields a CastServiceProxy. A binder with a local interface under the cast
 * descriptor yields that interface itself, and a null binder leaves no service.
 */
package cast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CastApiClientTest {
    private static final String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastService";
    private final Application application = RuntimeEnvironment.getApplication();
    private final Intent intent = new Intent("com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE")
            .setPackage("com.google.android.gms");

    @Test
    public void clientBindsTheServiceAndHoldsItsInterface() {
        assertTrue(connectWith(new Binder()) instanceof CastServiceProxy);
        // The shadow also records the bind intent as the next started service, so its action can
        // be compared.
        assertEquals(intent.getAction(), shadowOf(application).getNextStartedService().getAction());

        final Binder local = new Binder();
        // The lambda implements asBinder, the interface's only abstract method.
        final CastServiceInterface service = () -> local;
        // Attaching under the descriptor makes the binder's local-interface lookup return this
        // object, so no proxy is built.
        local.attachInterface(service, DESCRIPTOR);
        assertSame(service, connectWith(local));

        assertNull(connectWith(null));
    }

    private Object connectWith(final IBinder binder) {
        // Any bind with an intent matching this action and package is answered with the given
        // binder.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "CastService"), binder);
        final CastApiClient apiClient = new CastApiClient(application);
        // Idling runs the posted service-connection callback before the service is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((g_2) apiClient.getClient()).getService();
    }
}
