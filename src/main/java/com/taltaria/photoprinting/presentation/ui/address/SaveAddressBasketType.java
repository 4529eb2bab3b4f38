/*
 * Address save modes; AddressBookActivity passes their ordinals (EDIT 0, ADD 1) as int extras.
 */
package com.taltaria.photoprinting.presentation.ui.address;

public enum SaveAddressBasketType {

    EDIT,
    ADD
}
