package app.resource;

import com.valtator.speakfreely.R;

/**
 * Holds launcher image resource ids as static, non-final fields, each pointing at the generated id,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class MipmapIds {

    public static int appIcon = R.mipmap.app_icon;
}
