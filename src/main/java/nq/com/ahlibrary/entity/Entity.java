package nq.com.ahlibrary.entity;

/**
 * The service addresses of the speech library, set by the app at start (AppApplication).
 */
public class Entity {
    public static String BASEURL3;
    /** Streaming recognition with the language found by the server. */
    public static String ASR_URLV5;
    /** Translation between two languages, either way. */
    public static String TRA_URL;
    public static String TRA_URL_DIALOGUE;
    /** Speech synthesis: GET ?language&sex&mac&pkgName&content gives the audio. */
    public static String TTS_URL;
    /** Recognition of one utterance. */
    public static String ASR_URL;
    /** Path of the device licence on BASEURL3. */
    public static String BLEURL2;
}
