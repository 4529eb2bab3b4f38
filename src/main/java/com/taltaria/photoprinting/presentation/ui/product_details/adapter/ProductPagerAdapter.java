/*
 * Pages through a list of ProductDetails, one ProductDetailsFragment per entry, with each page
 * titled by the product's getTitle. setProducts swaps in a new list and refreshes the pager, and
 * getProduct reads an entry back by position.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.ui.product_details.fragment.ProductDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts as an empty list, so getCount is 0 until setProducts is called; setProducts stores
     * the caller's list reference itself.
     */
    private List<ProductDetails> products;

    public ProductPagerAdapter(FragmentManager fm) {
        super(fm);
        this.products = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Any position at or past the end of the list gets null instead of an out-of-range
        // exception.
        if (position < products.size()) {
            return ProductDetailsFragment.newInstance(products.get(position));
        }

        return null;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position <= products.size()) {
            return products.get(position).getTitle();
        }

        return null;
    }

    public void setProducts(List<ProductDetails> products) {
        this.products = products;
        // Makes the pager re-read getCount after the list reference has been replaced.
        notifyDataSetChanged();
    }

    public ProductDetails getProduct(int position) {
        // Has no range check, so a position outside the list throws IndexOutOfBoundsException.
        return products.get(position);
    }
}
