// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): stores a
// java.sql date, time or timestamp as epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

public class SqlDateConverter extends TypeConverter<Long, java.util.Date> {

    @Override
    public Long getDBValue(java.util.Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public java.util.Date getModelValue(Long data) {
        return data == null ? null : new java.sql.Date(data);
    }
}
