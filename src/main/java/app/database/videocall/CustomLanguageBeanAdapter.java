package app.database.videocall;

import cc.d_2;
import dc.g_2;
import dc.i_2;
import dc.j_2;
import xb.h_2;
import xb.k_2;

/**
 * Maps CustomLanguageBean to its table. The bind order langCode, isLeft, isDialogue, isInterpret,
 * isPhoto, count must match the column lists in z(), K() and G().
 */
public final class CustomLanguageBeanAdapter extends d_2 {

    public CustomLanguageBeanAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 id = new yb.b_2(CustomLanguageBean.class, "id");

    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 langCode = new yb.b_2(CustomLanguageBean.class, "langCode");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 isLeft = new yb.b_2(CustomLanguageBean.class, "isLeft");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 isDialogue = new yb.b_2(CustomLanguageBean.class, "isDialogue");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 isInterpret = new yb.b_2(CustomLanguageBean.class, "isInterpret");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 isPhoto = new yb.b_2(CustomLanguageBean.class, "isPhoto");
    @SuppressWarnings("WeakerAccess")
    public static final yb.b_2 count = new yb.b_2(CustomLanguageBean.class, "count");

    /**
     * Lists the same seven columns in table order.
     */
    public static final yb.a_2[] allColumns = { id, langCode, isLeft, isDialogue, isInterpret, isPhoto, count };

    @Override
    public final bc.b_2 s() {
        return new bc.a_2();
    }

    @Override
    public final Class i() {
        return CustomLanguageBean.class;
    }

    @Override
    public final String a() {
        return "`CustomLanguageBean`";
    }

    @Override
    public void r(g_2 databaseStatement, Object model) {
        bindToInsertValues(databaseStatement, (CustomLanguageBean) model);
    }

    /**
     * The id takes placeholder 1, so the offset of 1 moves the other six columns to 2 through 7.
     */
    public final void bindToInsertValues(g_2 databaseStatement, CustomLanguageBean model) {
        databaseStatement.d(1, model.getId());
        bindColumnValues(databaseStatement, model, 1);
    }

    @Override
    public void P(Object model, Number number) {
        this.setIdFromNumber((CustomLanguageBean) model, number);
    }

    public final void setIdFromNumber( CustomLanguageBean model, Number number) {
        // Narrows any Number to long, so a fractional value is truncated.
        model.setId(number.longValue());
    }

    @Override
    public void c(g_2 databaseStatement, Object model, int n) {
        bindColumnValues(databaseStatement, (CustomLanguageBean) model, n);
    }

    /**
     * With n 0, as for the G() insert that leaves id to AUTOINCREMENT, langCode is 1 and count 6.
     * With n 1 they are 2 and 7.
     */
    public final void bindColumnValues(g_2 databaseStatement, CustomLanguageBean model, int n) {
        databaseStatement.d(1 + n, model.getLangCode());
        // The four flags are stored as 1 or 0 in INTEGER columns.
        databaseStatement.d(2 + n,  model.isLeft()? 1L : 0L);
        databaseStatement.d(3 + n,  model.isDialogue()? 1L : 0L);
        databaseStatement.d(4 + n,  model.isInterpret()? 1L : 0L);
        databaseStatement.d(5 + n,  model.isPhoto() ? 1L : 0L);
        databaseStatement.d(6 + n,  model.getCount());
    }

    @Override
    public boolean g(Object model, i_2 databaseWrapper) {
        return exists((CustomLanguageBean) model, databaseWrapper);
    }

    /**
     * An id of 0 or below counts as unsaved, so false is returned without a query.
     */
    public final boolean exists(CustomLanguageBean model, i_2 databaseWrapper) {
        long id_ = model.getId();
        return id_ > 0L && k_2.b().a(CustomLanguageBean.class).r(this.getPrimaryKeyCondition(model)).e(databaseWrapper);
    }

    @Override
    public Number x(Object model) {
        return getPrimaryKeyValue((CustomLanguageBean) model);
    }

    public final Number getPrimaryKeyValue(CustomLanguageBean model) {
        return model.getId();
    }

    @Override
    public h_2 l(Object model) {
        return getPrimaryKeyCondition((CustomLanguageBean) model);
    }

    public final h_2 getPrimaryKeyCondition(CustomLanguageBean model) {
        h_2 conditionGroup = h_2.w();
        conditionGroup.u(id.a(model.getId()));
        return conditionGroup;
    }

    @Override
    public void o(j_2 cursor, Object model) {
        loadFromCursor(cursor, (CustomLanguageBean) model);
    }

    public final void loadFromCursor( j_2 cursor, CustomLanguageBean model) {
        model.setId(cursor.k("id"));
        model.setLangCode(cursor.h("langCode"));

        // A missing column (index -1) or SQL NULL loads each flag as false. For isLeft this
        // overrides the field's default of true.
        int isLeftIndex = cursor.getColumnIndex("isLeft");
        if (isLeftIndex != -1 && !cursor.isNull(isLeftIndex)) {
            model.setIsLeft(cursor.f(isLeftIndex));
        } else {
            model.setIsLeft(false);
        }


        int isDialogueIndex = cursor.getColumnIndex("isDialogue");
        if (isDialogueIndex != -1 && !cursor.isNull(isDialogueIndex)) {
            model.setIsDialogue(cursor.f(isDialogueIndex));
        } else {
            model.setIsDialogue(false);
        }


        int isInterpretIndex = cursor.getColumnIndex("isInterpret");
        if (isInterpretIndex != -1 && !cursor.isNull(isInterpretIndex)) {
            model.setIsInterpret(cursor.f(isInterpretIndex));
        } else {
            model.setIsInterpret(false);
        }


        int isPhotoIndex = cursor.getColumnIndex("isPhoto");
        if (isPhotoIndex != -1 && !cursor.isNull(isPhotoIndex)) {
            model.setIsPhoto(cursor.f(isPhotoIndex));
        } else {
            model.setIsPhoto(false);
        }

        model.setCount(cursor.k("count"));

    }

    @Override
    public final CustomLanguageBean p() {
        return new CustomLanguageBean();
    }

    @Override
    public final String A() {
        return "CREATE TABLE IF NOT EXISTS `CustomLanguageBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` INTEGER, `isLeft` INTEGER, `isDialogue` INTEGER, `isInterpret` INTEGER, `isPhoto` INTEGER, `count` INTEGER)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `CustomLanguageBean`(`id`,`langCode`,`isLeft`,`isDialogue`,`isInterpret`,`isPhoto`,`count`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String K() {
        return "UPDATE `CustomLanguageBean` SET `id`=?,`langCode`=?,`isLeft`=?,`isDialogue`=?,`isInterpret`=?,`isPhoto`=?,`count`=? WHERE `id`=?";
    }

    @Override
    public final String G() {
        // Omits id so AUTOINCREMENT can assign it.
        return "INSERT INTO `CustomLanguageBean`(`langCode`,`isLeft`,`isDialogue`,`isInterpret`,`isPhoto`,`count`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void b(g_2 databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (CustomLanguageBean) model);
    }

    public final void bindUpdateValues(g_2 databaseStatement,  CustomLanguageBean model) {
        // The current id is bound twice: as the SET value at 1 and as the WHERE key at 8.
        databaseStatement.d(1, model.getId());
        databaseStatement.d(2, model.getLangCode());
        databaseStatement.d(3, model.isLeft()  ? 1L : 0L);
        databaseStatement.d(4, model.isDialogue()  ? 1L : 0L);
        databaseStatement.d(5, model.isInterpret()  ? 1L : 0L);
        databaseStatement.d(6,  model.isPhoto() ? 1L : 0L);
        databaseStatement.d(7,  model.getCount());
        databaseStatement.d(8, model.getId());
    }

    @Override
    public void d(g_2 databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (CustomLanguageBean) model);
    }

    public final void bindDeleteValues(g_2 databaseStatement,  CustomLanguageBean model) {
        databaseStatement.d(1, model.getId());
    }

    @Override
    public final String D() {
        return "DELETE FROM `CustomLanguageBean` WHERE `id`=?";
    }

}
