// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): one comparison of
// a column with a value, bound as a parameter. The value goes through the type converter
// registered for its class (a Boolean becomes 1 or 0), as DBFlow stores it; null compares with IS.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class Operator<T> implements SQLOperator {

    public enum Operation {
        EQUALS("=", " IS NULL"),
        NOT_EQUALS("!=", " IS NOT NULL");

        private final String sql;
        private final String nullSql;

        Operation(String sql, String nullSql) {
            this.sql = sql;
            this.nullSql = nullSql;
        }
    }

    private final NameAlias nameAlias;
    private final Operation operation;
    private final T value;

    public Operator(NameAlias nameAlias, Operation operation, T value) {
        this.nameAlias = nameAlias;
        this.operation = operation;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void appendConditionToQuery(StringBuilder query, List<String> arguments) {
        query.append(nameAlias.name());
        Object dbValue = value;
        if (dbValue != null) {
            TypeConverter converter = FlowManager.getTypeConverterForClass(dbValue.getClass());
            if (converter != null) {
                dbValue = converter.getDBValue(dbValue);
            }
        }
        if (dbValue == null) {
            query.append(operation.nullSql);
        } else {
            query.append(operation.sql).append('?');
            arguments.add(String.valueOf(dbValue));
        }
    }
}
