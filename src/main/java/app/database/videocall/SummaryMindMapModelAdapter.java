package app.database.videocall;

/**
 * Maps Article to the SummaryMindMapModel table: meetingId holds getRecordId, code holds getTitle,
 * mac holds getSubtitle, prompt holds getUrl, meetingSummary holds getBody, and mindMap holds
 * getAuthor.
 */
public final class SummaryMindMapModelAdapter extends cc.d_2<Article> {


    public static final yb.b_2<Long> meetingIdProperty = new yb.b_2<Long>((Class<?>) Article.class, "meetingId");

    public static final yb.b_2<String> codeProperty = new yb.b_2<String>((Class<?>) Article.class, "code");

    public static final yb.b_2<String> macProperty = new yb.b_2<String>((Class<?>) Article.class, "mac");

    public static final yb.b_2<String> promptProperty = new yb.b_2<String>((Class<?>) Article.class, "prompt");

    public static final yb.b_2<String> meetingSummaryProperty = new yb.b_2<String>((Class<?>) Article.class, "meetingSummary");

    public static final yb.b_2<String> mindMapProperty = new yb.b_2<String>((Class<?>) Article.class, "mindMap");


    public static final yb.a_2<?>[] _allProperties = new yb.a_2[]{meetingIdProperty, codeProperty, macProperty, promptProperty, meetingSummaryProperty, mindMapProperty};

    public SummaryMindMapModelAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Article> i() {
        return Article.class;
    }

    @Override
    public final String a() {
        return "`SummaryMindMapModel`";
    }

    @Override
    public final Article p() {
        return new Article();
    }

    @Override
    public final String A() {

        // meetingId is a plain primary key without AUTOINCREMENT. Every row therefore needs its
        // record id set on the model before it is saved.
        return "CREATE TABLE IF NOT EXISTS `SummaryMindMapModel`(`meetingId` INTEGER, `code` TEXT, `mac` TEXT, `prompt` TEXT, `meetingSummary` TEXT, `mindMap` TEXT, PRIMARY KEY(`meetingId`))";
    }

    @Override
    public final String z() {
        return "INSERT INTO `SummaryMindMapModel`(`meetingId`,`code`,`mac`,`prompt`,`meetingSummary`,`mindMap`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String D() {
        return "DELETE FROM `SummaryMindMapModel` WHERE `meetingId`=?";
    }

    @Override
    public final String K() {

        // There are seven placeholders; the seventh repeats getRecordId for the WHERE clause.
        return "UPDATE `SummaryMindMapModel` SET `meetingId`=?,`code`=?,`mac`=?,`prompt`=?,`meetingSummary`=?,`mindMap`=? WHERE `meetingId`=?";
    }

    @Override
    public void b(dc.g_2 wrapper, Article model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void d(dc.g_2 wrapper, Article model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(dc.g_2 wrapper, Article model) {


        wrapper.d(1, model.getRecordId()
        );
    }

    @Override
    public void c(dc.g_2 wrapper, Article model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    /**
     * Here meetingId itself is bound at start + 1. The six placeholders of z() line up only with
     * start 0, giving meetingId at 1 and mindMap at 6.
     */
    public final void bindWithOffset(dc.g_2 wrapper, Article model, int start) {

        wrapper.d(start + 1, model.getRecordId()
        );

        // Null strings are bound as empty strings, so these text columns never receive NULL from
        // this adapter.
        if (model.getTitle() != null) {
            wrapper.b(start + 2, model.getTitle()
            );
        } else {
            wrapper.b(start + 2, "");
        }

        if (model.getSubtitle() != null) {
            wrapper.b(start + 3, model.getSubtitle()
            );
        } else {
            wrapper.b(start + 3, "");
        }

        if (model.getUrl() != null) {
            wrapper.b(start + 4, model.getUrl()
            );
        } else {
            wrapper.b(start + 4, "");
        }

        if (model.getBody() != null) {
            wrapper.b(start + 5, model.getBody()
            );
        } else {
            wrapper.b(start + 5, "");
        }

        if (model.getAuthor() != null) {
            wrapper.b(start + 6, model.getAuthor()
            );
        } else {
            wrapper.b(start + 6, "");
        }
    }

    public final void bindUpdateValues(dc.g_2 wrapper, Article model) {
        int start = 1;

        wrapper.d(start + 0, model.getRecordId()
        );
        if (model.getTitle() != null) {
            wrapper.b(start + 1, model.getTitle()
            );
        } else {
            wrapper.b(start + 1, "");
        }

        if (model.getSubtitle() != null) {
            wrapper.b(start + 2, model.getSubtitle()
            );
        } else {
            wrapper.b(start + 2, "");
        }

        if (model.getUrl() != null) {
            wrapper.b(start + 3, model.getUrl()
            );
        } else {
            wrapper.b(start + 3, "");
        }

        if (model.getBody() != null) {
            wrapper.b(start + 4, model.getBody()
            );
        } else {
            wrapper.b(start + 4, "");
        }

        if (model.getAuthor() != null) {
            wrapper.b(start + 5, model.getAuthor()
            );
        } else {
            wrapper.b(start + 5, "");
        }
        // Both SET and WHERE use the current record id, so an update never moves a row to a
        // different meetingId.
        wrapper.d(start + 6, model.getRecordId()
        );
    }

    @Override
    public void o(dc.j_2 cursor, Article model) {
        loadFromCursor(cursor, model);
    }

    public final void loadFromCursor(dc.j_2 cursor, Article model) {

        model.setRecordId(cursor.k("meetingId")
        );


        model.setTitle(cursor.t("code", "")
        );

        model.setSubtitle(cursor.t("mac", "")
        );

        model.setUrl(cursor.t("prompt", "")
        );

        model.setBody(cursor.t("meetingSummary", "")
        );

        model.setAuthor(cursor.t("mindMap", "")
        );

    }

    @Override
    public xb.h_2 l(Article model) {
        return getPrimaryKeyConditionClause(model);
    }

    public final xb.h_2 getPrimaryKeyConditionClause(Article model) {
        xb.h_2 clause = xb.h_2.w();
        clause.u(meetingIdProperty.a(model.getRecordId()));
        return clause;
    }

    @Override
    public boolean g(Article model, dc.i_2 wrapper) {
        return exists(model, wrapper);
    }

    public final boolean exists(Article model, dc.i_2 wrapper) {
        boolean oK = false;

        // There is no id > 0 check here. Every call runs the lookup, including for a record id of
        // 0.
        if (((xb.k_2.b().a(Article.class).r(getPrimaryKeyConditionClause(model)).e(wrapper)))

        ) {
            oK = true;
        } else {
            oK = false;
        }

        return oK;
    }
}
