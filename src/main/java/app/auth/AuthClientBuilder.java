/*
 * Builds the API client for the sign-in API. The framework hands in the context, looper, client
 * settings, options and callbacks, and gets back a SignInClientImpl that reports through the given
 * connection callbacks and failure listener.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

public final class AuthClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options must be an AuthOptions or null; an object of any other type fails here with
        // ClassCastException before a client is built.
        AuthOptions authOptions = (AuthOptions) options;
        return new com.google.android.gms.signin.internal.SignInClientImpl(context, looper, true, clientSettings, com.google.android.gms.signin.internal.SignInClientImpl.createBundleFromClientSettings(clientSettings), connectionCallbacks, connectionFailedListener);

    }
}
