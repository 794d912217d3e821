package app.device;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line when noWrap is set.
 */
public final class ByteEncoder {

    public static String encode(byte[] bytes, boolean noWrap) {
        return Base64.encodeToString(bytes, noWrap ? Base64.NO_WRAP : Base64.DEFAULT);
    }
}
