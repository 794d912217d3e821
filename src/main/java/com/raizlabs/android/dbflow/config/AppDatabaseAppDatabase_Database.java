/*
 * Ties DBFlow to AppDatabase: the constructor files the version-2 migrations and each table's
 * model adapter, passing the shared DatabaseHolder so that lookups by model class reach this
 * definition, and the getters read the class, version and name from AppDatabase.
 */
package com.raizlabs.android.dbflow.config;

import app.database.videocall.CallLanguageBeanAdapter;
import app.database.videocall.CustomLanguageBean;
import app.database.videocall.CustomLanguageBeanAdapter;
import app.database.videocall.CustomLanguageBeanIndex;
import app.database.videocall.InterpretDetailModelAdapter;
import app.database.videocall.InterpretModelAdapter;
import app.database.videocall.InterpretTransLangBeanAdapter;
import app.database.videocall.OfflineDownloadModelAdapter;
import app.database.videocall.SummaryMindMapModelAdapter;
import app.database.videocall.TransInfoBean;
import app.database.videocall.TransInfoBeanAdapter;
import app.database.videocall.TransInfoBeanSchema;
import app.database.videocall.VideoCallDetailModelAdapter;
import app.database.videocall.VideoCallHisModelAdapter;
import app.db.AppDatabase;

/**
 * The generated definition of {@link AppDatabase}: its ten tables and the two migrations of
 * version 2, which add the columns that version 1 did not have.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {

    public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
        // Both migrations are keyed to version 2, so DBFlow runs them when it upgrades a stored
        // database from an older version.
        addMigration(2, new CustomLanguageBeanIndex(CustomLanguageBean.class));
        addMigration(2, new TransInfoBeanSchema(TransInfoBean.class));
        // Each adapter receives this definition and is registered with the holder, which maps its
        // model class to this database.
        addModelAdapter(new CallLanguageBeanAdapter(this), holder);
        addModelAdapter(new CustomLanguageBeanAdapter(this), holder);
        addModelAdapter(new InterpretDetailModelAdapter(this), holder);
        addModelAdapter(new InterpretModelAdapter(this), holder);
        addModelAdapter(new InterpretTransLangBeanAdapter(this), holder);
        addModelAdapter(new OfflineDownloadModelAdapter(this), holder);
        addModelAdapter(new SummaryMindMapModelAdapter(this), holder);
        addModelAdapter(new TransInfoBeanAdapter(this), holder);
        addModelAdapter(new VideoCallDetailModelAdapter(this), holder);
        addModelAdapter(new VideoCallHisModelAdapter(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }

    @Override
    public final int getDatabaseVersion() {
        // DBFlow compares this with the stored database's version to decide which of the
        // migrations above to run.
        return AppDatabase.VERSION;
    }

    @Override
    public final String getDatabaseName() {
        return AppDatabase.NAME;
    }
}
