package app.api;

import okhttp3.MediaType;

/**
 * 应用程序配置管理类
 */
public final class AppConfig {
    
    /**
     * The getters and setters are instance methods over static fields. A change made through
     * INSTANCE, or by assigning a field directly, is seen by every reader.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    
    // 网络请求媒体类型
    public final MediaType getJsonMediaType() {
       return JSON_MEDIA_TYPE;
    };
    
    public final int getMaxTitleLength() {
        return MAX_TITLE_LENGTH;
    }
    public final int getMaxNameLength() {
        return MAX_NAME_LENGTH;
    }
    public final int getMaxTagLength() {
        return MAX_TAG_LENGTH;
    }
    public final int getMaxTextLength() {
        return MAX_TEXT_LENGTH;
    }
    public final int getMaxNoteLength() {
        return MAX_NOTE_LENGTH;
    }
    public final int getTitlePreviewLength() {
        return TITLE_PREVIEW_LENGTH;
    }
    public final int getNamePreviewLength() {
        return NAME_PREVIEW_LENGTH;
    }
    public final int getTextPreviewLength() {
        return TEXT_PREVIEW_LENGTH;
    }
    public final int getNotePreviewLength() {
        return NOTE_PREVIEW_LENGTH;
    }
    
    public final int getMaxCodeLength() {
        return MAX_CODE_LENGTH;
    }

    // Setter methods for mutable values
    public final void setMaxTitleLength(int value) {
        // No range check: any int, including zero or a negative, is stored, and nothing keeps a
        // preview length below its maximum.
        MAX_TITLE_LENGTH = value;
    }
    
    public final void setMaxNameLength(int value) {
        MAX_NAME_LENGTH = value;
    }
    
    public final void setMaxTagLength(int value) {
        MAX_TAG_LENGTH = value;
    }
    
    public final void setMaxTextLength(int value) {
        MAX_TEXT_LENGTH = value;
    }
    
    public final void setMaxNoteLength(int value) {
        MAX_NOTE_LENGTH = value;
    }
    
    public final void setTitlePreviewLength(int value) {
        TITLE_PREVIEW_LENGTH = value;
    }
    
    public final void setNamePreviewLength(int value) {
        NAME_PREVIEW_LENGTH = value;
    }
    
    public final void setTextPreviewLength(int value) {
        TEXT_PREVIEW_LENGTH = value;
    }
    
    public final void setNotePreviewLength(int value) {
        NOTE_PREVIEW_LENGTH = value;
    }
    
    public final void setMaxCodeLength(int value) {
        MAX_CODE_LENGTH = value;
    }

    // Mutable values
    public static int MAX_TITLE_LENGTH = 36;  // 标题最大长度
    public static int MAX_NAME_LENGTH = 36;   // 名称最大长度
    public static int MAX_TAG_LENGTH = 36;    // 标签最大长度
    public static int MAX_TEXT_LENGTH = 36;   // 文本最大长度
    public static int MAX_NOTE_LENGTH = 36;   // 笔记最大长度
    
    public static int TITLE_PREVIEW_LENGTH = 9;   // 标题预览长度
    public static int NAME_PREVIEW_LENGTH = 9;    // 名称预览长度
    public static int TEXT_PREVIEW_LENGTH = 9;    // 文本预览长度
    public static int NOTE_PREVIEW_LENGTH = 9;    // 笔记预览长度
    
    public static int MAX_CODE_LENGTH = 36;  // 码最大长度
    
    /**
     * The literal is valid, so parse does not return null. The charset tells OkHttp to encode
     * String bodies as UTF-8.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.parse("application/json; charset=utf-8");
}
