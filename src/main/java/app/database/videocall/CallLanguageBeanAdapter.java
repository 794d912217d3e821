/*
 * Maps CallLanguageBean to a SQLite table through DBFlow's ModelAdapter. It supplies the table DDL
 * and the insert, update and delete statement texts, binds bean fields to their placeholders, and
 * rebuilds a bean from a cursor row. The id column is an AUTOINCREMENT key: setIdFromNumber stores
 * a generated key handed to updateAutoIncrement, and exists treats an id of zero or less as
 * unsaved. Each bind method must fill positions in the same column order as its query string.
 * Booleans are stored as INTEGER 1 or 0.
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

public final class CallLanguageBeanAdapter extends ModelAdapter {

    public CallLanguageBeanAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Property id = new Property(CallLanguageBean.class, "id");

    @SuppressWarnings("WeakerAccess")
    public static final Property langCode = new Property(CallLanguageBean.class, "langCode");

    @SuppressWarnings("WeakerAccess")
    public static final Property isOwner = new Property(CallLanguageBean.class, "isOwner");

    /**
     * Column properties in CREATE TABLE order, with id first.
     */
    public static final IProperty[] allColumns = { id, langCode ,isOwner};

    @Override
    public final ModelSaver createSingleModelSaver() {
        // Saver for a table whose key SQLite generates; it works with updateAutoIncrement and
        // getAutoIncrementingId below.
        return new AutoIncrementModelSaver();
    }

    @Override
    public final Class getModelClass() {
        return CallLanguageBean.class;
    }

    @Override
    public final String getTableName() {
        return "`CallLanguageBean`";
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object model) {
        bindToInsertValues(databaseStatement, (CallLanguageBean) model);
    }

    /**
     * Binds for getCompiledStatementQuery(). The id takes placeholder 1, and the offset of 1 moves langCode to 2 and
     * isOwner to 3.
     */
    public final void bindToInsertValues(DatabaseStatement databaseStatement, CallLanguageBean model) {
        databaseStatement.bindLong(1, model.getId());
        bindColumnValues(databaseStatement, model, 1);
    }

    @Override
    public void updateAutoIncrement(Object model, Number number) {
        this.setIdFromNumber((CallLanguageBean) model, number);
    }

    public final void setIdFromNumber( CallLanguageBean model, Number number) {
        // Narrows any Number to long, for example a generated key of Integer 42 becomes id 42L.
        model.setId(number.longValue());
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int n) {
        bindColumnValues(databaseStatement, (CallLanguageBean) model, n);
    }

    /**
     * n shifts every position. With n 0, as for the getInsertStatementQuery() insert without id, langCode is 1 and
     * isOwner 2. With n 1 they are 2 and 3.
     */
    public final void bindColumnValues(DatabaseStatement databaseStatement, CallLanguageBean model, int n) {
        databaseStatement.bindLong(1 + n, model.getLangCode());
        databaseStatement.bindLong(2 + n,  model.getOwner()? 1L : 0L);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((CallLanguageBean) model, databaseWrapper);
    }

    public final boolean exists(CallLanguageBean model, DatabaseWrapper databaseWrapper) {
        long id_ = model.getId();
        // Short-circuits: an id of 0, the default of a new bean, returns false with no query. A
        // positive id counts rows matching id = bean id and reports whether any exist.
        return id_ > 0L && SQLite.selectCountOf().from(CallLanguageBean.class).where(this.getPrimaryKeyCondition(model)).hasData(databaseWrapper);
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getPrimaryKeyValue((CallLanguageBean) model);
    }

    public final Number getPrimaryKeyValue(CallLanguageBean model) {
        return model.getId();
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryKeyCondition((CallLanguageBean) model);
    }

    public final OperatorGroup getPrimaryKeyCondition(CallLanguageBean model) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        // Single-term clause id = bean id; exists uses it, and getPrimaryConditionClause hands it
        // to the base class.
        conditionGroup.and(id.eq(model.getId()));
        return conditionGroup;
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (CallLanguageBean) model);
    }

    public final void loadFromCursor( FlowCursor cursor, CallLanguageBean model) {
        // A NULL or missing id or langCode column reads as 0 through the OrDefault getters.
        model.setId(cursor.getLongOrDefault("id"));
        model.setLangCode(cursor.getIntOrDefault("langCode"));

        int isOwnerIndex = cursor.getColumnIndex("isOwner");
        // getColumnIndex gives -1 when the cursor lacks the column, as with a projection that
        // leaves out isOwner; both that case and a stored NULL set false, not the field's starting
        // value of true.
        if (isOwnerIndex != -1 && !cursor.isNull(isOwnerIndex)) {
            model.setOwner(cursor.getBoolean(isOwnerIndex));
        } else {
            model.setOwner(false);
        }

    }

    @Override
    public final CallLanguageBean newInstance() {
        return new CallLanguageBean();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again against an existing table without error.
        return "CREATE TABLE IF NOT EXISTS `CallLanguageBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` INTEGER, `isOwner` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Used when the id is supplied with the row; getInsertStatementQuery below leaves id out
        // so SQLite assigns one.
        return "INSERT INTO `CallLanguageBean`(`id`,`langCode`,`isOwner`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Four placeholders: three SET values, then the WHERE id, so bindUpdateValues binds the id
        // twice.
        return "UPDATE `CallLanguageBean` SET `id`=?,`langCode`=?,`isOwner`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `CallLanguageBean`(`langCode`,`isOwner`) VALUES (?,?)";
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (CallLanguageBean) model);
    }

    public final void bindUpdateValues(DatabaseStatement databaseStatement,  CallLanguageBean model) {
        databaseStatement.bindLong(1, model.getId());
        databaseStatement.bindLong(2, model.getLangCode());
        // true becomes 1 and false 0, the encoding getBoolean reads back in loadFromCursor.
        databaseStatement.bindLong(3, model.getOwner()  ? 1L : 0L);
        // Same value as position 1, so the SET leaves id unchanged and the WHERE finds the row by
        // it.
        databaseStatement.bindLong(4, model.getId());
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (CallLanguageBean) model);
    }

    public final void bindDeleteValues(DatabaseStatement databaseStatement,  CallLanguageBean model) {
        databaseStatement.bindLong(1, model.getId());
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CallLanguageBean` WHERE `id`=?";
    }

}
