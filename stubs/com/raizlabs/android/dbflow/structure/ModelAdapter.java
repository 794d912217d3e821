// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the base of the
// generated table adapters. A subclass gives the table's SQL (creation, insert, update, delete)
// and the hooks that bind a model to those statements, load it from a cursor and find its row;
// save/insert/update/delete/exists run through its ModelSaver on the table's database.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<TModel> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /** The quoted table name, e.g. `TransInfoBean`. */
    public abstract String getTableName();

    public abstract Class<TModel> getModelClass();

    public abstract TModel newInstance();

    public abstract String getCreationQuery();

    /** INSERT of every column, the primary key included. */
    public abstract String getCompiledStatementQuery();

    /** INSERT without an AUTOINCREMENT id; a table without one inserts every column. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    /** Binds the compiled statement (every column). */
    public void bindToStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** Binds the insert statement's columns from placeholder start + 1. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public Number getAutoIncrementingId(TModel model) {
        throw new UnsupportedOperationException(getTableName() + " has no AUTOINCREMENT id");
    }

    /** Writes the id SQLite gave a new row (0 after a delete) back to the model. */
    public void updateAutoIncrement(TModel model, Number id) {
    }

    public ModelSaver<TModel> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    @SuppressWarnings("unchecked")
    public ModelSaver<TModel> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    private DatabaseWrapper getDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean save(TModel model) {
        return getModelSaver().save(model, getDatabase());
    }

    public long insert(TModel model) {
        return getModelSaver().insert(model, getDatabase());
    }

    public boolean update(TModel model) {
        return getModelSaver().update(model, getDatabase());
    }

    public boolean delete(TModel model) {
        return delete(model, getDatabase());
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    public boolean exists(TModel model) {
        return exists(model, getDatabase());
    }
}
