/*
 * Maps Article objects to the SummaryMindMapModel table, keyed by meetingId, which holds
 * getRecordId(). The TEXT columns pair with differently named accessors: code with getTitle(), mac
 * with getSubtitle(), prompt with getUrl(), meetingSummary with getBody() and mindMap with
 * getAuthor(). The key is written from the model as it is, and delete, the primary-key clause and
 * exists() all match on it. Null strings are stored as "" and come back as "".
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

public final class SummaryMindMapModelAdapter extends ModelAdapter<Article> {


    public static final Property<Long> meetingIdProperty = new Property<Long>((Class<?>) Article.class, "meetingId");

    public static final Property<String> codeProperty = new Property<String>((Class<?>) Article.class, "code");

    public static final Property<String> macProperty = new Property<String>((Class<?>) Article.class, "mac");

    public static final Property<String> promptProperty = new Property<String>((Class<?>) Article.class, "prompt");

    public static final Property<String> meetingSummaryProperty = new Property<String>((Class<?>) Article.class, "meetingSummary");

    public static final Property<String> mindMapProperty = new Property<String>((Class<?>) Article.class, "mindMap");


    /**
     * Column handles in table order, meetingId first.
     */
    public static final IProperty<?>[] _allProperties = new IProperty[]{meetingIdProperty, codeProperty, macProperty, promptProperty, meetingSummaryProperty, mindMapProperty};

    public SummaryMindMapModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Article> getModelClass() {
        return Article.class;
    }

    @Override
    public final String getTableName() {
        return "`SummaryMindMapModel`";
    }

    @Override
    public final Article newInstance() {
        return new Article();
    }

    @Override
    public final String getCreationQuery() {

        // meetingId is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so every write binds the
        // model's own getRecordId() as the key.
        return "CREATE TABLE IF NOT EXISTS `SummaryMindMapModel`(`meetingId` INTEGER, `code` TEXT, `mac` TEXT, `prompt` TEXT, `meetingSummary` TEXT, `mindMap` TEXT, PRIMARY KEY(`meetingId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Six placeholders, filled by bindWithOffset with start 0 so that meetingId is bound
        // together with the five text columns.
        return "INSERT INTO `SummaryMindMapModel`(`meetingId`,`code`,`mac`,`prompt`,`meetingSummary`,`mindMap`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SummaryMindMapModel` WHERE `meetingId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {

        // Seven placeholders: the six SET values, then meetingId again for the WHERE clause.
        return "UPDATE `SummaryMindMapModel` SET `meetingId`=?,`code`=?,`mac`=?,`prompt`=?,`meetingSummary`=?,`mindMap`=? WHERE `meetingId`=?";
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement wrapper, Article model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement wrapper, Article model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(DatabaseStatement wrapper, Article model) {


        // Fills the one placeholder of getDeleteStatementQuery(), so a delete matches the row
        // whose meetingId equals getRecordId().
        wrapper.bindLong(1, model.getRecordId()
        );
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement wrapper, Article model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    /**
     * Here meetingId itself is bound at start + 1. The six placeholders of getCompiledStatementQuery() line up only with
     * start 0, giving meetingId at 1 and mindMap at 6.
     */
    public final void bindWithOffset(DatabaseStatement wrapper, Article model, int start) {

        wrapper.bindLong(start + 1, model.getRecordId()
        );

        // A null string is bound as "" rather than NULL, here and for every TEXT column below.
        if (model.getTitle() != null) {
            wrapper.bindString(start + 2, model.getTitle()
            );
        } else {
            wrapper.bindString(start + 2, "");
        }

        if (model.getSubtitle() != null) {
            wrapper.bindString(start + 3, model.getSubtitle()
            );
        } else {
            wrapper.bindString(start + 3, "");
        }

        if (model.getUrl() != null) {
            wrapper.bindString(start + 4, model.getUrl()
            );
        } else {
            wrapper.bindString(start + 4, "");
        }

        if (model.getBody() != null) {
            wrapper.bindString(start + 5, model.getBody()
            );
        } else {
            wrapper.bindString(start + 5, "");
        }

        if (model.getAuthor() != null) {
            wrapper.bindString(start + 6, model.getAuthor()
            );
        } else {
            wrapper.bindString(start + 6, "");
        }
    }

    /**
     * Placeholders 1 to 6 take the same values that bindWithOffset writes with start 0.
     * Placeholder 7 repeats getRecordId() for the WHERE clause, so the key is rewritten with
     * itself.
     */
    public final void bindUpdateValues(DatabaseStatement wrapper, Article model) {
        int start = 1;

        wrapper.bindLong(start + 0, model.getRecordId()
        );
        if (model.getTitle() != null) {
            wrapper.bindString(start + 1, model.getTitle()
            );
        } else {
            wrapper.bindString(start + 1, "");
        }

        if (model.getSubtitle() != null) {
            wrapper.bindString(start + 2, model.getSubtitle()
            );
        } else {
            wrapper.bindString(start + 2, "");
        }

        if (model.getUrl() != null) {
            wrapper.bindString(start + 3, model.getUrl()
            );
        } else {
            wrapper.bindString(start + 3, "");
        }

        if (model.getBody() != null) {
            wrapper.bindString(start + 4, model.getBody()
            );
        } else {
            wrapper.bindString(start + 4, "");
        }

        if (model.getAuthor() != null) {
            wrapper.bindString(start + 5, model.getAuthor()
            );
        } else {
            wrapper.bindString(start + 5, "");
        }
        wrapper.bindLong(start + 6, model.getRecordId()
        );
    }


    /**
     * A missing or NULL meetingId loads as 0, and missing or NULL text columns load as "". The
     * setters are therefore never handed a null string.
     */
    public final void loadFromCursor(FlowCursor cursor, Article model) {

        model.setRecordId(cursor.getLongOrDefault("meetingId")
        );


        model.setTitle(cursor.getStringOrDefault("code", "")
        );

        model.setSubtitle(cursor.getStringOrDefault("mac", "")
        );

        model.setUrl(cursor.getStringOrDefault("prompt", "")
        );

        model.setBody(cursor.getStringOrDefault("meetingSummary", "")
        );

        model.setAuthor(cursor.getStringOrDefault("mindMap", "")
        );

    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Article model) {
        return getPrimaryKeyConditionClause(model);
    }

    /**
     * Builds meetingId = getRecordId(), which getPrimaryConditionClause and exists() both use.
     */
    public final OperatorGroup getPrimaryKeyConditionClause(Article model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(meetingIdProperty.eq(model.getRecordId()));
        return clause;
    }


    /**
     * There is no id > 0 guard here, so every call runs the count query. A getRecordId() of 0 is
     * checked against a row whose meetingId is 0.
     */
    public final boolean exists(Article model, DatabaseWrapper wrapper) {
        boolean oK = false;

        if (((SQLite.selectCountOf().from(Article.class).where(getPrimaryKeyConditionClause(model)).hasData(wrapper)))

        ) {
            oK = true;
        } else {
            oK = false;
        }

        return oK;
    }
}
