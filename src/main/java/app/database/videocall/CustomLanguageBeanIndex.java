/*
 * Schema migration that adds INTEGER columns isInterpret and isPhoto to the table of the model
 * class it is given, taking their names from the adapter's properties so they match its queries.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

public class CustomLanguageBeanIndex extends AlterTableMigration {

    public CustomLanguageBeanIndex(Class<CustomLanguageBean> clazz) {
        super((Class) clazz);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.INTEGER, CustomLanguageBeanAdapter.isInterpret.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, CustomLanguageBeanAdapter.isPhoto.getNameAlias().name());
    }

}
