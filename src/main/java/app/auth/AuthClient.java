package app.auth;

/**
 * Client contract that also lets callers disconnect and attach t8.e_2 callbacks.
 */
public interface AuthClient extends com.google.android.gms.common.api.a_2.f_2 {
    void disconnect();

    void attachCallbacks(t8.e_2 callbacks);

}
