/*
 * Migration for the TransInfoBean table that adds the offline column before migrating, taking the
 * column name from TransInfoBeanAdapter.offlineProperty so both stay in step.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

public final class TransInfoBeanSchema extends AlterTableMigration<TransInfoBean> {

    public TransInfoBeanSchema(Class<TransInfoBean> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // adds the `offline` column as INTEGER
        addColumn(SQLiteType.INTEGER, TransInfoBeanAdapter.offlineProperty.getNameAlias().name());
    }
}
