package com.taltaria.photoprinting.data.local.entity;

import java.util.Date;

/**
 * Row of the `colors` table. Accessor names are the ones its callers use.
 */
public class Message {
    private long id;
    private String text;
    private Date sentAt;

    public Message() {
    }

    /**
     * This constructor leaves id at 0. Its parameters come date first, then text, which is the
     * reverse of the field order.
     */
    public Message(Date sentAt, String text) {
        this.sentAt = sentAt;
        this.text = text;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public Date getSentAt() { return sentAt; }
    public void setSentAt(Date sentAt) { this.sentAt = sentAt; }
}
