package app.auth;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.u_2;

/**
 * Every client request routed through this builder fails. It must not be registered where a
 * working client is expected.
 */
public final class PlaceholderClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, a8.d_2 clientSettings, Object options, com.google.android.gms.common.api.e_2.a_2 connectionCallbacks, com.google.android.gms.common.api.e_2.b_2 connectionFailedListener) {
        u_2.a(options);
        int ignored = t8.a_2.M;
        // This builder never returns a client; it always fails with a NullPointerException.
        throw null;
    }
}
