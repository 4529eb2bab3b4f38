/*
 * Builds the flat item list for the home screen in the order the add methods are called: an
 * optional DiscountsItem, one ProductRow for each non-empty product list, and a
 * ShippingFooterItem. Each add method appends to one shared list and returns the builder for
 * chaining. getItems returns that list itself, not a copy.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters;

import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.ui.home.adapters.discounts.DiscountsItem;
import com.taltaria.photoprinting.presentation.ui.home.adapters.footer.ShippingFooterItem;
import com.taltaria.photoprinting.presentation.ui.home.adapters.product.ProductRow;

import java.util.ArrayList;
import java.util.List;

public class HomeItemBuilder {

    private List<Object> items;

    public HomeItemBuilder() {
        this.items = new ArrayList<>();
    }

    public HomeItemBuilder addDiscounts(List<Discount> discounts) {
        // An empty discounts list adds nothing, so no carousel row appears. A null list throws
        // here.
        if(discounts.size() != 0) {
            items.add(new DiscountsItem(discounts));
        }

        return this;
    }

    public HomeItemBuilder addProductLists(List<List<Product>> products) {
        for(List<Product> retailProducts: products) {
            // Empty inner lists are skipped. For example, lists of sizes 3, 0 and 2 give two
            // ProductRow items.
            if(retailProducts.size() != 0) {
                items.add(new ProductRow(retailProducts));
            }
        }

        return this;
    }

    /**
     * Each call appends another footer, so calling this twice gives two footer rows.
     */
    public HomeItemBuilder addFooter() {
        items.add(new ShippingFooterItem());

        return this;
    }

    public List<Object> getItems() {
        return items;
    }
}
