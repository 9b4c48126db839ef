package com.telnono.androidx.picker.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

/** A date with a time of day. */
public class DatimeEntity implements Serializable {

    private DateEntity date;
    private TimeEntity time;

    public DatimeEntity() {
        this.date = DateEntity.today();
        this.time = TimeEntity.now();
    }

    private static DatimeEntity of(Calendar c) {
        DatimeEntity entity = new DatimeEntity();
        entity.date = DateEntity.target(c);
        entity.time = TimeEntity.target(c);
        return entity;
    }

    private static DatimeEntity onFuture(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return of(c);
    }

    public static DatimeEntity now() {
        return of(Calendar.getInstance());
    }

    public static DatimeEntity minuteOnFuture(int minutes) {
        return onFuture(Calendar.MINUTE, minutes);
    }

    public static DatimeEntity hourOnFuture(int hours) {
        return onFuture(Calendar.HOUR_OF_DAY, hours);
    }

    public static DatimeEntity dayOnFuture(int days) {
        return onFuture(Calendar.DAY_OF_MONTH, days);
    }

    public static DatimeEntity monthOnFuture(int months) {
        return onFuture(Calendar.MONTH, months);
    }

    public static DatimeEntity yearOnFuture(int years) {
        return onFuture(Calendar.YEAR, years);
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return date + " " + time;
    }
}
