package app.database.videocall;

import cc.d_2;
import dc.g_2;
import dc.i_2;
import dc.j_2;
import xb.h_2;
import xb.k_2;

// 记录详细
public final class InterpretDetailModelAdapter extends d_2 {

    public InterpretDetailModelAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Columns are declared against DeviceConfig while the table is `InterpretDetailModel`. Each
     * column is backed by a differently named DeviceConfig field.
     */
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 id = new yb.b_2(DeviceConfig.class, "id");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 meetingId = new yb.b_2(DeviceConfig.class, "meetingId");

    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 mac = new yb.b_2(DeviceConfig.class, "mac");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 currentTime = new yb.b_2(DeviceConfig.class,"currentTime");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 from = new yb.b_2(DeviceConfig.class,"from");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 to = new yb.b_2(DeviceConfig.class,"to");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 text = new yb.b_2(DeviceConfig.class,"text");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 transText = new yb.b_2(DeviceConfig.class,"transText");

    public static final yb.a_2[] allColumns = { id, meetingId, mac, currentTime, from, to ,text,transText};

    @Override
    public final bc.b_2 s() {
        return new bc.a_2();
    }

    @Override
    public final Class i() {
        return DeviceConfig.class;
    }

    @Override
    public final String a() {
        return "`InterpretDetailModel`";
    }

    @Override
    public void r(g_2 databaseStatement, Object model) {
        bindToInsertValues(databaseStatement, (DeviceConfig) model);
    }

    public final void bindToInsertValues(g_2 databaseStatement, DeviceConfig model) {
        // The `id` key comes from createdAt and is bound at placeholder 1. The remaining columns
        // follow from 2.
        databaseStatement.d(1, model.getCreatedAt());
        bindColumnValues(databaseStatement, model, 1);
    }

    @Override
    public void P(Object model, Number number) {
        this.setIdFromNumber((DeviceConfig) model, number);
    }

    /**
     * Writes the number into createdAt, the field that holds the `id` key.
     */
    public final void setIdFromNumber( DeviceConfig model, Number number) {
        model.setCreatedAt(number.longValue());
    }

    @Override
    public void c(g_2 databaseStatement, Object model, int n) {
        bindColumnValues(databaseStatement, (DeviceConfig) model, n);
    }

    /**
     * Fields bind to columns in this order: updatedAt to meetingId, description to mac, expiresAt
     * to currentTime, retryCount to from, flags to to, name to text, label to transText. This
     * order must match z(), K() and G().
     */
    public final void bindColumnValues(g_2 databaseStatement, DeviceConfig model, int n) {
        databaseStatement.d(1 + n, model.getUpdatedAt() );
        // A null description is stored as an empty string in `mac`.
        if (model.getDescription() != null) {
            databaseStatement.b(2 + n, model.getDescription());
        } else {
            databaseStatement.b(2 + n, "");
        }
        databaseStatement.d(3 + n,  model.getExpiresAt() );
        databaseStatement.d(4 + n,  model.getRetryCount() );
        databaseStatement.d(5 + n, model.getFlags() );
        // name and label get no null check, unlike description.
        databaseStatement.f(6 + n,  model.getName() );
        databaseStatement.f(7 + n,  model.getLabel() );

    }

    @Override
    public boolean g(Object model, i_2 databaseWrapper) {
        return exists((DeviceConfig) model, databaseWrapper);
    }

    public final boolean exists(DeviceConfig model, i_2 databaseWrapper) {
        // A createdAt of 0 or below counts as unsaved, so false is returned without a query.
        long id_ = model.getCreatedAt();
        return id_ > 0L && k_2.b().a(DeviceConfig.class).r(this.getPrimaryKeyCondition(model)).e(databaseWrapper);
    }

    @Override
    public Number x(Object model) {
        return getPrimaryKeyValue((DeviceConfig) model);
    }

    public final Number getPrimaryKeyValue(DeviceConfig model) {
        return model.getCreatedAt();
    }

    @Override
    public h_2 l(Object model) {
        return getPrimaryKeyCondition((DeviceConfig) model);
    }

    public final h_2 getPrimaryKeyCondition(DeviceConfig model) {
        h_2 conditionGroup = h_2.w();
        conditionGroup.u(id.a(model.getCreatedAt() ));
        return conditionGroup;
    }

    @Override
    public void o(j_2 cursor, Object model) {
        loadFromCursor(cursor, (DeviceConfig) model);
    }

    public final void loadFromCursor( j_2 cursor, DeviceConfig model) {
        // Each column is read back into the same field that was bound to it, so a save followed by
        // a load keeps the values.
        model.setCreatedAt(cursor.k("id") );
        model.setUpdatedAt(cursor.k("meetingId"));
        model.setDescription(cursor.t("mac", ""));
        model.setExpiresAt(cursor.k("currentTime") );
        model.setRetryCount(cursor.h("from")  );
        model.setFlags(cursor.h("to") );
        model.setName(cursor.s("text") );
        model.setLabel(cursor.s("transText") );
    }

    @Override
    public final DeviceConfig p() {
        return new DeviceConfig();
    }

    @Override
    public final String A() {
        return "CREATE TABLE IF NOT EXISTS `InterpretDetailModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `meetingId` INTEGER, `mac` TEXT, `currentTime` INTEGER, `from` INTEGER, `to` INTEGER, `text` TEXT, `transText` TEXT)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `InterpretDetailModel`(`id`,`meetingId`,`mac`,`currentTime`,`from`,`to`,`text`,`transText`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String K() {
        return "UPDATE `InterpretDetailModel` SET `id`=?,`meetingId`=?,`mac`=?,`currentTime`=?,`from`=?,`to`=?,`text`=?,`transText`=? WHERE `id`=?";
    }

    @Override
    public final String G() {
        // Omits `id` so AUTOINCREMENT can assign it.
        return "INSERT INTO `InterpretDetailModel`(`meetingId`,`mac`,`currentTime`,`from`,`to`,`text`,`transText`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void b(g_2 databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (DeviceConfig) model);
    }

    public final void bindUpdateValues(g_2 databaseStatement,  DeviceConfig model) {

        // createdAt fills both the SET value at 1 and the WHERE key at 9, so the row is found by
        // its current key.
        databaseStatement.d(1, model.getCreatedAt() );
        databaseStatement.d(2, model.getUpdatedAt());
        if (model.getDescription() != null) {
            databaseStatement.b(3, model.getDescription());
        } else {
            databaseStatement.b(3, "");
        }
        databaseStatement.d(4, model.getExpiresAt() );
        databaseStatement.d(5,  model.getRetryCount() );
        databaseStatement.d(6,  model.getFlags() );
        databaseStatement.f(7, model.getName() );
        databaseStatement.f(8, model.getLabel() );
        databaseStatement.d(9, model.getCreatedAt() );

    }

    @Override
    public void d(g_2 databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (DeviceConfig) model);
    }

    public final void bindDeleteValues(g_2 databaseStatement,  DeviceConfig model) {
        databaseStatement.d(1, model.getCreatedAt() );
    }

    @Override
    public final String D() {
        return "DELETE FROM `InterpretDetailModel` WHERE `id`=?";
    }

}
