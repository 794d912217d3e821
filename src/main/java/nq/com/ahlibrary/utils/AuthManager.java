package nq.com.ahlibrary.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The device licence state: whether the pen is licensed, the header its requests carry and when
 * it was activated. Only a licence the server grants sets it.
 */
public class AuthManager {
    private static final AuthManager instance = new AuthManager();

    private boolean bAuthStatus = false;
    private Map<String, String> head = new HashMap<>();
    private String activeTime = "";

    public static AuthManager getInstance() {
        return instance;
    }

    public boolean isbAuthStatus() {
        return bAuthStatus;
    }

    public void setbAuthStatus(boolean bAuthStatus) {
        this.bAuthStatus = bAuthStatus;
    }

    /** The first entry is sent as a header with each speech request. */
    public Map<String, String> getHead() {
        return head;
    }

    public void setHead(Map<String, String> head) {
        this.head = head;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }
}
