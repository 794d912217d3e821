// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the SELECT part of
// a query, all columns or a row count.
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(table, count);
    }
}
