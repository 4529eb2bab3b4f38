/*
 * Handles regular product rows in the basket list. Positions whose Order has product type PRODUCT
 * get the product row layout and a ProductViewHolder wired to the translator and item listener.
 * Binding passes the whole list and the position rather than a single item, so the holder can
 * consult other entries of the basket as well as its own.
 */
package com.taltaria.photoprinting.presentation.ui.basket.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.basket.callback.BasketAdapter.BasketItemListener;
import com.taltaria.photoprinting.presentation.ui.basket.holder.ProductViewHolder;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;

import java.util.List;

public class ProductDelegate extends AdapterDelegate<List<Order>> {

    private final GeoLocation priceInfo;
    private final Translator presenter;
    private final BasketItemListener listener;

    public ProductDelegate(Translator presenter,
                           BasketItemListener listener,
                           GeoLocation priceInfo) {
        this.presenter = presenter;
        this.listener = listener;
        this.priceInfo = priceInfo;
    }

    @Override
    protected boolean isForViewType(List<Order> items, int position) {
        // Mirrors the GIFTCARD check in GiftVoucherDelegate, so each item is handled by one
        // delegate only.
        return items.get(position).getProductType() == ProductType.PRODUCT;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_basket_product, parent, false);
        return new ProductViewHolder(view, presenter, listener);
    }

    /**
     * The cast relies on holders coming from this delegate's onCreateViewHolder; payloads are
     * ignored, so every bind redraws the whole row.
     */
    @Override
    protected void onBindViewHolder(List<Order> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ProductViewHolder) holder).bind(items, position, priceInfo);
    }

}
