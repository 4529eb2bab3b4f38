/*
 * Computes basket totals from the Order list and the selected price info, whose address is
 * compared as a currency key against each item's rates. calculatePrice first sums item costs and
 * per-item CartItem3 amounts. If the cart carries a discount, it passes that pre-discount total to
 * applyProductDiscount or applyGlobalDiscount, which return the discounted total paired with the
 * amount taken off. isDiscountApplicable and findDiscountId look across the whole list to decide
 * whether an item's CartItem3 contributes its total or its price. Every method is static and keeps
 * no state between calls.
 */
package com.taltaria.photoprinting.presentation.ui.basket.filter;

import android.util.Pair;

import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;
import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.CartItem3;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;

import java.util.ArrayList;
import java.util.List;

public class BasketPriceCalculator {

    /**
     * Returns (total, discount amount). A null cart, a null discount or Discount.DEFAULT gives the
     * clamped undiscounted total with amount 0. PRODUCT goes to the per-item path, GLOBAL and
     * PRIVATE share the whole-basket path, and any other type returns null.
     */
    public static Pair<Double, Double> calculatePrice(List<Order> items,
                                                      GeoLocation priceInfo,
                                                      Order2 cart) {
        Pair<Double, Double> results = sumBasePrices(items, priceInfo);
        // Item costs plus CartItem3 amounts give the pre-discount total, which also serves as the
        // usage-limit threshold in both discount paths.
        double total = results.first + results.second;

        if (cart == null || cart.getDiscount() == null || cart.getDiscount() == Discount.DEFAULT) {
            total = total < 0 ? 0 : total;
            return new Pair<>(total, 0d);
        }

        if (cart.getDiscount().getType() == DiscountType.PRODUCT) {
            return applyProductDiscount(items, priceInfo, cart, total);
        } else if (cart.getDiscount().getType() == DiscountType.GLOBAL) {
            return applyGlobalDiscount(items, priceInfo, cart, total);
        } else if (cart.getDiscount().getType() == DiscountType.PRIVATE) {
            return applyGlobalDiscount(items, priceInfo, cart, total);
        } else if (items.size() == 0) {
            return null;
        }

        return null;
    }

    private static Pair<Double, Double> sumBasePrices(List<Order> items,
                                                      GeoLocation priceInfo) {
        double total = 0;
        double productTotal = 0;
        List<CartItem3> cartItems = new ArrayList<>();

        for (Order item : items) {
            double base = 0.0;

            // Gift cards add their layout label parsed as a number; a non-numeric label throws
            // NumberFormatException and a null label throws NullPointerException.
            if (item.getProductType() == ProductType.GIFTCARD) {
                total += Double.valueOf(item.getLayout().getLabel());
            } else if (item.getProductType() == ProductType.PRODUCT) {
                List<CanvasSpec> specs = item.getArtwork().getCanvases();
                List<GeoLocation> rates = new ArrayList<>();

                // The last canvas whose record id equals the layout's record id supplies the rate
                // list; with no match the list stays empty.
                for (CanvasSpec spec : specs) {
                    if (spec.getRecordId() == item.getLayout().getRecordId()) {
                        rates = spec.getLayers();
                    }
                }

                // Starting from a new GeoLocation keeps info non-null when no rate matches the
                // selected address; otherwise the last matching rate wins.
                GeoLocation info = new GeoLocation();
                for (GeoLocation rate : rates) {
                    if (rate.getAddress().equals(priceInfo.getAddress())) {
                        info = rate;
                    }
                }

                // Up to the layout's bottom margin, the cost is latitude per copy; each unit above
                // it adds longitude. Example: latitude 5, longitude 1, margin 10, quantity 12 and
                // copies 2 give (5 + 1 × 2) × 2 = 14.
                int qty = item.getQuantity();
                if (qty <= item.getLayout().getMarginBottom()) {
                    base = info.getLatitude() * item.getCopies();
                } else {
                    base = (info.getLatitude() + info.getLongitude() * (qty - item.getLayout().getMarginBottom())) * item.getCopies();
                }

                // Only the first CartItem3 in the selected currency counts. Applicable entries are
                // collected across the whole basket, and once more than one has been collected
                // each further applicable entry adds its total instead of its price, so the first
                // applicable entry in list order still adds its price.
                if (item.getItems() != null && item.getItems().size() > 0) {
                    for (CartItem3 cartItem : item.getItems()) {
                        if (cartItem.getCurrency().equals(priceInfo.getAddress())) {
                            boolean canDiscount = isDiscountApplicable(items, item, cartItem, priceInfo);
                            if (canDiscount) {
                                cartItems.add(cartItem);
                            }
                            if (canDiscount && cartItems.size() > 1) {
                                productTotal += cartItem.getTotal();
                                break;
                            }

                            productTotal += cartItem.getPrice();
                            break;
                        }
                    }
                }
            }

            total += base;
        }

        total = total < 0 ? 0 : total;
        return new Pair<>(total, productTotal);
    }

    // Walks the items from the end; only the first product with discounts receives the discount
    private static Pair<Double, Double> applyProductDiscount(List<Order> items,
                                                             GeoLocation priceInfo,
                                                             Order2 cart,
                                                             double total) {

        Discount discount = cart.getDiscount();
        double amount = 0;
        double base = 0;
        double product = 0;
        List<CartItem3> cartItems = new ArrayList<>();

        // Costs are rebuilt here as in sumBasePrices, but collecting in reverse order, so which
        // applicable CartItem3 counts as the first one, and therefore adds its price, can differ
        // from the forward pass.
        for (int i = items.size() - 1; i >= 0; i--) {
            Order item = items.get(i);
            double productCost = 0;

            if (item.getProductType() == ProductType.GIFTCARD) {
                base += Double.valueOf(item.getLayout().getLabel());
            } else if (item.getProductType() == ProductType.PRODUCT) {
                List<CanvasSpec> specs = item.getArtwork().getCanvases();
                List<GeoLocation> rates = new ArrayList<>();

                for (CanvasSpec spec : specs) {
                    if (spec.getRecordId() == item.getLayout().getRecordId()) {
                        rates = spec.getLayers();
                    }
                }

                GeoLocation info = new GeoLocation();
                for (GeoLocation rate : rates) {
                    if (rate.getAddress().equals(priceInfo.getAddress())) {
                        info = rate;
                    }
                }

                int qty = item.getQuantity();
                if (qty <= item.getLayout().getMarginBottom()) {
                    productCost = info.getLatitude() * item.getCopies();
                } else {
                    productCost = (info.getLatitude() + info.getLongitude() * (qty - item.getLayout().getMarginBottom())) * item.getCopies();
                }

                if (item.getItems() != null && item.getItems().size() > 0) {
                    for (CartItem3 cartItem : item.getItems()) {
                        if (cartItem.getCurrency().equals(priceInfo.getAddress())) {
                            boolean canDiscount = isDiscountApplicable(items, item, cartItem, priceInfo);
                            if (canDiscount) {
                                cartItems.add(cartItem);
                            }
                            if (canDiscount && cartItems.size() > 1) {
                                product += cartItem.getTotal();
                            } else {
                                product += cartItem.getPrice();
                            }
                            break;
                        }
                    }
                }

                double shipping = 0;
                // A discount is applied only while amount is still zero and only to products whose
                // artwork lists discounts. It also requires the incoming total to reach the usage
                // limit and min quantity not to exceed max quantity.
                if (amount == 0 && item.getArtwork().getDiscounts() != null && item.getArtwork().getDiscounts().size() > 0) {
                    if (discount.getUsageLimit() <= total) {
                        if (discount.getMinQuantity() <= discount.getMaxQuantity()) {
                            for (DiscountApplyToType applyTo : discount.getApplyTo()) {
                                if (applyTo.equals(DiscountApplyToType.PRODUCT)) {
                                    // Example: 20 percent off a cost of 30 removes 30 / 100 × 20 =
                                    // 6; a fixed amount larger than the cost is still added to
                                    // amount in full while the cost is clamped at zero.
                                    double discountAmount = calculateDiscountAmount(productCost, discount);
                                    productCost -= discountAmount;

                                    productCost = productCost < 0 ? 0 : productCost;
                                    amount += discountAmount;
                                } else if (applyTo.equals(DiscountApplyToType.SHIPPING)) {
                                    double discountAmount = calculateDiscountAmount(shipping, discount);
                                    shipping -= discountAmount;
                                    amount += discountAmount;
                                }
                            }
                        }
                    }
                }

                base += productCost;
                product += shipping;
                product = product < 0 ? 0 : product;
            }
        }

        // The result is rebuilt from the reduced sums; the total passed in serves only as the
        // usage-limit threshold.
        total = base + product;
        total = total < 0 ? 0 : total;
        return new Pair<>(total, amount);
    }

    /**
     * Applies the discount to the whole basket: each PRODUCT entry in the apply-to list reduces
     * the summed item costs, and each SHIPPING entry reduces the summed CartItem3 amounts, both
     * clamped at zero. A target listed twice is reduced twice, the second time from the already
     * lowered value.
     */
    private static Pair<Double, Double> applyGlobalDiscount(List<Order> items,
                                                            GeoLocation priceInfo,
                                                            Order2 cart,
                                                            double total) {
        Discount discount = cart.getDiscount();
        double amount = 0;

        // The sums are recomputed because calculatePrice passes only their combined total.
        Pair<Double, Double> results = sumBasePrices(items, priceInfo);
        double base = results.first;
        double product = results.second;

        // When the total is below the usage limit, or min quantity exceeds max quantity, the
        // undiscounted sums are returned with amount 0.
        if (discount.getUsageLimit() <= total) {
            if (discount.getMinQuantity() <= discount.getMaxQuantity()) {
                for (DiscountApplyToType applyTo : discount.getApplyTo()) {
                    if (applyTo.equals(DiscountApplyToType.PRODUCT)) {
                        double discountAmount = calculateDiscountAmount(base, discount);
                        base -= discountAmount;

                        base = base < 0 ? 0 : base;
                        amount += discountAmount;
                    } else if (applyTo.equals(DiscountApplyToType.SHIPPING)) {
                        double discountAmount = calculateDiscountAmount(product, discount);
                        product -= discountAmount;

                        product = product < 0 ? 0 : product;
                        amount += discountAmount;
                    }
                }
            }
        }

        total = product + base;
        total = total < 0 ? 0 : total;
        return new Pair<>(total, amount);
    }

    /**
     * Fixed discounts ignore the base, percentage discounts take that percent of it, and any other
     * amount type yields 0.
     */
    private static double calculateDiscountAmount(double base,
                                                  Discount discount) {
        double discountAmount = 0;
        if (discount.getAmountType() == DiscountAmountType.FIXED) {
            discountAmount = discount.getAmount();
        } else if (discount.getAmountType() == DiscountAmountType.PERCENT) {
            discountAmount = (base / 100) * discount.getAmount();
        }

        return discountAmount;
    }

    // Sums each item's rate for the given currency
    public static double sumItemDiscounts(List<Order> items,
                                          GeoLocation priceInfo) {
        // Uses the same first-match and total-versus-price rule as sumBasePrices, but ignores
        // product type and item costs, so gift cards that carry CartItem3 entries are counted too.
        double total = 0;
        List<CartItem3> cartItems = new ArrayList<>();
        for (Order item : items) {
            double base = 0.0;

            if (item.getItems() != null && item.getItems().size() > 0) {
                for (CartItem3 cartItem : item.getItems()) {
                    if (cartItem.getCurrency().equals(priceInfo.getAddress())) {
                        boolean canDiscount = isDiscountApplicable(items, item, cartItem, priceInfo);
                        if (canDiscount) {
                            cartItems.add(cartItem);
                        }
                        if (canDiscount && cartItems.size() > 1) {
                            base = cartItem.getTotal();
                            total += base;
                            break;
                        }

                        base = cartItem.getPrice();
                        total += base;
                        break;
                    }
                }
            }
        }

        return total;
    }

    // True when another joint item of the same group has a rate with this rate's product id
    public static boolean isDiscountApplicable(List<Order> items, Order item, CartItem3 cartItem, GeoLocation priceInfo) {

        // Only bundle artwork in a basket of more than one item can qualify. A qualifying entry
        // must not equal this item, must also be a bundle, must have a CartItem matching this
        // one's, and must have this rate's product id in its first CartItem3 for the currency; the
        // first such entry returns true.
        if (item.getArtwork().isBundle() && items.size() > 1) {
            for (Order entry : items) {
                if (!entry.equals(item)) {
                    if (entry.getArtwork().isBundle()) {
                        if (entry.getCartItem().matches(item.getCartItem())) {
                            if (cartItem.getProductId() == findDiscountId(entry, priceInfo.getAddress())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the product id of the first CartItem3 in the given currency, or -1 when the item has
     * no list or no entry in that currency.
     */
    private static long findDiscountId(Order input, String currency) {
        if (input.getItems() == null) {
            return -1;
        }
        for (CartItem3 cartItem : input.getItems()) {
            if (cartItem.getCurrency().equals(currency)) {
                return cartItem.getProductId();
            }
        }
        return -1;
    }

}
