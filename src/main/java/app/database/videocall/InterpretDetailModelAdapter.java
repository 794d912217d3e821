/*
 * Maps DeviceConfig objects onto the InterpretDetailModel table, with createdAt serving as the
 * AUTOINCREMENT id column and the other fields paired with columns as listed on bindColumnValues.
 * That pairing is written out by hand in bindColumnValues, bindUpdateValues and loadFromCursor, so
 * changing a column means changing all three and the SQL strings. Text fields differ in null
 * handling: a null description is stored as an empty string and read back with an empty default,
 * while name and label can be stored as NULL. The column properties and getModelClass are keyed to
 * DeviceConfig.class.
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

// 记录详细
public final class InterpretDetailModelAdapter extends ModelAdapter {

    public InterpretDetailModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Property id = new Property(DeviceConfig.class, "id");
    @SuppressWarnings("WeakerAccess")
    public static final Property meetingId = new Property(DeviceConfig.class, "meetingId");

    @SuppressWarnings("WeakerAccess")
    public static final Property mac = new Property(DeviceConfig.class, "mac");
    @SuppressWarnings("WeakerAccess")
    public static final Property currentTime = new Property(DeviceConfig.class,"currentTime");
    @SuppressWarnings("WeakerAccess")
    public static final Property from = new Property(DeviceConfig.class,"from");
    @SuppressWarnings("WeakerAccess")
    public static final Property to = new Property(DeviceConfig.class,"to");
    @SuppressWarnings("WeakerAccess")
    public static final Property text = new Property(DeviceConfig.class,"text");
    @SuppressWarnings("WeakerAccess")
    public static final Property transText = new Property(DeviceConfig.class,"transText");

    /**
     * Column properties in CREATE TABLE order, from id to transText.
     */
    public static final IProperty[] allColumns = { id, meetingId, mac, currentTime, from, to ,text,transText};

    @Override
    public final ModelSaver createSingleModelSaver() {
        // Fits the AUTOINCREMENT id column; generated keys come back through updateAutoIncrement
        // into createdAt.
        return new AutoIncrementModelSaver();
    }

    @Override
    public final Class getModelClass() {
        return DeviceConfig.class;
    }

    @Override
    public final String getTableName() {
        return "`InterpretDetailModel`";
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object model) {
        bindToInsertValues(databaseStatement, (DeviceConfig) model);
    }

    public final void bindToInsertValues(DatabaseStatement databaseStatement, DeviceConfig model) {
        // createdAt fills the id placeholder at 1 of getCompiledStatementQuery; the offset of 1
        // then puts meetingId at 2 through transText at 8.
        databaseStatement.bindLong(1, model.getCreatedAt());
        bindColumnValues(databaseStatement, model, 1);
    }

    @Override
    public void updateAutoIncrement(Object model, Number number) {
        this.setIdFromNumber((DeviceConfig) model, number);
    }

    public final void setIdFromNumber( DeviceConfig model, Number number) {
        // The generated row id lands in createdAt, the field that takes the id role in every
        // method here; for example a key of 15 sets createdAt to 15.
        model.setCreatedAt(number.longValue());
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int n) {
        bindColumnValues(databaseStatement, (DeviceConfig) model, n);
    }

    /**
     * Fields bind to columns in this order: updatedAt to meetingId, description to mac, expiresAt
     * to currentTime, retryCount to from, flags to to, name to text, label to transText. This
     * order must match getCompiledStatementQuery(), getUpdateStatementQuery() and getInsertStatementQuery().
     */
    public final void bindColumnValues(DatabaseStatement databaseStatement, DeviceConfig model, int n) {
        databaseStatement.bindLong(1 + n, model.getUpdatedAt() );
        // A null description is written as an empty string, so this method never writes NULL to
        // mac, and loadFromCursor reads it back as an empty string either way.
        if (model.getDescription() != null) {
            databaseStatement.bindString(2 + n, model.getDescription());
        } else {
            databaseStatement.bindString(2 + n, "");
        }
        databaseStatement.bindLong(3 + n,  model.getExpiresAt() );
        databaseStatement.bindLong(4 + n,  model.getRetryCount() );
        databaseStatement.bindLong(5 + n, model.getFlags() );
        // name and label use bindStringOrNull, so unlike description they can store NULL in text
        // and transText.
        databaseStatement.bindStringOrNull(6 + n,  model.getName() );
        databaseStatement.bindStringOrNull(7 + n,  model.getLabel() );

    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((DeviceConfig) model, databaseWrapper);
    }

    public final boolean exists(DeviceConfig model, DatabaseWrapper databaseWrapper) {
        // A createdAt of 0 or less answers false without a query; a positive value runs a COUNT of
        // rows whose id equals it.
        long id_ = model.getCreatedAt();
        return id_ > 0L && SQLite.selectCountOf().from(DeviceConfig.class).where(this.getPrimaryKeyCondition(model)).hasData(databaseWrapper);
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getPrimaryKeyValue((DeviceConfig) model);
    }

    public final Number getPrimaryKeyValue(DeviceConfig model) {
        return model.getCreatedAt();
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryKeyCondition((DeviceConfig) model);
    }

    public final OperatorGroup getPrimaryKeyCondition(DeviceConfig model) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        // The id property is compared with createdAt, matching how the id column is bound in every
        // statement.
        conditionGroup.and(id.eq(model.getCreatedAt() ));
        return conditionGroup;
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (DeviceConfig) model);
    }

    public final void loadFromCursor( FlowCursor cursor, DeviceConfig model) {
        // The OrDefault getters turn NULL or missing numeric columns into 0.
        model.setCreatedAt(cursor.getLongOrDefault("id") );
        model.setUpdatedAt(cursor.getLongOrDefault("meetingId"));
        // mac gets an explicit empty default, mirroring how a null description is bound; text and
        // transText use the one-argument form without that default.
        model.setDescription(cursor.getStringOrDefault("mac", ""));
        model.setExpiresAt(cursor.getLongOrDefault("currentTime") );
        model.setRetryCount(cursor.getIntOrDefault("from")  );
        model.setFlags(cursor.getIntOrDefault("to") );
        model.setName(cursor.getStringOrDefault("text") );
        model.setLabel(cursor.getStringOrDefault("transText") );
    }

    @Override
    public final DeviceConfig newInstance() {
        return new DeviceConfig();
    }

    @Override
    public final String getCreationQuery() {
        // from is an SQL keyword, so identifiers must stay backtick-quoted in every statement
        // here.
        return "CREATE TABLE IF NOT EXISTS `InterpretDetailModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `meetingId` INTEGER, `mac` TEXT, `currentTime` INTEGER, `from` INTEGER, `to` INTEGER, `text` TEXT, `transText` TEXT)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `InterpretDetailModel`(`id`,`meetingId`,`mac`,`currentTime`,`from`,`to`,`text`,`transText`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: eight SET values with createdAt first, then createdAt again for the
        // WHERE id.
        return "UPDATE `InterpretDetailModel` SET `id`=?,`meetingId`=?,`mac`=?,`currentTime`=?,`from`=?,`to`=?,`text`=?,`transText`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Seven placeholders without id, so SQLite generates the key; bindColumnValues with n 0
        // fills positions 1 through 7.
        return "INSERT INTO `InterpretDetailModel`(`meetingId`,`mac`,`currentTime`,`from`,`to`,`text`,`transText`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (DeviceConfig) model);
    }

    public final void bindUpdateValues(DatabaseStatement databaseStatement,  DeviceConfig model) {

        databaseStatement.bindLong(1, model.getCreatedAt() );
        databaseStatement.bindLong(2, model.getUpdatedAt());
        // Same empty-string substitution for a null description as in bindColumnValues, so inserts
        // and updates store mac alike.
        if (model.getDescription() != null) {
            databaseStatement.bindString(3, model.getDescription());
        } else {
            databaseStatement.bindString(3, "");
        }
        databaseStatement.bindLong(4, model.getExpiresAt() );
        databaseStatement.bindLong(5,  model.getRetryCount() );
        databaseStatement.bindLong(6,  model.getFlags() );
        databaseStatement.bindStringOrNull(7, model.getName() );
        databaseStatement.bindStringOrNull(8, model.getLabel() );
        // Binds createdAt again for the WHERE id; because position 1 writes the same value, the
        // key stays unchanged.
        databaseStatement.bindLong(9, model.getCreatedAt() );

    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (DeviceConfig) model);
    }

    public final void bindDeleteValues(DatabaseStatement databaseStatement,  DeviceConfig model) {
        databaseStatement.bindLong(1, model.getCreatedAt() );
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `InterpretDetailModel` WHERE `id`=?";
    }

}
