// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the saver of a
// table whose id is AUTOINCREMENT. A model whose id is still 0 is inserted without the id
// (the adapter's insert statement) so that SQLite assigns it; one with an id is inserted with it
// (the compiled statement, bound by bindToStatement).
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        ModelAdapter<TModel> modelAdapter = getModelAdapter();
        boolean hasAutoIncrement = modelAdapter.getAutoIncrementingId(model).longValue() > 0;
        String query = hasAutoIncrement ? modelAdapter.getCompiledStatementQuery() : modelAdapter.getInsertStatementQuery();
        try (DatabaseStatement statement = wrapper.compileStatement(query)) {
            if (hasAutoIncrement) {
                modelAdapter.bindToStatement(statement, model);
            } else {
                modelAdapter.bindToInsertStatement(statement, model, 0);
            }
            return afterInsert(model, statement.executeInsert());
        }
    }
}
