// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): where queries
// start, SQLite.select().from(Model.class).where(...).orderBy(...).queryList() and
// SQLite.selectCountOf().from(...).where(...).hasData(database).
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {

    private SQLite() {
    }

    /** SELECT * */
    public static Select select() {
        return new Select(false);
    }

    /** SELECT COUNT(*) */
    public static Select selectCountOf() {
        return new Select(true);
    }
}
