/*
 * Maps DeviceStatus objects to rows of the VideoCallHisModel table for DBFlow. modifiedAt is the
 * primary key id, deviceName goes to channelName, macAddress to name, serial to mac, pageCount to
 * userUid, active to isOwner, priority to from and position to to. The id is a plain INTEGER
 * PRIMARY KEY, so the bound modifiedAt value becomes the row id. The untyped overrides at the end
 * cast their arguments and forward to the typed methods, which all keep one column order for
 * binding, loading and the SQL strings.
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

public final class VideoCallHisModelAdapter extends ModelAdapter {
	
	/**
	 * Each property names one column and is tied to DeviceStatus; ALL_COLUMN_PROPERTIES lists them
	 * in the order of the table and the insert SQL.
	 */
	public static final Property ID = new Property(DeviceStatus.class, "id");
	
	public static final Property CHANNEL_NAME = new Property(DeviceStatus.class, "channelName");
	
	public static final Property NAME = new Property(DeviceStatus.class, "name");
	
	public static final Property MAC = new Property(DeviceStatus.class, "mac");
	
	public static final Property USER_UID = new Property(DeviceStatus.class, "userUid");
	
	public static final Property IS_OWNER = new Property(DeviceStatus.class, "isOwner");
	
	public static final Property FROM = new Property(DeviceStatus.class, "from");
	
	public static final Property TO = new Property(DeviceStatus.class, "to");
	
	public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, CHANNEL_NAME, NAME, MAC, USER_UID, IS_OWNER, FROM, TO};
	
    /**
     * Binds nine placeholders: the eight SET values in column order, then modifiedAt again at 9
     * for WHERE id=?, the row's key.
     */
    public final void bindUpdateStatement(DatabaseStatement statement, DeviceStatus model) {
		statement.bindLong(1, model.getModifiedAt());
		// Null strings are stored as empty text, never as SQL NULL. loadFromCursor also defaults
		// them to "", so a null deviceName is saved as "" and reads back as "".
		statement.bindString(2, model.getDeviceName()!=null ? model.getDeviceName() : "");
		statement.bindString(3, model.getMacAddress()!=null ? model.getMacAddress() : "");
		statement.bindString(4, model.getSerial()!=null ? model.getSerial() : "");
		statement.bindLong(5, model.getPageCount());
		// The boolean is stored as INTEGER 1 or 0.
		statement.bindLong(6, model.isActive() ? 1L : 0L);
		statement.bindLong(7, model.getPriority());
		statement.bindLong(8, model.getPosition());
		statement.bindLong(9, model.getModifiedAt());
	}

    /**
     * Starts with the id itself at start+1, because the only insert SQL here, getCompiledStatementQuery(), lists all eight
     * columns including id.
     */
    public final void bindInsertValues(DatabaseStatement statement, DeviceStatus model, int start) {
		statement.bindLong(start + 1, model.getModifiedAt());
		statement.bindString(start + 2, model.getDeviceName()!=null ? model.getDeviceName() : "");
		statement.bindString(start + 3, model.getMacAddress()!=null ? model.getMacAddress() : "");
		statement.bindString(start + 4, model.getSerial()!=null ? model.getSerial() : "");
		statement.bindLong(start + 5, model.getPageCount());
		statement.bindLong(start + 6, model.isActive() ? 1L : 0L);
		statement.bindLong(start + 7, model.getPriority());
		statement.bindLong(start + 8, model.getPosition());
	}

    /**
     * Fills the single delete placeholder with the key, modifiedAt.
     */
    public final void bindDeleteId(DatabaseStatement statement, DeviceStatus model) {
		statement.bindLong(1, model.getModifiedAt());
	}

    public final boolean exists(DeviceStatus model, DatabaseWrapper wrapper) {
		// No id value is ruled out before querying, so even a modifiedAt of 0 runs the COUNT
		// lookup.
		return SQLite.selectCountOf().from(DeviceStatus.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

    @Override
    public final Class<DeviceStatus> getModelClass() {
		return DeviceStatus.class;
	}

    @Override
    public final String getCreationQuery() {
		// from and to are SQL keywords, which is why every statement here quotes column names in
		// backticks.
		return "CREATE TABLE IF NOT EXISTS `VideoCallHisModel`(`id` INTEGER, `channelName` TEXT, `name` TEXT, `mac` TEXT, `userUid` INTEGER, `isOwner` INTEGER, `from` INTEGER, `to` INTEGER, PRIMARY KEY(`id`))";
	}

    public final OperatorGroup getPrimaryConditionClause(DeviceStatus model) {
		OperatorGroup clause = OperatorGroup.clause();
		// The key clause is id = modifiedAt, shared by exists() and any caller of the untyped
		// override.
		clause.and(ID.eq(model.getModifiedAt()));
		return clause;
	}

    @Override
    public final String getUpdateStatementQuery() {
		// id is both set and matched, so binding the same modifiedAt at 1 and 9 leaves the key
		// unchanged.
		return "UPDATE `VideoCallHisModel` SET `id`=?,`channelName`=?,`name`=?,`mac`=?,`userUid`=?,`isOwner`=?,`from`=?,`to`=? WHERE `id`=?";
	}

    @Override
    public final String getDeleteStatementQuery() {
		return "DELETE FROM `VideoCallHisModel` WHERE `id`=?";
	}

    public final void loadFromCursor(FlowCursor cursor, DeviceStatus model) {
		// Missing or NULL numeric columns read as 0, and string columns fall back to "", matching
		// how the binds replace null.
		model.setModifiedAt(cursor.getLongOrDefault("id"));
		model.setDeviceName(cursor.getStringOrDefault("channelName",""));
		model.setMacAddress(cursor.getStringOrDefault("name",""));
		model.setSerial(cursor.getStringOrDefault("mac",""));
		model.setPageCount(cursor.getIntOrDefault("userUid"));
		// A missing or NULL isOwner column reads as false instead of throwing.
		int index_Active = cursor.getColumnIndex("isOwner");
		if(index_Active != -1 && !cursor.isNull(index_Active)) {
			model.setActive(cursor.getBoolean(index_Active));
		} else {
			model.setActive(false);
		}
		model.setPriority(cursor.getIntOrDefault("from"));
		model.setPosition(cursor.getIntOrDefault("to"));
	}

    @Override
    public final DeviceStatus newInstance() {
		return new DeviceStatus();
	}

    @Override
    public final String getTableName() {
		return "`VideoCallHisModel`";
	}

    @Override
    public final String getCompiledStatementQuery() {
		// Positions 1 to 8 follow the order of ALL_COLUMN_PROPERTIES; bindInsertValues fills them
		// when start is 0.
		return "INSERT INTO `VideoCallHisModel`(`id`,`channelName`,`name`,`mac`,`userUid`,`isOwner`,`from`,`to`) VALUES (?,?,?,?,?,?,?,?)";
	}

    public VideoCallHisModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // Untyped overrides that forward to the typed methods above.
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
		bindUpdateStatement(statement, (DeviceStatus) model);
	}

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model, int start) {
		// start comes from the caller and is passed through unchanged.
		bindInsertValues(statement, (DeviceStatus) model, start);
	}

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
		bindDeleteId(statement, (DeviceStatus) model);
	}

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
		return exists((DeviceStatus) model, wrapper);
	}

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
		return getPrimaryConditionClause((DeviceStatus) model);
	}

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
		loadFromCursor(cursor, (DeviceStatus) model);
	}
	
}
