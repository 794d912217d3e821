package app.database.videocall;

/**
 * Maps LanguageRecord to the InterpretTransLangBean table; the langCode column is written from
 * getCount and read back into setCount.
 */
public final class InterpretTransLangBeanAdapter extends cc.d_2<LanguageRecord> {


    public static final yb.b_2<Long> idProperty = new yb.b_2<Long>((Class<?>) LanguageRecord.class, "id");

    public static final yb.b_2<Integer> langCodeProperty = new yb.b_2<Integer>((Class<?>) LanguageRecord.class, "langCode");

    public static final yb.a_2<?>[] _allProperties = new yb.a_2[]{idProperty, langCodeProperty};

    public InterpretTransLangBeanAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LanguageRecord> i() {
        return LanguageRecord.class;
    }

    @Override
    public final String a() {
        return "`InterpretTransLangBean`";
    }

    @Override
    public final LanguageRecord p() {
        return new LanguageRecord();
    }

    @Override
    public final String A() {

        // id is AUTOINCREMENT, so the insert in G() can leave it out and SQLite assigns the key.
        return "CREATE TABLE IF NOT EXISTS `InterpretTransLangBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` INTEGER)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `InterpretTransLangBean`(`id`,`langCode`) VALUES (?,?)";
    }

    @Override
    public final String D() {
        return "DELETE FROM `InterpretTransLangBean` WHERE `id`=?";
    }

    @Override
    public final String G() {
        // This insert has no id. bindWithOffset at start 0 puts langCode at placeholder 1.
        return "INSERT INTO `InterpretTransLangBean`(`langCode`) VALUES (?)";
    }

    @Override
    public final String K() {

        // There are three placeholders: the new id, langCode, and then the current id for the
        // WHERE clause. bindUpdateValues fills them in that order.
        return "UPDATE `InterpretTransLangBean` SET `id`=?,`langCode`=? WHERE `id`=?";
    }

    @Override
    public void r(dc.g_2 wrapper, LanguageRecord model) {
        bindInsertValues(wrapper, model);
    }

    /**
     * This matches z(). id goes to placeholder 1, and the offset of 1 then puts langCode at 2.
     */
    public final void bindInsertValues(dc.g_2 wrapper, LanguageRecord model) {
        wrapper.d(1, model.getId());
        bindWithOffset(wrapper, model, 1);

    }

    @Override
    public void b(dc.g_2 wrapper, LanguageRecord model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void d(dc.g_2 wrapper, LanguageRecord model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(dc.g_2 wrapper, LanguageRecord model) {


        wrapper.d(1, model.getId()
        );
    }

    @Override
    public void c(dc.g_2 wrapper, LanguageRecord model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    /**
     * The placeholder index is start + 1. Start 0 serves the id-less insert in G(), and start 1
     * follows the id already bound for z().
     */
    public final void bindWithOffset(dc.g_2 wrapper, LanguageRecord model, int start) {

        wrapper.d(start + 1, model.getCount()
        );
    }

    public final void bindUpdateValues(dc.g_2 wrapper, LanguageRecord model) {
        int start = 1;

        wrapper.d(start + 0, model.getId()
        );

        wrapper.d(start + 1, model.getCount()
        );

        wrapper.d(start + 2, model.getId()
        );
    }

    @Override
    public void o(dc.j_2 cursor, LanguageRecord model) {
        loadFromCursor(cursor, model);
    }

    public final void loadFromCursor(dc.j_2 cursor, LanguageRecord model) {

        model.setId(cursor.k("id")
        );


        model.setCount(cursor.h("langCode")
        );

    }

    @Override
    public xb.h_2 l(LanguageRecord model) {
        return getPrimaryKeyConditionClause(model);
    }

    public final xb.h_2 getPrimaryKeyConditionClause(LanguageRecord model) {
        xb.h_2 clause = xb.h_2.w();
        clause.u(idProperty.a(model.getId()));
        return clause;
    }

    @Override
    public Number x(LanguageRecord model) {
        return getAutoIncrementValue(model);
    }

    public final Number getAutoIncrementValue(LanguageRecord model) {
        return model.getId()
                ;
    }

    @Override
    public void P(LanguageRecord model, Number id) {
        setAutoIncrementValue(model, id);
    }

    public final void setAutoIncrementValue(LanguageRecord model, Number id) {

        // The generated key is written back so that later updates and deletes match the stored
        // row.
        model.setId(id.longValue());
    }

    @Override
    public boolean g(LanguageRecord model, dc.i_2 wrapper) {
        return exists(model, wrapper);
    }

    public final boolean exists(LanguageRecord model, dc.i_2 wrapper) {
        boolean oK = false;
        long id = model.getId();
        // An id of 0 or less means the record was never stored. The query is skipped and the
        // record counts as absent.
        if ((((id > 0) &&

                xb.k_2.b().a(LanguageRecord.class).r(getPrimaryKeyConditionClause(model)).e(wrapper)))

        ) {
            oK = true;
        } else {
            oK = false;
        }

        return oK;
    }

    @Override
    public final bc.b_2 s() {
        return new bc.a_2();
    }
}
