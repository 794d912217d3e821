package app.resource;

/**
 * Holds color resource ids. The fields are mutable statics, not constants, so the compiler does
 * not inline them into callers.
 */
public abstract class ColorIds {

    /**
     * The name gives the value in hex: 0x7f0601c6 = 2130706432 + 393216 + 454 = 2131100102.
     */
    public static int color_7f0601c6 = 2131100102;

    public static int color_7f060300 = 2131100416;

    public static int color_7f060301 = 2131100417;

    public static int color_7f060302 = 2131100418;

    public static int color_7f060303 = 2131100419;

}
