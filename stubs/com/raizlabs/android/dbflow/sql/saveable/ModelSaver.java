// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): writes one model
// with its adapter's statements and bind hooks. save updates the row if the adapter says it exists,
// else inserts it; insert gives the new row id to updateAutoIncrement; delete sets it back to 0.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<TModel> {

    public static final int INSERT_FAILED = -1;

    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    public boolean save(TModel model, DatabaseWrapper wrapper) {
        boolean exists = modelAdapter.exists(model, wrapper);
        if (exists) {
            exists = update(model, wrapper);
        }
        if (!exists) {
            exists = insert(model, wrapper) > INSERT_FAILED;
        }
        return exists;
    }

    /** Inserts with the adapter's insert statement, its columns bound from placeholder 1. */
    public long insert(TModel model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery())) {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            return afterInsert(model, statement.executeInsert());
        }
    }

    protected long afterInsert(TModel model, long id) {
        if (id > INSERT_FAILED) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery())) {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        }
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery())) {
            modelAdapter.bindToDeleteStatement(statement, model);
            boolean success = statement.executeUpdateDelete() != 0;
            modelAdapter.updateAutoIncrement(model, 0);
            return success;
        }
    }
}
