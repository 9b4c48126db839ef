package com.android.xg.sdk.timeseek;

/**
 * One recorded time span. Begin and end are kept as text exactly as given, with no parsing or
 * ordering check.
 */
public class RecordSegment {
    /**
     *  该时间片段的开始时间
     */
    private String mBeginTime;
    /**
     * 该时间片段的结束时间
     */
    private String mEndTime;
    /**
     *该时间片段的录像大小
     */
    private long mSize;

    public RecordSegment() {
    }

    /**
     * Size stays 0 until setSize is called.
     */
    public RecordSegment(String beginTime, String endTime) {
        mBeginTime = beginTime;
        mEndTime = endTime;
    }

    public String getBeginTime() {
        return mBeginTime;
    }

    public void setBeginTime(String beginTime) {
        mBeginTime = beginTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }
}
