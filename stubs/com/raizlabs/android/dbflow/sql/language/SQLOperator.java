// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): a condition of a
// WHERE clause. It writes its SQL with ? placeholders and adds the values to bind, in order.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> arguments);
}
