/*
 * Connects a NewAddressActivity to its layout and routes view events back to it. The constructor
 * looks up each required view under source by id, casts it into the matching target field, and
 * attaches focus listeners, text watchers or debounced click listeners to the input fields and the
 * save button. These call the activity's handler methods. Every view that got a listener is also
 * kept here, with its watcher, so unbind can detach those exact listeners after nulling the
 * target's fields. A binding is used once: unbind clears target, and a second call throws.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private NewAddressActivity target;

  /**
   * Views that received listeners are held here because unbind nulls the target's fields first and
   * still needs these references to detach the listeners.
   */
  private View viewRecipientFirstName;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added; a fresh watcher would not match.
   */
  private TextWatcher viewRecipientFirstNameTextWatcher;

  private View viewRecipientLastName;

  private TextWatcher viewRecipientLastNameTextWatcher;

  private View viewAddressFirstLine;

  private TextWatcher viewAddressFirstLineTextWatcher;

  private View viewAddressSecondLine;

  private TextWatcher viewAddressSecondLineTextWatcher;

  private View viewCityTown;

  private TextWatcher viewCityTownTextWatcher;

  private View viewCountyState;

  private TextWatcher viewCountyStateTextWatcher;

  private View viewPostcodeZip;

  private TextWatcher viewPostcodeZipTextWatcher;

  /**
   * The country field and the save button get click listeners only, so unlike the text fields
   * above they have no watcher field.
   */
  private View viewCountry;

  private View viewSaveAddress;

  /**
   * Runs every lookup once, top to bottom; if any required id is missing from source or its view
   * has the wrong type, construction throws, and the description string passed with that lookup
   * names the field and methods involved.
   */
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the cast field and the
    // listener registration act on the same view object.
    View view;
    // Views that only need a field are found and cast in one call, which throws on a missing id or
    // a wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSvRootView = Utils.findRequiredViewAsType(source, R.id.scroll_view_root_view, "field 'mSvRootView'", ScrollView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.linear_layout_root_view, "field 'mLlRootView'", LinearLayout.class);
    target.mLlRecipientFirstNameContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_recipient_first_name_container, "field 'mLlRecipientFirstNameContainer'", LinearLayout.class);
    target.mTvRecipientFirstNameTitle = Utils.findRequiredViewAsType(source, R.id.text_view_recipient_first_name_title, "field 'mTvRecipientFirstNameTitle'", AppCompatTextView.class);
    // Found as a plain View first; the cast to ErrorEditText comes next and throws if the layout
    // holds another type under this id.
    view = Utils.findRequiredView(source, R.id.edit_text_recipient_first_name, "field 'mEtRecipientFirstName', method 'onFocusChange', and method 'onFirstNameTextChanged'");
    target.mEtRecipientFirstName = Utils.castView(view, R.id.edit_text_recipient_first_name, "field 'mEtRecipientFirstName'", ErrorEditText.class);
    viewRecipientFirstName = view;
    // Focus events from this field, last name, first address line and city all go to the same
    // onFocusChange, which receives the EditText whose focus changed and can tell the fields apart
    // by it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // castParam turns the listener's View into the EditText that onFocusChange expects,
        // failing with a message built from the method name and argument index if the view is not
        // an EditText.
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    // Only onTextChanged forwards; it passes the field's full current text, and the start, before
    // and count values are dropped. Android also calls it for programmatic changes such as
    // setText.
    viewRecipientFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFirstNameTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewRecipientFirstNameTextWatcher);
    // Error text views are bound as plain fields; nothing here shows or hides them.
    target.mTvRecipientFirstNameError = Utils.findRequiredViewAsType(source, R.id.text_view_recipient_first_name_error, "field 'mTvRecipientFirstNameError'", AppCompatTextView.class);
    target.mLlRecipientLastNameContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_recipient_last_name_container, "field 'mLlRecipientLastNameContainer'", LinearLayout.class);
    target.mTvRecipientLastNameTitle = Utils.findRequiredViewAsType(source, R.id.text_view_recipient_last_name_title, "field 'mTvRecipientLastNameTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_recipient_last_name, "field 'mEtRecipientLastName', method 'onFocusChange', and method 'onLastNameTextChanged'");
    target.mEtRecipientLastName = Utils.castView(view, R.id.edit_text_recipient_last_name, "field 'mEtRecipientLastName'", ErrorEditText.class);
    viewRecipientLastName = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    // Last-name edits go to onLastNameTextChanged; as with first name, only onTextChanged forwards
    // and the other two callbacks do nothing.
    viewRecipientLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onLastNameTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewRecipientLastNameTextWatcher);
    target.mTvRecipientLastNameError = Utils.findRequiredViewAsType(source, R.id.text_view_recipient_last_name_error, "field 'mTvRecipientLastNameError'", AppCompatTextView.class);
    target.mLlAddressFirstLineContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_address_first_line_container, "field 'mLlAddressFirstLineContainer'", LinearLayout.class);
    target.mTvAddressFirstLineTitle = Utils.findRequiredViewAsType(source, R.id.text_view_address_first_line_title, "field 'mTvAddressFirstLineTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_address_first_line, "field 'mEtAddressFirstLine', method 'onFocusChange', and method 'onAddressFirstLineTextChanged'");
    target.mEtAddressFirstLine = Utils.castView(view, R.id.edit_text_address_first_line, "field 'mEtAddressFirstLine'", ErrorEditText.class);
    viewAddressFirstLine = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    viewAddressFirstLineTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAddressFirstLineTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAddressFirstLineTextWatcher);
    target.mTvAddressFirstLineError = Utils.findRequiredViewAsType(source, R.id.text_view_address_first_line_error, "field 'mTvAddressFirstLineError'", AppCompatTextView.class);
    target.mTvAddressSecondLineTitle = Utils.findRequiredViewAsType(source, R.id.text_view_address_second_line_title, "field 'mTvAddressSecondLineTitle'", AppCompatTextView.class);
    // This description lists no onFocusChange, so the second address line gets a text watcher but
    // no focus listener.
    view = Utils.findRequiredView(source, R.id.edit_text_address_second_line, "field 'mEtAddressSecondLine' and method 'onAddressSecondLineTextChanged'");
    target.mEtAddressSecondLine = Utils.castView(view, R.id.edit_text_address_second_line, "field 'mEtAddressSecondLine'", ErrorEditText.class);
    viewAddressSecondLine = view;
    viewAddressSecondLineTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAddressSecondLineTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAddressSecondLineTextWatcher);
    target.mLlCityTownContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_city_town_container, "field 'mLlCityTownContainer'", LinearLayout.class);
    target.mTvCityTownTitle = Utils.findRequiredViewAsType(source, R.id.text_view_city_town_title, "field 'mTvCityTownTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_city_town, "field 'mEtCityTown', method 'onFocusChange', and method 'onCityTownTextChanged'");
    target.mEtCityTown = Utils.castView(view, R.id.edit_text_city_town, "field 'mEtCityTown'", ErrorEditText.class);
    viewCityTown = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    viewCityTownTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCityTownTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCityTownTextWatcher);
    target.mTvCityTownError = Utils.findRequiredViewAsType(source, R.id.text_view_city_town_error, "field 'mTvCityTownError'", AppCompatTextView.class);
    target.mTvCountyStateTitle = Utils.findRequiredViewAsType(source, R.id.text_view_county_state_title, "field 'mTvCountyStateTitle'", AppCompatTextView.class);
    // County/state, like postcode/zip below, has only a watcher; its edits reach
    // onCountyStateTextChanged and focus changes reach nothing.
    view = Utils.findRequiredView(source, R.id.edit_text_county_state, "field 'mEtCountyState' and method 'onCountyStateTextChanged'");
    target.mEtCountyState = Utils.castView(view, R.id.edit_text_county_state, "field 'mEtCountyState'", ErrorEditText.class);
    viewCountyState = view;
    viewCountyStateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCountyStateTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCountyStateTextWatcher);
    target.mTvPostcodeZipTitle = Utils.findRequiredViewAsType(source, R.id.text_view_postcode_zip_title, "field 'mTvPostcodeZipTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_postcode_zip, "field 'mEtPostcodeZip' and method 'onPostCodeTextChanged'");
    target.mEtPostcodeZip = Utils.castView(view, R.id.edit_text_postcode_zip, "field 'mEtPostcodeZip'", ErrorEditText.class);
    viewPostcodeZip = view;
    viewPostcodeZipTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPostCodeTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPostcodeZipTextWatcher);
    target.mLlCountryContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_country_container, "field 'mLlCountryContainer'", LinearLayout.class);
    target.mTvCountryTitle = Utils.findRequiredViewAsType(source, R.id.text_view_country_title, "field 'mTvCountryTitle'", AppCompatTextView.class);
    // The country field is an ErrorEditText that reacts to clicks rather than typing, so it gets a
    // click listener and no text watcher.
    view = Utils.findRequiredView(source, R.id.edit_text_country, "field 'mEtCountry' and method 'onClickCountry'");
    target.mEtCountry = Utils.castView(view, R.id.edit_text_country, "field 'mEtCountry'", ErrorEditText.class);
    viewCountry = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances and
    // re-enables it through a posted message, so a rapid second tap on this field or the save
    // button is dropped until that message runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCountry();
      }
    });
    target.mTvCountryError = Utils.findRequiredViewAsType(source, R.id.text_view_country_error, "field 'mTvCountryError'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_save_address, "field 'mBtnSaveAddress' and method 'onClickSaveAddress'");
    target.mBtnSaveAddress = Utils.castView(view, R.id.button_save_address, "field 'mBtnSaveAddress'", AppCompatButton.class);
    viewSaveAddress = view;
    // Save is debounced the same way: a double tap whose two taps both land before the posted
    // re-enable runs calls onClickSaveAddress once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveAddress();
      }
    });
    // The shipping-method views, including the RecyclerView, are bound as fields with no listeners
    // attached here.
    target.mLayoutShippingMethods = Utils.findRequiredViewAsType(source, R.id.layout_shipping_methods, "field 'mLayoutShippingMethods'", LinearLayout.class);
    target.mTextAllowProduction = Utils.findRequiredViewAsType(source, R.id.text_allow_production, "field 'mTextAllowProduction'", AppCompatTextView.class);
    target.mTextChooseDelivery = Utils.findRequiredViewAsType(source, R.id.text_choose_delivery, "field 'mTextChooseDelivery'", AppCompatTextView.class);
    target.mRecyclerShippingMethod = Utils.findRequiredViewAsType(source, R.id.recycler_shipping_method, "field 'mRecyclerShippingMethod'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity while a repeated unbind sees null and throws.
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity with no references into the old view tree
    // after unbind.
    target.mToolbar = null;
    target.mSvRootView = null;
    target.mLlRootView = null;
    target.mLlRecipientFirstNameContainer = null;
    target.mTvRecipientFirstNameTitle = null;
    target.mEtRecipientFirstName = null;
    target.mTvRecipientFirstNameError = null;
    target.mLlRecipientLastNameContainer = null;
    target.mTvRecipientLastNameTitle = null;
    target.mEtRecipientLastName = null;
    target.mTvRecipientLastNameError = null;
    target.mLlAddressFirstLineContainer = null;
    target.mTvAddressFirstLineTitle = null;
    target.mEtAddressFirstLine = null;
    target.mTvAddressFirstLineError = null;
    target.mTvAddressSecondLineTitle = null;
    target.mEtAddressSecondLine = null;
    target.mLlCityTownContainer = null;
    target.mTvCityTownTitle = null;
    target.mEtCityTown = null;
    target.mTvCityTownError = null;
    target.mTvCountyStateTitle = null;
    target.mEtCountyState = null;
    target.mTvPostcodeZipTitle = null;
    target.mEtPostcodeZip = null;
    target.mLlCountryContainer = null;
    target.mTvCountryTitle = null;
    target.mEtCountry = null;
    target.mTvCountryError = null;
    target.mBtnSaveAddress = null;
    target.mLayoutShippingMethods = null;
    target.mTextAllowProduction = null;
    target.mTextChooseDelivery = null;
    target.mRecyclerShippingMethod = null;

    // Listeners are detached through the saved view references, since the target's matching fields
    // were nulled above; each watcher is removed before its reference is dropped.
    viewRecipientFirstName.setOnFocusChangeListener(null);
    ((TextView) viewRecipientFirstName).removeTextChangedListener(viewRecipientFirstNameTextWatcher);
    viewRecipientFirstNameTextWatcher = null;
    viewRecipientFirstName = null;
    viewRecipientLastName.setOnFocusChangeListener(null);
    ((TextView) viewRecipientLastName).removeTextChangedListener(viewRecipientLastNameTextWatcher);
    viewRecipientLastNameTextWatcher = null;
    viewRecipientLastName = null;
    viewAddressFirstLine.setOnFocusChangeListener(null);
    ((TextView) viewAddressFirstLine).removeTextChangedListener(viewAddressFirstLineTextWatcher);
    viewAddressFirstLineTextWatcher = null;
    viewAddressFirstLine = null;
    ((TextView) viewAddressSecondLine).removeTextChangedListener(viewAddressSecondLineTextWatcher);
    // Like county/state and postcode/zip below, this field had only a watcher, so removing it is
    // the whole of its teardown.
    viewAddressSecondLineTextWatcher = null;
    viewAddressSecondLine = null;
    viewCityTown.setOnFocusChangeListener(null);
    ((TextView) viewCityTown).removeTextChangedListener(viewCityTownTextWatcher);
    viewCityTownTextWatcher = null;
    viewCityTown = null;
    ((TextView) viewCountyState).removeTextChangedListener(viewCountyStateTextWatcher);
    viewCountyStateTextWatcher = null;
    viewCountyState = null;
    ((TextView) viewPostcodeZip).removeTextChangedListener(viewPostcodeZipTextWatcher);
    viewPostcodeZipTextWatcher = null;
    viewPostcodeZip = null;
    // Clearing the click listeners stops debounced clicks on these views from reaching
    // onClickCountry and onClickSaveAddress.
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewSaveAddress.setOnClickListener(null);
    viewSaveAddress = null;
  }
}
