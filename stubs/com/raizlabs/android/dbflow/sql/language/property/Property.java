// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): a typed column of
// a model's table; eq/notEq make the conditions of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty<T> {

    private final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = new NameAlias(columnName);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(nameAlias, Operator.Operation.EQUALS, value);
    }

    public Operator<T> notEq(T value) {
        return new Operator<>(nameAlias, Operator.Operation.NOT_EQUALS, value);
    }
}
