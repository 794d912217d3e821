// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the entry point.
// init(Context) keeps the application context, initModule(holder class) loads a generated
// DatabaseHolder (its database definitions, table adapters and type converters), and the getters
// find the database and table adapter of a model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashSet;
import java.util.Set;

public final class FlowManager {

    private static final DatabaseHolder globalDatabaseHolder = new DatabaseHolder();
    private static final Set<Class<? extends DatabaseHolder>> loadedModules = new HashSet<>();
    private static Context context;

    private FlowManager() {
    }

    /**
     * Keeps the application context the databases open with. A new context (a new application)
     * closes the open databases, which open again under it on their next use.
     */
    public static synchronized void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (FlowManager.context != applicationContext) {
            for (DatabaseDefinition definition : globalDatabaseHolder.getDatabaseDefinitions()) {
                definition.reset();
            }
        }
        FlowManager.context = applicationContext;
    }

    /** Loads a generated holder once: its databases, their adapters and migrations, its type converters. */
    public static synchronized void initModule(Class<? extends DatabaseHolder> generatedClassName) {
        if (loadedModules.contains(generatedClassName)) {
            return;
        }
        try {
            globalDatabaseHolder.add(generatedClassName.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + generatedClassName, e);
        }
        loadedModules.add(generatedClassName);
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return context;
    }

    /** The database of a class annotated with @Database. */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalStateException("Database " + databaseClass.getName() + " is not registered");
        }
        return definition;
    }

    /** The database that holds the table of a model class. */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalStateException("Model " + table.getName() + " is not registered with a database");
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> table) {
        return (ModelAdapter<TModel>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static TypeConverter getTypeConverterForClass(Class<?> type) {
        return globalDatabaseHolder.getTypeConverterForClass(type);
    }
}
