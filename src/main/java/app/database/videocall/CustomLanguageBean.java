package app.database.videocall;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class CustomLanguageBean extends BaseModel {

    public long id;
    public int langCode;
    public boolean isDialogue;
    public boolean isInterpret;
    public boolean isPhoto;
    /**
     * Long, bound with bindLong and read back with getLongOrDefault, so a NULL or missing count
     * loads as 0.
     */
    public long count;
    /**
     * Only flag with a starting value of true; that holds for new objects, while a row whose
     * isLeft is NULL or absent loads as false.
     */
    public boolean isLeft = true;

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getLangCode() {
        return langCode;
    }

    public final void setLangCode(int langCode) {
        this.langCode = langCode;
    }

    public final boolean isLeft() {
        return isLeft;
    }

    public final void setLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public final boolean isDialogue() {
        return isDialogue;
    }

    public final void setDialogue(boolean isDialogue) {
        this.isDialogue = isDialogue;
    }

    public final boolean isInterpret() {
        return isInterpret;
    }

    public final void setInterpret(boolean isInterpret) {
        this.isInterpret = isInterpret;
    }

    public final boolean isPhoto() {
        return isPhoto;
    }

    public final void setPhoto(boolean isPhoto) {
        this.isPhoto = isPhoto;
    }

    public final long getCount() {
        return count;
    }

    public final void setCount(long count) {
        this.count = count;
    }
}
