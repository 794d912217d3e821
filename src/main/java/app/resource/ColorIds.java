/*
 * Holds color resource ids as public static ints: a few literal values first, then named members,
 * each copied from its R.color entry when the class initializes. None of the fields is final, so
 * none is a constant expression. They can't serve as switch case labels, and an assignment to any
 * of them changes the value every later reader sees.
 */
package app.resource;

import com.valtator.speakfreely.R;

public abstract class ColorIds {

    /**
     * The color_ members hold the literal values written here rather than values read from R, so
     * their values stay as written whatever R holds.
     */
    public static int color_7f0601c6 = 2131100102;

    public static int color_7f060300 = 2131100416;

    public static int color_7f060301 = 2131100417;

    public static int color_7f060302 = 2131100418;

    public static int color_7f060303 = 2131100419;

    /*
     * Named members the code reads, each pointing at the generated id; an alias points at the
     * same resource as its original.
     */
    public static int background = R.color.background;

    /**
     * cancelText here is a color id; ViewIds has a view id under the same name, so the class
     * qualifier decides which kind of id a caller gets.
     */
    public static int cancelText = R.color.cancelText;

    public static int colorIdE = R.color.colorIdE;

    public static int colorIdLowerI = R.color.colorIdLowerI;

    public static int colorLink = R.color.colorLink;

    public static int colorResH = R.color.colorResH;

    public static int colorTextNormal = R.color.colorTextNormal;

    public static int colorTextSelected = R.color.colorTextSelected;

    public static int highlight = R.color.highlight;

    public static int optionSelectedText = R.color.optionSelectedText;

    public static int primary = R.color.primary;

    public static int primaryColor = R.color.primaryColor;

    public static int progressCenter = R.color.progressCenter;

    public static int ringColor = R.color.ringColor;

    public static int secondaryColor = R.color.secondaryColor;

    public static int selectedText = R.color.selectedText;

    public static int statusBar = R.color.statusBar;

    public static int statusBarLight = R.color.statusBarLight;

    public static int tabReselectedBg = R.color.tabReselectedBg;

    public static int tabText = R.color.tabText;

    public static int textAccent = R.color.textAccent;

    public static int textHint = R.color.textHint;

    public static int textMuted = R.color.textMuted;

    public static int textPrimary = R.color.textPrimary;

    public static int textSecondary = R.color.textSecondary;
}
