/*
 * Shows CartItem entries as address rows, using the item_address layout for each row. It sends
 * delete and select taps to an AddressActionListener and gets the label of the delete button from
 * a Translator. The adapter starts with an empty list, and its data is handled through the
 * BaseQuickAdapter methods it inherits.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.ui.base.Translator;

import java.util.ArrayList;

public class AddressAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder>
{

    private AddressActionListener listener;
    private Translator resourceProvider;

    public AddressAdapter(AddressActionListener listener, Translator resourceProvider)
    {
        // Starts with an empty mutable list, so data can be added or removed later through the
        // base adapter.
        super(R.layout.item_address, new ArrayList<>());
        this.listener = listener;
        this.resourceProvider = resourceProvider;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItem item)
    {
        bindAddress(helper, item);
    }

    @Override
    public void remove(int position)
    {
        super.remove(position);
    }

    protected void bindAddress(BaseViewHolder helper, CartItem address)
    {
        // The name line joins getName and getThumbnailUrl with a single space.
        helper.setText(R.id.text_view_recipient_name, address.getName() + " " + address.getThumbnailUrl());
        // Empty optional parts are dropped together with their separator. With image "A", preview
        // "B" and color "C" the text reads "A, B, C", and with an empty preview it reads "A, C".
        helper.setText(R.id.text_view_address, address.getImageUrl() + ", " + (!ValidationUtils.isEmpty(address.getPreviewUrl()) ? address.getPreviewUrl() + ", " : "") + (!ValidationUtils.isEmpty(address.getColor()) ? address.getColor() : ""));
        // The description is optional in the same way, so sku "S", description "" and price name
        // "P" give "S, P". getPrice must not be null here.
        helper.setText(R.id.text_view_city_state_country, address.getSku() + (!ValidationUtils.isEmpty(address.getDescription()) ? ", " + address.getDescription() : "") + ", " + address.getPrice().getName());

        helper.setText(R.id.text_delete_title, resourceProvider.translateResource(R.string.lbl_basket_delete_title));

        // Listeners are set again on every bind because row views are reused, so each handler
        // captures the item bound this time.
        helper.getView(R.id.text_delete_title).setOnClickListener(view -> this.onDeleteClicked(address, view));
        helper.getView(R.id.layout_btn_address).setOnClickListener(view -> this.onSelectClicked(address, view));
    }

    /**
     * The view argument is unused; only the bound item goes to the listener.
     */
    private void onDeleteClicked(CartItem address,View view)
    {
        listener.onDelete(address);
    }

    private void onSelectClicked(CartItem address,View view)
    {
        listener.onSelect(address);
    }


    public interface AddressActionListener
    {
        void onDelete(CartItem selectedAddress);

        void onSelect(CartItem selectedAddress);

    }
}
