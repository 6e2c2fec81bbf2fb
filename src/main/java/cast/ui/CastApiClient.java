/*
 * Builds the client for the service API registered as "CastApi.API". One static a_2 instance, made
 * from CastClientBuilder and a client key, is shared by every CastApiClient.
 */
package cast.ui;

import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e_2;

public final class CastApiClient extends e_2<Object> {
    private static final a_2.g_2<CastServiceClient> clientKey = new a_2.g_2<CastServiceClient>();
    private static final a_2.a_3<CastServiceClient, Object> clientBuilder = new CastClientBuilder();
    private static final a_2<Object> api = new a_2<>("CastApi.API", clientBuilder, clientKey);

    public CastApiClient(final Context context) {
        super(context, api, null, e_2.a_2.a);
    }
}
