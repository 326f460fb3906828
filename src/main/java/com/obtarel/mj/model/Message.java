/*
 * A mutable holder for one notice row, filled through setters. By default the dates are 0 and
 * title and url are null until set. type is kept as a raw int with no checks on its value.
 */
package com.obtarel.mj.model;

/**
 * A message (notice) for the older screens, as stored in the messages table. Dates are unix
 * seconds.
 */
public class Message {
    private long id;
    private String title;
    private int type;
    private String url;
    private long date;
    private long expDate;
    /**
     * False by default, so a newly built message counts as unread until setRead(true).
     */
    private boolean read;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getExpDate() {
        return expDate;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
