/*
 * Pairs a Basket from the entity package, not the model Basket of this package, with a Voucher.
 * getBasket and getSpec return what setParent and setDetail stored.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Basket;
import com.taltaria.photoprinting.data.local.entity.Voucher;

public class OrderLink {
    private Basket parent;
    private Voucher detail;

    public Basket getBasket() {
        return parent;
    }

    public void setParent(Basket parent) {
        this.parent = parent;
    }

    public Voucher getSpec() {
        return detail;
    }

    public void setDetail(Voucher detail) {
        this.detail = detail;
    }
}
