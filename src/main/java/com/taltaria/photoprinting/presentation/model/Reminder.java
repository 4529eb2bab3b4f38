/*
 * Holds a reminder's local id, label and creation date; the fields can be set through the
 * constructor or setters, and no getter reads them back.
 */
package com.taltaria.photoprinting.presentation.model;

import java.util.Date;

public class Reminder {
    private Date createdAt;
    private String label;
    private long localId;

    public Reminder() {
    }
    public Reminder(long localId, String label, Date createdAt) {
        this.localId = localId;
        this.label = label;
        this.createdAt = createdAt;
    }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public void setLabel(String label) { this.label = label; }
    public void setLocalId(long localId) { this.localId = localId; }
}
