/*
 * Checks the pair that BasketPriceCalculator.calculatePrice returns, total first and discount
 * second, for a hand-built one-line basket. The cases are no discount, a 10% product discount, a
 * 100% shipping discount, and a fixed discount bigger than the delivery. prints() builds the
 * basket line, rate() packs a currency and two prices into a GeoLocation, and cart() wraps one
 * GLOBAL Discount in an Order2.
 */
package com.taltaria.photoprinting.presentation.ui.basket.filter;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;
import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.CartItem3;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.ProductDetails;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Basket totals: 12 prints of a 10-print set (4.99 + 2 extra at 0.25) plus 2.99 delivery, in GBP. */
public class BasketPriceCalculatorTest {

    /**
     * Sums such as 4.941 + 2.99 are inexact in doubles, so totals are compared within this
     * tolerance.
     */
    private static final double DELTA = 1e-9;

    @Test
    public void totalsWithoutAndWithADiscount() {
        List<Order> basket = Collections.singletonList(prints());
        // Its prices are zero, yet the expected totals below match the 4.99 and 0.25 set on the
        // size's layer in prints().
        GeoLocation gbp = rate("GBP", 0, 0);

        // No discount: 4.99 + 2 × 0.25 = 5.49 for the prints, plus 2.99 delivery, gives 8.48, with
        // 0 discounted.
        assertTotal(8.48, 0, BasketPriceCalculator.calculatePrice(basket, gbp, new Order2()));
        // 10% of the 5.49 product price is 0.549, which leaves 4.941; the 2.99 delivery is not
        // touched.
        assertTotal(4.941 + 2.99, 0.549, BasketPriceCalculator.calculatePrice(basket, gbp,
                cart(DiscountAmountType.PERCENT, 10, DiscountApplyToType.PRODUCT)));
        // 100% of shipping removes the whole 2.99, which leaves the 5.49 product price and reports
        // 2.99 as the discount.
        assertTotal(5.49, 2.99, BasketPriceCalculator.calculatePrice(basket, gbp,
                cart(DiscountAmountType.PERCENT, 100, DiscountApplyToType.SHIPPING)));
    }

    @Test
    public void aFixedProductDiscountOnDeliveryTakesNoMoreThanTheDelivery() {
        Order prints = prints();
        // Gives the product a discount of its own, and the next steps switch the cart discount's
        // type to PRODUCT while it still applies to shipping.
        prints.getArtwork().setDiscounts(Collections.singletonList(new Discount()));
        Order2 cart = cart(DiscountAmountType.FIXED, 5, DiscountApplyToType.SHIPPING);
        cart.getDiscount().setType(DiscountType.PRODUCT);

        // The reported discount is the full 5, yet the total drops only by the 2.99 delivery: 8.48
        // − 2.99 = 5.49, not 8.48 − 5 = 3.48.
        assertTotal(5.49, 5, BasketPriceCalculator.calculatePrice(Collections.singletonList(prints), rate("GBP", 0, 0), cart));
    }

    private static void assertTotal(double total, double discount, Pair<Double, Double> result) {
        assertEquals(total, result.first, DELTA);
        assertEquals(discount, result.second, DELTA);
    }

    private static Order prints() {
        CanvasSpec size = new CanvasSpec();
        size.setRecordId(11);
        size.setMarginBottom(10);
        // The layer carries the set price of 4.99 and 0.25 per extra print, in GBP.
        size.setLayers(Collections.singletonList(rate("GBP", 4.99, 0.25)));
        ProductDetails product = new ProductDetails();
        product.setCanvases(Collections.singletonList(size));
        CartItem3 delivery = new CartItem3();
        delivery.setCurrency("GBP");
        delivery.setPrice(2.99);
        Order item = new Order();
        item.setProductType(ProductType.PRODUCT);
        item.setArtwork(product);
        item.setLayout(size);
        // With a 10-print set, 12 prints means 2 extras at 0.25 each in the expected totals.
        item.setQuantity(12);
        item.setCopies(1);
        item.setItems(Collections.singletonList(delivery));
        return item;
    }

    /**
     * Stores the currency in address, the set price in latitude and the extra-print price in
     * longitude.
     */
    private static GeoLocation rate(String currency, double setPrice, double extraPrint) {
        GeoLocation rate = new GeoLocation();
        rate.setAddress(currency);
        rate.setLatitude(setPrice);
        rate.setLongitude(extraPrint);
        return rate;
    }

    private static Order2 cart(DiscountAmountType amountType, double amount, DiscountApplyToType applyTo) {
        Discount discount = new Discount();
        discount.setType(DiscountType.GLOBAL);
        discount.setAmountType(amountType);
        discount.setAmount(amount);
        discount.setApplyTo(Collections.singletonList(applyTo));
        Order2 cart = new Order2();
        cart.setDiscount(discount);
        return cart;
    }
}
