// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): a column of a
// table, as the generated adapters list them and queries order by them.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty<T> {

    NameAlias getNameAlias();

    Class<?> getTable();
}
