/*
 * Client builder that produces no client: buildClient checks its options argument and then throws,
 * so any caller gets an exception instead of a client.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

public final class PlaceholderClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A null options argument fails here with NullPointerException before the throw below;
        // non-null options are otherwise ignored.
        java.util.Objects.requireNonNull(options);
        // This builder never returns a client; it always fails with a NullPointerException.
        throw null;
    }
}
