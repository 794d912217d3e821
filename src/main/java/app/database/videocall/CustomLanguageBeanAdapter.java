/*
 * Reads and writes CustomLanguageBean rows for DBFlow: it supplies the table DDL and the insert,
 * update and delete statement texts, binds a bean's fields to their placeholders, and fills a bean
 * from a cursor row. The id is an AUTOINCREMENT key, and a generated key reaches the bean through
 * updateAutoIncrement and setIdFromNumber. The four flags are written as 1 or 0 and read with
 * getBoolean, with NULL or a missing column read as false. Rows that existed before the
 * CustomLanguageBeanIndex migration ran hold NULL in isInterpret and isPhoto, so they load those
 * flags as false.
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
 * Maps CustomLanguageBean to its table. The bind order langCode, isLeft, isDialogue, isInterpret,
 * isPhoto, count must match the column lists in getCompiledStatementQuery(), getUpdateStatementQuery() and getInsertStatementQuery().
 */
public final class CustomLanguageBeanAdapter extends ModelAdapter {

    public CustomLanguageBeanAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Property id = new Property(CustomLanguageBean.class, "id");

    @SuppressWarnings("WeakerAccess")
    public static final Property langCode = new Property(CustomLanguageBean.class, "langCode");
    @SuppressWarnings("WeakerAccess")
    public static final Property isLeft = new Property(CustomLanguageBean.class, "isLeft");
    @SuppressWarnings("WeakerAccess")
    public static final Property isDialogue = new Property(CustomLanguageBean.class, "isDialogue");
    @SuppressWarnings("WeakerAccess")
    public static final Property isInterpret = new Property(CustomLanguageBean.class, "isInterpret");
    @SuppressWarnings("WeakerAccess")
    public static final Property isPhoto = new Property(CustomLanguageBean.class, "isPhoto");
    @SuppressWarnings("WeakerAccess")
    public static final Property count = new Property(CustomLanguageBean.class, "count");

    /**
     * Column properties in CREATE TABLE order, from id to count, the same order the bind methods
     * follow.
     */
    public static final IProperty[] allColumns = { id, langCode, isLeft, isDialogue, isInterpret, isPhoto, count };

    @Override
    public final ModelSaver createSingleModelSaver() {
        // Saver for a table whose key SQLite generates; it works with updateAutoIncrement and
        // getAutoIncrementingId below.
        return new AutoIncrementModelSaver();
    }

    @Override
    public final Class getModelClass() {
        return CustomLanguageBean.class;
    }

    @Override
    public final String getTableName() {
        return "`CustomLanguageBean`";
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object model) {
        bindToInsertValues(databaseStatement, (CustomLanguageBean) model);
    }

    public final void bindToInsertValues(DatabaseStatement databaseStatement, CustomLanguageBean model) {
        // The compiled insert takes the id first, at 1, then the offset of 1 moves the six value
        // columns to positions 2 through 7, seven placeholders in all.
        databaseStatement.bindLong(1, model.getId());
        bindColumnValues(databaseStatement, model, 1);
    }

    @Override
    public void updateAutoIncrement(Object model, Number number) {
        this.setIdFromNumber((CustomLanguageBean) model, number);
    }

    public final void setIdFromNumber( CustomLanguageBean model, Number number) {
        // Converts the generated key to long, for example Integer 7 to id 7L.
        model.setId(number.longValue());
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int n) {
        bindColumnValues(databaseStatement, (CustomLanguageBean) model, n);
    }

    /**
     * With n 0, as for the getInsertStatementQuery() insert that leaves id to AUTOINCREMENT, langCode is 1 and count 6.
     * With n 1 they are 2 and 7.
     */
    public final void bindColumnValues(DatabaseStatement databaseStatement, CustomLanguageBean model, int n) {
        databaseStatement.bindLong(1 + n, model.getLangCode());
        databaseStatement.bindLong(2 + n,  model.isLeft()? 1L : 0L);
        databaseStatement.bindLong(3 + n,  model.isDialogue()? 1L : 0L);
        databaseStatement.bindLong(4 + n,  model.isInterpret()? 1L : 0L);
        databaseStatement.bindLong(5 + n,  model.isPhoto() ? 1L : 0L);
        databaseStatement.bindLong(6 + n,  model.getCount());
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((CustomLanguageBean) model, databaseWrapper);
    }

    public final boolean exists(CustomLanguageBean model, DatabaseWrapper databaseWrapper) {
        long id_ = model.getId();
        // An id of 0, the value of a bean never saved or loaded, answers false without a query; a
        // positive id runs a COUNT with id = bean id and reports whether it found a row.
        return id_ > 0L && SQLite.selectCountOf().from(CustomLanguageBean.class).where(this.getPrimaryKeyCondition(model)).hasData(databaseWrapper);
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getPrimaryKeyValue((CustomLanguageBean) model);
    }

    public final Number getPrimaryKeyValue(CustomLanguageBean model) {
        return model.getId();
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryKeyCondition((CustomLanguageBean) model);
    }

    public final OperatorGroup getPrimaryKeyCondition(CustomLanguageBean model) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        // Key condition id = bean id, used by exists and handed to the base class through
        // getPrimaryConditionClause.
        conditionGroup.and(id.eq(model.getId()));
        return conditionGroup;
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (CustomLanguageBean) model);
    }

    public final void loadFromCursor( FlowCursor cursor, CustomLanguageBean model) {
        // id, langCode and count go through the OrDefault getters, so a NULL or missing column
        // gives 0.
        model.setId(cursor.getLongOrDefault("id"));
        model.setLangCode(cursor.getIntOrDefault("langCode"));

        // Every flag below follows this pattern: -1 from getColumnIndex means the cursor lacks the
        // column, and both that case and a NULL value set false, which also overrides isLeft's
        // starting true.
        int isLeftIndex = cursor.getColumnIndex("isLeft");
        if (isLeftIndex != -1 && !cursor.isNull(isLeftIndex)) {
            model.setLeft(cursor.getBoolean(isLeftIndex));
        } else {
            model.setLeft(false);
        }


        int isDialogueIndex = cursor.getColumnIndex("isDialogue");
        if (isDialogueIndex != -1 && !cursor.isNull(isDialogueIndex)) {
            model.setDialogue(cursor.getBoolean(isDialogueIndex));
        } else {
            model.setDialogue(false);
        }


        // isInterpret and isPhoto are NULL in rows that existed before the ALTER TABLE added them,
        // so the NULL branch is the usual one for such rows.
        int isInterpretIndex = cursor.getColumnIndex("isInterpret");
        if (isInterpretIndex != -1 && !cursor.isNull(isInterpretIndex)) {
            model.setInterpret(cursor.getBoolean(isInterpretIndex));
        } else {
            model.setInterpret(false);
        }


        int isPhotoIndex = cursor.getColumnIndex("isPhoto");
        if (isPhotoIndex != -1 && !cursor.isNull(isPhotoIndex)) {
            model.setPhoto(cursor.getBoolean(isPhotoIndex));
        } else {
            model.setPhoto(false);
        }

        model.setCount(cursor.getLongOrDefault("count"));

    }

    @Override
    public final CustomLanguageBean newInstance() {
        return new CustomLanguageBean();
    }

    @Override
    public final String getCreationQuery() {
        // Creates every column at once; IF NOT EXISTS leaves an existing table untouched, so
        // columns that table lacks come from the CustomLanguageBeanIndex migration.
        return "CREATE TABLE IF NOT EXISTS `CustomLanguageBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` INTEGER, `isLeft` INTEGER, `isDialogue` INTEGER, `isInterpret` INTEGER, `isPhoto` INTEGER, `count` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CustomLanguageBean`(`id`,`langCode`,`isLeft`,`isDialogue`,`isInterpret`,`isPhoto`,`count`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight placeholders: seven SET values, then the WHERE id, filled by bindUpdateValues.
        return "UPDATE `CustomLanguageBean` SET `id`=?,`langCode`=?,`isLeft`=?,`isDialogue`=?,`isInterpret`=?,`isPhoto`=?,`count`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Six placeholders and no id, so SQLite assigns the key; bindColumnValues with n 0 fills
        // them.
        return "INSERT INTO `CustomLanguageBean`(`langCode`,`isLeft`,`isDialogue`,`isInterpret`,`isPhoto`,`count`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (CustomLanguageBean) model);
    }

    public final void bindUpdateValues(DatabaseStatement databaseStatement,  CustomLanguageBean model) {
        databaseStatement.bindLong(1, model.getId());
        databaseStatement.bindLong(2, model.getLangCode());
        // Flags become 1 or 0 here, the same encoding getBoolean reads back in loadFromCursor.
        databaseStatement.bindLong(3, model.isLeft()  ? 1L : 0L);
        databaseStatement.bindLong(4, model.isDialogue()  ? 1L : 0L);
        databaseStatement.bindLong(5, model.isInterpret()  ? 1L : 0L);
        databaseStatement.bindLong(6,  model.isPhoto() ? 1L : 0L);
        databaseStatement.bindLong(7,  model.getCount());
        // Same id as position 1, so the SET leaves the key as it is and the WHERE matches the row
        // by it.
        databaseStatement.bindLong(8, model.getId());
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (CustomLanguageBean) model);
    }

    public final void bindDeleteValues(DatabaseStatement databaseStatement,  CustomLanguageBean model) {
        databaseStatement.bindLong(1, model.getId());
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomLanguageBean` WHERE `id`=?";
    }

}
