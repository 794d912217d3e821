package nq.com.ahlibrary.utils.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * Checks the recognition parameters before a Baidu session and posts itself (what 100) to the
 * handler; obtainErrorMessage tells what is wrong, or that nothing is.
 */
public class AutoCheck {

    private final Context context;
    private final Handler handler;
    private final StringBuilder errors = new StringBuilder();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        errors.setLength(0);
        if (!(params.get("pid") instanceof Integer)) {
            errors.append("pid missing or not a number; ");
        }
        Object infile = params.get("infile");
        if (infile != null && !infile.toString().startsWith("#")) {
            errors.append("infile must name a stream method (#class.method()); ");
        }
        Message message = Message.obtain(handler, 100, this);
        handler.sendMessage(message);
    }

    public String obtainErrorMessage() {
        return errors.length() == 0 ? "params ok for " + context.getPackageName() : errors.toString();
    }
}
