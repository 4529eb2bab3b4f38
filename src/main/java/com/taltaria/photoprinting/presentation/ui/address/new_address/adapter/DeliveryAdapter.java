/*
 * Shows shipping options in a RecyclerView and reports which one the user chooses.
 * setShippingCosts supplies one OrderBundle per row and refreshes the list. For each row,
 * bindShippingCost picks the CartItem3 whose currency equals the settings' address, falling back
 * to the first item, and fills the title, subtitle and price text from it. selectedPosition and
 * showFreeDelivery are read at bind time, but their setters do not notify the adapter, so callers
 * must refresh rows themselves. Taps go to the listener, and the adapter does not update
 * selectedPosition on its own.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.CartItem3;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.OrderBundle;
import com.taltaria.photoprinting.presentation.ui.base.Translator;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter {

    /**
     * Null until setShippingCosts is called; getItemCount treats null as an empty list.
     */
    private List<OrderBundle> shippingCosts;
    private GeoLocation shippingSettings;
    private OnShippingCostSelectedListener listener;
    private Translator resourceResolver;
    /**
     * Defaults to 0, so the first row shows as checked until another position is set; a value
     * outside 0..size-1 leaves every row unchecked.
     */
    private int selectedPosition;
    private boolean showFreeDelivery;

    public interface OnShippingCostSelectedListener {
        void onShippingCostSelected(int position);
    }

    public DeliveryAdapter(GeoLocation shippingSettings,
                           OnShippingCostSelectedListener listener,
                           Translator resolver) {
        this.shippingSettings = shippingSettings;
        this.listener = listener;
        this.resourceResolver = resolver;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setShowFreeDelivery(boolean show) {
        this.showFreeDelivery = show;
    }

    public void setShippingCosts(List<OrderBundle> shippingCosts) {
        this.shippingCosts = shippingCosts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShippingCostViewHolder(parent, viewType);
    }

    public ShippingCostViewHolder createShippingCostViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_shipping_method, parent, false);
        return new ShippingCostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShippingCost((ShippingCostViewHolder) holder, position);
    }

    /**
     * Each bundle's item list must be non-empty, because the first item is read unconditionally as
     * the fallback and an empty list throws IndexOutOfBoundsException.
     */
    public void bindShippingCost(ShippingCostViewHolder holder, int position) {
        OrderBundle item = shippingCosts.get(position);
        if (item == null) return;

        if (position == selectedPosition) {
            holder.setChecked(true);
        } else {
            holder.setChecked(false);
        }

        // Use the entry matching the settings, falling back to the first one
        CartItem3 method = item.getItems().get(0);
        for (CartItem3 mI : item.getItems()) {
            if (mI.getCurrency().equals(shippingSettings.getAddress())) {
                method = mI;
                break;
            }
        }

        holder.mTextDeliveryTitle.setText(method.getPreviewUrl());
        holder.mTextDeliverySubtitle.setText(method.getTitle());

        String totalPrice = null;

        // With showFreeDelivery on, the total is shown and a total of exactly 0 becomes the
        // translated free-delivery label; otherwise the price is shown even when it is 0. Example:
        // if getCity() returns "X" and the total is 4.5, %s%.2f gives "X4.50", with the decimal
        // separator taken from the default locale.
        if (showFreeDelivery) {
            if (method.getTotal() == 0) {
                totalPrice = resourceResolver.translateResource(R.string.lbl_new_address_free_delivery);
            } else {
                totalPrice = String.format("%s%.2f", shippingSettings.getCity(), method.getTotal());
            }
        } else {
            totalPrice = String.format("%s%.2f", shippingSettings.getCity(), method.getPrice());
        }

        holder.mTextDeliveryPrice.setText(totalPrice);
    }

    @Override
    public int getItemCount() {
        return shippingCosts != null ? shippingCosts.size() : 0;
    }

    class ShippingCostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_shipping)
        AppCompatImageView mImgChecker;
        @BindView(R.id.text_delivery_title)
        AppCompatTextView mTextDeliveryTitle;
        @BindView(R.id.text_delivery_price)
        AppCompatTextView mTextDeliveryPrice;
        @BindView(R.id.text_delivery_subtitle)
        AppCompatTextView mTextDeliverySubtitle;
        @BindView(R.id.layout_button_choose)
        LinearLayout mButtonChoose;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;

        /**
         * The click listener is attached once per holder, so it reports whatever position the
         * holder currently occupies rather than the one it was created for.
         */
        ShippingCostViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mButtonChoose.setOnClickListener(v -> onChooseClicked(v));
        }

        private void onChooseClicked(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during removal or before
            // layout, and that value reaches the listener as is.
            listener.onShippingCostSelected(getAdapterPosition());
        }

        /**
         * Sets the background and the check icon together; it runs on every bind because recycled
         * holders would otherwise keep a previous row's look.
         */
        void setChecked(boolean checked) {
            if (checked) {
                mLayoutContent.setBackground(
                        ContextCompat.getDrawable(mLayoutContent.getContext(),
                                R.drawable.bg_shipping_method));
                mImgChecker.setImageResource(R.drawable.ic_check_small);
            } else {
                mLayoutContent.setBackground(
                        ContextCompat.getDrawable(mLayoutContent.getContext(),
                                R.drawable.bg_address));
                mImgChecker.setImageResource(R.drawable.ic_check_place);
            }
        }
    }
}
