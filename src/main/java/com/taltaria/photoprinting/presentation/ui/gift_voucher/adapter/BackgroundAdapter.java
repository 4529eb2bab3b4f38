/*
 * Shows each ProductSize background option as a circular image in an item_gift_voucher_image row,
 * loaded through the app's Glide requests with the option's description as the image source.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.ProductSize;

public class BackgroundAdapter extends BaseQuickAdapter<ProductSize, BaseViewHolder>
{
    @Override
    protected void convert(BaseViewHolder helper, ProductSize item)
    {
        bindBackground(helper, item);
    }

    public BackgroundAdapter()
    {
        super(R.layout.item_gift_voucher_image, null);
    }

    protected void bindBackground(BaseViewHolder holder, ProductSize background)
    {
        final ImageView view = holder.getView(R.id.image_gift_voucher_background);

        // The description string is Glide's load source, and circleCrop crops the image to a
        // circle before it goes into the row's ImageView.
        GlideRequestsProvider.getGlideRequests(mContext)
                .load(background.getDescription())
                .circleCrop()
                .into(view);
    }
}
