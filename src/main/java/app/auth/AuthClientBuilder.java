package app.auth;

import android.content.Context;
import android.os.Looper;

public final class AuthClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, a8.d_2 clientSettings, Object options,com.google.android.gms.common.api.e_2.a_2 connectionCallbacks, com.google.android.gms.common.api.e_2.b_2 connectionFailedListener) {
        // An options object that is not an AuthOptions throws ClassCastException here, before any
        // client is built. A null passes the cast.
        AuthOptions authOptions = (AuthOptions) options;
        return new t8.a_2(context, looper, true, clientSettings, t8.a_2.j0(clientSettings), connectionCallbacks, connectionFailedListener);

    }
}
