/*
 * Connects the views of ProductDetailsListActivity's layout to its fields and routes their events
 * to its handlers. The constructor looks up each view by id in the given root, casts it to the
 * field's type, and attaches listeners to the unit radios and the two buttons. unbind reverses
 * this, clearing every field and listener so that neither side keeps the other alive. The
 * constructor must run once against an inflated layout, and unbind at most once afterwards.
 */
package com.taltaria.photoprinting.presentation.ui.product_details;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import com.taltaria.photoprinting.R;

public class ProductDetailsListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ProductDetailsListActivity target;

    /**
     * Kept so that unbind can detach the listeners after the activity's fields are cleared.
     */
    private View radioCmView;
    private View radioInView;
    private View createButtonView;
    private View seeMoreInfoButtonView;

    public ProductDetailsListActivity_ViewBinding(ProductDetailsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, with the quoted field name in the message.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mCategoryNameText = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'mCategoryNameText'", TextView.class);
        target.mProductNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'mProductNameText'", TextView.class);
        target.mProductDescription1Text = Utils.findRequiredViewAsType(source, R.id.text_product_description1, "field 'mProductDescription1Text'", TextView.class);
        target.mProductDescription2Text = Utils.findRequiredViewAsType(source, R.id.text_product_description2, "field 'mProductDescription2Text'", TextView.class);
        target.mProductDescription3Text = Utils.findRequiredViewAsType(source, R.id.text_product_description3, "field 'mProductDescription3Text'", TextView.class);
        target.mProductSizeList = Utils.findRequiredViewAsType(source, R.id.recycler_size, "field 'mProductSizeList'", RecyclerView.class);
        target.mFinishRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_finish, "field 'mFinishRadioGroup'", RadioGroup.class);
        // The same view serves both the field and the listener, so it is fetched once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.radio_cm, "field 'mCmRadio' and method 'onChangeUnit'");
        target.mCmRadio = Utils.castView(view, R.id.radio_cm, "field 'mCmRadio'", RadioButton.class);
        radioCmView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every check change, on or off, is passed on; onChangeUnit itself ignores the
                // button being unchecked.
                target.onChangeUnit(Utils.castParam(buttonView, "onCheckedChanged", 0, "onChangeUnit", 0, RadioButton.class));
            }
        });

        // The view variable is reused for each view that carries a listener, in turn.
        view = Utils.findRequiredView(source, R.id.radio_in, "field 'mInRadio' and method 'onChangeUnit'");
        target.mInRadio = Utils.castView(view, R.id.radio_in, "field 'mInRadio'", RadioButton.class);
        radioInView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChangeUnit(Utils.castParam(buttonView, "onCheckedChanged", 0, "onChangeUnit", 0, RadioButton.class));
            }
        });
        target.mSelectSizeLabel = Utils.findRequiredViewAsType(source, R.id.text_select_size_label, "field 'mSelectSizeLabel'", TextView.class);
        target.mPickAFinishLabel = Utils.findRequiredViewAsType(source, R.id.text_pick_a_finish_label, "field 'mPickAFinishLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_create, "field 'mCreateButton' and method 'onCreateButtonClicked'");
        target.mCreateButton = Utils.castView(view, R.id.button_create, "field 'mCreateButton'", Button.class);
        createButtonView = view;
        // DebouncingOnClickListener ignores a click that follows another before clicks have been
        // re-enabled on the main thread, so a fast double tap sends one create request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCreateButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_see_more_info, "field 'mSeeMoreInfoButton' and method 'onSeeMoreInfoClicked'");
        target.mSeeMoreInfoButton = Utils.castView(view, R.id.button_see_more_info, "field 'mSeeMoreInfoButton'", Button.class);
        seeMoreInfoButtonView = view;
        // The same debouncing applies to More info, so a fast double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSeeMoreInfoClicked();
            }
        });

        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mPageIndicator'", BubblePageIndicator.class);
    }

    @Override
    public void unbind() {
        ProductDetailsListActivity target = this.target;
        // A second call fails here because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be freed while the activity object lives on.
        target.mAppBarLayout = null;
        target.mToolbar = null;
        target.mViewPager = null;
        target.mCategoryNameText = null;
        target.mProductNameText = null;
        target.mProductDescription1Text = null;
        target.mProductDescription2Text = null;
        target.mProductDescription3Text = null;
        target.mProductSizeList = null;
        target.mFinishRadioGroup = null;
        target.mCmRadio = null;
        target.mInRadio = null;
        target.mSelectSizeLabel = null;
        target.mPickAFinishLabel = null;
        target.mCreateButton = null;
        target.mSeeMoreInfoButton = null;
        target.mPageIndicator = null;

        ((CompoundButton) radioCmView).setOnCheckedChangeListener(null);
        radioCmView = null;
        ((CompoundButton) radioInView).setOnCheckedChangeListener(null);
        radioInView = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        createButtonView.setOnClickListener(null);
        createButtonView = null;
        seeMoreInfoButtonView.setOnClickListener(null);
        seeMoreInfoButtonView = null;
    }
}
