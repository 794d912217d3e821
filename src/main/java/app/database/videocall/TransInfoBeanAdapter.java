/*
 * Persists TransInfoBean records in the TransInfoBean table, whose id is AUTOINCREMENT. The bind
 * methods write the bean's eight fields into insert, update and delete statements, and
 * loadFromCursor rebuilds a bean from a row. The key clause, exists() and the auto-increment hooks
 * all work on getId(). fromInfo and toInfo are bound with bindStringOrNull and read with a null
 * default, so a null text survives a save and reload as null.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps TransInfoBean to its table. Columns and getters share names, and _allProperties follows the
 * column order of getCreationQuery().
 */
public final class TransInfoBeanAdapter extends ModelAdapter<TransInfoBean> {


    public static final Property<Long> idProperty = new Property<Long>((Class<?>) TransInfoBean.class, "id");

    public static final Property<Integer> fromLanguageProperty = new Property<Integer>((Class<?>) TransInfoBean.class, "fromLanguage");

    public static final Property<String> fromInfoProperty = new Property<String>((Class<?>) TransInfoBean.class, "fromInfo");

    public static final Property<Integer> toLanguageProperty = new Property<Integer>((Class<?>) TransInfoBean.class, "toLanguage");

    public static final Property<String> toInfoProperty = new Property<String>((Class<?>) TransInfoBean.class, "toInfo");

    public static final Property<Boolean> isLeftProperty = new Property<Boolean>((Class<?>) TransInfoBean.class, "isLeft");

    public static final Property<Long> dateTimeProperty = new Property<Long>((Class<?>) TransInfoBean.class, "dateTime");

    public static final Property<Integer> offlineProperty = new Property<Integer>((Class<?>) TransInfoBean.class, "offline");

    public static final IProperty<?>[] _allProperties = new IProperty[]{idProperty, fromLanguageProperty, fromInfoProperty, toLanguageProperty, toInfoProperty, isLeftProperty, dateTimeProperty, offlineProperty};

    public TransInfoBeanAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TransInfoBean> getModelClass() {
        return TransInfoBean.class;
    }

    @Override
    public final String getTableName() {
        return "`TransInfoBean`";
    }

    @Override
    public final TransInfoBean newInstance() {
        return new TransInfoBean();
    }

    @Override
    public final String getCreationQuery() {

        // isLeft is stored as INTEGER 0 or 1. The offline column appears here and is also added by
        // TransInfoBeanSchema's migration.
        return "CREATE TABLE IF NOT EXISTS `TransInfoBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fromLanguage` INTEGER, `fromInfo` TEXT, `toLanguage` INTEGER, `toInfo` TEXT, `isLeft` INTEGER, `dateTime` INTEGER, `offline` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TransInfoBean`(`id`,`fromLanguage`,`fromInfo`,`toLanguage`,`toInfo`,`isLeft`,`dateTime`,`offline`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TransInfoBean` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is omitted so SQLite assigns it. bindWithOffset with start 0 fills fromLanguage at 1
        // through offline at 7.
        return "INSERT INTO `TransInfoBean`(`fromLanguage`,`fromInfo`,`toLanguage`,`toInfo`,`isLeft`,`dateTime`,`offline`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {

        // Nine placeholders: id and the seven fields, then id again for the WHERE clause.
        return "UPDATE `TransInfoBean` SET `id`=?,`fromLanguage`=?,`fromInfo`=?,`toLanguage`=?,`toInfo`=?,`isLeft`=?,`dateTime`=?,`offline`=? WHERE `id`=?";
    }

    @Override
    public void bindToStatement(DatabaseStatement wrapper, TransInfoBean model) {
        bindInsertValues(wrapper, model);
    }

    public final void bindInsertValues(DatabaseStatement wrapper, TransInfoBean model) {
        // This matches getCompiledStatementQuery(): id goes to 1, and the offset puts fromLanguage at 2 and offline at 8.
        wrapper.bindLong(1, model.getId());
        bindWithOffset(wrapper, model, 1);

    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement wrapper, TransInfoBean model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement wrapper, TransInfoBean model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(DatabaseStatement wrapper, TransInfoBean model) {


        wrapper.bindLong(1, model.getId()
        );
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement wrapper, TransInfoBean model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    public final void bindWithOffset(DatabaseStatement wrapper, TransInfoBean model, int start) {

        wrapper.bindLong(start + 1, model.getFromLanguage()
        );

        // bindStringOrNull writes SQL NULL for a null fromInfo instead of an empty string. toInfo
        // below follows the same rule.
        wrapper.bindStringOrNull(start + 2, model.getFromInfo()
        );

        wrapper.bindLong(start + 3, model.getToLanguage()
        );

        wrapper.bindStringOrNull(start + 4, model.getToInfo()
        );


        // true is stored as 1 and false as 0.
        wrapper.bindLong(start + 5, model.isLeft() ? 1L : 0L
        );

        wrapper.bindLong(start + 6, model.getDateTime()
        );

        wrapper.bindLong(start + 7, model.getOffline()
        );
    }

    /**
     * Placeholder 1 takes id, 2 to 8 take the seven fields in the same order as bindWithOffset,
     * and 9 takes id again for the WHERE clause.
     */
    public final void bindUpdateValues(DatabaseStatement wrapper, TransInfoBean model) {
        int start = 1;

        wrapper.bindLong(start + 0, model.getId()
        );

        wrapper.bindLong(start + 1, model.getFromLanguage()
        );

        wrapper.bindStringOrNull(start + 2, model.getFromInfo()
        );

        wrapper.bindLong(start + 3, model.getToLanguage()
        );

        wrapper.bindStringOrNull(start + 4, model.getToInfo()
        );


        wrapper.bindLong(start + 5, model.isLeft() ? 1L : 0L
        );

        wrapper.bindLong(start + 6, model.getDateTime()
        );

        wrapper.bindLong(start + 7, model.getOffline()
        );

        wrapper.bindLong(start + 8, model.getId()
        );
    }


    /**
     * Numeric columns fall back to 0 when absent from the cursor or NULL.
     */
    public final void loadFromCursor(FlowCursor cursor, TransInfoBean model) {

        model.setId(cursor.getLongOrDefault("id")
        );


        model.setFromLanguage(cursor.getIntOrDefault("fromLanguage")
        );


        // The one-argument getStringOrDefault yields null for a missing or NULL column, mirroring
        // the NULL that bindStringOrNull stores.
        model.setFromInfo(cursor.getStringOrDefault("fromInfo")
        );


        model.setToLanguage(cursor.getIntOrDefault("toLanguage")
        );


        model.setToInfo(cursor.getStringOrDefault("toInfo")
        );


        // A missing or NULL isLeft loads as false, so such a row does not keep the true that a new
        // bean starts with.
        int index_IsLeft = cursor.getColumnIndex("isLeft");

        if (index_IsLeft != -1 && !cursor.isNull(index_IsLeft)
                ) {
            model.setLeft(cursor.getBoolean(index_IsLeft)
            );
        } else {
            model.setLeft(false);
        }


        model.setDateTime(cursor.getLongOrDefault("dateTime")
        );


        model.setOffline(cursor.getIntOrDefault("offline")
        );

    }

    @Override
    public OperatorGroup getPrimaryConditionClause(TransInfoBean model) {
        return getPrimaryKeyConditionClause(model);
    }

    /**
     * Builds id = getId(), which getPrimaryConditionClause and exists() both use.
     */
    public final OperatorGroup getPrimaryKeyConditionClause(TransInfoBean model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.getId()));
        return clause;
    }

    @Override
    public Number getAutoIncrementingId(TransInfoBean model) {
        return getAutoIncrementValue(model);
    }

    public final Number getAutoIncrementValue(TransInfoBean model) {
        return model.getId()
                ;
    }

    @Override
    public void updateAutoIncrement(TransInfoBean model, Number id) {
        setAutoIncrementValue(model, id);
    }

    /**
     * Stores a generated key of any Number type as a long through setId.
     */
    public final void setAutoIncrementValue(TransInfoBean model, Number id) {

        model.setId(id.longValue());
    }


    /**
     * Returns false without querying when getId() is 0 or less. A fresh bean with id 0 is reported
     * absent, while id 3 triggers a count of rows with id 3.
     */
    public final boolean exists(TransInfoBean model, DatabaseWrapper wrapper) {
        boolean oK = false;
        long id = model.getId();
        if ((((id > 0) &&

                SQLite.selectCountOf().from(TransInfoBean.class).where(getPrimaryKeyConditionClause(model)).hasData(wrapper)))

        ) {
            oK = true;
        } else {
            oK = false;
        }

        return oK;
    }

    /**
     * Saves go through AutoIncrementModelSaver, which uses getAutoIncrementingId and
     * updateAutoIncrement above.
     */
    @Override
    public final ModelSaver createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }
}
