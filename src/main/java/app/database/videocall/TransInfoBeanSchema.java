package app.database.videocall;

import com.raizlabs.android.dbflow.sql.SQLiteType;

/**
 * The added column takes its name from TransInfoBeanAdapter.offlineProperty, so both must change
 * together.
 */
public final class TransInfoBeanSchema extends zb.a_2<TransInfoBean> {

    public TransInfoBeanSchema(Class<TransInfoBean> table) {
        super(table);
    }

    @Override
    public void b() {
        super.b();
        // adds the `offline` column as INTEGER
        d(SQLiteType.INTEGER, TransInfoBeanAdapter.offlineProperty.o().g());
    }
}
