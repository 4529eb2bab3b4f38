/*
 * Two constants that select the branch taken in UploadItemDaoImpl.adjustQuantity.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum Quantity {INCREMENT,DECREMENT}
