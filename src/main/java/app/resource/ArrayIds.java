package app.resource;

import com.valtator.speakfreely.R;

/**
 * Holds array resource ids. The fields are static but not final, so a write anywhere is seen by
 * every reader, and the ids cannot be used as switch case labels.
 */
public abstract class ArrayIds {

    /**
     * The name gives the value in hex: 0x7f030003 = 0x7f000000 + 0x030003 = 2130706432 + 196611 =
     * 2130903043.
     */
    public static int array_7f030003 = 2130903043;

    public static int array_7f030004 = 2130903044;

    public static int array_7f030005 = 2130903045;

    public static int array_7f030006 = 2130903046;

    public static int array_7f030007 = 2130903047;

    public static int array_7f03000a = 2130903050;

    /*
     * Named members the code reads, each pointing at the generated id; an alias points at the
     * same resource as its original.
     */
    public static int dialogueLanguageNames = R.array.dialogueLanguageNames;

    public static int languageNames = R.array.languageNames;

    public static int languages = R.array.languages;

    public static int languageSubtitles = R.array.languageSubtitles;

    public static int ocrLanguageNames = R.array.ocrLanguageNames;

    public static int ocrLanguageSubtitles = R.array.ocrLanguageSubtitles;

    public static int videoLanguageNames = R.array.videoLanguageNames;
}
