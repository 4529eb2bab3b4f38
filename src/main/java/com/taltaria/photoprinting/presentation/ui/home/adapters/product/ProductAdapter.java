/*
 * Binds a list of product cards, choosing each card's size, image and price label from the product
 * and from how many products its row holds. bindProduct sizes the card from screen-width ratios
 * computed once by computeCardSizes and picks one of three layouts: a lone product, a discounted
 * product, or a plain product. It then takes the matching list image from a filtered, order-sorted
 * scratch list and hands the url and a placeholder to Glide. formatPrice builds a label from the
 * lowest price across finishes, in the device or the default currency. Clicks report the row index
 * set by setListPosition, the card position and the product to OnProductSelectedListener.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.product;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.domain.model.ProductImage;
import com.taltaria.photoprinting.domain.model.ProductPrice;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.parallax_recycler_view.ParallaxViewHolder;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {

  private List<Product> products;
  private Activity activity;
  private Translator baseView;
  private OnProductSelectedListener listener;
  /**
   * Scratch buffer shared by the three image-url methods; each call clears and refills it, so its
   * contents hold only until the next such call.
   */
  private final List<ProductImage> imageList = new ArrayList<>();
  /**
   * Index of the enclosing row in the outer list, passed back with every click; it is 0 until
   * setListPosition is called.
   */
  private int listPosition;
  /**
   * -1 marks the card sizes as not yet computed; computeCardSizes checks only smallCardWidth and
   * fills all six together.
   */
  private int smallCardWidth = -1;
  private int smallCardHeight = -1;
  private int singleCardWidth = -1;
  private int singleCardHeight = -1;
  private int largeCardWidth = -1;
  private int largeCardHeight = -1;

  public ProductAdapter(Activity activity, List<Product> products, Translator baseView, OnProductSelectedListener listener) {
    this.activity = activity;
    this.products = products;
    this.baseView = baseView;
    this.listener = listener;
  }
    @Override
    public int getItemCount() {
        // ProductSectionAdapter builds this adapter with null products, so a null list counts as
        // empty instead of throwing.
        return products == null?0:products.size();
    }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders come only from createProductViewHolder, so the cast to ProductViewHolder2 holds for
    // every position.
    bindProduct((ProductViewHolder2) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createProductViewHolder(parent, viewType);
  }

  public ProductViewHolder2 createProductViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(activity).inflate(R.layout.item_home_product, parent, false);
    return new ProductViewHolder2(v);
  }

  // Card sizes are derived from the screen width once and reused for every item.
  private void computeCardSizes(ProductViewHolder2 viewHolder) {
    // Example at widthPixels 1080: small is 583 x 715 (1080*0.54 truncated, then *1.228), large is
    // 855 x 713 (1080*0.792, then *0.834). Single is the width less two item paddings, two
    // single-card paddings and the card's own start and end padding, with a height of 0.733 of
    // that.
    if (smallCardWidth == -1) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      smallCardWidth = (int) (displayMetrics.widthPixels * 0.54F);
      smallCardHeight = (int) (smallCardWidth * 1.228F);

      singleCardWidth = (int) (displayMetrics.widthPixels - activity.getResources().getDimension(R.dimen.product_item_padding) * 2 -
          activity.getResources().getDimension(R.dimen.single_card_padding) * 2 -
          viewHolder.cardView.getPaddingStart() - viewHolder.cardView.getPaddingEnd());
      singleCardHeight = (int) (singleCardWidth * 0.733F);

      largeCardWidth = (int) (displayMetrics.widthPixels * 0.792F);
      largeCardHeight = (int) (largeCardWidth * 0.834F);
    }
  }

  /**
   * Sets text first, then card size and image; card sizes must exist before the layout branch
   * below reads them, which is why computeCardSizes runs before it.
   */
  public void bindProduct(ProductViewHolder2 viewHolder, final int position) {
    Product product = products.get(position);
    viewHolder.nameView.setText(product.getName());
    viewHolder.priceView.setText(formatPrice(product));

    String imageUrl;
    int placeholderId;

    // Reset to GONE on every bind because holders are recycled; without it a discount banner from
    // an earlier product would stay visible on one without a discount.
    viewHolder.discountLayout.setVisibility(View.GONE);
    computeCardSizes(viewHolder);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Display width and card padding are passed to the parallax view on each bind, as the holder
    // may have been bound to another row before.
    viewHolder.getParallaxView().setDisplayWidth(displayMetrics.widthPixels);
    viewHolder.getParallaxView().setCardPadding(viewHolder.cardView.getPaddingStart());
    // A row with exactly one product gets the full-width card without parallax and the third list
    // image, and ignores discounts. Otherwise the first discount picks the large card with the
    // second image, and no discount gives the small card with the first image.
    if (products.size() == 1) {
      viewHolder.getParallaxView().setParallaxEnabled(false);
      viewHolder.getParallaxView().getLayoutParams().width = singleCardWidth;
      viewHolder.getParallaxView().getLayoutParams().height = singleCardHeight;
      imageUrl = thirdImageUrl(product.getImages());
      placeholderId = R.drawable.img_placeholder_logo_3;
    } else {
      viewHolder.getParallaxView().setParallaxEnabled(true);
      if (product.getDiscounts() != null && product.getDiscounts().size() > 0) {
        viewHolder.discountLayout.setVisibility(View.VISIBLE);
        Discount discount = product.getDiscounts().get(0);
        viewHolder.discountTitleView.setText(discount.getTitle());
        viewHolder.discountPriceView.setText(discount.getNotes());
        viewHolder.getParallaxView().getLayoutParams().width = largeCardWidth;
        viewHolder.getParallaxView().getLayoutParams().height = largeCardHeight;
        imageUrl = secondImageUrl(product.getImages());
        placeholderId = R.drawable.img_placeholder_logo_2;
      } else {
        viewHolder.getParallaxView().getLayoutParams().width = smallCardWidth;
        viewHolder.getParallaxView().getLayoutParams().height = smallCardHeight;
        imageUrl = firstImageUrl(product.getImages());
        placeholderId = R.drawable.img_placeholder_logo_5;
      }
    }

    // Gift cards keep the size chosen above but replace the product image with the fixed gift
    // background.
    if (product.getType() == ProductType.GIFTCARD) {
      imageUrl = null;
      placeholderId = R.drawable.img_gift_bgrd;
    }
    // imageUrl is null when the product has too few list images. clearOnDetach lets Glide clear
    // the request when the view detaches, and the custom target resets the parallax view before
    // each loaded drawable is shown.
    GlideRequestsProvider.getGlideRequests(activity)
        .load(imageUrl)
        .fitCenter()
        .placeholder(placeholderId)
        .into(new ImageViewTarget(viewHolder.getParallaxView()) {
          @Override
          protected void setResource(final Object bitmap) {
            showDrawable((Drawable) bitmap);
          }

          protected void showDrawable(final Drawable drawable) {
            viewHolder.getParallaxView().reset();
            viewHolder.getParallaxView().setImageDrawable(drawable);
          }
        }.clearOnDetach());
  }

  /**
   * Returns null when there are no finishes or no price matched. For example, finishes whose first
   * matching prices are 12.50 and 9.99 give the translated lbl_home_from text, a space, the
   * currency glyph, then 9.99.
   */
  private String formatPrice(Product product) {
    if (product.getFinishes() == null) {
      return null;
    }
    String currencyCode = LocaleInfo.getCurrencyCode2(activity);
    String defaultCurrencyCode = LocaleInfo.getDefaultCurrencyCode();
    // Double.MAX_VALUE marks that nothing has matched yet; any real price lowers it through
    // Math.min.
    double price = Double.MAX_VALUE;
    String currencyLabel = null;
    for (Finish finish : product.getFinishes()) {
      if (finish.getPrices() == null) {
        continue;
      }
      // select copies matches into a new collection, so appending the default-currency matches
      // leaves finish.getPrices() untouched and keeps device-currency prices first; get(0) below
      // therefore prefers them.
      Collection<ProductPrice> priceList = CollectionUtils.select(finish.getPrices(),
          currency -> matchesCurrency(currencyCode, currency));
      CollectionUtils.addAll(priceList, CollectionUtils.select(finish.getPrices(),
          currency -> matchesDefaultCurrency(defaultCurrencyCode, currency)));
      List<ProductPrice> priceItems = new ArrayList<>(priceList);
      if (priceItems.size() > 0) {
        // Each finish contributes only its first matching price, and the glyph is overwritten, so
        // it comes from the last finish that had a match.
        currencyLabel = priceItems.get(0).getCurrencyGlyph();
        // PRODUCT uses getPrice and GIFTCARD uses getAmount; any other type leaves price at
        // MAX_VALUE, which yields null.
        if (product.getType() == ProductType.PRODUCT) {
          price = Math.min(price, priceItems.get(0).getPrice());
        } else if (product.getType() == ProductType.GIFTCARD) {
          price = Math.min(price, priceItems.get(0).getAmount());
        }
      }
    }
    if (price != Double.MAX_VALUE) {
      // %.2f rounds to two decimals using the default locale, e.g. 9.999 becomes 10.00.
      return baseView.translateResource(R.string.lbl_home_from) + " " + currencyLabel + String.format("%.2f", price);
    }
    return null;
  }

  /**
   * Only swaps the reference without notifying; the caller must call notifyDataSetChanged, as
   * ProductSectionAdapter does.
   */
  public void setProducts(List<Product> products) {
    this.products = products;
  }

  public void setListPosition(int listPosition) {
    this.listPosition = listPosition;
  }

  // Keeps only the list images, ordered by their sort order.
  private void filterAndSortImages(List<ProductImage> sourceList, List<ProductImage> destList) {
    // destList is cleared even when sourceList is null, so a product without images leads to a
    // null url.
    destList.clear();
    if (sourceList != null) {
      for (ProductImage productImage : sourceList) {
        if (productImage.getImageType() == ProductImageType.LIST) {
          destList.add(productImage);
        }
      }
      // Ascending by getOrder; Collections.sort is stable, so equal orders keep their input order.
      Collections.sort(destList, (lhs, rhs) -> compareImageOrder(lhs, rhs));
    }
  }

  /**
   * Index 2 of the sorted list images, or null with fewer than three; e.g. orders 5, 1, 3 sort to
   * 1, 3, 5, and the image with order 5 is chosen.
   */
  private String thirdImageUrl(List<ProductImage> imageList) {
      filterAndSortImages(imageList, this.imageList);

      if (this.imageList.size() > 2) {
          return this.imageList.get(2).getUrl();
      }
      return null;
  }

    /**
     * Index 1 of the sorted list images, or null with fewer than two.
     */
    private String secondImageUrl(List<ProductImage> imageList) {
        filterAndSortImages(imageList, this.imageList);

        if (this.imageList.size() > 1) {
            return this.imageList.get(1).getUrl();
        }
        return null;
    }

    /**
     * Index 0 of the sorted list images, or null when there are none.
     */
    private String firstImageUrl(List<ProductImage> imageList) {
        filterAndSortImages(imageList, this.imageList);

        if (this.imageList.size() > 0) {
            return this.imageList.get(0).getUrl();
        }
        return null;
    }

    /**
     * Inner (non-static) holder, so clicks read the adapter's current listener, listPosition and
     * products at click time rather than at bind time.
     */
    class ProductViewHolder2 extends ParallaxViewHolder {

        private AppCompatTextView nameView;
        private AppCompatTextView priceView;
        private CardView cardView;
        private LinearLayout discountLayout;
        private AppCompatTextView discountTitleView;
        private AppCompatTextView discountPriceView;

        ProductViewHolder2(View v) {
            super(v);
            cardView = v.findViewById(R.id.card_product);
            nameView = v.findViewById(R.id.txt_product_name);
            priceView = v.findViewById(R.id.txt_product_price);
            discountLayout = v.findViewById(R.id.layout_discount);
            discountTitleView = v.findViewById(R.id.txt_discount_title);
            discountPriceView = v.findViewById(R.id.txt_discount_price);

            cardView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // getAdapterPosition is NO_POSITION while the holder is not tied to an item, e.g.
            // during a data change; such clicks are dropped rather than indexing products with -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onProductSelected(listPosition, position, products.get(position));
            }
        }

        @Override
        public int getImageViewId() {
            return R.id.img_product;
        }
    }

  /**
   * Each price must carry a non-null currency code, since equals is called on it; a null
   * currencyCode argument simply matches nothing.
   */
  private static boolean matchesCurrency(String currencyCode, ProductPrice price) {
    return price.getCurrencyCode().equals(currencyCode);
  }

  private static boolean matchesDefaultCurrency(String defaultCurrencyCode, ProductPrice price) {
    return price.getCurrencyCode().equals(defaultCurrencyCode);
  }

  private static int compareImageOrder(ProductImage lhs, ProductImage rhs) {
    // Integer.compare avoids the overflow that subtracting two large order values could cause.
    return Integer.compare(lhs.getOrder(), rhs.getOrder());
  }

  public interface OnProductSelectedListener {
    /**
     * listPosition is the row in the outer list; position is the card within that row.
     */
    void onProductSelected(int listPosition, final int position, Product product);
  }
}
