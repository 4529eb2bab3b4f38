/*
 * Shows one header image per product in a RecyclerView: each row inflates item_product_image, and
 * binding finds the product's header variant and loads it through the Glide requests with a
 * placeholder and full disk caching. The item count and each row's data come from the products
 * list, and the context field is what the view holder passes to Glide.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductImageInfo;

import java.util.List;

/** Adapter showing the header image of each product */
public class ProductImagesAdapter extends RecyclerView.Adapter<ProductImagesAdapter.ProductImagesViewHolder> {
	private Context context;
	private List<ProductDetails> products;


	@Override
	public ProductImagesAdapter.ProductImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(ProductImagesViewHolder holder, int position) {
		bindImageHolder(holder, position);
	}

	public ProductImagesViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_product_image, parent, false);
		return new ProductImagesViewHolder(v);
	}

	public void bindImageHolder(ProductImagesViewHolder holder, int position) {
		holder.bind(products.get(position));
	}

	@Override
	public int getItemCount() {
		return products.size();
	}

	/**
	 * The holder is an inner class so bind can reach the adapter's context field and header
	 * lookup.
	 */
	public class ProductImagesViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.image)
		ImageView mImage;

		public ProductImagesViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(ProductDetails productDetails) {
			String url = getHeaderImageUrl(productDetails.getVariants());
			GlideRequestsProvider.getGlideRequests(context)
				.load(url)
				.placeholder(R.drawable.img_placeholder_logo_4)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(mImage);
		}
	}

	/**
	 * Returns the sku of the first variant typed HEADER, scanning in list order; with no header
	 * variant, or an empty list, it returns null.
	 */
	private String getHeaderImageUrl(List<ProductImageInfo> variants) {
		for (ProductImageInfo variant : variants) {
			if (variant.getType() == ProductImageType.HEADER) {
				return variant.getSku();
			}
		}

		return null;
	}
}
