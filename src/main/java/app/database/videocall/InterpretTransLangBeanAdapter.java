/*
 * Maps LanguageRecord objects to the two-column InterpretTransLangBean table through DBFlow's
 * ModelAdapter hooks. The id column holds model.getId() and langCode holds model.getCount(). The
 * bind methods write these two values into the prepared statements, and loadFromCursor reads them
 * back. Update, delete, the primary-key clause, exists() and the auto-increment hooks all work on
 * that same id field.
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

public final class InterpretTransLangBeanAdapter extends ModelAdapter<LanguageRecord> {


    public static final Property<Long> idProperty = new Property<Long>((Class<?>) LanguageRecord.class, "id");

    public static final Property<Integer> langCodeProperty = new Property<Integer>((Class<?>) LanguageRecord.class, "langCode");

    /**
     * Both column handles in table order, id first, matching the column lists of the creation and
     * insert queries.
     */
    public static final IProperty<?>[] _allProperties = new IProperty[]{idProperty, langCodeProperty};

    public InterpretTransLangBeanAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LanguageRecord> getModelClass() {
        return LanguageRecord.class;
    }

    @Override
    public final String getTableName() {
        return "`InterpretTransLangBean`";
    }

    @Override
    public final LanguageRecord newInstance() {
        return new LanguageRecord();
    }

    @Override
    public final String getCreationQuery() {

        // id is AUTOINCREMENT, so the insert in getInsertStatementQuery() can leave it out and SQLite assigns the key.
        return "CREATE TABLE IF NOT EXISTS `InterpretTransLangBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `InterpretTransLangBean`(`id`,`langCode`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled by bindIdToStatement, so a delete removes at most the
        // one row whose id equals model.getId().
        return "DELETE FROM `InterpretTransLangBean` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `InterpretTransLangBean`(`langCode`) VALUES (?)";
    }

    @Override
    public final String getUpdateStatementQuery() {

        return "UPDATE `InterpretTransLangBean` SET `id`=?,`langCode`=? WHERE `id`=?";
    }

    @Override
    public void bindToStatement(DatabaseStatement wrapper, LanguageRecord model) {
        bindInsertValues(wrapper, model);
    }

    /**
     * This matches getCompiledStatementQuery(). id goes to placeholder 1, and the offset of 1 then puts langCode at 2.
     */
    public final void bindInsertValues(DatabaseStatement wrapper, LanguageRecord model) {
        wrapper.bindLong(1, model.getId());
        bindWithOffset(wrapper, model, 1);

    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement wrapper, LanguageRecord model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement wrapper, LanguageRecord model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(DatabaseStatement wrapper, LanguageRecord model) {


        wrapper.bindLong(1, model.getId()
        );
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement wrapper, LanguageRecord model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    /**
     * The placeholder index is start + 1. Start 0 serves the id-less insert in getInsertStatementQuery(), and start 1
     * follows the id already bound for getCompiledStatementQuery().
     */
    public final void bindWithOffset(DatabaseStatement wrapper, LanguageRecord model, int start) {

        wrapper.bindLong(start + 1, model.getCount()
        );
    }

    /**
     * Fills the three placeholders of getUpdateStatementQuery(): getId() at 1 for SET id,
     * getCount() at 2 as langCode, and getId() again at 3 for the WHERE clause. The row's id is
     * therefore rewritten with its own value.
     */
    public final void bindUpdateValues(DatabaseStatement wrapper, LanguageRecord model) {
        int start = 1;

        wrapper.bindLong(start + 0, model.getId()
        );

        wrapper.bindLong(start + 1, model.getCount()
        );

        wrapper.bindLong(start + 2, model.getId()
        );
    }


    /**
     * getLongOrDefault and getIntOrDefault return 0 when the column is missing from the cursor or
     * holds NULL, so a partial projection leaves id or count at 0 rather than failing.
     */
    public final void loadFromCursor(FlowCursor cursor, LanguageRecord model) {

        model.setId(cursor.getLongOrDefault("id")
        );


        model.setCount(cursor.getIntOrDefault("langCode")
        );

    }

    @Override
    public OperatorGroup getPrimaryConditionClause(LanguageRecord model) {
        return getPrimaryKeyConditionClause(model);
    }

    /**
     * Builds the condition id = model.getId(), which getPrimaryConditionClause and exists() both
     * use.
     */
    public final OperatorGroup getPrimaryKeyConditionClause(LanguageRecord model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.getId()));
        return clause;
    }

    @Override
    public Number getAutoIncrementingId(LanguageRecord model) {
        return getAutoIncrementValue(model);
    }

    /**
     * The row id and the auto-increment value are the same field, so whatever the saver reads here
     * is the key bound in every statement above.
     */
    public final Number getAutoIncrementValue(LanguageRecord model) {
        return model.getId()
                ;
    }

    @Override
    public void updateAutoIncrement(LanguageRecord model, Number id) {
        setAutoIncrementValue(model, id);
    }

    /**
     * Accepts a key of any Number type and narrows it with longValue() before storing it through
     * setId.
     */
    public final void setAutoIncrementValue(LanguageRecord model, Number id) {

        model.setId(id.longValue());
    }


    /**
     * Short-circuits when id is 0 or below: a new record with id 0 returns false without running
     * SELECT COUNT. A record with id 5 runs the query and returns true only if a row with id 5
     * exists.
     */
    public final boolean exists(LanguageRecord model, DatabaseWrapper wrapper) {
        boolean oK = false;
        long id = model.getId();
        if ((((id > 0) &&

                SQLite.selectCountOf().from(LanguageRecord.class).where(getPrimaryKeyConditionClause(model)).hasData(wrapper)))

        ) {
            oK = true;
        } else {
            oK = false;
        }

        return oK;
    }

    /**
     * Saves go through AutoIncrementModelSaver, which works with getAutoIncrementingId and
     * updateAutoIncrement above.
     */
    @Override
    public final ModelSaver createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }
}
