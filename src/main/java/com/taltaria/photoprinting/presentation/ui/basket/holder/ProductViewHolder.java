/*
 * Renders one printed-product row of the basket: the delivery address, the chosen shipping option,
 * a scaled preview of the artwork on its canvas, a size and finish line, an upload reminder, and a
 * price that follows the copy count. bind takes the whole list and a position because the delivery
 * price depends on earlier rows. bind must run before any click, since the handlers and
 * updatePrice read the saved basketItem and currency. loadImage writes pixel sizes into fields
 * that scaleValue then reads, so maxImageSize must be set before any scaling. The quantity buttons
 * change the Order's copies in place and refresh the count and price without a rebind.
 */
package com.taltaria.photoprinting.presentation.ui.basket.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.CartItem3;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductImageInfo;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.basket.callback.BasketAdapter;
import com.taltaria.photoprinting.presentation.ui.basket.filter.BasketPriceCalculator;
import com.taltaria.photoprinting.presentation.ui.view.transformation.CustomCropTransformation;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductViewHolder extends BaseViewHolder {
  /**
   * Fallback colour that firstColor returns when the canvas has no colour keys.
   */
  private final String defaultBackgroundColor = "#FFFFFF";
  /**
   * Multiplies the raw layout dimension, which is the same value the CM branch divides by 10. For
   * example, a dimension of 100 gives 3.9 in, where the CM branch gives 10.0 cm.
   */
  private final double cmToInchRatio = 0.0393701;

  private Order basketItem;
  private List<Order> items;
  private GeoLocation currency;

  private RelativeLayout addAddressContainer;
  private LinearLayout addAddressButton;
  private TextView addAddressTitle;
  private LinearLayout addressLayout;
  private LinearLayout shippingLayout;

  private TextView customerNameText;
  private TextView firstLineAddress;
  private TextView fullAddress;

  private TextView deliveryTitle;
  private TextView deliverySubtitle;
  private TextView deliveryPrice;

  private ImageView thumbnail;
  private CardView imageContainer;
  private TextView productNameText;
  private TextView priceText;
  private TextView printTypeText;
  private TextView descriptionText;

  private TextView productCountTitle;
  private TextView productCountText;
  private ImageView minusButton;
  private ImageView plusButton;

  private CardView loadMoreContainer;
  private TextView loadMoreText;

  private LinearLayout giftVoucherLayout;
  private LinearLayout productInfoButton;
  private TextView addAnotherRecipientText;

  private BasketAdapter.BasketItemListener listener;
  private Translator stringProvider;

  private SwipeLayout swipeLayout;
  private TextView deleteTitle;

  /**
   * loadImage refills these on every bind. maxImageSize is the pixel length that the canvas's
   * longer side maps to in scaleValue.
   */
  private float maxImageSize;
  private int maxHeightPx, imageWidthPx;
  private float cardWidth, cardHeight, imageWidth, imageHeight;
  private float marginLeft, marginRight, marginTop, marginBottom;

  public ProductViewHolder(View itemView, Translator stringProvider,
                           BasketAdapter.BasketItemListener listener) {
    super(itemView);
    this.stringProvider = stringProvider;
    this.listener = listener;

    bindViews(itemView);
    setupSwipe(itemView);
    setListeners();
  }

  /**
   * position must be a valid index into items. The list, order and currency are kept for
   * updatePrice and for the click handlers.
   */
  public void bind(List<Order> items, int position, GeoLocation currency) {
    this.items = items;
    basketItem = items.get(position);
    this.currency = currency;
    updateStaticLabels();
    // A null or CartItem.EMPTY cart item means no address yet. In that case the add-address
    // container is shown and both the address and shipping sections are hidden.
    if (basketItem.getCartItem() != null && basketItem.getCartItem() != CartItem.EMPTY) {
      addressLayout.setVisibility(View.VISIBLE);
      addAddressContainer.setVisibility(View.GONE);
      CartItem cartItem = basketItem.getCartItem();
      String name = String.format("%s %s", cartItem.getName(), cartItem.getThumbnailUrl());
      // Empty optional parts are skipped by ValidationUtils.isEmpty. A present preview part
      // carries its own trailing ", ". For example, image "A" with an empty preview and colour "C"
      // gives "A, C".
      String firstLine = String.format("%s, %s%s", cartItem.getImageUrl(),
          (ValidationUtils.isEmpty(cartItem.getPreviewUrl()) ? "" : cartItem.getPreviewUrl() + ", "),
          (ValidationUtils.isEmpty(cartItem.getColor()) ? "" : cartItem.getColor()));
      // A non-empty description gets a leading ", ". The price name is always last, after a comma.
      String address = String.format("%s%s, %s", cartItem.getSku(),
          (ValidationUtils.isEmpty(cartItem.getDescription()) ? "" : ", " + cartItem.getDescription()),
          cartItem.getPrice().getName());

      customerNameText.setText(name);
      firstLineAddress.setText(firstLine);
      fullAddress.setText(address);

      if (basketItem.getItems() != null && basketItem.getItems().size() != 0) {
        shippingLayout.setVisibility(View.VISIBLE);
        // Starts from the first option and switches to the first option whose currency equals the
        // current location's address. The enclosing size check guarantees the list has at least
        // one element.
        CartItem3 shippingOption = basketItem.getItems().get(0);
        for (CartItem3 option : basketItem.getItems()) {
          if (option.getCurrency().equals(currency.getAddress())) {
            shippingOption = option;
            break;
          }
        }

        deliveryTitle.setText(shippingOption.getPreviewUrl());
        deliverySubtitle.setText(shippingOption.getTitle());

        // the reduced delivery price applies once an earlier basket item qualifies for the discount
        List<CartItem3> modifiedDiscount = new ArrayList<>();
        // Walks the basket in order. When this row is reached after at least one earlier row
        // passed isDiscountApplicable, and its artwork is a bundle, the flag is set and the
        // reduced total is shown. Every row is tested against this row's shippingOption. For
        // example, with rows A, B and this one, where A qualifies and this is a bundle, the flag
        // turns true at the third step. The loop variable hides the field, which is why
        // this.basketItem is used.
        boolean isTheHighestPriceItem = false;
        for (Order basketItem : items) {
          if (basketItem.equals(this.basketItem) && modifiedDiscount.size() > 0
              && this.basketItem.getArtwork().isBundle()) {
            isTheHighestPriceItem = true;
            break;
          }

          if (BasketPriceCalculator.isDiscountApplicable(items, basketItem, shippingOption, currency)) {
            modifiedDiscount.add(shippingOption);
          }
        }

        // A total of exactly zero shows the free-delivery label. Any other total, or the plain
        // price in the else branch, is formatted to two decimals after the getCity() prefix.
        if (isTheHighestPriceItem) {
          if (shippingOption.getTotal() == 0) {
            deliveryPrice.setText(stringProvider.translateResource(R.string.lbl_basket_free_delivery));
          } else {
            deliveryPrice.setText(String.format("%s%.2f", currency.getCity(), shippingOption.getTotal()));
          }
        } else {
          deliveryPrice.setText(String.format("%s%.2f", currency.getCity(), shippingOption.getPrice()));
        }
      } else {
        shippingLayout.setVisibility(View.GONE);
      }
    } else {
      addressLayout.setVisibility(View.GONE);
      shippingLayout.setVisibility(View.GONE);
      addAddressContainer.setVisibility(View.VISIBLE);
    }

    // A null title or pricing name becomes empty text, but getArtwork() and getPricing()
    // themselves must not be null.
    productNameText.setText(basketItem.getArtwork().getTitle() == null ? "" : basketItem.getArtwork().getTitle());
    printTypeText.setText(basketItem.getArtwork().getPricing().getName() == null ? "" : basketItem.getArtwork().getPricing().getName());
    updateSizeDescription();
    updateUploadMessage();
    updatePrice();
    productCountText.setText(String.valueOf(basketItem.getCopies()));

    // giftVoucherLayout is used here only to supply a Context.
    loadImage(giftVoucherLayout.getContext(), basketItem.getArtwork(), basketItem.getLayout());
  }

  private void loadImage(final Context context, ProductDetails product, CanvasSpec canvas) {
    // Holds 48 dp converted to pixels. Both limits come from it by subtracting twice the card
    // margin, twice the elevation and 1 dp. For instance, 96 px minus 2×4, minus 2×2, minus 2
    // gives 82.
    int screenWidth = (int) ViewUtils.dpToPixels(thumbnail.getContext(), 48);
    imageWidthPx = screenWidth - context.getResources()
        .getDimensionPixelSize(R.dimen.photo_preview_card_margin) * 2
        - context.getResources()
        .getDimensionPixelSize(R.dimen.photo_preview_card_elevation) * 2
        - (int) ViewUtils.dpToPixels(context, 1);
    // This is the same expression as imageWidthPx, so the height limit equals the width limit.
    maxHeightPx = screenWidth - context.getResources()
        .getDimensionPixelSize(R.dimen.photo_preview_card_margin) * 2
        - context.getResources()
        .getDimensionPixelSize(R.dimen.photo_preview_card_elevation) * 2
        - (int) ViewUtils.dpToPixels(context, 1);

    maxImageSize = imageWidthPx;

    // Card size in pixels: the longer canvas side becomes maxImageSize, and the shorter side is
    // scaled by the same factor. For example, a 150×100 canvas with maxImageSize 82 gives a width
    // of 82 and a height of (int)(100/150×82) = 54.
    cardWidth = scaleValue(canvas.getWidth(), canvas);
    cardHeight = scaleValue(canvas.getHeight(), canvas);

    // When the scaled height reaches the limit, maxImageSize is shrunk by maxHeightPx / cardHeight
    // and both sides are recomputed with it. Because the limits are equal, this happens only for
    // canvases at least as tall as they are wide.
    if (cardHeight >= maxHeightPx) {
      float ratio = maxHeightPx / cardHeight;
      maxImageSize = (float) ((double) imageWidthPx * ratio);

      cardWidth = scaleValue(canvas.getWidth(), canvas);
      cardHeight = scaleValue(canvas.getHeight(), canvas);
    }
    // Visible products get symmetric margins. The horizontal margin is half of getOffsetY minus
    // the canvas width, and the vertical margin is half of getMarginTop minus the canvas height,
    // each scaled. For example, 170 and 150 give 10 canvas units per side. Otherwise each of the
    // four margins comes from its own canvas getter.
    if (product.isVisible()) {
      marginLeft = marginRight = scaleValue((canvas.getOffsetY() - canvas.getWidth()) / 2f, canvas);
      marginTop = marginBottom = scaleValue((canvas.getMarginTop() - canvas.getHeight()) / 2f, canvas);
    } else {
      marginLeft = scaleValue(canvas.getBlue(), canvas);
      marginRight = scaleValue(canvas.getRotation(), canvas);
      marginTop = scaleValue(canvas.getGreen(), canvas);
      marginBottom = scaleValue(canvas.getAlpha(), canvas);
    }

    // The image area is the card size minus the margins on each axis.
    imageWidth = cardWidth - marginLeft - marginRight;
    imageHeight = cardHeight - marginTop - marginBottom;

    // The sizes are written into the existing LayoutParams objects of the card and the thumbnail.
    ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
    layoutParams.height = (int) cardHeight;
    layoutParams.width = (int) cardWidth;

    FrameLayout.LayoutParams thumbnailLayoutParams = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
    thumbnailLayoutParams.width = (int) imageWidth;
    thumbnailLayoutParams.height = (int) imageHeight;
    // setMargins takes left, top, right, bottom, so marginRight goes on the left and marginLeft on
    // the right. The two values are equal for visible products.
    thumbnailLayoutParams.setMargins((int) marginRight, (int) marginTop, (int) marginLeft, (int) marginBottom);

    // The longer side is kept and the other side is scaled by the same ratio, so the request size
    // keeps the image area's aspect. For example, 80×50 stays 80×50.
    double biggestDimension = Math.max(imageHeight, imageWidth);
    final double width;
    final double height;

    if (imageWidth > imageHeight) {
      width = biggestDimension;
      height = (biggestDimension * imageHeight) / imageWidth;
    } else {
      height = biggestDimension;
      width = (biggestDimension * imageWidth) / imageHeight;
    }

    // Loads the ICON variant as a bitmap at the image-area size and crops it to
    // imageWidth×imageHeight with CustomCropTransformation. It is cached on disk as source data
    // but skips the memory cache. Glide treats a null URL from iconUrl as a failed load.
    GlideRequestsProvider.getGlideRequests(context)
        .asBitmap()
        .load(iconUrl(product.getVariants()))
        .override((int) width, (int) height).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
        .transform(new CustomCropTransformation(0, (int) imageWidth, (int) imageHeight, 1, 1, 1f, 0f, 0f))
        .placeholder(R.drawable.img_placeholder_logo_5)
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
            thumbnail.setImageBitmap(resource);
          }

          @Override
          public void onLoadFailed(Drawable placeholder) {
            // On failure, a second request draws the placeholder drawable centre-cropped at the
            // same size directly into the thumbnail.
            GlideRequestsProvider.getGlideRequests(context)
                .load(Integer.valueOf(R.drawable.img_placeholder_logo_5)).override((int) width, (int) height).centerCrop().into(thumbnail);
          }
        });

    // Featured products keep the card's current background. Visible products use getDefaultFinish
    // parsed by Color.parseColor, which throws on a string it cannot parse. Other products use the
    // first canvas key (or white), and later, asynchronously, the drawable of the lowest-ordered
    // shape.
    if (!product.getFeatured()) {
      if (product.isVisible()) {
        imageContainer.setBackgroundColor(Color.parseColor(product.getDefaultFinish()));
      } else {
        imageContainer.setBackgroundColor(Color.parseColor(firstColor(canvas.getKeys())));

        GlideRequestsProvider.getGlideRequests(context)
            .load(firstSortedName(canvas.getShapes())).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
            .into(new SimpleTarget<Drawable>() {
              @Override
              public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                imageContainer.setBackground(drawable);
              }
            });
      }
    }
  }

  /**
   * Converts a canvas-unit value to pixels in proportion to the canvas's longer side, truncating
   * toward zero; a value of zero returns early. For example, 50 on a 150×100 canvas with
   * maxImageSize 82 gives (int)(50/150×82) = 27.
   */
  private float scaleValue(double value, CanvasSpec canvas) {
    if (value == 0) {
      return 0;
    }
    return (int) (value / Math.max(canvas.getWidth(), canvas.getHeight()) * maxImageSize);
  }

  private void updateUploadMessage() {
    // The layout's getMarginBottom is compared with the order's quantity as an image allowance.
    // For example, an allowance of 10 with 7 images shows the banner with 3. If formatting the
    // translated template throws, the template is shown as it is.
    if (basketItem.getLayout().getMarginBottom() > basketItem.getQuantity()) {
      loadMoreContainer.setVisibility(View.VISIBLE);
      String template = stringProvider.translateResource(R.string.lbl_basket_you_can_upload_more_images);
      try {
        loadMoreText.setText(String.format(template,
            basketItem.getLayout().getMarginBottom() - basketItem.getQuantity()));
      } catch (Exception e) {
        loadMoreText.setText(template);
      }
    } else {
      loadMoreContainer.setVisibility(View.GONE);
    }
  }

  private void updateSizeDescription() {
    double w = 0, h = 0;
    String units = "";
    String sizeTitle = stringProvider.translateResource(R.string.lbl_basket_prints_pack);
    // Only CM and IN are handled. Any other unit leaves the text as 0.0 x 0.0 with an empty unit
    // label.
    switch (basketItem.getSizeUnit()) {
      case CM:
        w = basketItem.getLayout().getWidth() / 10.0f;
        h = basketItem.getLayout().getHeight() / 10.0f;
        units = stringProvider.translateResource(R.string.lbl_basket_cm);
        break;
      case IN:
        w = basketItem.getLayout().getWidth() * cmToInchRatio;
        h = basketItem.getLayout().getHeight() * cmToInchRatio;
        units = stringProvider.translateResource(R.string.lbl_basket_in);
        break;
    }

    // The finish suffix is added only when a finish is set. For example, a 100×150 layout in CM
    // with quantity 20 gives "10.0 x 15.0 <cm>, 20 <pack>, <finish>".
    if (basketItem.getFinish() != null) {
      descriptionText.setText(String.format("%.1f x %.1f %s, %s %s, %s", w, h, units,
          String.valueOf(basketItem.getQuantity()), sizeTitle, finishLabel(basketItem.getFinish())));
    } else {
      descriptionText.setText(String.format("%.1f x %.1f %s, %s %s", w, h, units,
          String.valueOf(basketItem.getQuantity()), sizeTitle));
    }
  }

  /**
   * GLOSS and SATIN use translated labels, and SATIN shows the matte string. Any other finish
   * falls back to its enum constant name.
   */
  private String finishLabel(ProductFinish finish) {
    switch (finish) {
      case GLOSS:
        return stringProvider.translateResource(R.string.lbl_basket_finish_gloss);
      case SATIN:
        return stringProvider.translateResource(R.string.lbl_basket_finish_matte);
      default:
        return finish.name();
    }
  }

  private void updateStaticLabels() {
    deleteTitle.setText(stringProvider.translateResource(R.string.lbl_basket_delete_title));
    addAddressTitle.setText(stringProvider.translateResource(R.string.lbl_basket_add_address_title));
    productCountTitle.setText(stringProvider.translateResource(R.string.lbl_basket_qty_title));
    addAnotherRecipientText.setText(stringProvider.translateResource(R.string.lbl_basket_add_recipient_title));
  }

  private void bindViews(View itemView) {
    imageContainer = (CardView) itemView.findViewById(R.id.image_container);
    thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
    productNameText = (TextView) itemView.findViewById(R.id.text_product_name);
    priceText = (TextView) itemView.findViewById(R.id.text_price);
    printTypeText = (TextView) itemView.findViewById(R.id.text_print_type);
    descriptionText = (TextView) itemView.findViewById(R.id.text_description);

    loadMoreText = (TextView) itemView.findViewById(R.id.text_load_more);
    addAddressTitle = (TextView) itemView.findViewById(R.id.text_add_address_title);

    loadMoreContainer = (CardView) itemView.findViewById(R.id.container_load_more);

    addAddressContainer = (RelativeLayout) itemView.findViewById(R.id.container_add_address);
    addAddressButton = (LinearLayout) itemView.findViewById(R.id.layout_btn_add_address);

    addressLayout = (LinearLayout) itemView.findViewById(R.id.layout_address);
    shippingLayout = (LinearLayout) itemView.findViewById(R.id.layout_shipping);

    customerNameText = (TextView) itemView.findViewById(R.id.text_customer_name);
    firstLineAddress = (TextView) itemView.findViewById(R.id.text_1st_line_address);
    fullAddress = (TextView) itemView.findViewById(R.id.text_full_address);

    deliveryTitle = (TextView) itemView.findViewById(R.id.text_delivery_title);
    deliverySubtitle = (TextView) itemView.findViewById(R.id.text_delivery_subtitle);
    deliveryPrice = (TextView) itemView.findViewById(R.id.text_delivery_price);

    addAnotherRecipientText = (TextView) itemView.findViewById(R.id.text_add_another_recipient);

    productCountTitle = (TextView) itemView.findViewById(R.id.text_product_count_title);
    productCountText = (TextView) itemView.findViewById(R.id.text_product_count);
    minusButton = (ImageView) itemView.findViewById(R.id.image_btn_minus);
    plusButton = (ImageView) itemView.findViewById(R.id.image_btn_plus);

    deleteTitle = (TextView) itemView.findViewById(R.id.text_delete_title);

    giftVoucherLayout = (LinearLayout) itemView.findViewById(R.id.gift_voucher);
    productInfoButton = (LinearLayout) itemView.findViewById(R.id.layou_btn_product_info);
  }

  /**
   * Uses the same swipe setup as the gift voucher row: bottom_wrapper on the left drag edge, left
   * swipe off and right swipe on.
   */
  private void setupSwipe(View itemView) {
    swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_for_delete);
    swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
    View bottomWrapper = itemView.findViewById(R.id.bottom_wrapper);
    swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottomWrapper);
    swipeLayout.setLeftSwipeEnabled(false);
    swipeLayout.setRightSwipeEnabled(true);
  }

  /**
   * The address and shipping areas share one handler that calls onAddToWishlist. The handler names
   * do not match the listener methods: onProductInfoClick calls onDeleteItem and onDeleteClick
   * calls onPreview, so follow the listener calls.
   */
  private void setListeners() {
    View.OnClickListener addToWishListener = v -> onItemClick(v);

    addressLayout.setOnClickListener(addToWishListener);
    shippingLayout.setOnClickListener(addToWishListener);

    productInfoButton.setOnClickListener(v -> onProductInfoClick(v));

    deleteTitle.setOnClickListener(v -> onDeleteClick(v));

    addAddressButton.setOnClickListener(v -> onAddAddressClick(v));

    minusButton.setOnClickListener(v -> onMinusClick(v));
    plusButton.setOnClickListener(v -> onPlusClick(v));

    addAnotherRecipientText.setOnClickListener(v -> onAddRecipientClick(v));
  }

  private void onItemClick(View view) {
    listener.onAddToWishlist(basketItem);
  }

  private void onProductInfoClick(View view) {
    listener.onDeleteItem(basketItem);
  }

  private void onDeleteClick(View view) {
    listener.onPreview(basketItem);
  }

  private void onAddAddressClick(View view) {
    listener.onEditItem(basketItem);
  }

  /**
   * Copies never drop below 1; at 1 the tap does nothing. Otherwise onQuantityChangedById receives
   * the order id first, and then the local copy count is decremented and the price is recomputed
   * from it.
   */
  private void onMinusClick(View view) {
    if (basketItem.getCopies() > 1) {
      listener.onQuantityChangedById(basketItem.getOrderId());
      basketItem.setCopies(basketItem.getCopies() - 1);
      productCountText.setText(String.valueOf(basketItem.getCopies()));
      updatePrice();
    }
  }

  /**
   * There is no upper bound. Each tap passes the order id to onRemoveById, then increments copies
   * and refreshes the count and price.
   */
  private void onPlusClick(View view) {
    listener.onRemoveById(basketItem.getOrderId());
    basketItem.setCopies(basketItem.getCopies() + 1);
    productCountText.setText(String.valueOf(basketItem.getCopies()));
    updatePrice();
  }

  private void onAddRecipientClick(View view) {
    listener.onDuplicateItem(basketItem);
  }

  /**
   * Takes the layers of the canvas whose record id matches the layout's; the last match wins.
   * Among those, it takes the location whose address equals the current currency's. With no match,
   * a new GeoLocation with its default values is used. getLatitude is the base price and
   * getLongitude the price of each image beyond the allowance.
   */
  private void updatePrice() {
    List<CanvasSpec> canvases = basketItem.getArtwork().getCanvases();

    List<GeoLocation> layers = new ArrayList<>();
    for (CanvasSpec spec : canvases) {
      if (spec.getRecordId() == basketItem.getLayout().getRecordId()) {
        layers = spec.getLayers();
      }
    }

    GeoLocation layer = new GeoLocation();
    for (GeoLocation location : layers) {
      if (location.getAddress().equals(currency.getAddress())) {
        layer = location;
      }
    }

    // For example, with latitude 5.00, longitude 0.50, an allowance of 10, quantity 14 and 2
    // copies, the price is (5.00 + 4×0.50) × 2 = 14.00. With a quantity of 10 or fewer it would be
    // 5.00 × 2 = 10.00.
    int quantity = basketItem.getQuantity();
    if (quantity <= basketItem.getLayout().getMarginBottom()) {
      priceText.setText(String.format("%s%.2f", layer.getCity(), layer.getLatitude() * basketItem.getCopies()));
    } else {
      double frameWidth = quantity - basketItem.getLayout().getMarginBottom();
      priceText.setText(String.format("%s%.2f", layer.getCity(), (layer.getLatitude()
          + (frameWidth * layer.getLongitude())) * basketItem.getCopies()));
    }
  }

  /**
   * Returns getSku of the first ICON-typed entry, or null when there is none.
   */
  private String iconUrl(List<ProductImageInfo> infoList) {
    ProductImageInfo imageInfo = null;
    for (ProductImageInfo info : infoList) {
      if (info.getType() == ProductImageType.ICON) {
        imageInfo = info;
        break;
      }
    }

    String url = null;
    if (imageInfo != null) {
      url = imageInfo.getSku();
    }

    return url;
  }

  /**
   * Returns the first key, or #FFFFFF for an empty list. The result goes to Color.parseColor.
   */
  private String firstColor(List<String> keys) {
    String defaultColor = defaultBackgroundColor;
    if (keys.size() > 0) {
      defaultColor = keys.get(0);
    }

    return defaultColor;
  }

  /**
   * Orders sizes in ascending getPages order.
   */
  private static int compareByDisplayOrder(ProductSize lhs, ProductSize rhs) {
    return lhs.getPages() - rhs.getPages();
  }

  /**
   * Sorts the given list in place by getPages, so the canvas's own list order changes. Returns the
   * first name, or null when the list is empty.
   */
  private String firstSortedName(List<ProductSize> shapes) {
    Collections.sort(shapes, (lhs, rhs) -> compareByDisplayOrder(lhs, rhs));

    String shapeName = null;
    for (ProductSize size : shapes) {
      shapeName = size.getName();
      break;
    }

    return shapeName;
  }
}
