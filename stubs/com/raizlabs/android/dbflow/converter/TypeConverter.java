// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): converts a
// model
// value to the value stored in the database and back. Query values (Property.eq/notEq) pass
// through the converter registered for their class.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
