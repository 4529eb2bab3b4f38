/*
 * Handles gift card rows in the basket list. It claims positions whose Order has product type
 * GIFTCARD and inflates the gift voucher row layout into a GiftVoucherViewHolder wired to the
 * translator and item listener. It then binds only the Order at that position, together with the
 * shared price info. The delegate keeps no per-row state: its three collaborators are fixed at
 * construction and shared by every holder it creates.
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
import com.taltaria.photoprinting.presentation.ui.basket.holder.GiftVoucherViewHolder;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;

import java.util.List;

public class GiftVoucherDelegate extends AdapterDelegate<List<Order>> {

    private final GeoLocation priceInfo;
    private final Translator presenter;
    private final BasketItemListener listener;

    public GiftVoucherDelegate(Translator presenter,
                               BasketItemListener listener,
                               GeoLocation priceInfo) {
        this.presenter = presenter;
        this.listener = listener;
        this.priceInfo = priceInfo;
    }

    @Override
    protected boolean isForViewType(List<Order> items, int position) {
        // ProductDelegate claims PRODUCT instead, so an item is claimed by at most one of the two
        // delegates in BasketAdapter.
        return items.get(position).getProductType() == ProductType.GIFTCARD;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_basket_gift_voucher, parent, false);
        return new GiftVoucherViewHolder(view, presenter, listener);
    }

    /**
     * The cast relies on the holder having been made by this delegate's onCreateViewHolder;
     * payloads are ignored, so every bind redraws the whole row.
     */
    @Override
    protected void onBindViewHolder(List<Order> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((GiftVoucherViewHolder) holder).bind(items.get(position), priceInfo);
    }

}
