/*
 * Plain mutable record holding a numeric local id, a label and a creation time, each read and
 * written through an unchecked getter and setter.
 */
package com.taltaria.photoprinting.domain.model;

import java.util.Date;

public class TimestampedRecord {
  private long localId;
  private String label;
  private Date createdAt;

  public long getLocalId() {
    return this.localId;
  }

  public void setLocalId(long $v) {
    this.localId = $v;
  }

  public String getLabel() {
    return this.label;
  }

  public void setLabel(String $v) {
    this.label = $v;
  }

  public Date getCreatedAt() {
    return this.createdAt;
  }

  public void setCreatedAt(Date $v) {
    this.createdAt = $v;
  }
}
