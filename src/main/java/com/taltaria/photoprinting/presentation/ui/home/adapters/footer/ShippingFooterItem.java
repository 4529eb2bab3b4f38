/*
 * Empty item placed in the home list to mark where the shipping footer row goes.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.footer;

public class ShippingFooterItem {

    public ShippingFooterItem() {
    }
}
