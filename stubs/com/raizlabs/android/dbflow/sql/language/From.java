// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the table of a
// query, read through the table's adapter; without where() it reads every row.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class From<TModel> {

    final Class<TModel> table;
    final boolean count;

    From(Class<TModel> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public List<TModel> queryList() {
        return where().queryList();
    }

    public TModel querySingle() {
        return where().querySingle();
    }
}
