// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): adds columns to a
// model's table. Subclasses call addColumn in onPreMigrate; migrate runs
// ALTER TABLE `table` ADD COLUMN `name` TYPE for each column the table does not have yet (so it
// also leaves a freshly created table as it is); onPostMigrate forgets the columns.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<TModel> implements Migration {

    private final Class<TModel> table;
    private final List<NameAlias> columnNames = new ArrayList<>();
    private final List<SQLiteType> columnTypes = new ArrayList<>();

    public AlterTableMigration(Class<TModel> table) {
        this.table = table;
    }

    @Override
    public void onPreMigrate() {
    }

    public AlterTableMigration<TModel> addColumn(SQLiteType sqLiteType, String columnName) {
        columnNames.add(new NameAlias(columnName));
        columnTypes.add(sqLiteType);
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null)) {
            for (int i = 0; i < columnNames.size(); i++) {
                NameAlias column = columnNames.get(i);
                if (cursor.getColumnIndex(column.nameRaw()) == -1) {
                    database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column.name() + " "
                            + columnTypes.get(i).name());
                }
            }
        }
    }

    @Override
    public void onPostMigrate() {
        columnNames.clear();
        columnTypes.clear();
    }
}
