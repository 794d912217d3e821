// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the SQLite column
// types a migration can add.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT,
    BLOB
}
