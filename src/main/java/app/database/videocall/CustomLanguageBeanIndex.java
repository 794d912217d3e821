package app.database.videocall;

import com.raizlabs.android.dbflow.sql.SQLiteType;

public class CustomLanguageBeanIndex extends zb.a_2 {

    public CustomLanguageBeanIndex(Class<CustomLanguageBean> clazz) {
        super((Class) clazz);
    }

    @Override
    public void b() {
        super.b();
        // After the base step, registers isInterpret and isPhoto with INTEGER type, matching their
        // 0/1 storage.
        d(SQLiteType.INTEGER, CustomLanguageBeanAdapter.isInterpret.o().g());
        d(SQLiteType.INTEGER, CustomLanguageBeanAdapter.isPhoto.o().g());
    }

}
