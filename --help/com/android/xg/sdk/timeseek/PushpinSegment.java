package com.android.xg.sdk.timeseek;

/**
 * A push-pin on the time axis: its time as "yyyy-MM-dd HH:mm:ss" and its name.
 */
public class PushpinSegment {
    private String time;
    private String name;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
