// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): stores a
// BigInteger as its text.
package com.raizlabs.android.dbflow.converter;

public class BigIntegerConverter extends TypeConverter<String, java.math.BigInteger> {

    @Override
    public String getDBValue(java.math.BigInteger model) {
        return model == null ? null : model.toString();
    }

    @Override
    public java.math.BigInteger getModelValue(String data) {
        return data == null ? null : new java.math.BigInteger(data);
    }
}
