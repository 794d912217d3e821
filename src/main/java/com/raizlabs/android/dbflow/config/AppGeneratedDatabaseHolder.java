package com.raizlabs.android.dbflow.config;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;

import tb.i_2;

/**
 * Description: An automatically generated holder that registers the type converters used in the
 * application.
 */
public final class AppGeneratedDatabaseHolder extends DatabaseHolder {

    public AppGeneratedDatabaseHolder() {
        // Each key class has its own entry. java.sql.Date and java.util.Date are separate keys
        // with different converters. Date, Time and Timestamp each get their own tb.g_2 instance.
        typeConverters.put(Boolean.class, new tb.c_2());
        typeConverters.put(Character.class, new tb.e_2());
        typeConverters.put(BigDecimal.class, new tb.a_2());
        typeConverters.put(BigInteger.class, new tb.b_2());
        typeConverters.put(Date.class, new tb.g_2());
        typeConverters.put(Time.class, new tb.g_2());
        typeConverters.put(Timestamp.class, new tb.g_2());
        typeConverters.put(Calendar.class, new tb.d_2());
        typeConverters.put(GregorianCalendar.class, new tb.d_2());
        typeConverters.put(java.util.Date.class, new tb.f_2());
        typeConverters.put(UUID.class, new i_2());

        // Called last, once all converters are in place; the created object is not kept.
        new a_2(this);
    }
}
