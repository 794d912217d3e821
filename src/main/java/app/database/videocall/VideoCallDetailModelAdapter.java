package app.database.videocall;

/**
 * Maps LanguageEntry objects to the VideoCallDetailModel table as id↔languageId,
 * videoCallHisId↔updateTime, isDirection↔selected, content↔name and transContent↔code. Every bind,
 * read and SQL string here must keep this same column order.
 */
public final class VideoCallDetailModelAdapter extends cc.d_2 {
	
	public static final yb.b_2 ID = new yb.b_2(LanguageEntry.class, "id");
	
	public static final yb.b_2 VIDEO_CALL_HIS_ID = new yb.b_2(LanguageEntry.class, "videoCallHisId");
	
	public static final yb.b_2 IS_DIRECTION = new yb.b_2(LanguageEntry.class, "isDirection");
	
	public static final yb.b_2 CONTENT = new yb.b_2(LanguageEntry.class, "content");
	
	public static final yb.b_2 TRANS_CONTENT = new yb.b_2(LanguageEntry.class, "transContent");
	
	public static final yb.a_2[] ALL_COLUMN_PROPERTIES = {ID, VIDEO_CALL_HIS_ID, IS_DIRECTION, CONTENT, TRANS_CONTENT};
	
    /**
     * Binds six parameters: the five SET columns in table order, then the id again for WHERE
     * `id`=?. So position 6 must stay the row's current id.
     */
    public final void bindUpdateStatement(dc.g_2 statement, LanguageEntry model) {
		statement.d(1, model.getLanguageId());
		statement.d(2, model.getUpdateTime());
		// The boolean is stored as 1 or 0 because the column is INTEGER.
		statement.d(3, model.isSelected() ? 1L : 0L);
		statement.f(4, model.getName());
		statement.f(5, model.getCode());
		statement.d(6, model.getLanguageId());
	}

    /**
     * Fills the four non-id columns at start+1 to start+4. With start 0 this matches G(), which
     * leaves the id to AUTOINCREMENT. With start 1 it matches z(), after the id.
     */
    public final void bindInsertValues(dc.g_2 statement, LanguageEntry model, int start) {
		statement.d(start + 1, model.getUpdateTime());
		statement.d(start + 2, model.isSelected() ? 1L : 0L);
		statement.f(start + 3, model.getName());
		statement.f(start + 4, model.getCode());
	}

    /**
     * Binds the explicit id at 1 and the other columns at 2 to 5, matching the five placeholders
     * of z().
     */
    public final void bindInsertStatement(dc.g_2 statement, LanguageEntry model) {
		statement.d(1, model.getLanguageId());
		bindInsertValues(statement, model, 1);
	}

    public final void bindDeleteId(dc.g_2 statement, LanguageEntry model) {
		statement.d(1, model.getLanguageId());
	}

    /**
     * An id of 0 or less means the row was never saved, so this returns false without querying.
     */
    public final boolean exists(LanguageEntry model, dc.i_2 wrapper) {
		long oId = model.getLanguageId();
		return oId > 0 && xb.k_2.b().a(LanguageEntry.class).r(getPrimaryConditionClause(model)).e(wrapper);
	}

    /**
     * The id is read through languageId, the same field that AUTOINCREMENT fills back in
     * setAutoIncrementId.
     */
    public final Number getAutoIncrementId(LanguageEntry model) {
		return model.getLanguageId();
	}

    public final void setAutoIncrementId(LanguageEntry model, Number id) {
		model.setLanguageId(id.longValue());
	}

    @Override
    public final Class<LanguageEntry> i() {
		return LanguageEntry.class;
	}

    @Override
    public final String A() {
		return "CREATE TABLE IF NOT EXISTS `VideoCallDetailModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `videoCallHisId` INTEGER, `isDirection` INTEGER, `content` TEXT, `transContent` TEXT)";
	}

    @Override
    public final String G() {
		return "INSERT INTO `VideoCallDetailModel`(`videoCallHisId`,`isDirection`,`content`,`transContent`) VALUES (?,?,?,?)";
	}

    public final xb.h_2 getPrimaryConditionClause(LanguageEntry model) {
		xb.h_2 clause = xb.h_2.w();
		clause.u(ID.a(model.getLanguageId()));
		return clause;
	}

    @Override
    public final String K() {
		return "UPDATE `VideoCallDetailModel` SET `id`=?,`videoCallHisId`=?,`isDirection`=?,`content`=?,`transContent`=? WHERE `id`=?";
	}

    @Override
    public final String D() {
		return "DELETE FROM `VideoCallDetailModel` WHERE `id`=?";
	}

    public final void loadFromCursor(dc.j_2 cursor, LanguageEntry model) {
		model.setLanguageId(cursor.k("id"));
		model.setUpdateTime(cursor.k("videoCallHisId"));
		// A missing isDirection column (index -1) or a NULL value reads as false.
		int index_IsSelected = cursor.getColumnIndex("isDirection");
		if(index_IsSelected != -1 && !cursor.isNull(index_IsSelected)) {
			model.setSelected(cursor.f(index_IsSelected));
		} else {
			model.setSelected(false);
		}
		model.setName(cursor.s("content"));
		model.setCode(cursor.s("transContent"));
	}

    @Override
    public final LanguageEntry p() {
		return new LanguageEntry();
	}

    @Override
    public final String a() {
		return "`VideoCallDetailModel`";
	}

    @Override
    public final String z() {
		return "INSERT INTO `VideoCallDetailModel`(`id`,`videoCallHisId`,`isDirection`,`content`,`transContent`) VALUES (?,?,?,?,?)";
	}

    @Override
    public final bc.b_2 s() {
		return new bc.a_2();
	}

    public VideoCallDetailModelAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    // Untyped overrides that forward to the typed methods above.
    @Override
    public void P(Object model, Number id) {
		setAutoIncrementId((LanguageEntry) model, id);
	}

    @Override
    public void b(dc.g_2 statement, Object model) {
		bindUpdateStatement(statement, (LanguageEntry) model);
	}

    @Override
    public void c(dc.g_2 statement, Object model, int start) {
		bindInsertValues(statement, (LanguageEntry) model, start);
	}

    @Override
    public void d(dc.g_2 statement, Object model) {
		bindDeleteId(statement, (LanguageEntry) model);
	}

    @Override
    public boolean g(Object model, dc.i_2 wrapper) {
		return exists((LanguageEntry) model, wrapper);
	}

    @Override
    public xb.h_2 l(Object model) {
		return getPrimaryConditionClause((LanguageEntry) model);
	}

    @Override
    public void o(dc.j_2 cursor, Object model) {
		loadFromCursor(cursor, (LanguageEntry) model);
	}

    @Override
    public void r(dc.g_2 statement, Object model) {
		bindInsertStatement(statement, (LanguageEntry) model);
	}

    @Override
    public Number x(Object model) {
		return getAutoIncrementId((LanguageEntry) model);
	}
	
}
