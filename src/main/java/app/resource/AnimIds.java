package app.resource;

import com.valtator.speakfreely.R;

/**
 * Holds animation resource ids as static fields and cannot be instantiated directly. The fields
 * are not final, so they are not compile-time constants: they cannot be switch case labels, and
 * any assignment changes the value for every later reader.
 */
public abstract class AnimIds {

    /**
     * The field name gives the value in hex. For example, 0x7f01000c is 2130771980.
     */
    public static int anim_7f01000c = 2130771980;

    public static int anim_7f01000d = 2130771981;

    /*
     * Named members the code reads, each pointing at the generated id; an alias points at the
     * same resource as its original.
     */
    public static int enter = R.anim.enter;

    public static int exit = R.anim.exit;
}
