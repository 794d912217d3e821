package app.auth;

/**
 * Marks AuthOptions' constructor as the one its own DEFAULT uses; never holds anything.
 */
public final class Marker {
    private Marker() {
    }
}
