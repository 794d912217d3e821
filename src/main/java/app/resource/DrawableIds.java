package app.resource;

/**
 * Holds drawable resource ids. The fields are static and not final, so they cannot serve as switch
 * case labels and can be reassigned by any code in the program.
 */
public abstract class DrawableIds {

    /**
     * The name gives the value in hex: 0x7f08009e = 2130706432 + 524288 + 158 = 2131230878.
     */
    public static int drawable_7f08009e = 2131230878;

    public static int drawable_7f08009f = 2131230879;

    public static int drawable_7f0800a0 = 2131230880;

    public static int drawable_7f0800a1 = 2131230881;

    /**
     * The low part of the name jumps from 0x0a1 to 0x198 here, and the value jumps the same 247
     * steps, from 2131230881 to 2131231128.
     */
    public static int drawable_7f080198 = 2131231128;

    public static int drawable_7f080199 = 2131231129;

    public static int drawable_7f08019a = 2131231130;

    public static int drawable_7f08019f = 2131231135;

    public static int drawable_7f0801a0 = 2131231136;

    public static int drawable_7f0801a4 = 2131231140;

    public static int drawable_7f0801a6 = 2131231142;

    public static int drawable_7f0801a8 = 2131231144;

    public static int drawable_7f0801aa = 2131231146;

}
