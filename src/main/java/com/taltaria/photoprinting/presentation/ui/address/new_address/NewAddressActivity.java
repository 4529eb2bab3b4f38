/*
 * Shows a delivery-address form and, when opened for an order, a list of shipping methods that
 * depends on the chosen country. The activity is the view of a presenter that owns the edited
 * address (a CartItem), the order (an Order) and the selected country (a Price). onCreate pushes
 * the intent extras into the presenter and then fills the form from it. While a field has focus,
 * each edit is copied back into the presenter's address. Losing focus asks the presenter to
 * validate that field, and the presenter answers through the show, mark and hide methods. Saving
 * hands all trimmed values plus the error containers to the presenter, which either returns the
 * address through showAddress or calls scrollToFirstError.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderBundle;
import com.taltaria.photoprinting.presentation.model.Price;
import com.taltaria.photoprinting.presentation.ui.address.new_address.adapter.DeliveryAdapter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.WheelDialog;
import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

import java.util.Date;
import java.util.List;

public class NewAddressActivity extends BaseWindowActivity<NewAddressPresenter>
        implements NewAddressView {

    /**
     * Extra keys are shared by createIntent, loadIntentData and the result intent built in
     * showAddress, so changing one changes both the launch and the result contract.
     */
    private static final String EXTRA_BASKET_ITEM =
            "com.taltaria.photoprinting.basket_item_extra";
    private static final String EXTRA_ADDRESS =
            "com.pettersonapps.taltaria.address_extra";
    private static final String EXTRA_SAVE_BASKET_TYPE =
            "com.pettersonapps.taltaria.save_basket_type_extra";

    @BindView(R.id.root_scroll) ScrollView mSvRootView;
    @BindView(R.id.root_layout) LinearLayout mLlRootView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.text_view_recipient_first_name_title) AppCompatTextView mTvRecipientFirstNameTitle;
    @BindView(R.id.edit_text_recipient_first_name) ErrorEditText mEtRecipientFirstName;
    @BindView(R.id.ll_recipient_first_name_container) LinearLayout mLlRecipientFirstNameContainer;
    @BindView(R.id.text_view_recipient_first_name_error) AppCompatTextView mTvRecipientFirstNameError;
    @BindView(R.id.text_view_recipient_last_name_title) AppCompatTextView mTvRecipientLastNameTitle;
    @BindView(R.id.edit_text_recipient_last_name) ErrorEditText mEtRecipientLastName;
    @BindView(R.id.ll_recipient_last_name_container) LinearLayout mLlRecipientLastNameContainer;
    @BindView(R.id.text_view_recipient_last_name_error) AppCompatTextView mTvRecipientLastNameError;
    @BindView(R.id.text_view_address_first_line_title) AppCompatTextView mTvAddressFirstLineTitle;
    @BindView(R.id.edit_text_address_first_line) ErrorEditText mEtAddressFirstLine;
    @BindView(R.id.ll_address_first_line_container) LinearLayout mLlAddressFirstLineContainer;
    @BindView(R.id.text_view_address_first_line_error) AppCompatTextView mTvAddressFirstLineError;
    @BindView(R.id.text_view_address_second_line_title) AppCompatTextView mTvAddressSecondLineTitle;
    @BindView(R.id.edit_text_address_second_line) ErrorEditText mEtAddressSecondLine;
    @BindView(R.id.text_view_city_town_title) AppCompatTextView mTvCityTownTitle;
    @BindView(R.id.edit_text_city_town) ErrorEditText mEtCityTown;
    @BindView(R.id.ll_city_town_container) LinearLayout mLlCityTownContainer;
    @BindView(R.id.text_view_city_town_error) AppCompatTextView mTvCityTownError;
    @BindView(R.id.text_view_county_state_title) AppCompatTextView mTvCountyStateTitle;
    @BindView(R.id.edit_text_county_state) ErrorEditText mEtCountyState;
    @BindView(R.id.text_view_postcode_zip_title) AppCompatTextView mTvPostcodeZipTitle;
    @BindView(R.id.edit_text_postcode_zip) ErrorEditText mEtPostcodeZip;
    @BindView(R.id.text_view_country_title) AppCompatTextView mTvCountryTitle;
    @BindView(R.id.edit_text_country) ErrorEditText mEtCountry;
    @BindView(R.id.ll_country_container) LinearLayout mLlCountryContainer;
    @BindView(R.id.text_view_country_error) AppCompatTextView mTvCountryError;
    @BindView(R.id.btn_save_address) AppCompatButton mBtnSaveAddress;
    @BindView(R.id.layout_shipping_methods) LinearLayout mLayoutShippingMethods;
    @BindView(R.id.recycler_view_shipping_method) RecyclerView mRecyclerShippingMethod;
    @BindView(R.id.text_view_choose_delivery) AppCompatTextView mTextChooseDelivery;
    @BindView(R.id.text_view_allow_production) AppCompatTextView mTextAllowProduction;

    /**
     * Created in setupViews only when a basket item is present and left null otherwise, so
     * updateDeliveryOptions and updateDeliveryItem rely on being called only in that case.
     */
    private DeliveryAdapter deliveryAdapter;

    /**
     * Either object may be null; a missing extra reads back as null in loadIntentData, and an
     * absent save type reads back as 0.
     */
    public static Intent createIntent(BaseActivity context, Order basketItem,
                                      CartItem address, int saveBasketType) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra(EXTRA_BASKET_ITEM, basketItem);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_SAVE_BASKET_TYPE, saveBasketType);
        return intent;
    }


    @Override
   protected void initViews() {
        getComponent().inject(this);

    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    /**
     * loadIntentData must run before setupViews, because setupViews reads the address and basket
     * item back from the presenter and the delivery adapter needs the currency formatter
     * initialised there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentData();
        setupViews();
    }

    private void loadIntentData() {
        // getParcelableExtra returns null when the extra was not put, so the presenter may receive
        // a null address or order here.
        getPresenter().setAddress((CartItem) getIntent().getParcelableExtra(EXTRA_ADDRESS));
        getPresenter().selectBasketItem((Order) getIntent().getParcelableExtra(EXTRA_BASKET_ITEM),
                getIntent().getIntExtra(EXTRA_SAVE_BASKET_TYPE, 0));
        getPresenter().initCurrencyFormatter(this);
    }

   private void setupViews() {
        setLabels();

        // Only the five validated fields get an error container; second address line, county/state
        // and postcode have none and are labelled optional in setLabels.
        mEtRecipientFirstName.setErrorContainer(mTvRecipientFirstNameError);
        mEtRecipientLastName.setErrorContainer(mTvRecipientLastNameError);
        mEtAddressFirstLine.setErrorContainer(mTvAddressFirstLineError);
        mEtCityTown.setErrorContainer(mTvCityTownError);
        mEtCountry.setErrorContainer(mTvCountryError);

        CartItem address = getPresenter().getAddress();
        Order basketItem = getPresenter().getBasketItem();
        // Prefills the form from an existing address using the same getter-to-field mapping that
        // saveFieldValue uses in reverse; the country text comes from the address's Price, which
        // must be non-null whenever an address is given.
        if (address != null) {
            mEtRecipientFirstName.setText(address.getName());
            mEtRecipientLastName.setText(address.getThumbnailUrl());
            mEtAddressFirstLine.setText(address.getImageUrl());
            mEtAddressSecondLine.setText(address.getPreviewUrl());
            mEtCityTown.setText(address.getSku());
            mEtCountry.setText(address.getPrice().getName());
            mEtCountyState.setText(address.getColor());
            mEtPostcodeZip.setText(address.getDescription());
        }
        if (basketItem != null) {
            deliveryAdapter = new DeliveryAdapter(getPresenter().getCurrencyFormatter(),
                    position -> this.onDeliveryMethodSelected(position), this);
            // Vertical scrolling is turned off so the list lays out fully and scrolls with the
            // outer ScrollView instead of competing with it.
            mRecyclerShippingMethod.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRecyclerShippingMethod.setAdapter(deliveryAdapter);

            // Shipping methods depend on a country, so the section stays hidden until one is
            // known; with a country already selected the items are loaded at once.
            if (getPresenter().getSelectedCountry() == null) {
                mLayoutShippingMethods.setVisibility(View.GONE);
            } else {
                mLayoutShippingMethods.setVisibility(View.VISIBLE);
                getPresenter().loadBasketItems();
            }
        } else {
            mLayoutShippingMethods.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the clicked row index from DeliveryAdapter and passes it to the presenter
     * unchanged.
     */
    private void onDeliveryMethodSelected(int position) {
        getPresenter().selectGroup(position);
    }

    private void setLabels() {
        setTitle(translateResource(R.string.lbl_new_address_title));
        mTvRecipientFirstNameTitle.setText(translateResource(R.string.lbl_new_address_recipient_first_name));
        mTvRecipientLastNameTitle.setText(translateResource(R.string.lbl_new_address_recipient_last_name));
        mTvAddressFirstLineTitle.setText(translateResource(R.string.lbl_new_address_address_first_line));
        // The optional suffix is appended with a space, giving "<title> <optional>" for the two
        // fields that have no empty-value check.
        mTvAddressSecondLineTitle.setText(translateResource(R.string.lbl_new_address_address_second_line)
                + " " + translateResource(R.string.lbl_new_address_optional));
        mTvCityTownTitle.setText(translateResource(R.string.lbl_new_address_city_town));
        mTvCountyStateTitle.setText(translateResource(R.string.lbl_new_address_county_state)
                + " " + translateResource(R.string.lbl_new_address_optional));
        mTvPostcodeZipTitle.setText(translateResource(R.string.lbl_new_address_postcode_zip));
        mTvCountryTitle.setText(translateResource(R.string.lbl_new_address_country));
        mEtCountry.setHint(translateResource(R.string.lbl_new_address_country_please_select));
        mBtnSaveAddress.setText(translateResource(R.string.lbl_new_address_save_address));
        mTextChooseDelivery.setText(translateResource(R.string.lbl_new_address_choose_delivery_method));
        mTextAllowProduction.setText(translateResource(R.string.lbl_new_address_allow_production));
    }

    @Override
    public void showFirstNameEmptyError() {
        mEtRecipientFirstName.setError(translateResource(R.string.lbl_new_address_recipient_first_name_empty));
    }

    @Override
    public void showFirstNameIncorrectError() {
        mEtRecipientFirstName.setError(translateResource(R.string.lbl_new_address_recipient_first_name_incorrect));
    }

    @Override
    public void markFirstNameValid() {
        // Resets first so the success state is not drawn on top of a leftover error.
        hideFirstNameError();
        mEtRecipientFirstName.showSuccess();
    }

    @Override
    public void hideFirstNameError() {
        mEtRecipientFirstName.reset();
    }

    @Override
    public void showLastNameEmptyError() {
        mEtRecipientLastName.setError(translateResource(R.string.lbl_new_address_recipient_last_name_empty));
    }

    @Override
    public void markLastNameValid() {
        hideLastNameError();
        mEtRecipientLastName.showSuccess();
    }

    @Override
    public void hideLastNameError() {
        mEtRecipientLastName.reset();
    }

    @Override
    public void showAddressFirstLineEmptyError() {
        mEtAddressFirstLine.setError(translateResource(R.string.lbl_new_address_address_first_line_empty));
    }

    @Override
    public void markAddressFirstLineValid() {
        hideAddressFirstLineError();
        mEtAddressFirstLine.showSuccess();
    }

    @Override
    public void hideAddressFirstLineError() {
        mEtAddressFirstLine.reset();
    }

    @Override
    public void showCityTownEmptyError() {
        mEtCityTown.setError(translateResource(R.string.lbl_new_address_city_town_empty));
    }

    @Override
    public void markCityTownValid() {
        hideCityTownError();
        mEtCityTown.showSuccess();
    }

    @Override
    public void hideCityTownError() {
        mEtCityTown.reset();
    }

    /**
     * Opens the country choice; the wheel itself is built in showCountryPicker from the list the
     * presenter supplies.
     */
    @OnClick(R.id.edit_text_country)
    public void onClickCountry() {
        getPresenter().loadCountries();
    }

    /**
     * Clears any country error, shows the name, records the country in the presenter and, when
     * editing an address, stores the Price on it and copies its amount into the address's order id
     * before refreshing shipping.
     */
    public void onCountrySelected(Price country) {
        mEtCountry.reset();
        mEtCountry.setText(country.getName());
        getPresenter().setSelectedCountry(country);
        if (getPresenter().getAddress() != null) {
            getPresenter().getAddress().setPrice(country);
            getPresenter().getAddress().setOrderId(country.getAmount());
        }
        refreshShippingSection();
    }

    /**
     * Runs after a country change and after each saved field edit; with no basket item it does
     * nothing, otherwise it reveals the shipping section and asks the presenter to reload the
     * basket price.
     */
    private void refreshShippingSection() {
        if (getPresenter().getBasketItem() != null) {
            mLayoutShippingMethods.setVisibility(View.VISIBLE);
            getPresenter().loadBasketPrice();
        }
    }

    @Override
    public void showCountryEmptyError() {
        mEtCountry.showError(translateResource(R.string.lbl_new_address_country_empty), false);
    }

    @OnClick(R.id.btn_save_address)
    public void onClickSaveAddress() {
        // The date is the current time when either a basket item or an address is present, and
        // null only when neither is.
        final Date expectedDeliveryDate;
        if (getPresenter().getBasketItem() != null) {
            expectedDeliveryDate = new Date();
        } else if (getPresenter().getAddress() != null) {
            expectedDeliveryDate = new Date();
        } else {
            expectedDeliveryDate = null;
        }
        // Arguments interleave each validated value with its container so the presenter can scroll
        // to the first failing field; the country is passed only as a container, its value coming
        // from the presenter's selected country.
        getPresenter().saveAddress(
                mEtRecipientFirstName.getText().toString().trim(), mLlRecipientFirstNameContainer,
                mEtRecipientLastName.getText().toString().trim(), mLlRecipientLastNameContainer,
                mEtAddressFirstLine.getText().toString().trim(), mLlAddressFirstLineContainer,
                mEtAddressSecondLine.getText().toString().trim(), mEtCityTown.getText().toString().trim(),
                mLlCityTownContainer, mEtCountyState.getText().toString().trim(),
                mEtPostcodeZip.getText().toString().trim(), mLlCountryContainer, expectedDeliveryDate
        );
    }

    @Override
    public void scrollToFirstError(View errorContainer) {
        // Scrolls the root ScrollView so the given container, a descendant of mLlRootView, becomes
        // visible.
        ViewUtils.scrollChildIntoView(mSvRootView, mLlRootView, errorContainer);
    }

    @Override
    public void showAddress(CartItem address) {
        // The result is set before onBackPressed so it is in place when this activity finishes;
        // with a basket item present that path also reopens the basket.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS, address);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void updateDeliveryOptions(final List<OrderBundle> items,
                                         int selectedItemIndex, boolean lowestPriceInTheGroup) {
        // Selection and free-delivery flag are set before the new list is handed over, so they are
        // already in place when the items are applied.
        this.deliveryAdapter.setSelectedPosition(selectedItemIndex);
        this.deliveryAdapter.setShowFreeDelivery(lowestPriceInTheGroup);
        this.deliveryAdapter.setShippingCosts(items);
    }

    @Override
    public void updateDeliveryItem(final int positionToUpdate, final int selectedPosition) {
        // Only one row is redrawn after the selection moves; positionToUpdate and selectedPosition
        // may differ, for example the row losing selection.
        this.deliveryAdapter.setSelectedPosition(selectedPosition);
        this.deliveryAdapter.notifyItemChanged(positionToUpdate);
    }

    @Override
    public void showCountryPicker(final java.util.List<Price> countryPrices ) {
       // Builds a name list parallel to countryPrices, so a wheel index maps straight back to the
       // same index in countryPrices.
       final java.util.List<String> countries = new java.util.ArrayList<>();
        for (Price countryPrice : countryPrices) {
            countries.add(countryPrice.getName());
        }

        // Defaults to the first entry; indexOf compares with Price.equals, so if the selected
        // country is the third entry the wheel opens at 2, and a country not in the list (-1)
        // keeps 0.
        int selectedPosition = 0;
        if (getPresenter().getSelectedCountry() != null) {
            int position = countryPrices.indexOf(getPresenter().getSelectedCountry());
            if (position > -1) {
                selectedPosition = position;
            }
        }

        WheelDialog.show(this, countries, selectedPosition, position -> {
            // A null entry in the list is skipped rather than passed to onCountrySelected.
            Price country = countryPrices.get(position);
            if (country != null) {
                onCountrySelected(country);
            }
        });
    }

    /**
     * Validation runs only when one of these four fields loses focus; the fields with no error
     * container are not checked here.
     */
    @OnFocusChange({
            R.id.edit_text_recipient_first_name, R.id.edit_text_recipient_last_name,
            R.id.edit_text_address_first_line, R.id.edit_text_city_town
    })
    public void onFocusChange(EditText field, boolean hasFocus) {
        if (!hasFocus) {
            // Each field is sent to its presenter check as named here: first name to
            // checkFirstLine, last name to checkSecondLine, address first line to checkCity and
            // city/town to checkPostcode.
            switch (field.getId()) {
                case R.id.edit_text_recipient_first_name:
                    getPresenter().checkFirstLine(field.getText().toString().trim());
                    break;
                case R.id.edit_text_recipient_last_name:
                    getPresenter().checkSecondLine(field.getText().toString().trim());
                    break;
                case R.id.edit_text_address_first_line:
                    getPresenter().checkCity(field.getText().toString().trim());
                    break;
                case R.id.edit_text_city_town:
                    getPresenter().checkPostcode(field.getText().toString().trim());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each edit is first copied into the address and then the matching presenter error is hidden,
     * so a field being retyped does not keep showing an old error.
     */
    @OnTextChanged(R.id.edit_text_recipient_first_name)
    public void onFirstNameTextChanged(CharSequence s) {
        saveFieldValue(mEtRecipientFirstName);
        getPresenter().hideFirstLineError();
    }

    @OnTextChanged(R.id.edit_text_recipient_last_name)
    public void onLastNameTextChanged(CharSequence s) {
        saveFieldValue(mEtRecipientLastName);
        getPresenter().hideSecondLineError();
    }

    @OnTextChanged(R.id.edit_text_address_first_line)
    public void onAddressFirstLineTextChanged(CharSequence s) {
        saveFieldValue(mEtAddressFirstLine);
        getPresenter().hideCityError();
    }

    /**
     * Optional fields have no error to hide, so their handlers only save the value.
     */
    @OnTextChanged(R.id.edit_text_address_second_line)
    public void onAddressSecondLineTextChanged(CharSequence s) {
        saveFieldValue(mEtAddressSecondLine);
    }

    @OnTextChanged(R.id.edit_text_city_town)
    public void onCityTownTextChanged(CharSequence s) {
        saveFieldValue(mEtCityTown);
        getPresenter().hidePostcodeError();
    }

    @OnTextChanged(R.id.edit_text_county_state)
    public void onCountyStateTextChanged(CharSequence s) {
        saveFieldValue(mEtCountyState);
    }

    @OnTextChanged(R.id.edit_text_postcode_zip)
    public void onPostCodeTextChanged(CharSequence s) {
        saveFieldValue(mEtPostcodeZip);
    }

    /**
     * Copies one field into the presenter's address; nothing is saved when there is no address
     * being edited.
     */
    private void saveFieldValue(EditText field) {
        if (getPresenter().getAddress() == null) {
            return;
        }

        // Only the focused field is saved, so setText calls made by code while another view has
        // focus, such as the prefill in setupViews or a country pick, are not written back.
        if( getCurrentFocus() != field) {
            return;
        }

        // Blank input is stored as null rather than an empty string; for example "  " trims to ""
        // and becomes null.
        String text = field.getText().toString().trim();
        if (text.isEmpty()) {
            text = null;
        }

        // Uses the same field-to-setter mapping as the prefill in setupViews, so a value read into
        // a field is written back to the same property.
        switch (field.getId()) {
            case R.id.edit_text_recipient_first_name:
                getPresenter().getAddress().setName(text);
                break;
            case R.id.edit_text_recipient_last_name:
                getPresenter().getAddress().setThumbnailUrl(text);
                break;
            case R.id.edit_text_address_first_line:
                getPresenter().getAddress().setImageUrl(text);
                break;
            case R.id.edit_text_address_second_line:
                getPresenter().getAddress().setPreviewUrl(text);
                break;
            case R.id.edit_text_city_town:
                getPresenter().getAddress().setSku(text);
                break;
            case R.id.edit_text_county_state:
                getPresenter().getAddress().setColor(text);
                break;
            case R.id.edit_text_postcode_zip:
                getPresenter().getAddress().setDescription(text);
                break;
            default:
                break;
        }
        // Each saved edit also reloads the basket price when an order is present.
        refreshShippingSection();
    }

    @Override
    public void showRetryDialog(RetryAction action, RetryAction.ActionType type, DialogInterface.OnClickListener onCancel) {
        showRetry(action, type, onCancel);
    }

    /**
     * With an order present, back returns to the basket: CLEAR_TOP reuses an existing basket
     * activity and drops activities above it, then this one finishes; otherwise normal back
     * handling applies. Both paths use the same exit animation.
     */
    @Override
    public void onBackPressed() {
        if (getPresenter().getBasketItem() != null) {

            Intent backToCart = BasketActivity.newIntent(this);
            backToCart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getNavigator().startActivity(backToCart);
            finish();
            overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
        }
    }
}
