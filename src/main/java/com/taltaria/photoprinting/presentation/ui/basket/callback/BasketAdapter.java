/*
 * Shows the basket's Order list with one row type per item, chosen by two delegates: gift vouchers
 * under view type 0 and products under view type 1. Both delegates share the same translator, item
 * listener and price info. The list is either replaced wholesale or shrunk by order id, and each
 * change triggers a full refresh rather than per-row notifications.
 */
package com.taltaria.photoprinting.presentation.ui.basket.callback;

import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.basket.delegate.GiftVoucherDelegate;
import com.taltaria.photoprinting.presentation.ui.basket.delegate.ProductDelegate;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.BaseAdapter;

import java.util.List;

public class BasketAdapter extends BaseAdapter<Order>{

    public BasketAdapter(Translator presenter, BasketItemListener listener, GeoLocation priceInfo) {
        super();
        addDelegate(0, new GiftVoucherDelegate(presenter, listener, priceInfo));
        addDelegate(1, new ProductDelegate(presenter, listener, priceInfo));
    }

    public void setItems(List<Order> items) {
        setList(items);
        notifyDataSetChanged();
    }

    public List<Order> getItems() {
        return getList();
    }

    /**
     * Returns the index the item held before it was removed, found by order id.
     */
    public int removeItemById(long id) {
        int pos = findPositionById(id);
        getList().remove(pos);
        notifyDataSetChanged();
        return pos;
    }

    /**
     * Scans the whole list without stopping early, so when order ids repeat the last match wins;
     * -1 means no item has that id.
     */
    private int findPositionById(long id){
        int pos = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (getList().get(i).getOrderId() == id) {
                pos = i;
            }
        }
        return pos;
    }

    public interface BasketItemListener {
        void onRemoveById(long itemOrderId);
        void onQuantityChangedById(long itemOrderId);
        void onItemClick(Order item);
        void onDeleteItem(Order item);
        void onEditItem(Order item);
        void onDuplicateItem(Order item);
        void onAddToWishlist(Order item);
        void onPreview(Order item);
    }
    
}
