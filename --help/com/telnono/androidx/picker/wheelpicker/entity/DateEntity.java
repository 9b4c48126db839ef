package com.telnono.androidx.picker.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/** A calendar date; month is 1-based. */
public class DateEntity implements Serializable {

    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    /** The date of the given moment (now when null). */
    public static DateEntity target(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        return target(c);
    }

    public static DateEntity target(Calendar c) {
        return target(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static DateEntity today() {
        return target(Calendar.getInstance());
    }

    public static DateEntity dayOnFuture(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return target(c);
    }

    public static DateEntity monthOnFuture(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return target(c);
    }

    public static DateEntity yearOnFuture(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return target(c);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** yyyyMMdd as a number, for ordering. */
    public long toValue() {
        return year * 10000L + month * 100L + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateEntity && ((DateEntity) o).toValue() == toValue();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(toValue());
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
