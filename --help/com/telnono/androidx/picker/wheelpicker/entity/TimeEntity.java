package com.telnono.androidx.picker.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/** A time of day (24-hour). */
public class TimeEntity implements Serializable {

    private int hour;
    private int minute;
    private int second;

    public static TimeEntity target(int hour, int minute, int second) {
        TimeEntity entity = new TimeEntity();
        entity.hour = hour;
        entity.minute = minute;
        entity.second = second;
        return entity;
    }

    /** The time of day of the given moment (now when null). */
    public static TimeEntity target(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        return target(c);
    }

    public static TimeEntity target(Calendar c) {
        return target(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    public static TimeEntity now() {
        return target(Calendar.getInstance());
    }

    /** The time of day that many minutes from now (negative: ago). */
    public static TimeEntity minuteOnFuture(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        return target(c);
    }

    public static TimeEntity hourOnFuture(int hours) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, hours);
        return target(c);
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /** Seconds since midnight, for ordering. */
    public long toValue() {
        return hour * 3600L + minute * 60L + second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeEntity && ((TimeEntity) o).toValue() == toValue();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(toValue());
    }

    @Override
    public String toString() {
        return hour + ":" + minute + ":" + second;
    }
}
