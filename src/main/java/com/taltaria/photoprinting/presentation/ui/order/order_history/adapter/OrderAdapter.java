/*
 * Binds each OrderSummary to the item_order layout through BaseQuickAdapter's convert, with the
 * labels translated by the Translator passed in. The two buttons report only a row position to
 * their listeners, and the caller looks up the order itself.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history.adapter;

import android.text.format.DateFormat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.OrderSummary;
import com.taltaria.photoprinting.presentation.ui.base.Translator;

import java.util.ArrayList;

/**
 * One row per ordered item: order number, date and status, with buttons to order it again and to
 * open its tracking page (shown only once the order has a tracking address).
 */
public class OrderAdapter extends BaseQuickAdapter<OrderSummary, BaseViewHolder> {

    public interface OnItemActionListener {
        void onAction(int position);
    }

    private final Translator translator;
    private final OnItemActionListener reorderListener;
    private final OnItemActionListener trackListener;

    public OrderAdapter(Translator translator, OnItemActionListener reorderListener, OnItemActionListener trackListener) {
        super(R.layout.item_order, new ArrayList<>());
        this.translator = translator;
        this.reorderListener = reorderListener;
        this.trackListener = trackListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSummary item) {
        // The number line is the translated title, then " #" and the id: id 1042 gives the title
        // followed by " #1042".
        helper.setText(R.id.text_order_number, translator.translateResource(R.string.lbl_thank_order_number_title) + " #" + item.getOrderId());
        // A missing placed date or status leaves the field empty instead of showing stale text
        // from a recycled row.
        helper.setText(R.id.text_order_date, item.getPlacedAt() == null ? "" : DateFormat.getMediumDateFormat(mContext).format(item.getPlacedAt()));
        helper.setText(R.id.text_order_status, item.getStatus() == null || item.getStatus().getLocalizedValue() == null ? "" : item.getStatus().getLocalizedValue());
        helper.setText(R.id.button_reorder, translator.translateResource(R.string.lbl_order_history_reorder));
        helper.setText(R.id.button_track_order, translator.translateResource(R.string.lbl_order_history_track));
        // Visibility is set on every bind in both directions, since a recycled row may still carry
        // the other state.
        helper.getView(R.id.button_track_order).setVisibility(item.getTrackingNumber() == null ? View.GONE : View.VISIBLE);
        // The listeners read the position when clicked, not when bound, so a row that has shifted
        // since binding reports where it is now. NO_POSITION, while the row is being removed or
        // laid out, is ignored.
        helper.getView(R.id.button_reorder).setOnClickListener(v -> {
            if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) reorderListener.onAction(helper.getAdapterPosition());
        });
        helper.getView(R.id.button_track_order).setOnClickListener(v -> {
            if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) trackListener.onAction(helper.getAdapterPosition());
        });
    }
}
