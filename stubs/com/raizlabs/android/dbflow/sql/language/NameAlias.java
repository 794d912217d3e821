// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): a column name as
// it appears in SQL.
package com.raizlabs.android.dbflow.sql.language;

public class NameAlias {

    private final String name;

    public NameAlias(String name) {
        this.name = name.replace("`", "");
    }

    /** The name quoted for SQL: `name`. */
    public String name() {
        return "`" + name + "`";
    }

    /** The bare name. */
    public String nameRaw() {
        return name;
    }
}
