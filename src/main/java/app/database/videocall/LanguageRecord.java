/*
 * BaseModel subclass carrying a long id and an int count, both public fields that are also
 * reachable through plain getters and setters.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class LanguageRecord extends BaseModel {
    public long id;

    public int count;

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int c) {
        count = c;
    }
}
