/*
 * Shows the home screen as one list with mixed row types. Each row goes to one of three delegates:
 * the discount carousel, the product section, or the shipping footer. The delegate for a row is
 * chosen by the item's class, as checked in each delegate's isForViewType.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters;

import android.app.Activity;

import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.BaseAdapter;
import com.taltaria.photoprinting.presentation.ui.home.adapters.discounts.DiscountsAdapter;
import com.taltaria.photoprinting.presentation.ui.home.adapters.discounts.DiscountsDelegate;
import com.taltaria.photoprinting.presentation.ui.home.adapters.footer.ShippingFooterDelegate;
import com.taltaria.photoprinting.presentation.ui.home.adapters.product.ProductAdapter;
import com.taltaria.photoprinting.presentation.ui.home.adapters.product.ProductSectionAdapter;

import java.util.List;

public class HomeAdapter extends BaseAdapter<Object> {

    public HomeAdapter(Activity activity,
                       List<Object> items,
                       Translator translator,
                       DiscountsAdapter.OnDiscountSelectedListener discountSelectedListener,
                       ProductAdapter.OnProductSelectedListener productSelectedListener) {
        // Each integer key names one view type. The two listeners go to the delegates that own
        // clickable cards, and the translator goes to the two delegates that show translated text.
        addDelegate(0, new DiscountsDelegate(activity, discountSelectedListener));
        addDelegate(1, new ProductSectionAdapter(activity, translator, productSelectedListener));
        addDelegate(2, new ShippingFooterDelegate(activity, translator));
        setItems(items);
    }
}
