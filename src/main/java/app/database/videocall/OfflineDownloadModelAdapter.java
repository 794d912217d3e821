package app.database.videocall;

/**
 * Maps Language to the OfflineDownloadModel table. Columns pair with getters by position, not by
 * name: id with getUpdatedAt, leftCode with getSortOrder, rightCode with getRevision,
 * downLoadProgress with getWordCount, isFinished with isDefault, isSelected with isEnabled, size
 * with getDisplayName, path with getNativeName, desc with getFlagUrl, remark with getRegion, and
 * serverId with getFileSize.
 */
public final class OfflineDownloadModelAdapter extends cc.d_2<Language> {


    public static final yb.b_2<Long> idProperty = new yb.b_2<Long>((Class<?>) Language.class, "id");

    public static final yb.b_2<String> codeProperty = new yb.b_2<String>((Class<?>) Language.class, "code");

    public static final yb.b_2<Integer> leftCodeProperty = new yb.b_2<Integer>((Class<?>) Language.class, "leftCode");

    public static final yb.b_2<Integer> rightCodeProperty = new yb.b_2<Integer>((Class<?>) Language.class, "rightCode");

    public static final yb.b_2<Integer> downLoadProgressProperty = new yb.b_2<Integer>((Class<?>) Language.class, "downLoadProgress");

    public static final yb.b_2<Boolean> isFinishedProperty = new yb.b_2<Boolean>((Class<?>) Language.class, "isFinished");

    public static final yb.b_2<Boolean> isSelectedProperty = new yb.b_2<Boolean>((Class<?>) Language.class, "isSelected");

    public static final yb.b_2<String> sizeProperty = new yb.b_2<String>((Class<?>) Language.class, "size");

    public static final yb.b_2<String> pathProperty = new yb.b_2<String>((Class<?>) Language.class, "path");

    public static final yb.b_2<String> descProperty = new yb.b_2<String>((Class<?>) Language.class, "desc");

    public static final yb.b_2<String> remarkProperty = new yb.b_2<String>((Class<?>) Language.class, "remark");

    public static final yb.b_2<Long> serverIdProperty = new yb.b_2<Long>((Class<?>) Language.class, "serverId");

    /**
     * The order here matches the column order in A(), z() and K().
     */
    public static final yb.a_2<?>[] _allProperties = new yb.a_2[]{idProperty, codeProperty,
            leftCodeProperty, rightCodeProperty,
            downLoadProgressProperty, isFinishedProperty,
            isSelectedProperty, sizeProperty,
            pathProperty, descProperty,
            remarkProperty, serverIdProperty};

    public OfflineDownloadModelAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Language> i() {
        return Language.class;
    }

    @Override
    public final String a() {
        return "`OfflineDownloadModel`";
    }

    @Override
    public final Language p() {
        return new Language();
    }

    @Override
    public final String A() {

        return "CREATE TABLE IF NOT EXISTS `OfflineDownloadModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `leftCode` INTEGER, `rightCode` INTEGER, `downLoadProgress` INTEGER, `isFinished` INTEGER, `isSelected` INTEGER, `size` TEXT, `path` TEXT, `desc` TEXT, `remark` TEXT, `serverId` INTEGER)";
    }

    @Override
    public final String z() {
        return "INSERT INTO `OfflineDownloadModel`(`id`,`code`,`leftCode`,`rightCode`,`downLoadProgress`,`isFinished`,`isSelected`,`size`,`path`,`desc`,`remark`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String D() {
        return "DELETE FROM `OfflineDownloadModel` WHERE `id`=?";
    }

    @Override
    public final String G() {
        // There are eleven placeholders and no id. bindWithOffset at start 0 fills 1 through 11,
        // and AUTOINCREMENT assigns the id.
        return "INSERT INTO `OfflineDownloadModel`(`code`,`leftCode`,`rightCode`,`downLoadProgress`,`isFinished`,`isSelected`,`size`,`path`,`desc`,`remark`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String K() {

        // There are thirteen placeholders: twelve SET values, then the current id for WHERE, bound
        // at start + 12 = 13.
        return "UPDATE `OfflineDownloadModel` SET `id`=?,`code`=?,`leftCode`=?,`rightCode`=?,`downLoadProgress`=?,`isFinished`=?,`isSelected`=?,`size`=?,`path`=?,`desc`=?,`remark`=?,`serverId`=? WHERE `id`=?";
    }

    @Override
    public void r(dc.g_2 wrapper, Language model) {
        bindInsertValues(wrapper, model);
    }

    public final void bindInsertValues(dc.g_2 wrapper, Language model) {
        // The id column is fed from getUpdatedAt. The offset of 1 then puts code at 2 and serverId
        // at 12.
        wrapper.d(1, model.getUpdatedAt());
        bindWithOffset(wrapper, model, 1);

    }

    @Override
    public void b(dc.g_2 wrapper, Language model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void d(dc.g_2 wrapper, Language model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(dc.g_2 wrapper, Language model) {


        wrapper.d(1, model.getUpdatedAt()
        );
    }

    @Override
    public void c(dc.g_2 wrapper, Language model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    public final void bindWithOffset(dc.g_2 wrapper, Language model, int start) {

        // A null string is bound as an empty string here and in the four text columns below. These
        // columns therefore never receive NULL from this adapter.
        if (model.getCode() != null) {
            wrapper.b(start + 1, model.getCode()
            );
        } else {
            wrapper.b(start + 1, "");
        }


        wrapper.d(start + 2, model.getSortOrder()
        );


        wrapper.d(start + 3, model.getRevision()
        );


        wrapper.d(start + 4, model.getWordCount()
        );


        // Booleans are stored as 1 or 0 in INTEGER columns.
        wrapper.d(start + 5, model.isDefault() ? 1L : 0L
        );


        wrapper.d(start + 6, model.isEnabled() ? 1L : 0L
        );

        if (model.getDisplayName() != null) {
            wrapper.b(start + 7, model.getDisplayName()
            );
        } else {
            wrapper.b(start + 7, "");
        }

        if (model.getNativeName() != null) {
            wrapper.b(start + 8, model.getNativeName()
            );
        } else {
            wrapper.b(start + 8, "");
        }

        if (model.getFlagUrl() != null) {
            wrapper.b(start + 9, model.getFlagUrl()
            );
        } else {
            wrapper.b(start + 9, "");
        }

        if (model.getRegion() != null) {
            wrapper.b(start + 10, model.getRegion()
            );
        } else {
            wrapper.b(start + 10, "");
        }


        wrapper.d(start + 11, model.getFileSize()
        );
    }

    public final void bindUpdateValues(dc.g_2 wrapper, Language model) {
        int start = 1;

        wrapper.d(start + 0, model.getUpdatedAt()
        );
        if (model.getCode() != null) {
            wrapper.b(start + 1, model.getCode()
            );
        } else {
            wrapper.b(start + 1, "");
        }


        wrapper.d(start + 2, model.getSortOrder()
        );


        wrapper.d(start + 3, model.getRevision()
        );


        wrapper.d(start + 4, model.getWordCount()
        );


        wrapper.d(start + 5, model.isDefault() ? 1L : 0L
        );


        wrapper.d(start + 6, model.isEnabled() ? 1L : 0L
        );
        if (model.getDisplayName() != null) {
            wrapper.b(start + 7, model.getDisplayName()
            );
        } else {
            wrapper.b(start + 7, "");
        }

        if (model.getNativeName() != null) {
            wrapper.b(start + 8, model.getNativeName()
            );
        } else {
            wrapper.b(start + 8, "");
        }

        if (model.getFlagUrl() != null) {
            wrapper.b(start + 9, model.getFlagUrl()
            );
        } else {
            wrapper.b(start + 9, "");
        }

        if (model.getRegion() != null) {
            wrapper.b(start + 10, model.getRegion()
            );
        } else {
            wrapper.b(start + 10, "");
        }


        wrapper.d(start + 11, model.getFileSize()
        );

        // The WHERE value is the model's current getUpdatedAt. Changing that value before an
        // update targets a different row.
        wrapper.d(start + 12, model.getUpdatedAt()
        );
    }

    @Override
    public void o(dc.j_2 cursor, Language model) {
        loadFromCursor(cursor, model);
    }

    public final void loadFromCursor(dc.j_2 cursor, Language model) {

        model.setUpdatedAt(cursor.k("id")
        );


        model.setCode(cursor.t("code", "")
        );


        model.setSortOrder(cursor.h("leftCode")
        );


        model.setRevision(cursor.h("rightCode")
        );


        model.setWordCount(cursor.h("downLoadProgress")
        );


        // A missing column (index -1) or a NULL value leaves the flag false instead of failing.
        int index_IsFinished = cursor.getColumnIndex("isFinished");

        if (index_IsFinished != -1 && !cursor.isNull(index_IsFinished)
                ) {
            model.setDefault(cursor.f(index_IsFinished)
            );
        } else {
            model.setDefault(false);
        }


        // The same rule as isFinished applies: an absent or NULL column reads as false.
        int index_IsSelected = cursor.getColumnIndex("isSelected");

        if (index_IsSelected != -1 && !cursor.isNull(index_IsSelected)
                ) {
            model.setEnabled(cursor.f(index_IsSelected)
            );
        } else {
            model.setEnabled(false);
        }


        model.setDisplayName(cursor.t("size", "")
        );


        model.setNativeName(cursor.t("path", "")
        );


        model.setFlagUrl(cursor.t("desc", "")
        );


        model.setRegion(cursor.t("remark", "")
        );


        // serverId is loaded into the file size field, mirroring where bindWithOffset takes it
        // from.
        model.setFileSize(cursor.k("serverId")
        );

    }

    @Override
    public xb.h_2 l(Language model) {
        return getPrimaryKeyConditionClause(model);
    }

    public final xb.h_2 getPrimaryKeyConditionClause(Language model) {
        xb.h_2 clause = xb.h_2.w();
        clause.u(idProperty.a(model.getUpdatedAt()));
        return clause;
    }

    @Override
    public Number x(Language model) {
        return getAutoIncrementValue(model);
    }

    public final Number getAutoIncrementValue(Language model) {
        return model.getUpdatedAt()
                ;
    }

    @Override
    public void P(Language model, Number id) {
        setAutoIncrementValue(model, id);
    }

    public final void setAutoIncrementValue(Language model, Number id) {

        // The generated key goes into the updatedAt field, because that field backs the id column.
        model.setUpdatedAt(id.longValue());
    }

    @Override
    public boolean g(Language model, dc.i_2 wrapper) {
        return exists(model, wrapper);
    }

    public final boolean exists(Language model, dc.i_2 wrapper) {
        boolean oK = false;
        long id = model.getUpdatedAt();
        // A getUpdatedAt of 0 or less skips the query and reports the row as absent.
        if ((((id > 0) &&

                xb.k_2.b().a(Language.class).r(getPrimaryKeyConditionClause(model)).e(wrapper)))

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
