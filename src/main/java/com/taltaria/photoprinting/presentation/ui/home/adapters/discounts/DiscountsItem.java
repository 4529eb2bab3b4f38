/*
 * List item that carries a discount list. DiscountsDelegate recognises it by its type and shows
 * the discounts as a carousel. The list is kept by reference.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.discounts;

import com.taltaria.photoprinting.domain.model.Discount;

import java.util.List;

public class DiscountsItem {

    private List<Discount> discounts;

    public DiscountsItem(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }
}
