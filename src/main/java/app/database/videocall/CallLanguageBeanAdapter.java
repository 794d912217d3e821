package app.database.videocall;

import cc.d_2;
import dc.g_2;
import dc.i_2;
import dc.j_2;
import xb.h_2;
import xb.k_2;

/**
 * Maps CallLanguageBean to its table. Values must be bound in the order langCode, isOwner to match
 * every statement string below.
 */
public final class CallLanguageBeanAdapter extends d_2 {

    public CallLanguageBeanAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 id = new yb.b_2(CallLanguageBean.class, "id");

    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 langCode = new yb.b_2(CallLanguageBean.class, "langCode");

    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 isOwner = new yb.b_2(CallLanguageBean.class, "isOwner");

    public static final yb.a_2[] allColumns = { id, langCode ,isOwner};

    @Override
    public final bc.b_2 s() {
        return new bc.a_2();
    }

    @Override
    public final Class i() {
        return CallLanguageBean.class;
    }

    @Override
    public final String a() {
        return "`CallLanguageBean`";
    }

    @Override
    public void r(g_2 databaseStatement, Object model) {
        bindToInsertValues(databaseStatement, (CallLanguageBean) model);
    }

    /**
     * Binds for z(). The id takes placeholder 1, and the offset of 1 moves langCode to 2 and
     * isOwner to 3.
     */
    public final void bindToInsertValues(g_2 databaseStatement, CallLanguageBean model) {
        databaseStatement.d(1, model.getId());
        bindColumnValues(databaseStatement, model, 1);
    }

    @Override
    public void P(Object model, Number number) {
        this.setIdFromNumber((CallLanguageBean) model, number);
    }

    public final void setIdFromNumber( CallLanguageBean model, Number number) {
        model.setId(number.longValue());
    }

    @Override
    public void c(g_2 databaseStatement, Object model, int n) {
        bindColumnValues(databaseStatement, (CallLanguageBean) model, n);
    }

    /**
     * n shifts every position. With n 0, as for the G() insert without id, langCode is 1 and
     * isOwner 2. With n 1 they are 2 and 3.
     */
    public final void bindColumnValues(g_2 databaseStatement, CallLanguageBean model, int n) {
        databaseStatement.d(1 + n, model.getLangCode());
        // The INTEGER column stores the flag as 1 or 0.
        databaseStatement.d(2 + n,  model.isOwner()? 1L : 0L);
    }

    @Override
    public boolean g(Object model, i_2 databaseWrapper) {
        return exists((CallLanguageBean) model, databaseWrapper);
    }

    /**
     * An id of 0 or below counts as unsaved, so false is returned without running a query.
     */
    public final boolean exists(CallLanguageBean model, i_2 databaseWrapper) {
        long id_ = model.getId();
        return id_ > 0L && k_2.b().a(CallLanguageBean.class).r(this.getPrimaryKeyCondition(model)).e(databaseWrapper);
    }

    @Override
    public Number x(Object model) {
        return getPrimaryKeyValue((CallLanguageBean) model);
    }

    public final Number getPrimaryKeyValue(CallLanguageBean model) {
        return model.getId();
    }

    @Override
    public h_2 l(Object model) {
        return getPrimaryKeyCondition((CallLanguageBean) model);
    }

    public final h_2 getPrimaryKeyCondition(CallLanguageBean model) {
        h_2 conditionGroup = h_2.w();
        conditionGroup.u(id.a(model.getId()));
        return conditionGroup;
    }

    @Override
    public void o(j_2 cursor, Object model) {
        loadFromCursor(cursor, (CallLanguageBean) model);
    }

    public final void loadFromCursor( j_2 cursor, CallLanguageBean model) {
        model.setId(cursor.k("id"));
        model.setLangCode(cursor.h("langCode"));

        // Index -1 means the cursor has no such column. Both that and SQL NULL load as false,
        // which overrides the field's default of true.
        int isOwnerIndex = cursor.getColumnIndex("isOwner");
        if (isOwnerIndex != -1 && !cursor.isNull(isOwnerIndex)) {
            model.setIsOwner(cursor.f(isOwnerIndex));
        } else {
            model.setIsOwner(false);
        }

    }

    @Override
    public final CallLanguageBean p() {
        return new CallLanguageBean();
    }

    @Override
    public final String A() {
        return "CREATE TABLE IF NOT EXISTS `CallLanguageBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` INTEGER, `isOwner` INTEGER)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `CallLanguageBean`(`id`,`langCode`,`isOwner`) VALUES (?,?,?)";
    }

    @Override
    public final String K() {
        return "UPDATE `CallLanguageBean` SET `id`=?,`langCode`=?,`isOwner`=? WHERE `id`=?";
    }

    @Override
    public final String G() {
        // Leaves out id so AUTOINCREMENT can assign it.
        return "INSERT INTO `CallLanguageBean`(`langCode`,`isOwner`) VALUES (?,?)";
    }

    @Override
    public void b(g_2 databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (CallLanguageBean) model);
    }

    public final void bindUpdateValues(g_2 databaseStatement,  CallLanguageBean model) {
        // The model's current id fills both the SET value at 1 and the WHERE key at 4. The row is
        // matched by that id and its id is rewritten unchanged.
        databaseStatement.d(1, model.getId());
        databaseStatement.d(2, model.getLangCode());
        databaseStatement.d(3, model.isOwner()  ? 1L : 0L);
        databaseStatement.d(4, model.getId());
    }

    @Override
    public void d(g_2 databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (CallLanguageBean) model);
    }

    public final void bindDeleteValues(g_2 databaseStatement,  CallLanguageBean model) {
        databaseStatement.d(1, model.getId());
    }

    @Override
    public final String D() {
        return "DELETE FROM `CallLanguageBean` WHERE `id`=?";
    }

}
