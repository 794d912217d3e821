// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): stores a UUID
// as its text.
package com.raizlabs.android.dbflow.converter;

public class UUIDConverter extends TypeConverter<String, java.util.UUID> {

    @Override
    public String getDBValue(java.util.UUID model) {
        return model == null ? null : model.toString();
    }

    @Override
    public java.util.UUID getModelValue(String data) {
        return data == null ? null : java.util.UUID.fromString(data);
    }
}
