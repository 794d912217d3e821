/*
 * Holds immutable sign-in options that are passed as optional API options: three strings, four
 * flags and two nullable Long lifetimes, all public and final, with value equality. The
 * constructor discards its arguments, so every instance, DEFAULT included, carries false flags and
 * null references. As a result, any two instances compare equal and share one hash code.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

public final class AuthOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {

  public final String serverClientId;

  public final String hostedDomain;

  public final String accountName;


  public final boolean includeIdToken;
  public final boolean includeServerAuthCode;
  public final boolean forceCodeForRefreshToken;
  public final boolean requestEmail;

  /**
   * Boxed so that null can stand for an unset lifetime; equals and hashCode handle null through
   * Objects.equal and Objects.hashCode.
   */
  public final Long expirationTimeSeconds;
  public final Long tokenLifetimeSeconds;

  // The arguments are not stored: every instance holds the default values.
  public AuthOptions(boolean includeIdToken,
              boolean includeServerAuthCode,
              String serverClientId,
              boolean forceCodeForRefreshToken,
              String hostedDomain,
              String accountName,
              boolean requestEmail,
              Long expirationTimeSeconds,
              Long tokenLifetimeSeconds,
              Marker marker) {
    this.includeIdToken = false;
    this.includeServerAuthCode = false;
    this.serverClientId = null;
    this.forceCodeForRefreshToken = false;
    this.requestEmail = false;
    this.hostedDomain = null;
    this.accountName = null;
    this.expirationTimeSeconds = null;
    this.tokenLifetimeSeconds = null;
  }

  /**
   * Shared instance for callers that pass no options; the arguments mirror the stored defaults,
   * and the trailing null fills the Marker parameter.
   */
  public static final AuthOptions DEFAULT = new AuthOptions(
      false,
      false,
      null,
      false,
      null,
      null,
      false,
      null,
      null,
      null
      );

  @Override
  public final boolean equals(Object o) {
    // Identity shortcut: an instance always equals itself without comparing its fields.
    if (o == this) {
      return true;
    }
    // The instanceof test also rejects null, so equals(null) returns false.
    if (!(o instanceof AuthOptions)) {
      return false;
    }
    AuthOptions options = (AuthOptions) o;
    // Compares all nine fields, primitives with == and references with Objects.equal, so two null
    // strings or two null Longs count as a match.
    return
        includeIdToken == options.includeIdToken &&
        includeServerAuthCode == options.includeServerAuthCode &&
        Objects.equal(serverClientId, options.serverClientId) &&
        forceCodeForRefreshToken == options.forceCodeForRefreshToken &&
        requestEmail == options.requestEmail &&
        Objects.equal(hostedDomain, options.hostedDomain) &&
        Objects.equal(accountName, options.accountName) &&
        Objects.equal(expirationTimeSeconds, options.expirationTimeSeconds) &&
        Objects.equal(tokenLifetimeSeconds, options.tokenLifetimeSeconds);
  }

  @Override
  public final int hashCode() {
    // Hashes the same nine fields that equals compares, so equal instances yield equal hashes; the
    // booleans are autoboxed into the array.
    return Objects.hashCode(new Object[] {
        includeIdToken,
        includeServerAuthCode,
        serverClientId,
        forceCodeForRefreshToken,
        requestEmail,
        hostedDomain,
        accountName,
        expirationTimeSeconds,
        tokenLifetimeSeconds
        });


  }
}
