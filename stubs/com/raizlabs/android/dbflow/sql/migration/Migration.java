// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): a change of the
// schema, run by DatabaseDefinition for its version: onPreMigrate, migrate, onPostMigrate.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {

    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
