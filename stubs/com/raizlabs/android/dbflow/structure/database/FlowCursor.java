// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): a cursor the
// adapters' loadFromCursor reads columns from by name; a missing column or NULL gives the default
// (0, null or the one passed).
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int indexOf(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public long getLongOrDefault(String columnName) {
        int index = indexOf(columnName);
        return index != -1 ? getLong(index) : 0L;
    }

    public int getIntOrDefault(String columnName) {
        int index = indexOf(columnName);
        return index != -1 ? getInt(index) : 0;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = indexOf(columnName);
        return index != -1 ? getString(index) : defValue;
    }

    /** An INTEGER column holding 1 is true. */
    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
