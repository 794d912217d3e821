package nq.com.ahlibrary.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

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
                conn = AhUtil.postForm("mac=" + AhUtil.encode(mac) + "&pkgName=" + AhUtil.encode(packageName)
                        + "&clientId=" + AhUtil.encode(clientId));
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    keep(null);
                    listener.onFailure("HTTP " + conn.getResponseCode());
                    return;
                }
                String response = AhUtil.read(conn.getInputStream());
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
}
