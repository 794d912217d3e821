/*
 * Maps DeviceEvent objects onto the InterpretModel table, whose primary key meetingId is filled
 * from the event's startTime on every insert, with no AUTOINCREMENT. Because the key comes from
 * the model, exists runs its COUNT query for any key value, and insert, update and delete all bind
 * startTime as the key. The text fields mac, title and fullPath are bound as an empty string when
 * null and read back with an empty default, so these binds never write NULL to them. The
 * field-to-column pairing is written out in bindColumnValues, bindUpdateValues and loadFromCursor,
 * and must stay aligned with the SQL strings.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class InterpretModelAdapter extends ModelAdapter {


    public InterpretModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Property meetingId = new Property(DeviceEvent.class, "meetingId");

    @SuppressWarnings("WeakerAccess")
    public static final Property mac = new Property(DeviceEvent.class,"mac");
    @SuppressWarnings("WeakerAccess")
    public static final Property title = new Property(DeviceEvent.class,"title");
    @SuppressWarnings("WeakerAccess")
    public static final Property startTime = new Property(DeviceEvent.class,"startTime");
    @SuppressWarnings("WeakerAccess")
    public static final Property fullPath = new Property(DeviceEvent.class,"fullPath");
    @SuppressWarnings("WeakerAccess")
    public static final Property videoLength = new Property(DeviceEvent.class,"videoLength");
    @SuppressWarnings("WeakerAccess")
    public static final Property from = new Property(DeviceEvent.class,"from");
    @SuppressWarnings("WeakerAccess")
    public static final Property to = new Property(DeviceEvent.class,"to");

    /**
     * Column properties in CREATE TABLE order, with the key meetingId first.
     */
    public static final IProperty[] allColumns = { meetingId,mac, title,startTime,fullPath,videoLength,from,to};

    @Override
    public final Class getModelClass() {
        return DeviceEvent.class;
    }

    @Override
    public final String getTableName() {
        return "`InterpretModel`";
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int n) {
        // With n 0 the positions 1 to 8 line up with the eight placeholders of
        // getCompiledStatementQuery.
        bindColumnValues(databaseStatement, (DeviceEvent) model, n);
    }

    /**
     * Fields bind to columns in this order: startTime to meetingId, macAddress to mac, title to
     * title, endTime to startTime, note to fullPath, lastSync to videoLength, priority to from,
     * level to to. This order must match getCompiledStatementQuery() and getUpdateStatementQuery().
     */
    public final void bindColumnValues(DatabaseStatement databaseStatement, DeviceEvent model, int n) {
        databaseStatement.bindLong(1 + n, model.getStartTime());
        // Each text field is checked for null and bound as an empty string instead, so this method
        // never writes NULL to mac, title or fullPath.
        if (model.getMacAddress() != null) {
            databaseStatement.bindString(2 + n, model.getMacAddress());
        } else {
            databaseStatement.bindString(2 + n, "");
        }

        if (model.getTitle() != null) {
            databaseStatement.bindString(3 + n, model.getTitle());
        } else {
            databaseStatement.bindString(3 + n, "");
        }

        // endTime goes to the startTime column, not the field of that name; startTime has already
        // been bound as the key at 1 + n.
        databaseStatement.bindLong(4 + n,  model.getEndTime() );

        if (model.getNote() != null) {
            databaseStatement.bindString(5 + n, model.getNote());
        } else {
            databaseStatement.bindString(5 + n, "");
        }

        databaseStatement.bindLong(6 + n,  model.getLastSync() );
        databaseStatement.bindLong(7 + n, model.getPriority() );
        databaseStatement.bindLong(8 + n, model.getLevel() );

    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((DeviceEvent) model, databaseWrapper);
    }

    public final boolean exists(DeviceEvent model, DatabaseWrapper databaseWrapper) {
        // No guard on the key value: a startTime of 0 still queries for a row with meetingId 0,
        // since a key of 0 can be stored here.
        return SQLite.selectCountOf().from(DeviceEvent.class).where(this.getPrimaryKeyCondition(model)).hasData(databaseWrapper);
    }


    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryKeyCondition((DeviceEvent) model);
    }

    public final OperatorGroup getPrimaryKeyCondition(DeviceEvent model) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        // The key is the event's startTime compared with meetingId; exists and
        // getPrimaryConditionClause both use this clause.
        conditionGroup.and(meetingId.eq(model.getStartTime() ));
        return conditionGroup;
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (DeviceEvent) model);
    }

    public final void loadFromCursor( FlowCursor cursor, DeviceEvent model) {
        // The reads mirror the binds: meetingId goes back into startTime and the startTime column
        // into endTime; numeric NULLs read as 0 and text NULLs as an empty string.
        model.setStartTime(cursor.getLongOrDefault("meetingId") );
        model.setMacAddress(cursor.getStringOrDefault("mac", ""));
        model.setTitle(cursor.getStringOrDefault("title", ""));
        model.setEndTime(cursor.getLongOrDefault("startTime")  );
        model.setNote(cursor.getStringOrDefault("fullPath", "") );
        model.setLastSync(cursor.getLongOrDefault("videoLength") );
        model.setPriority(cursor.getIntOrDefault("from") );
        model.setLevel(cursor.getIntOrDefault("to") );
    }

    @Override
    public final DeviceEvent newInstance() {
        return new DeviceEvent();
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(meetingId) makes the column unique, so a plain INSERT of a second event with
        // the same startTime violates the constraint.
        return "CREATE TABLE IF NOT EXISTS `InterpretModel`(`meetingId` INTEGER, `mac` TEXT, `title` TEXT, `startTime` INTEGER, `fullPath` TEXT, `videoLength` INTEGER, `from` INTEGER, `to` INTEGER, PRIMARY KEY(`meetingId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `InterpretModel`(`meetingId`,`mac`,`title`,`startTime`,`fullPath`,`videoLength`,`from`,`to`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: the eight SET values, then the key again for WHERE meetingId.
        return "UPDATE `InterpretModel` SET `meetingId`=?,`mac`=?,`title`=?,`startTime`=?,`fullPath`=?,`videoLength`=?,`from`=?,`to`=? WHERE `meetingId`=?";
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (DeviceEvent) model);
    }

    public final void bindUpdateValues(DatabaseStatement databaseStatement,  DeviceEvent model) {
        // startTime fills both the SET meetingId at 1 and the WHERE at 9, so an update rewrites
        // the other columns of the row with that key and leaves the key itself as it was.
        databaseStatement.bindLong(1, model.getStartTime());
        if (model.getMacAddress() != null) {
            databaseStatement.bindString(2, model.getMacAddress());
        } else {
            databaseStatement.bindString(2, "");
        }
        if (model.getTitle() != null) {
            databaseStatement.bindString(3, model.getTitle());
        } else {
            databaseStatement.bindString(3, "");
        }

        databaseStatement.bindLong(4,  model.getEndTime() );

        if (model.getNote() != null) {
            databaseStatement.bindString(5, model.getNote());
        } else {
            databaseStatement.bindString(5, "");
        }

        databaseStatement.bindLong(6,  model.getLastSync()  );
        databaseStatement.bindLong(7, model.getPriority() );
        databaseStatement.bindLong(8, model.getLevel() );
        databaseStatement.bindLong(9, model.getStartTime() );
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (DeviceEvent) model);
    }

    public final void bindDeleteValues(DatabaseStatement databaseStatement,  DeviceEvent model) {
        databaseStatement.bindLong(1, model.getStartTime() );
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `InterpretModel` WHERE `meetingId`=?";
    }

}
