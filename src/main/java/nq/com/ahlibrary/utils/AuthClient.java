package nq.com.ahlibrary.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import nq.com.ahlibrary.entity.Entity;

/**
 * The device licence client of the speech library: asks the licence server
 * (Entity.BASEURL3 + Entity.BLEURL2) to licence a pen, by its MAC, for an app package, and keeps
 * the server's answer in AuthManager (status, the request header, the activation time). The reply
 * goes to onResponse as the server sent it; a request that fails goes to onFailure. Runs on the
 * library's thread pool.
 */
public class AuthClient {
    private final Context context;
    private String clientId = "";

    public AuthClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public AuthClient setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public void requestAuth(String mac, String packageName, AhUtil.AhGetListener listener) {
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            HttpURLConnection conn = null;
            try {
                String query = "mac=" + encode(mac) + "&pkgName=" + encode(packageName)
                        + "&clientId=" + encode(clientId);
                conn = (HttpURLConnection) new URL(Entity.BASEURL3 + Entity.BLEURL2).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    keep(null);
                    listener.onFailure("HTTP " + conn.getResponseCode());
                    return;
                }
                String response = read(conn.getInputStream());
                keep(response);
                listener.onResponse(response);
            } catch (IOException e) {
                keep(null);
                listener.onFailure(e.toString());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    /**
     * Only a reply whose data says success licenses the pen; anything else clears the licence.
     */
    private static void keep(String response) {
        AuthManager manager = AuthManager.getInstance();
        JSONObject data = null;
        if (response != null) {
            try {
                data = new JSONObject(response).optJSONObject("data");
            } catch (JSONException ignored) {
            }
        }
        if (data == null || !data.optBoolean("success")) {
            manager.setbAuthStatus(false);
            manager.setHead(new HashMap<>());
            return;
        }
        Map<String, String> head = new HashMap<>();
        head.put(data.optString("tokenName"), data.optString("tokenValue"));
        manager.setHead(head);
        manager.setActiveTime(data.optString("active_time"));
        manager.setbAuthStatus(true);
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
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
