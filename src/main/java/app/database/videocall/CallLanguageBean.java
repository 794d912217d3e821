package app.database.videocall;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class CallLanguageBean extends BaseModel {
    public long id;
    public int langCode;

    /**
     * Starts true only for newly built objects; a row loaded with a NULL or absent isOwner column
     * comes back false.
     */
    public boolean isOwner = true;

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

    public final boolean getOwner() {
        return isOwner;
    }

    public final void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }
}
