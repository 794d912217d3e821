/*
 * Maps LanguageEntry objects to rows of the VideoCallDetailModel table for DBFlow. languageId is
 * the autoincrement id column, updateTime goes to videoCallHisId, selected goes to isDirection as
 * 0 or 1, name goes to content and code goes to transContent. DBFlow calls the untyped overrides
 * at the bottom, which cast their arguments and forward to the typed bind, load and key methods.
 * Saving goes through AutoIncrementModelSaver, which writes the generated row id back through
 * updateAutoIncrement.
 */
package app.database.videocall;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class VideoCallDetailModelAdapter extends ModelAdapter {
	
	/**
	 * Each property names one column and is tied to LanguageEntry; ALL_COLUMN_PROPERTIES lists
	 * them in the table's column order.
	 */
	public static final Property ID = new Property(LanguageEntry.class, "id");
	
	public static final Property VIDEO_CALL_HIS_ID = new Property(LanguageEntry.class, "videoCallHisId");
	
	public static final Property IS_DIRECTION = new Property(LanguageEntry.class, "isDirection");
	
	public static final Property CONTENT = new Property(LanguageEntry.class, "content");
	
	public static final Property TRANS_CONTENT = new Property(LanguageEntry.class, "transContent");
	
	public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, VIDEO_CALL_HIS_ID, IS_DIRECTION, CONTENT, TRANS_CONTENT};
	
    /**
     * Binds the six placeholders of getUpdateStatementQuery(): the five SET values in column order
     * at 1 to 5, then languageId again at 6 for the WHERE clause, so the row is matched by its
     * current id.
     */
    public final void bindUpdateStatement(DatabaseStatement statement, LanguageEntry model) {
		statement.bindLong(1, model.getLanguageId());
		statement.bindLong(2, model.getUpdateTime());
		// Booleans are stored as INTEGER 1 or 0; loadFromCursor reads them back with getBoolean.
		statement.bindLong(3, model.isSelected() ? 1L : 0L);
		// A null name or code binds SQL NULL rather than failing.
		statement.bindStringOrNull(4, model.getName());
		statement.bindStringOrNull(5, model.getCode());
		statement.bindLong(6, model.getLanguageId());
	}

    /**
     * Fills the four non-id columns at start+1 to start+4. With start 0 this matches getInsertStatementQuery(), which
     * leaves the id to AUTOINCREMENT. With start 1 it matches getCompiledStatementQuery(), after the id.
     */
    public final void bindInsertValues(DatabaseStatement statement, LanguageEntry model, int start) {
		statement.bindLong(start + 1, model.getUpdateTime());
		statement.bindLong(start + 2, model.isSelected() ? 1L : 0L);
		statement.bindStringOrNull(start + 3, model.getName());
		statement.bindStringOrNull(start + 4, model.getCode());
	}

    /**
     * Binds the explicit id at 1 and the other columns at 2 to 5, matching the five placeholders
     * of getCompiledStatementQuery().
     */
    public final void bindInsertStatement(DatabaseStatement statement, LanguageEntry model) {
		statement.bindLong(1, model.getLanguageId());
		bindInsertValues(statement, model, 1);
	}

    /**
     * Fills the single placeholder of getDeleteStatementQuery().
     */
    public final void bindDeleteId(DatabaseStatement statement, LanguageEntry model) {
		statement.bindLong(1, model.getLanguageId());
	}

    /**
     * An id of 0 or below counts as not yet saved, so no query runs; otherwise a COUNT on the id
     * condition decides. Example: a fresh entry with languageId 0 returns false at once.
     */
    public final boolean exists(LanguageEntry model, DatabaseWrapper wrapper) {
		long oId = model.getLanguageId();
		return oId > 0 && SQLite.selectCountOf().from(LanguageEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

    /**
     * Exposes languageId as the autoincrement key; setAutoIncrementId narrows any Number to long,
     * and a null id throws NullPointerException there.
     */
    public final Number getAutoIncrementId(LanguageEntry model) {
		return model.getLanguageId();
	}

    public final void setAutoIncrementId(LanguageEntry model, Number id) {
		model.setLanguageId(id.longValue());
	}

    @Override
    public final Class<LanguageEntry> getModelClass() {
		return LanguageEntry.class;
	}

    @Override
    public final String getCreationQuery() {
		// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; every column other than
		// id accepts NULL.
		return "CREATE TABLE IF NOT EXISTS `VideoCallDetailModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `videoCallHisId` INTEGER, `isDirection` INTEGER, `content` TEXT, `transContent` TEXT)";
	}

    @Override
    public final String getInsertStatementQuery() {
		return "INSERT INTO `VideoCallDetailModel`(`videoCallHisId`,`isDirection`,`content`,`transContent`) VALUES (?,?,?,?)";
	}

    public final OperatorGroup getPrimaryConditionClause(LanguageEntry model) {
		// The key clause is id = languageId; exists() builds its COUNT query on it.
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(ID.eq(model.getLanguageId()));
		return clause;
	}

    @Override
    public final String getUpdateStatementQuery() {
		// id is both set and matched, so an update writes back the same id that is bound at 1 and
		// 6.
		return "UPDATE `VideoCallDetailModel` SET `id`=?,`videoCallHisId`=?,`isDirection`=?,`content`=?,`transContent`=? WHERE `id`=?";
	}

    @Override
    public final String getDeleteStatementQuery() {
		return "DELETE FROM `VideoCallDetailModel` WHERE `id`=?";
	}

    public final void loadFromCursor(FlowCursor cursor, LanguageEntry model) {
		// getLongOrDefault gives 0 when id or videoCallHisId is missing or NULL;
		// getStringOrDefault gives null for content and transContent.
		model.setLanguageId(cursor.getLongOrDefault("id"));
		model.setUpdateTime(cursor.getLongOrDefault("videoCallHisId"));
		// A missing or NULL isDirection column reads as false instead of throwing.
		int index_IsSelected = cursor.getColumnIndex("isDirection");
		if(index_IsSelected != -1 && !cursor.isNull(index_IsSelected)) {
			model.setSelected(cursor.getBoolean(index_IsSelected));
		} else {
			model.setSelected(false);
		}
		model.setName(cursor.getStringOrDefault("content"));
		model.setCode(cursor.getStringOrDefault("transContent"));
	}

    @Override
    public final LanguageEntry newInstance() {
		return new LanguageEntry();
	}

    @Override
    public final String getTableName() {
		// Backtick-quoted name, the same form every SQL string in this class uses.
		return "`VideoCallDetailModel`";
	}

    @Override
    public final String getCompiledStatementQuery() {
		return "INSERT INTO `VideoCallDetailModel`(`id`,`videoCallHisId`,`isDirection`,`content`,`transContent`) VALUES (?,?,?,?,?)";
	}

    @Override
    public final ModelSaver createSingleModelSaver() {
		return new AutoIncrementModelSaver();
	}

    public VideoCallDetailModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // Untyped overrides that forward to the typed methods above.
    @Override
    public void updateAutoIncrement(Object model, Number id) {
		setAutoIncrementId((LanguageEntry) model, id);
	}

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
		bindUpdateStatement(statement, (LanguageEntry) model);
	}

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model, int start) {
		// start comes from the caller and is passed through unchanged.
		bindInsertValues(statement, (LanguageEntry) model, start);
	}

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
		bindDeleteId(statement, (LanguageEntry) model);
	}

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
		return exists((LanguageEntry) model, wrapper);
	}

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
		return getPrimaryConditionClause((LanguageEntry) model);
	}

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
		loadFromCursor(cursor, (LanguageEntry) model);
	}

    @Override
    public void bindToStatement(DatabaseStatement statement, Object model) {
		// Uses the five-column form with an explicit id, unlike bindToInsertStatement, which skips
		// the id.
		bindInsertStatement(statement, (LanguageEntry) model);
	}

    @Override
    public Number getAutoIncrementingId(Object model) {
		return getAutoIncrementId((LanguageEntry) model);
	}
	
}
