/*
 * Plain DBFlow model holding a language's id, name, code, selection flag and update time, each
 * exposed through a getter and a setter.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class LanguageEntry extends BaseModel {

    public long languageId;

    /**
     * name and code start as "" so their getters return a non-null value until a setter is given
     * null.
     */
    public String name = "";


    /**
     * selected starts false, and languageId and updateTime start at 0.
     */
    public boolean selected;

    public String code = "";

    public long updateTime;


    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }


    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }


    public final long getLanguageId() {
        return this.languageId;
    }

    public final void setLanguageId(long languageId) {
        this.languageId = languageId;
    }


    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }


    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
