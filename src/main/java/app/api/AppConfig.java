package app.api;

import okhttp3.MediaType;

/**
 * 应用程序配置管理类
 */
public final class AppConfig {
    
    /**
     * Kotlin callers use it as an object: the static fields by name (AppConfig.maxTitleLength),
     * the static getters and the default-language aliases. The setters are instance methods over
     * the same fields, so a change made either way is seen by every reader.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    
    // 网络请求媒体类型
    public static MediaType getJsonMediaType() {
       return JSON_MEDIA_TYPE;
    };
    
    public static int getMaxTitleLength() {
        return maxTitleLength;
    }
    public static int getMaxNameLength() {
        return maxNameLength;
    }
    public static int getMaxTagLength() {
        return maxTagLength;
    }
    public static int getMaxTextLength() {
        return maxTextLength;
    }
    public static int getMaxNoteLength() {
        return maxNoteLength;
    }
    public static int getTitlePreviewLength() {
        return titlePreviewLength;
    }
    public static int getNamePreviewLength() {
        return namePreviewLength;
    }
    public static int getTextPreviewLength() {
        return textPreviewLength;
    }
    public static int getNotePreviewLength() {
        return notePreviewLength;
    }
    
    public static int getMaxCodeLength() {
        return maxCodeLength;
    }

    // Setter methods for mutable values
    public final void setMaxTitleLength(int value) {
        // No range check: any int, including zero or a negative, is stored, and nothing keeps a
        // preview length below its maximum.
        maxTitleLength = value;
    }
    
    public final void setMaxNameLength(int value) {
        maxNameLength = value;
    }
    
    public final void setMaxTagLength(int value) {
        maxTagLength = value;
    }
    
    public final void setMaxTextLength(int value) {
        maxTextLength = value;
    }
    
    public final void setMaxNoteLength(int value) {
        maxNoteLength = value;
    }
    
    public final void setTitlePreviewLength(int value) {
        titlePreviewLength = value;
    }
    
    public final void setNamePreviewLength(int value) {
        namePreviewLength = value;
    }
    
    public final void setTextPreviewLength(int value) {
        textPreviewLength = value;
    }
    
    public final void setNotePreviewLength(int value) {
        notePreviewLength = value;
    }
    
    public final void setMaxCodeLength(int value) {
        maxCodeLength = value;
    }

    // Mutable values
    public static int maxTitleLength = 36;  // 标题最大长度
    public static int maxNameLength = 36;   // 名称最大长度
    public static int maxTagLength = 36;    // 标签最大长度
    public static int maxTextLength = 36;   // 文本最大长度
    public static int maxNoteLength = 36;   // 笔记最大长度
    
    public static int titlePreviewLength = 9;   // 标题预览长度
    public static int namePreviewLength = 9;    // 名称预览长度
    public static int textPreviewLength = 9;    // 文本预览长度
    public static int notePreviewLength = 9;    // 笔记预览长度
    
    public static int maxCodeLength = 36;  // 码最大长度
    
    /**
     * The literal is valid, so parse does not return null. The charset tells OkHttp to encode
     * String bodies as UTF-8.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.parse("application/json; charset=utf-8");

    public static final MediaType jsonMediaType = JSON_MEDIA_TYPE;

    // The stored defaults each screen reads its languages with, under the names its callers use:
    // the call (owner / other side), dialogue and interpretation pairs.
    public static int defaultOwnerLang() {
        return maxTextLength;
    }

    public static int defaultOtherSideLang() {
        return textPreviewLength;
    }

    public static int defaultLeftLanguage() {
        return maxNameLength;
    }

    public static int defaultRightLanguage() {
        return namePreviewLength;
    }

    public static int defaultLeftLang() {
        return maxNoteLength;
    }

    public static int defaultRightLang() {
        return notePreviewLength;
    }
}
