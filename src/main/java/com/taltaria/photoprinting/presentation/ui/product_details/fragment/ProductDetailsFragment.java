/*
 * Shows one product's header image. The product is put in the arguments Bundle by newInstance and
 * read back in onCreate, or taken from saved state after the fragment is re-created. restoreState
 * then loads the sku value of the first HEADER-typed variant into the image view through Glide.
 * onSaveInstanceState stores the product under the same key the arguments use, so both creation
 * paths read one key.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductImageInfo;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;

import java.util.List;

public class ProductDetailsFragment extends BaseFragment<ProductDetailsPresenter> implements ProductDetailsView {
  /**
   * Key shared by the creation arguments and the saved state, so onCreate reads the product the
   * same way on either path.
   */
  private static final String ARG_PRODUCT = "arg_product";

  @BindView(R.id.image)
  ImageView mImage;

  private ProductDetails product;

  @Override protected void initViews() {
    getComponent().inject(this);
  }

  /**
   * The product travels in the arguments Bundle rather than in a field or constructor, so it is
   * still there when the system re-creates the fragment with its no-argument constructor.
   */
  public static BaseFragment newInstance(ProductDetails product) {
    Bundle args = new Bundle();
    args.putParcelable(ARG_PRODUCT, product);
    ProductDetailsFragment fragment = new ProductDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On first creation the product comes from the arguments, and stays null if none were set;
    // after re-creation the copy written by onSaveInstanceState is used.
    if (savedInstanceState == null) {
      if (getArguments() != null) {
        product = getArguments().getParcelable(ARG_PRODUCT);
      }
    } else {
      product = savedInstanceState.getParcelable(ARG_PRODUCT);
    }
  }

  @Override protected void restoreState(Bundle savedInstanceState) {
    super.restoreState(savedInstanceState);
    // The url may be null when no variant is HEADER-typed; it is passed to Glide as is, with the
    // logo placeholder while loading and DiskCacheStrategy.ALL caching both source and resized
    // images.
    String url = getHeaderImageUrl(product.getVariants());
    GlideRequestsProvider.getGlideRequests(getContext())
        .load(url)
        .placeholder(R.drawable.img_placeholder_logo_4)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(mImage);
  }

  /**
   * Linear scan that returns the sku of the first entry typed HEADER, or null if none match; e.g.
   * types [other, HEADER, HEADER] yield the second entry's sku and ignore the third.
   */
  private String getHeaderImageUrl(List<ProductImageInfo> productImageList) {
    for (ProductImageInfo productImage : productImageList) {
      if (productImage.getType() == ProductImageType.HEADER) {
        return productImage.getSku();
      }
    }
    return null;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(ARG_PRODUCT, product);
  }

  @Override public void onDestroyView() {
    // Drops the drawable before the view goes away, so the image view no longer holds the loaded
    // image.
    mImage.setImageDrawable(null);
    super.onDestroyView();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_product_detail;
  }
}
