// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the WHERE and
// ORDER BY of a query and running it. The SQL takes every value as a bound parameter; each row is
// loaded into a new model through the table adapter's loadFromCursor.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Where<TModel> {

    private final From<TModel> from;
    private final List<SQLOperator> conditions;
    private final List<String> orderBy = new ArrayList<>();

    Where(From<TModel> from, SQLOperator... conditions) {
        this.from = from;
        this.conditions = Arrays.asList(conditions);
    }

    public Where<TModel> orderBy(IProperty<?> property, boolean ascending) {
        orderBy.add(property.getNameAlias().name() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public List<TModel> queryList() {
        return load(FlowManager.getDatabaseForTable(from.table).getWritableDatabase(), null);
    }

    public TModel querySingle() {
        List<TModel> list = load(FlowManager.getDatabaseForTable(from.table).getWritableDatabase(), 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /** True if the query finds at least one row (for a count, a count above 0). */
    public boolean hasData(DatabaseWrapper database) {
        List<String> arguments = new ArrayList<>();
        try (FlowCursor cursor = database.rawQuery(getQuery(arguments, null), arguments.toArray(new String[0]))) {
            return cursor.moveToFirst() && (!from.count || cursor.getLong(0) > 0);
        }
    }

    private List<TModel> load(DatabaseWrapper database, Integer limit) {
        ModelAdapter<TModel> modelAdapter = FlowManager.getModelAdapter(from.table);
        List<String> arguments = new ArrayList<>();
        List<TModel> models = new ArrayList<>();
        try (FlowCursor cursor = database.rawQuery(getQuery(arguments, limit), arguments.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                TModel model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    private String getQuery(List<String> arguments, Integer limit) {
        StringBuilder query = new StringBuilder(from.count ? "SELECT COUNT(*) FROM " : "SELECT * FROM ")
                .append(FlowManager.getModelAdapter(from.table).getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(query, arguments);
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit != null) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }
}
