package nq.com.ahlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import nq.com.ahlibrary.entity.Entity;

/**
 * Device identity and the device licence binding of the speech library.
 */
public class AhUtil {

    public interface AhGetListener {
        void onResponse(String response);

        void onFailure(String message);

        /** A message to show (a configuration problem). */
        void onShowMate(String message);
    }

    /** This device's id. */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The package name the library reports for the app. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    @SuppressWarnings("deprecation")
    public String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * Asks the licence server (Entity.BASEURL3 + Entity.BLEURL2) to bind this device; its reply
     * goes to onResponse, a failed request to onFailure. Runs on the caller's thread.
     */
    public void getAHBinding(String imei, String appId, String appSign, String serialNumber, AhGetListener listener) throws IOException {
        String query = "imei=" + encode(imei) + "&appId=" + encode(appId) + "&appSign=" + encode(appSign)
                + "&sn=" + encode(serialNumber);
        HttpURLConnection conn = postForm(query);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onFailure("HTTP " + conn.getResponseCode());
                return;
            }
            listener.onResponse(read(conn.getInputStream()));
        } finally {
            conn.disconnect();
        }
    }

    /** Posts [query] as a form to the licence server (Entity.BASEURL3 + Entity.BLEURL2); the caller reads and disconnects. */
    static HttpURLConnection postForm(String query) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(Entity.BASEURL3 + Entity.BLEURL2).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(query.getBytes(StandardCharsets.UTF_8));
        }
        return conn;
    }

    static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
