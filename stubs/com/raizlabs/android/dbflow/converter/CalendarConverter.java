// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): stores a
// Calendar as epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

public class CalendarConverter extends TypeConverter<Long, java.util.Calendar> {

    @Override
    public Long getDBValue(java.util.Calendar model) {
        return model == null ? null : model.getTimeInMillis();
    }

    @Override
    public java.util.Calendar getModelValue(Long data) {
        return data == null ? null : calendarOf(data);
    }

    private static java.util.Calendar calendarOf(long millis) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
