/*
 * Maps Language objects to the twelve-column OfflineDownloadModel table for DBFlow. Only code
 * shares its name with a model accessor, and the id column holds model.getUpdatedAt(). The bind
 * methods write the model into insert, update and delete statements in column order, and
 * loadFromCursor reverses the same pairing. The key clause, exists() and the auto-increment hooks
 * all treat getUpdatedAt() as the row id. Null strings are stored as "" rather than NULL.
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

public final class OfflineDownloadModelAdapter extends ModelAdapter<Language> {


    public static final Property<Long> idProperty = new Property<Long>((Class<?>) Language.class, "id");

    public static final Property<String> codeProperty = new Property<String>((Class<?>) Language.class, "code");

    public static final Property<Integer> leftCodeProperty = new Property<Integer>((Class<?>) Language.class, "leftCode");

    public static final Property<Integer> rightCodeProperty = new Property<Integer>((Class<?>) Language.class, "rightCode");

    public static final Property<Integer> downLoadProgressProperty = new Property<Integer>((Class<?>) Language.class, "downLoadProgress");

    public static final Property<Boolean> isFinishedProperty = new Property<Boolean>((Class<?>) Language.class, "isFinished");

    public static final Property<Boolean> isSelectedProperty = new Property<Boolean>((Class<?>) Language.class, "isSelected");

    public static final Property<String> sizeProperty = new Property<String>((Class<?>) Language.class, "size");

    public static final Property<String> pathProperty = new Property<String>((Class<?>) Language.class, "path");

    public static final Property<String> descProperty = new Property<String>((Class<?>) Language.class, "desc");

    public static final Property<String> remarkProperty = new Property<String>((Class<?>) Language.class, "remark");

    public static final Property<Long> serverIdProperty = new Property<Long>((Class<?>) Language.class, "serverId");

    /**
     * The order here matches the column order in getCreationQuery(), getCompiledStatementQuery() and getUpdateStatementQuery().
     */
    public static final IProperty<?>[] _allProperties = new IProperty[]{idProperty, codeProperty,
            leftCodeProperty, rightCodeProperty,
            downLoadProgressProperty, isFinishedProperty,
            isSelectedProperty, sizeProperty,
            pathProperty, descProperty,
            remarkProperty, serverIdProperty};

    public OfflineDownloadModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Language> getModelClass() {
        return Language.class;
    }

    @Override
    public final String getTableName() {
        return "`OfflineDownloadModel`";
    }

    @Override
    public final Language newInstance() {
        return new Language();
    }

    @Override
    public final String getCreationQuery() {

        // Booleans live in INTEGER columns as 0 or 1 and strings in TEXT columns. Because the bind
        // methods replace null strings with "", the TEXT columns written through this adapter
        // never receive NULL.
        return "CREATE TABLE IF NOT EXISTS `OfflineDownloadModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `leftCode` INTEGER, `rightCode` INTEGER, `downLoadProgress` INTEGER, `isFinished` INTEGER, `isSelected` INTEGER, `size` TEXT, `path` TEXT, `desc` TEXT, `remark` TEXT, `serverId` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OfflineDownloadModel`(`id`,`code`,`leftCode`,`rightCode`,`downLoadProgress`,`isFinished`,`isSelected`,`size`,`path`,`desc`,`remark`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OfflineDownloadModel` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out here so SQLite assigns it. The eleven placeholders are filled by
        // bindWithOffset with start 0, giving code at 1 and serverId at 11.
        return "INSERT INTO `OfflineDownloadModel`(`code`,`leftCode`,`rightCode`,`downLoadProgress`,`isFinished`,`isSelected`,`size`,`path`,`desc`,`remark`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {

        // Thirteen placeholders: the twelve SET values, followed by the id again for the WHERE
        // clause.
        return "UPDATE `OfflineDownloadModel` SET `id`=?,`code`=?,`leftCode`=?,`rightCode`=?,`downLoadProgress`=?,`isFinished`=?,`isSelected`=?,`size`=?,`path`=?,`desc`=?,`remark`=?,`serverId`=? WHERE `id`=?";
    }

    @Override
    public void bindToStatement(DatabaseStatement wrapper, Language model) {
        bindInsertValues(wrapper, model);
    }

    /**
     * Matches the twelve placeholders of getCompiledStatementQuery(). getUpdatedAt() goes to 1 as
     * id, and the offset of 1 then puts code at 2 through serverId at 12.
     */
    public final void bindInsertValues(DatabaseStatement wrapper, Language model) {
        wrapper.bindLong(1, model.getUpdatedAt());
        bindWithOffset(wrapper, model, 1);

    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement wrapper, Language model) {
        bindUpdateValues(wrapper, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement wrapper, Language model) {
        bindIdToStatement(wrapper, model);
    }

    public final void bindIdToStatement(DatabaseStatement wrapper, Language model) {


        // Fills the one placeholder of getDeleteStatementQuery(), so rows are deleted by their
        // getUpdatedAt() value.
        wrapper.bindLong(1, model.getUpdatedAt()
        );
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement wrapper, Language model, int start) {
        bindWithOffset(wrapper, model, start);
    }

    /**
     * Writes the eleven non-id columns at start+1 to start+11 in table order. The pairs are: code;
     * getSortOrder() as leftCode; getRevision() as rightCode; getWordCount() as downLoadProgress;
     * isDefault() as isFinished; isEnabled() as isSelected; getDisplayName() as size;
     * getNativeName() as path; getFlagUrl() as desc; getRegion() as remark; and getFileSize() as
     * serverId.
     */
    public final void bindWithOffset(DatabaseStatement wrapper, Language model, int start) {

        // A null string is bound as "" instead of NULL, and the same rule holds for every TEXT
        // column below. A null field therefore reads back as "" through loadFromCursor.
        if (model.getCode() != null) {
            wrapper.bindString(start + 1, model.getCode()
            );
        } else {
            wrapper.bindString(start + 1, "");
        }


        wrapper.bindLong(start + 2, model.getSortOrder()
        );


        wrapper.bindLong(start + 3, model.getRevision()
        );


        wrapper.bindLong(start + 4, model.getWordCount()
        );


        // Booleans become 1L or 0L to fit the INTEGER columns. The same applies to isEnabled() on
        // the next binding.
        wrapper.bindLong(start + 5, model.isDefault() ? 1L : 0L
        );


        wrapper.bindLong(start + 6, model.isEnabled() ? 1L : 0L
        );

        if (model.getDisplayName() != null) {
            wrapper.bindString(start + 7, model.getDisplayName()
            );
        } else {
            wrapper.bindString(start + 7, "");
        }

        if (model.getNativeName() != null) {
            wrapper.bindString(start + 8, model.getNativeName()
            );
        } else {
            wrapper.bindString(start + 8, "");
        }

        if (model.getFlagUrl() != null) {
            wrapper.bindString(start + 9, model.getFlagUrl()
            );
        } else {
            wrapper.bindString(start + 9, "");
        }

        if (model.getRegion() != null) {
            wrapper.bindString(start + 10, model.getRegion()
            );
        } else {
            wrapper.bindString(start + 10, "");
        }


        wrapper.bindLong(start + 11, model.getFileSize()
        );
    }

    /**
     * Binds in the same order as bindWithOffset, starting at placeholder 1, with getUpdatedAt()
     * used twice: at 1 for SET id and at 13 for WHERE id. An update therefore keeps the row's id
     * unchanged.
     */
    public final void bindUpdateValues(DatabaseStatement wrapper, Language model) {
        int start = 1;

        wrapper.bindLong(start + 0, model.getUpdatedAt()
        );
        if (model.getCode() != null) {
            wrapper.bindString(start + 1, model.getCode()
            );
        } else {
            wrapper.bindString(start + 1, "");
        }


        wrapper.bindLong(start + 2, model.getSortOrder()
        );


        wrapper.bindLong(start + 3, model.getRevision()
        );


        wrapper.bindLong(start + 4, model.getWordCount()
        );


        wrapper.bindLong(start + 5, model.isDefault() ? 1L : 0L
        );


        wrapper.bindLong(start + 6, model.isEnabled() ? 1L : 0L
        );
        if (model.getDisplayName() != null) {
            wrapper.bindString(start + 7, model.getDisplayName()
            );
        } else {
            wrapper.bindString(start + 7, "");
        }

        if (model.getNativeName() != null) {
            wrapper.bindString(start + 8, model.getNativeName()
            );
        } else {
            wrapper.bindString(start + 8, "");
        }

        if (model.getFlagUrl() != null) {
            wrapper.bindString(start + 9, model.getFlagUrl()
            );
        } else {
            wrapper.bindString(start + 9, "");
        }

        if (model.getRegion() != null) {
            wrapper.bindString(start + 10, model.getRegion()
            );
        } else {
            wrapper.bindString(start + 10, "");
        }


        wrapper.bindLong(start + 11, model.getFileSize()
        );

        wrapper.bindLong(start + 12, model.getUpdatedAt()
        );
    }


    /**
     * Each column goes back to the setter paired with it in bindWithOffset. Missing or NULL
     * numeric columns load as 0 and string columns as "", so a half-filled row still loads.
     */
    public final void loadFromCursor(FlowCursor cursor, Language model) {

        model.setUpdatedAt(cursor.getLongOrDefault("id")
        );


        model.setCode(cursor.getStringOrDefault("code", "")
        );


        model.setSortOrder(cursor.getIntOrDefault("leftCode")
        );


        model.setRevision(cursor.getIntOrDefault("rightCode")
        );


        model.setWordCount(cursor.getIntOrDefault("downLoadProgress")
        );


        // Booleans need an explicit lookup. Index -1 means the cursor lacks the isFinished column,
        // and both that case and a NULL value fall back to false.
        int index_IsFinished = cursor.getColumnIndex("isFinished");

        if (index_IsFinished != -1 && !cursor.isNull(index_IsFinished)
                ) {
            model.setDefault(cursor.getBoolean(index_IsFinished)
            );
        } else {
            model.setDefault(false);
        }


        // Same fallback as isFinished, feeding setEnabled: an absent or NULL column gives false.
        int index_IsSelected = cursor.getColumnIndex("isSelected");

        if (index_IsSelected != -1 && !cursor.isNull(index_IsSelected)
                ) {
            model.setEnabled(cursor.getBoolean(index_IsSelected)
            );
        } else {
            model.setEnabled(false);
        }


        model.setDisplayName(cursor.getStringOrDefault("size", "")
        );


        model.setNativeName(cursor.getStringOrDefault("path", "")
        );


        model.setFlagUrl(cursor.getStringOrDefault("desc", "")
        );


        model.setRegion(cursor.getStringOrDefault("remark", "")
        );


        model.setFileSize(cursor.getLongOrDefault("serverId")
        );

    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Language model) {
        return getPrimaryKeyConditionClause(model);
    }

    /**
     * Builds id = getUpdatedAt(), which getPrimaryConditionClause and exists() both use.
     */
    public final OperatorGroup getPrimaryKeyConditionClause(Language model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.getUpdatedAt()));
        return clause;
    }

    @Override
    public Number getAutoIncrementingId(Language model) {
        return getAutoIncrementValue(model);
    }

    /**
     * getUpdatedAt() is the auto-increment value, and it is the same field that every statement
     * binds as id.
     */
    public final Number getAutoIncrementValue(Language model) {
        return model.getUpdatedAt()
                ;
    }

    @Override
    public void updateAutoIncrement(Language model, Number id) {
        setAutoIncrementValue(model, id);
    }

    /**
     * A generated key of any Number type is narrowed with longValue() and stored through
     * setUpdatedAt.
     */
    public final void setAutoIncrementValue(Language model, Number id) {

        model.setUpdatedAt(id.longValue());
    }


    /**
     * Returns false at once when getUpdatedAt() is 0 or negative; otherwise it counts rows with
     * that id. For example, a model holding 12 is reported present only if a row with id 12
     * exists.
     */
    public final boolean exists(Language model, DatabaseWrapper wrapper) {
        boolean oK = false;
        long id = model.getUpdatedAt();
        if ((((id > 0) &&

                SQLite.selectCountOf().from(Language.class).where(getPrimaryKeyConditionClause(model)).hasData(wrapper)))

        ) {
            oK = true;
        } else {
            oK = false;
        }

        return oK;
    }

    /**
     * Saves go through AutoIncrementModelSaver, which relies on getAutoIncrementingId and
     * updateAutoIncrement above.
     */
    @Override
    public final ModelSaver createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }
}
