/*
 * Keeps one process-wide wrapper over the private "ahlibrary" preferences, made on the first
 * getInstance call. The string accessors share the "bound_imei" key, and the boolean setter writes
 * "bound".
 */
package nq.com.ahlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The licence screens' saved state: the device id last bound and whether that binding succeeded.
 */
public class SharedPreference {

    private static SharedPreference instance;

    private final SharedPreferences preferences;

    private SharedPreference(Context context) {
        // Holds the application context, so the static instance does not keep a caller's activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences("ahlibrary", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreference getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreference(context);
        }
        return instance;
    }

    public String getPreferenceStr() {
        // Null until a string has been stored.
        return preferences.getString("bound_imei", null);
    }

    public void setPreferenceStr(String value) {
        preferences.edit().putString("bound_imei", value).apply();
    }

    public void setPreferenceBool(boolean value) {
        preferences.edit().putBoolean("bound", value).apply();
    }
}
