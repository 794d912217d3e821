// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): stores a
// BigDecimal as its text.
package com.raizlabs.android.dbflow.converter;

public class BigDecimalConverter extends TypeConverter<String, java.math.BigDecimal> {

    @Override
    public String getDBValue(java.math.BigDecimal model) {
        return model == null ? null : model.toString();
    }

    @Override
    public java.math.BigDecimal getModelValue(String data) {
        return data == null ? null : new java.math.BigDecimal(data);
    }
}
