/*
 * Two user kinds as constants: ANONIMUS and REGULAR.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum UserType {ANONIMUS,REGULAR}
