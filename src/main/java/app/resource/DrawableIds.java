/*
 * Holds drawable resource ids as public static ints: a run of literal values, then named members,
 * each copied from R.drawable when the class initializes. Callers hand these ints to
 * resource-loading calls. The fields are non-final, so they are not compile-time constants, can't
 * be switch case labels, and a write to one is seen by every reader.
 */
package app.resource;

import com.valtator.speakfreely.R;

public abstract class DrawableIds {

    /**
     * The drawable_ members hold literal values written here; unlike the named members below, they
     * take nothing from R.
     */
    public static int drawable_7f08009e = 2131230878;

    public static int drawable_7f08009f = 2131230879;

    public static int drawable_7f0800a0 = 2131230880;

    public static int drawable_7f0800a1 = 2131230881;

    public static int drawable_7f080198 = 2131231128;

    public static int drawable_7f080199 = 2131231129;

    public static int drawable_7f08019a = 2131231130;

    public static int drawable_7f08019f = 2131231135;

    public static int drawable_7f0801a0 = 2131231136;

    public static int drawable_7f0801a4 = 2131231140;

    public static int drawable_7f0801a6 = 2131231142;

    public static int drawable_7f0801a8 = 2131231144;

    public static int drawable_7f0801aa = 2131231146;

    /*
     * Named members the code reads, each pointing at the generated id; an alias points at the
     * same resource as its original.
     */
    public static int bg_first_tab = R.drawable.bg_first_tab;

    public static int bg_second_tab = R.drawable.bg_second_tab;

    /**
     * centerTabIcon reads R.drawable.center_tab_icon; the Java name is camelCase and the resource
     * name uses underscores, so search for the latter when changing the image.
     */
    public static int centerTabIcon = R.drawable.center_tab_icon;

    public static int defaultClearIcon = R.drawable.default_clear_icon;

    public static int defaultLeadingIcon = R.drawable.default_leading_icon;

    public static int drawableIdA = R.drawable.drawable_id_a;

    public static int drawableIdB = R.drawable.drawable_id_b;

    public static int drawableIdC = R.drawable.drawable_id_c;

    public static int drawableIdD = R.drawable.drawable_id_d;

    public static int drawableIdH = R.drawable.drawable_id_h;

    public static int drawableIdI = R.drawable.drawable_id_i;

    public static int drawableIdV = R.drawable.drawable_id_v;

    public static int drawableIdW = R.drawable.drawable_id_w;

    public static int drawableIdX = R.drawable.drawable_id_x;

    public static int drawableIdY = R.drawable.drawable_id_y;

    public static int firecracker_svg = R.drawable.firecracker_svg;

    public static int firstOptionSelectedBackground = R.drawable.first_option_selected_background;

    public static int flashOff = R.drawable.flash_off;

    public static int flashOn = R.drawable.flash_on;

    public static int headsetConnected = R.drawable.headset_connected;

    public static int headsetDisconnected = R.drawable.headset_disconnected;

    public static int iconMicInverted = R.drawable.icon_mic_inverted;

    public static int iconMicNormal = R.drawable.icon_mic_normal;

    public static int icPause = R.drawable.ic_pause;

    public static int icPlay = R.drawable.ic_play;

    public static int icShare = R.drawable.ic_share;

    /**
     * icShare, icShareDark, icShareLight and icShareRtl each read a separate drawable; nothing
     * here chooses between them or falls back from one to another, so the caller picks.
     */
    public static int icShareDark = R.drawable.ic_share_dark;

    public static int icShareLight = R.drawable.ic_share_light;

    public static int icShareRtl = R.drawable.ic_share_rtl;

    public static int normalBackground = R.drawable.normal_background;

    public static int optionSelectedBackground = R.drawable.option_selected_background;

    public static int pause = R.drawable.pause;

    public static int play = R.drawable.play;

    public static int recordDark = R.drawable.record_dark;

    public static int recordLight = R.drawable.record_light;

    public static int searchBackground = R.drawable.search_background;

    public static int secondOptionSelectedBackground = R.drawable.second_option_selected_background;

    public static int selectedBackground = R.drawable.selected_background;

    /**
     * share and shareAlt read different drawables; StringIds also has a member named share that
     * holds a string id, so static imports of both classes on demand make a bare use of share
     * ambiguous.
     */
    public static int share = R.drawable.share;

    public static int shareAlt = R.drawable.share_alt;

    public static int tabSelectedBg = R.drawable.tab_selected_bg;
}
