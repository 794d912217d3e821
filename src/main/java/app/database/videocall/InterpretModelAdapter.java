package app.database.videocall;

import cc.d_2;
import dc.g_2;
import dc.i_2;
import dc.j_2;
import xb.h_2;
import xb.k_2;

public final class InterpretModelAdapter extends d_2 {


    public InterpretModelAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * meetingId is the primary key and is not AUTOINCREMENT. Every row's key comes from the
     * model's startTime field.
     */
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 meetingId = new yb.b_2(DeviceEvent.class, "meetingId");

    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 mac = new yb.b_2(DeviceEvent.class,"mac");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 title = new yb.b_2(DeviceEvent.class,"title");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 startTime = new yb.b_2(DeviceEvent.class,"startTime");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 fullPath = new yb.b_2(DeviceEvent.class,"fullPath");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 videoLength = new yb.b_2(DeviceEvent.class,"videoLength");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 from = new yb.b_2(DeviceEvent.class,"from");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 to = new yb.b_2(DeviceEvent.class,"to");

    public static final yb.a_2[] allColumns = { meetingId,mac, title,startTime,fullPath,videoLength,from,to};

    @Override
    public final Class i() {
        return DeviceEvent.class;
    }

    @Override
    public final String a() {
        return "`InterpretModel`";
    }

    @Override
    public void c(g_2 databaseStatement, Object model, int n) {
        bindColumnValues(databaseStatement, (DeviceEvent) model, n);
    }

    /**
     * Fields bind to columns in this order: startTime to meetingId, macAddress to mac, title to
     * title, endTime to startTime, note to fullPath, lastSync to videoLength, priority to from,
     * level to to. This order must match z() and K().
     */
    public final void bindColumnValues(g_2 databaseStatement, DeviceEvent model, int n) {
        databaseStatement.d(1 + n, model.getStartTime());
        // Null mac, title and note are stored as empty strings.
        if (model.getMacAddress() != null) {
            databaseStatement.b(2 + n, model.getMacAddress());
        } else {
            databaseStatement.b(2 + n, "");
        }

        if (model.getTitle() != null) {
            databaseStatement.b(3 + n, model.getTitle());
        } else {
            databaseStatement.b(3 + n, "");
        }

        databaseStatement.d(4 + n,  model.getEndTime() );

        if (model.getNote() != null) {
            databaseStatement.b(5 + n, model.getNote());
        } else {
            databaseStatement.b(5 + n, "");
        }

        databaseStatement.d(6 + n,  model.getLastSync() );
        databaseStatement.d(7 + n, model.getPriority() );
        databaseStatement.d(8 + n, model.getLevel() );

    }

    @Override
    public boolean g(Object model, i_2 databaseWrapper) {
        return exists((DeviceEvent) model, databaseWrapper);
    }

    /**
     * There is no key guard here, so every call runs a query, even when startTime is 0.
     */
    public final boolean exists(DeviceEvent model, i_2 databaseWrapper) {
        return k_2.b().a(DeviceEvent.class).r(this.getPrimaryKeyCondition(model)).e(databaseWrapper);
    }


    @Override
    public h_2 l(Object model) {
        return getPrimaryKeyCondition((DeviceEvent) model);
    }

    public final h_2 getPrimaryKeyCondition(DeviceEvent model) {
        h_2 conditionGroup = h_2.w();
        // The key column `meetingId` is matched against startTime, the field that backs it.
        conditionGroup.u(meetingId.a(model.getStartTime() ));
        return conditionGroup;
    }

    @Override
    public void o(j_2 cursor, Object model) {
        loadFromCursor(cursor, (DeviceEvent) model);
    }

    public final void loadFromCursor( j_2 cursor, DeviceEvent model) {
        // Column `meetingId` fills startTime and column `startTime` fills endTime, mirroring the
        // bind order.
        model.setStartTime(cursor.k("meetingId") );
        model.setMacAddress(cursor.t("mac", ""));
        model.setTitle(cursor.t("title", ""));
        model.setEndTime(cursor.k("startTime")  );
        model.setNote(cursor.t("fullPath", "") );
        model.setLastSync(cursor.k("videoLength") );
        model.setPriority(cursor.h("from") );
        model.setLevel(cursor.h("to") );
    }

    @Override
    public final DeviceEvent p() {
        return new DeviceEvent();
    }

    @Override
    public final String A() {
        return "CREATE TABLE IF NOT EXISTS `InterpretModel`(`meetingId` INTEGER, `mac` TEXT, `title` TEXT, `startTime` INTEGER, `fullPath` TEXT, `videoLength` INTEGER, `from` INTEGER, `to` INTEGER, PRIMARY KEY(`meetingId`))";
    }

    @Override
    public final String z() {
        return "INSERT INTO `InterpretModel`(`meetingId`,`mac`,`title`,`startTime`,`fullPath`,`videoLength`,`from`,`to`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String K() {
        return "UPDATE `InterpretModel` SET `meetingId`=?,`mac`=?,`title`=?,`startTime`=?,`fullPath`=?,`videoLength`=?,`from`=?,`to`=? WHERE `meetingId`=?";
    }

    @Override
    public void b(g_2 databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (DeviceEvent) model);
    }

    public final void bindUpdateValues(g_2 databaseStatement,  DeviceEvent model) {
        // startTime is bound as the new key at 1 and again as the WHERE key at 9.
        databaseStatement.d(1, model.getStartTime());
        if (model.getMacAddress() != null) {
            databaseStatement.b(2, model.getMacAddress());
        } else {
            databaseStatement.b(2, "");
        }
        if (model.getTitle() != null) {
            databaseStatement.b(3, model.getTitle());
        } else {
            databaseStatement.b(3, "");
        }

        databaseStatement.d(4,  model.getEndTime() );

        if (model.getNote() != null) {
            databaseStatement.b(5, model.getNote());
        } else {
            databaseStatement.b(5, "");
        }

        databaseStatement.d(6,  model.getLastSync()  );
        databaseStatement.d(7, model.getPriority() );
        databaseStatement.d(8, model.getLevel() );
        databaseStatement.d(9, model.getStartTime() );
    }

    @Override
    public void d(g_2 databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (DeviceEvent) model);
    }

    public final void bindDeleteValues(g_2 databaseStatement,  DeviceEvent model) {
        // Rows are deleted by startTime, which holds the meetingId value.
        databaseStatement.d(1, model.getStartTime() );
    }

    @Override
    public final String D() {
        return "DELETE FROM `InterpretModel` WHERE `meetingId`=?";
    }

}
