/*
 * Connects a MoreInfoActivity's view fields to views found by id in a source view, and later
 * releases them. The constructor assigns every field in one pass, and each lookup either succeeds
 * or throws, so after construction all of those fields are non-null. unbind may be called once: it
 * clears the stored target and sets each of those fields back to null, so the views are no longer
 * referenced from the activity.
 */
package com.taltaria.photoprinting.presentation.ui.more_info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class MoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the binding as
   * cleared.
   */
  private MoreInfoActivity target;

  public MoreInfoActivity_ViewBinding(MoreInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error message. A layout lacking any of these ids
    // therefore fails here, at construction, rather than later in showProduct.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCategoryNameText = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'mCategoryNameText'", TextView.class);
    target.mProductNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'mProductNameText'", TextView.class);
    target.mProductDescriptionTitleText = Utils.findRequiredViewAsType(source, R.id.text_product_description_title, "field 'mProductDescriptionTitleText'", TextView.class);
    target.mProductDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_product_description, "field 'mProductDescriptionText'", TextView.class);
    target.mProductDetailsTitleText = Utils.findRequiredViewAsType(source, R.id.text_details_title, "field 'mProductDetailsTitleText'", TextView.class);
    target.mProductSizeTitleText = Utils.findRequiredViewAsType(source, R.id.text_product_size_title, "field 'mProductSizeTitleText'", TextView.class);
    target.mProductSizeText = Utils.findRequiredViewAsType(source, R.id.text_product_size, "field 'mProductSizeText'", TextView.class);
    target.mProductShippingTitleText = Utils.findRequiredViewAsType(source, R.id.text_product_shipping_title, "field 'mProductShippingTitleText'", TextView.class);
    target.mProductShippingText = Utils.findRequiredViewAsType(source, R.id.text_product_shipping, "field 'mProductShippingText'", TextView.class);
    target.mProductPackagingTitleText = Utils.findRequiredViewAsType(source, R.id.text_product_packaging_title, "field 'mProductPackagingTitleText'", TextView.class);
    target.mProductPackagingText = Utils.findRequiredViewAsType(source, R.id.text_product_packaging, "field 'mProductPackagingText'", TextView.class);
    target.mProductCustomizationTitleText = Utils.findRequiredViewAsType(source, R.id.text_customization_title, "field 'mProductCustomizationTitleText'", TextView.class);
    target.mProductColourPatternTitleText = Utils.findRequiredViewAsType(source, R.id.text_product_colour_pattern_title, "field 'mProductColourPatternTitleText'", TextView.class);
    target.mProductColourPatternText = Utils.findRequiredViewAsType(source, R.id.text_product_colour_pattern, "field 'mProductColourPatternText'", TextView.class);
    target.mProductAddTextTitleText = Utils.findRequiredViewAsType(source, R.id.text_product_add_text_title, "field 'mProductAddTextTitleText'", TextView.class);
    target.mProductAddTextText = Utils.findRequiredViewAsType(source, R.id.text_product_add_text, "field 'mProductAddTextText'", TextView.class);
    target.mProductFinishTitleText = Utils.findRequiredViewAsType(source, R.id.text_product_finish_title, "field 'mProductFinishTitleText'", TextView.class);
    target.mProductFinishText = Utils.findRequiredViewAsType(source, R.id.text_product_finish, "field 'mProductFinishText'", TextView.class);
    // Containers are looked up as LinearLayout, so changing their type in the layout also requires
    // changing the class here and on the field.
    target.mProductSizeContainer = Utils.findRequiredViewAsType(source, R.id.container_size_stock, "field 'mProductSizeContainer'", LinearLayout.class);
    target.mProductShippingContainer = Utils.findRequiredViewAsType(source, R.id.container_shipping_delivery, "field 'mProductShippingContainer'", LinearLayout.class);
    target.mProductPackagingContainer = Utils.findRequiredViewAsType(source, R.id.container_packaging, "field 'mProductPackagingContainer'", LinearLayout.class);
    target.mProductColourContainer = Utils.findRequiredViewAsType(source, R.id.container_colours_patterns, "field 'mProductColourContainer'", LinearLayout.class);
    target.mProductAddTextContainer = Utils.findRequiredViewAsType(source, R.id.container_add_text, "field 'mProductAddTextContainer'", LinearLayout.class);
    target.mProductFinishContainer = Utils.findRequiredViewAsType(source, R.id.container_matte_gloss_finish, "field 'mProductFinishContainer'", LinearLayout.class);
    // Each lookup is independent, so the order of these assignments has no effect.
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'mImage2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    MoreInfoActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
    target.mToolbar = null;
    target.mCategoryNameText = null;
    target.mProductNameText = null;
    target.mProductDescriptionTitleText = null;
    target.mProductDescriptionText = null;
    target.mProductDetailsTitleText = null;
    target.mProductSizeTitleText = null;
    target.mProductSizeText = null;
    target.mProductShippingTitleText = null;
    target.mProductShippingText = null;
    target.mProductPackagingTitleText = null;
    target.mProductPackagingText = null;
    target.mProductCustomizationTitleText = null;
    target.mProductColourPatternTitleText = null;
    target.mProductColourPatternText = null;
    target.mProductAddTextTitleText = null;
    target.mProductAddTextText = null;
    target.mProductFinishTitleText = null;
    target.mProductFinishText = null;
    target.mProductSizeContainer = null;
    target.mProductShippingContainer = null;
    target.mProductPackagingContainer = null;
    target.mProductColourContainer = null;
    target.mProductAddTextContainer = null;
    target.mProductFinishContainer = null;
    target.mImage1 = null;
    target.mImage2 = null;
  }
}
