package app.database.videocall;

/**
 * Maps TransInfoBean to its table. Columns and getters share names, and _allProperties follows the
 * column order of A().
 */
public final class TransInfoBeanAdapter extends cc.d_2<TransInfoBean> {


    public static final yb.b_2<Long> idProperty = new yb.b_2<Long>((Class<?>) TransInfoBean.class, "id");

    public static final yb.b_2<Integer> fromLanguageProperty = new yb.b_2<Integer>((Class<?>) TransInfoBean.class, "fromLanguage");

    public static final yb.b_2<String> fromInfoProperty = new yb.b_2<String>((Class<?>) TransInfoBean.class, "fromInfo");

    public static final yb.b_2<Integer> toLanguageProperty = new yb.b_2<Integer>((Class<?>) TransInfoBean.class, "toLanguage");

    public static final yb.b_2<String> toInfoProperty = new yb.b_2<String>((Class<?>) TransInfoBean.class, "toInfo");

    public static final yb.b_2<Boolean> isLeftProperty = new yb.b_2<Boolean>((Class<?>) TransInfoBean.class, "isLeft");

    public static final yb.b_2<Long> dateTimeProperty = new yb.b_2<Long>((Class<?>) TransInfoBean.class, "dateTime");

    public static final yb.b_2<Integer> offlineProperty = new yb.b_2<Integer>((Class<?>) TransInfoBean.class, "offline");

    public static final yb.a_2<?>[] _allProperties = new yb.a_2[]{idProperty, fromLanguageProperty, fromInfoProperty, toLanguageProperty, toInfoProperty, isLeftProperty, dateTimeProperty, offlineProperty};

    public TransInfoBeanAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TransInfoBean> i() {
        return TransInfoBean.class;
    }

    @Override
    public final String a() {
        return "`TransInfoBean`";
    }

    @Override
    public final TransInfoBean p() {
        return new TransInfoBean();
    }

    @Override
    public final String A() {

        return "CREATE TABLE IF NOT EXISTS `TransInfoBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fromLanguage` INTEGER, `fromInfo` TEXT, `toLanguage` INTEGER, `toInfo` TEXT, `isLeft` INTEGER, `dateTime` INTEGER, `offline` INTEGER)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `TransInfoBean`(`id`,`fromLanguage`,`fromInfo`,`toLanguage`,`toInfo`,`isLeft`,`dateTime`,`offline`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String D() {
        return "DELETE FROM `TransInfoBean` WHERE `id`=?";
    }

    @Override
    public final String G() {
        // There are seven placeholders and no id; bindWithOffset at start 0 fills 1 through 7.
        return "INSERT INTO `TransInfoBean`(`fromLanguage`,`fromInfo`,`toLanguage`,`toInfo`,`isLeft`,`dateTime`,`offline`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String K() {

        // There are nine placeholders: eight SET values, then the current id for WHERE at start +
        // 8 = 9.
        return "UPDATE `TransInfoBean` SET `id`=?,`fromLanguage`=?,`fromInfo`=?,`toLanguage`=?,`toInfo`=?,`isLeft`=?,`dateTime`=?,`offline`=? WHERE `id`=?";
    }

    @Override
    public void r(dc.g_2 wrapper, TransInfoBean model) {
        bindInsertValues(wrapper, model);
    }

    public final void bindInsertValues(dc.g_2 wrapper, TransInfoBean model) {
        // This matches z(): id goes to 1, and the offset puts fromLanguage at 2 and offline at 8.
        wrapper.d(1, model.getId());
        bindWithOffset(wrapper, model, 1);

    }

    @Override
    public void b(dc.g_2 wrapper, TransInfoBean model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void d(dc.g_2 wrapper, TransInfoBean model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(dc.g_2 wrapper, TransInfoBean model) {


        wrapper.d(1, model.getId()
        );
    }

    @Override
    public void c(dc.g_2 wrapper, TransInfoBean model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    public final void bindWithOffset(dc.g_2 wrapper, TransInfoBean model, int start) {

        wrapper.d(start + 1, model.getFromLanguage()
        );

        // Text fields are passed to f as they are, with no substitution of empty strings for null.
        wrapper.f(start + 2, model.getFromInfo()
        );

        wrapper.d(start + 3, model.getToLanguage()
        );

        wrapper.f(start + 4, model.getToInfo()
        );


        // isLeft is stored as 1 or 0.
        wrapper.d(start + 5, model.isLeft() ? 1L : 0L
        );

        wrapper.d(start + 6, model.getDateTime()
        );

        // The offline column is also added by TransInfoBeanSchema, so its name and INTEGER type
        // must stay in step with that class.
        wrapper.d(start + 7, model.getOffline()
        );
    }

    public final void bindUpdateValues(dc.g_2 wrapper, TransInfoBean model) {
        int start = 1;

        wrapper.d(start + 0, model.getId()
        );

        wrapper.d(start + 1, model.getFromLanguage()
        );

        wrapper.f(start + 2, model.getFromInfo()
        );

        wrapper.d(start + 3, model.getToLanguage()
        );

        wrapper.f(start + 4, model.getToInfo()
        );


        wrapper.d(start + 5, model.isLeft() ? 1L : 0L
        );

        wrapper.d(start + 6, model.getDateTime()
        );

        wrapper.d(start + 7, model.getOffline()
        );

        wrapper.d(start + 8, model.getId()
        );
    }

    @Override
    public void o(dc.j_2 cursor, TransInfoBean model) {
        loadFromCursor(cursor, model);
    }

    public final void loadFromCursor(dc.j_2 cursor, TransInfoBean model) {

        model.setId(cursor.k("id")
        );


        model.setFromLanguage(cursor.h("fromLanguage")
        );


        model.setFromInfo(cursor.s("fromInfo")
        );


        model.setToLanguage(cursor.h("toLanguage")
        );


        model.setToInfo(cursor.s("toInfo")
        );


        int index_IsLeft = cursor.getColumnIndex("isLeft");

        // A missing or NULL isLeft column loads as false, not as the field's default of true.
        if (index_IsLeft != -1 && !cursor.isNull(index_IsLeft)
                ) {
            model.setLeft(cursor.f(index_IsLeft)
            );
        } else {
            model.setLeft(false);
        }


        model.setDateTime(cursor.k("dateTime")
        );


        model.setOffline(cursor.h("offline")
        );

    }

    @Override
    public xb.h_2 l(TransInfoBean model) {
        return getPrimaryKeyConditionClause(model);
    }

    public final xb.h_2 getPrimaryKeyConditionClause(TransInfoBean model) {
        xb.h_2 clause = xb.h_2.w();
        clause.u(idProperty.a(model.getId()));
        return clause;
    }

    @Override
    public Number x(TransInfoBean model) {
        return getAutoIncrementValue(model);
    }

    public final Number getAutoIncrementValue(TransInfoBean model) {
        return model.getId()
                ;
    }

    @Override
    public void P(TransInfoBean model, Number id) {
        setAutoIncrementValue(model, id);
    }

    public final void setAutoIncrementValue(TransInfoBean model, Number id) {

        // The generated key is written back so that later updates and deletes target the inserted
        // row.
        model.setId(id.longValue());
    }

    @Override
    public boolean g(TransInfoBean model, dc.i_2 wrapper) {
        return exists(model, wrapper);
    }

    public final boolean exists(TransInfoBean model, dc.i_2 wrapper) {
        boolean oK = false;
        long id = model.getId();
        // An id of 0 or less means the bean was never saved. The lookup is skipped and the bean
        // counts as absent.
        if ((((id > 0) &&

                xb.k_2.b().a(TransInfoBean.class).r(getPrimaryKeyConditionClause(model)).e(wrapper)))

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
