/*
 * DBFlow model for one translation entry: source and target language numbers with their texts, a
 * side flag, a timestamp and an offline marker, persisted by TransInfoBeanAdapter.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class TransInfoBean extends BaseModel {

    public long id;

    public int fromLanguage;

    /**
     * fromInfo and toInfo start as null, and the adapter stores them as SQL NULL while they stay
     * null.
     */
    public String fromInfo;

    public int toLanguage;

    public String toInfo;

    /**
     * Starts true for new beans, but TransInfoBeanAdapter.loadFromCursor sets it to false when the
     * stored column is absent or NULL.
     */
    public boolean isLeft = true;

    public long dateTime;

    /**
     * Stored in an INTEGER column that TransInfoBeanSchema also adds through its migration.
     */
    public int offline;

    public TransInfoBean() {
    }


    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }


    public final int getFromLanguage() {
        return this.fromLanguage;
    }

    public final void setFromLanguage(int fromLanguage) {
        this.fromLanguage = fromLanguage;
    }


    public final String getFromInfo() {
        return this.fromInfo;
    }

    public final void setFromInfo(String fromInfo) {
        this.fromInfo = fromInfo;
    }


    public final int getToLanguage() {
        return this.toLanguage;
    }

    public final void setToLanguage(int toLanguage) {
        this.toLanguage = toLanguage;
    }


    public final String getToInfo() {
        return this.toInfo;
    }

    public final void setToInfo(String toInfo) {
        this.toInfo = toInfo;
    }


    public final boolean isLeft() {
        return this.isLeft;
    }

    public final void setLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }


    public final long getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }


    public final int getOffline() {
        return this.offline;
    }

    public final void setOffline(int offline) {
        this.offline = offline;
    }
}
