/*
 * Binds each CanvasSpec amount to an item_gift_voucher_amount row. The row's checkable container
 * reflects the spec's selected flag, and its text is a prefix taken from the preferred GeoLocation
 * among the spec's layers followed by the label.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.ui.view.CheckableLinearLayout;
import com.taltaria.photoprinting.presentation.utils.PreferredItemFinder;

public class AmountAdapter extends BaseQuickAdapter<CanvasSpec, BaseViewHolder>
{
    @Override
    protected void convert(BaseViewHolder helper, CanvasSpec item)
    {
        bindAmount(helper, item);
    }

    public AmountAdapter()
    {
        super(R.layout.item_gift_voucher_amount, null);
    }

    protected void bindAmount(BaseViewHolder holder, CanvasSpec amount)
    {
        // PreferredItemFinder picks one location from the spec's layers with the context's help,
        // and its city field supplies the text prefix.
        final GeoLocation location = PreferredItemFinder.findPreferredItem(mContext, amount.getLayers());

        ((CheckableLinearLayout) holder.getView(R.id.root_container)).setChecked(amount.isSelected());
        // Prefix and label are joined with no space, so a prefix "A" and label "10" give "A10".
        holder.setText(R.id.text_amount, String.format("%s%s", location.getCity(), amount.getLabel()));
    }
}
