// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): one database.
// The generated subclass registers its table adapters and migrations and names the database and
// its version. The file (name + ".db") opens through android.database.sqlite.SQLiteOpenHelper:
// on creation every table is created from its adapter's creation query and the migrations run
// from version 0 up; on upgrade missing tables are created and the migrations of each version
// above the old one run in version order, all in the open helper's transaction.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrationMap = new TreeMap<>();
    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper databaseWrapper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract Class<?> getAssociatedDatabaseClassFile();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrationMap.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrationMap.put(version, list);
        }
        list.add(migration);
    }

    public ModelAdapter<?> getModelAdapterForTable(Class<?> table) {
        return modelAdapters.get(table);
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new OpenHelper();
        }
        SQLiteDatabase database = openHelper.getWritableDatabase();
        if (databaseWrapper == null || databaseWrapper.getDatabase() != database) {
            databaseWrapper = new DatabaseWrapper(database);
        }
        return databaseWrapper;
    }

    /** Runs the transaction at once on this thread; it commits only if nothing was thrown. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Closes the open database, so that the next use opens it again (under FlowManager's context). */
    synchronized void reset() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        databaseWrapper = null;
    }

    private void executeTableCreations(DatabaseWrapper database) {
        for (ModelAdapter<?> modelAdapter : modelAdapters.values()) {
            database.execSQL(modelAdapter.getCreationQuery());
        }
    }

    private void executeMigrations(DatabaseWrapper database, int oldVersion, int newVersion) {
        for (Map.Entry<Integer, List<Migration>> entry : migrationMap.entrySet()) {
            if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                for (Migration migration : entry.getValue()) {
                    migration.onPreMigrate();
                    migration.migrate(database);
                    migration.onPostMigrate();
                }
            }
        }
    }

    private final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper() {
            super(FlowManager.getContext(), getDatabaseFileName(), null, getDatabaseVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            executeTableCreations(database);
            executeMigrations(database, -1, getDatabaseVersion());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            executeTableCreations(database);
            executeMigrations(database, oldVersion, newVersion);
        }
    }
}
