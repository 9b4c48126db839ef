package com.android.xg.sdk.hbanner.loader;

/**
 * One banner item: type 0 is a picture, 1 a video; url is its source (path, url or Uri); time is how long
 * it stays in milliseconds when the banner plays on (Integer.MAX_VALUE: until moved); title is shown with it.
 */
public class ViewItemBean {
    private int type;
    private Object url;
    private int time;
    private String title = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
