package app.database.videocall;

/**
 * Maps DeviceStatus objects to VideoCallHisModel as id↔modifiedAt, channelName↔deviceName,
 * name↔macAddress, mac↔serial, userUid↔pageCount, isOwner↔active, from↔priority and to↔position.
 * The id is not AUTOINCREMENT, so callers must supply it.
 */
public final class VideoCallHisModelAdapter extends cc.d_2 {
	
	public static final yb.b_2 ID = new yb.b_2(DeviceStatus.class, "id");
	
	public static final yb.b_2 CHANNEL_NAME = new yb.b_2(DeviceStatus.class, "channelName");
	
	public static final yb.b_2 NAME = new yb.b_2(DeviceStatus.class, "name");
	
	public static final yb.b_2 MAC = new yb.b_2(DeviceStatus.class, "mac");
	
	public static final yb.b_2 USER_UID = new yb.b_2(DeviceStatus.class, "userUid");
	
	public static final yb.b_2 IS_OWNER = new yb.b_2(DeviceStatus.class, "isOwner");
	
	public static final yb.b_2 FROM = new yb.b_2(DeviceStatus.class, "from");
	
	public static final yb.b_2 TO = new yb.b_2(DeviceStatus.class, "to");
	
	public static final yb.a_2[] ALL_COLUMN_PROPERTIES = {ID, CHANNEL_NAME, NAME, MAC, USER_UID, IS_OWNER, FROM, TO};
	
    /**
     * Binds nine parameters: the eight SET columns, then modifiedAt again for WHERE `id`=?.
     */
    public final void bindUpdateStatement(dc.g_2 statement, DeviceStatus model) {
		statement.d(1, model.getModifiedAt());
		// A null string is written as "", so this path never stores NULL in the text columns.
		statement.b(2, model.getDeviceName()!=null ? model.getDeviceName() : "");
		statement.b(3, model.getMacAddress()!=null ? model.getMacAddress() : "");
		statement.b(4, model.getSerial()!=null ? model.getSerial() : "");
		statement.d(5, model.getPageCount());
		statement.d(6, model.isActive() ? 1L : 0L);
		statement.d(7, model.getPriority());
		statement.d(8, model.getPosition());
		statement.d(9, model.getModifiedAt());
	}

    /**
     * Starts with the id itself at start+1, because the only insert SQL here, z(), lists all eight
     * columns including id.
     */
    public final void bindInsertValues(dc.g_2 statement, DeviceStatus model, int start) {
		statement.d(start + 1, model.getModifiedAt());
		statement.b(start + 2, model.getDeviceName()!=null ? model.getDeviceName() : "");
		statement.b(start + 3, model.getMacAddress()!=null ? model.getMacAddress() : "");
		statement.b(start + 4, model.getSerial()!=null ? model.getSerial() : "");
		statement.d(start + 5, model.getPageCount());
		statement.d(start + 6, model.isActive() ? 1L : 0L);
		statement.d(start + 7, model.getPriority());
		statement.d(start + 8, model.getPosition());
	}

    public final void bindDeleteId(dc.g_2 statement, DeviceStatus model) {
		statement.d(1, model.getModifiedAt());
	}

    /**
     * There is no id>0 shortcut here, so every call runs a query, even for an id of 0.
     */
    public final boolean exists(DeviceStatus model, dc.i_2 wrapper) {
		return xb.k_2.b().a(DeviceStatus.class).r(getPrimaryConditionClause(model)).e(wrapper);
	}

    @Override
    public final Class<DeviceStatus> i() {
		return DeviceStatus.class;
	}

    @Override
    public final String A() {
		return "CREATE TABLE IF NOT EXISTS `VideoCallHisModel`(`id` INTEGER, `channelName` TEXT, `name` TEXT, `mac` TEXT, `userUid` INTEGER, `isOwner` INTEGER, `from` INTEGER, `to` INTEGER, PRIMARY KEY(`id`))";
	}

    public final xb.h_2 getPrimaryConditionClause(DeviceStatus model) {
		xb.h_2 clause = xb.h_2.w();
		clause.u(ID.a(model.getModifiedAt()));
		return clause;
	}

    @Override
    public final String K() {
		return "UPDATE `VideoCallHisModel` SET `id`=?,`channelName`=?,`name`=?,`mac`=?,`userUid`=?,`isOwner`=?,`from`=?,`to`=? WHERE `id`=?";
	}

    @Override
    public final String D() {
		return "DELETE FROM `VideoCallHisModel` WHERE `id`=?";
	}

    public final void loadFromCursor(dc.j_2 cursor, DeviceStatus model) {
		model.setModifiedAt(cursor.k("id"));
		// Text columns are read with "" passed as the fallback, mirroring the "" written on bind.
		model.setDeviceName(cursor.t("channelName",""));
		model.setMacAddress(cursor.t("name",""));
		model.setSerial(cursor.t("mac",""));
		model.setPageCount(cursor.h("userUid"));
		// A missing isOwner column or a NULL value reads as false.
		int index_Active = cursor.getColumnIndex("isOwner");
		if(index_Active != -1 && !cursor.isNull(index_Active)) {
			model.setActive(cursor.f(index_Active));
		} else {
			model.setActive(false);
		}
		model.setPriority(cursor.h("from"));
		model.setPosition(cursor.h("to"));
	}

    @Override
    public final DeviceStatus p() {
		return new DeviceStatus();
	}

    @Override
    public final String a() {
		return "`VideoCallHisModel`";
	}

    @Override
    public final String z() {
		return "INSERT INTO `VideoCallHisModel`(`id`,`channelName`,`name`,`mac`,`userUid`,`isOwner`,`from`,`to`) VALUES (?,?,?,?,?,?,?,?)";
	}

    public VideoCallHisModelAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    // Untyped overrides that forward to the typed methods above.
    @Override
    public void b(dc.g_2 statement, Object model) {
		bindUpdateStatement(statement, (DeviceStatus) model);
	}

    @Override
    public void c(dc.g_2 statement, Object model, int start) {
		bindInsertValues(statement, (DeviceStatus) model, start);
	}

    @Override
    public void d(dc.g_2 statement, Object model) {
		bindDeleteId(statement, (DeviceStatus) model);
	}

    @Override
    public boolean g(Object model, dc.i_2 wrapper) {
		return exists((DeviceStatus) model, wrapper);
	}

    @Override
    public xb.h_2 l(Object model) {
		return getPrimaryConditionClause((DeviceStatus) model);
	}

    @Override
    public void o(dc.j_2 cursor, Object model) {
		loadFromCursor(cursor, (DeviceStatus) model);
	}
	
}
