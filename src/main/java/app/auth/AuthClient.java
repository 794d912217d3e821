package app.auth;

/**
 * Client contract that also lets callers disconnect and attach com.google.android.gms.signin.internal.zae callbacks.
 */
public interface AuthClient extends com.google.android.gms.common.api.Api.Client {
    void disconnect();

    void attachCallbacks(com.google.android.gms.signin.internal.zae callbacks);

}
