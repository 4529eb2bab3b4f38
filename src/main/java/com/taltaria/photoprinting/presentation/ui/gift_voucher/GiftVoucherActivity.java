/*
 * Drives the gift-voucher form: it shows the catalog the presenter supplies, stores each choice
 * (background, amount, occasion, date, recipient name and email) back into the presenter, and
 * displays the presenter's validation results. onCreate passes any incoming Order to the
 * presenter, then starts the catalog load with the locale code. The reply arrives through
 * showData, which fills a fresh form, or restoreData, which refills the form from the stored
 * Order. Both rebuild the background and amount lists, and the total text is the presenter's
 * currency code followed by the selected amount's label. Add-to-basket sends the trimmed field
 * values to the presenter, which answers through the error, scroll, basket or close callbacks.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.module.GlideRequestsProvider;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.ImageItem;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.PhotoGroup;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.WheelDialog;
import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.adapter.AmountAdapter;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.adapter.BackgroundAdapter;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;
import com.taltaria.photoprinting.presentation.utils.PreferredItemFinder;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class GiftVoucherActivity extends BaseWindowActivity<GiftVoucherPresenter> implements GiftVoucherView {
    /**
     * The scroll view and its inner linear layout are the pair that scrollToFirstError uses to
     * bring a failing field into view.
     */
    @BindView(R.id.scroll_view_root_view)        ScrollView          mSvRootView;
    @BindView(R.id.linear_layout_root_view)      LinearLayout        mLlRootView;
    @BindView(R.id.image_background)             ImageView           mBackgroundImage;
    @BindView(R.id.text_occasion)                TextView            mOccasionText;
    @BindView(R.id.toolbar)                      Toolbar             mToolbar;
    @BindView(R.id.recycler_backgrounds)         RecyclerView        mBackgroundsRecycler;
    @BindView(R.id.text_what_occasion_title)     TextView            mWhatOccasionTitleText;
    @BindView(R.id.text_what_occasion)           TextView            mWhatOccasionText;
    @BindView(R.id.text_select_amount_title)     TextView            mSelectAmountTitleText;
    @BindView(R.id.recycler_amounts)             RecyclerView        mAmountsRecycler;
    @BindView(R.id.ll_name_container)            LinearLayout        mRecipientNameContainer;
    @BindView(R.id.text_recipient_name_title)    TextView            mRecipientNameTitleText;
    @BindView(R.id.text_recipient_name_error)    TextView            mRecipientNameError;
    /**
     * Each ErrorEditText is linked to the TextView below it in bindErrorContainers, so setError
     * can show its message there.
     */
    @BindView(R.id.edit_text_recipient_name)     ErrorEditText       mRecipientNameText;
    @BindView(R.id.ll_email_container)           LinearLayout        mEmailContainer;
    @BindView(R.id.text_email_title)             TextView            mEmailTitleText;
    @BindView(R.id.text_email_error)             TextView            mEmailError;
    @BindView(R.id.edit_text_email)              ErrorEditText       mEmailText;
    @BindView(R.id.text_message_title)           TextView            mMessageTitleText;
    @BindView(R.id.edit_text_message)            EditText            mMessageText;
    @BindView(R.id.text_when_send_title)         TextView            mWhenSendTitleText;
    @BindView(R.id.text_date)                    TextView            mDateText;
    @BindView(R.id.text_total_title)             TextView            mTotalTitleText;
    @BindView(R.id.text_total)                   TextView            mTotalText;
    @BindView(R.id.button_add_to_basket)         Button              mAddToBasketButton;

    /**
     * The extra key "intent_data" must match the key onCreate reads. Without the Order extra, the
     * screen starts with no order set.
     */
    public static Intent createIntentWithData(BaseActivity activity, Order order) {
        Intent intent = new Intent(activity, GiftVoucherActivity.class);
        intent.putExtra("intent_data", order);

        return intent;
    }

    public static Intent createIntent(BaseActivity activity) {
        return new Intent(activity, GiftVoucherActivity.class);
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_voucher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setOrder runs before initCurrency starts the catalog load, so the presenter already
        // holds the order when that request begins.
        if (getIntent().getParcelableExtra("intent_data") != null) {
            getPresenter().setOrder((Order) getIntent().getParcelableExtra("intent_data"));
        }

        bindErrorContainers();
        initCurrency();
    }

    /**
     * Besides linking the error views, this also fills every label through setLabels, so labels
     * are set once per onCreate.
     */
    private void bindErrorContainers() {
        mRecipientNameText.setErrorContainer(mRecipientNameError);
        mEmailText.setErrorContainer(mEmailError);

        setLabels();
    }

    private void setLabels() {
        setTitle(translateResource(R.string.lbl_gift_voucher_title));
        mWhatOccasionTitleText.setText(translateResource(R.string.lbl_gift_voucher_what_occasion_title));
        mSelectAmountTitleText.setText(translateResource(R.string.lbl_gift_voucher_select_amount_title));
        mRecipientNameTitleText.setText(translateResource(R.string.lbl_gift_voucher_recipient_name_title));
        mEmailTitleText.setText(translateResource(R.string.lbl_gift_voucher_email_title));
        mMessageTitleText.setText(translateResource(R.string.lbl_gift_voucher_message_title));
        mWhenSendTitleText.setText(translateResource(R.string.lbl_gift_voucher_when_send_title));
        mTotalTitleText.setText(translateResource(R.string.lbl_gift_voucher_total_title));
        mAddToBasketButton.setText(translateResource(R.string.lbl_gift_voucher_add_to_basket));
        mDateText.setHint(translateResource(R.string.lbl_gift_voucher_date));
    }

    private void initCurrency() {
        // The locale code is what the presenter receives as the currency code for the catalog
        // request.
        String currencyCode = LocaleInfo.getLocaleCode(this);
        getPresenter().loadCatalog(currencyCode);
    }

    /**
     * Backgrounds scroll horizontally. Tapping one stores its id in the presenter and loads its
     * name, used as an image source, into the large preview.
     */
    private void setupBackgrounds(List<ProductSize> backgrounds) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBackgroundsRecycler.setLayoutManager(linearLayoutManager);
        BackgroundAdapter adapter = new BackgroundAdapter();
        adapter.setNewData(backgrounds);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onBackgroundClicked(adapter, baseQuickAdapter, view, position);
        });
        mBackgroundsRecycler.setAdapter(adapter);
    }

    private void onBackgroundClicked(BackgroundAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        getPresenter().setBackgroundId(adapter.getItem(position).getId());
        GlideRequestsProvider.getGlideRequests(this)
                .load(adapter.getItem(position).getName())
                .centerCrop()
                .into(mBackgroundImage);
    }

    private void setupAmounts(List<CanvasSpec> amounts) {
        // amounts.get(0) and getPresenter().getAmount() are dereferenced here, so the list must be
        // non-empty and the presenter must already hold an amount. The currency code is the
        // preferred item's getCity value, chosen from the first amount's layers.
        getPresenter().setCurrencyCode(PreferredItemFinder.findPreferredItem(this, amounts.get(0).getLayers()).getCity());
        mTotalText.setText(String.format("%s%s", getPresenter().getCurrencyCode(), getPresenter().getAmount().getLabel()));

        // Three columns. Nested scrolling is off so the grid moves with the outer ScrollView
        // instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mAmountsRecycler.setLayoutManager(gridLayoutManager);
        mAmountsRecycler.setNestedScrollingEnabled(false);
        AmountAdapter adapter = new AmountAdapter();
        adapter.setNewData(amounts);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onAmountClicked(adapter, baseQuickAdapter, view, position);
        });
        mAmountsRecycler.setAdapter(adapter);
    }

    /**
     * Only two rows are redrawn: the previously selected amount is unmarked and refreshed at its
     * index, then the tapped one is marked. The amount object itself is passed as the change
     * payload. If the currency code is "EUR" and the label is "50", the total reads "EUR50".
     */
    private void onAmountClicked(AmountAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<CanvasSpec> data = adapter.getData();
        CanvasSpec newAmount = adapter.getItem(position);
        CanvasSpec previousAmount = getPresenter().getAmount();
        if (previousAmount != null) {
            previousAmount.setSelected(false);
            adapter.notifyItemChanged(data.indexOf(previousAmount), previousAmount);
        }
        newAmount.setSelected(true);
        getPresenter().setAmount(newAmount);
        adapter.notifyItemChanged(position, newAmount);
        mTotalText.setText(String.format("%s%s", getPresenter().getCurrencyCode(), newAmount.getLabel()));
    }

    /**
     * The occasion text may hold <br> or <br/> tags. The selector line joins them with spaces, and
     * the text on the voucher preview turns them into real line breaks.
     */
    public void showOccasion(ImageItem occasion) {
        getPresenter().setOccasion(occasion);
        mWhatOccasionText.setText(occasion.getPath().replace("<br>", " ").replace("<br/>", " "));
        mOccasionText.setText(occasion.getPath().replace("<br>", "\n").replace("<br/>", "\n"));
    }

    @OnClick(R.id.text_what_occasion)
    public void onSelectOccasionClicked() {
        List<ImageItem> occasions = getPresenter().getOccasionGroup().getImages();
        List<String> titles = new ArrayList<>();
        for (ImageItem occasion : occasions) {
            // Newlines and both tag forms become spaces, so every wheel entry fits on one line.
            titles.add(occasion.getPath().replaceAll("\n", " ").replaceAll("<br/>", " ").replaceAll("<br>", " "));
        }
        ImageItem selectedOccasion = getPresenter().getOccasion();
        // Without a chosen occasion the wheel starts at the first entry. Otherwise it starts at
        // the current occasion, found by indexOf.
        int initialPosition = selectedOccasion != null ? occasions.indexOf(selectedOccasion) : 0;
        WheelDialog.show(this, titles, initialPosition, position -> {
            onOccasionSelected(occasions, position);
        });
    }

    private void onOccasionSelected(List<ImageItem> occasions, int position) {
        showOccasion(occasions.get(position));
    }

    @OnClick(R.id.text_date)
    public void onSelectDateClicked() {
        // Single-element arrays give the lambda fixed references it can capture while onDateSet
        // writes the padded strings into them.
        final String monthStr[] = {""};
        final String dayStr[] = {""};
        Calendar currentDate = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            onDateSet(monthStr, dayStr, view, year, month, dayOfMonth);
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        // Past dates cannot be picked
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * DatePicker months start at 0, so one is added before padding to two digits. For month 2 and
     * day 5 the text becomes year-03-05. The same string is shown and stored in the presenter.
     */
    private void onDateSet(String[] monthStr, String[] dayStr, DatePicker view, int year, int month, int dayOfMonth) {
        if (month < 10) {
            monthStr[0] = String.format("%02d", (month+1));
        } else {
            monthStr[0] = String.valueOf(month+1);
        }
        if (dayOfMonth < 10) {
            dayStr[0] = String.format("%02d", dayOfMonth);
        } else {
            dayStr[0] = String.valueOf(dayOfMonth);
        }
        mDateText.setText(String.format("%s-%s-%s", year, monthStr[0], dayStr[0]));
        getPresenter().setDate(String.format("%s-%s-%s", year, monthStr[0], dayStr[0]));
    }

    @OnClick(R.id.button_add_to_basket)
    public void onAddToBasketClicked() {
        // Name and email are sent with their containers, and the message with the date view, so
        // the presenter receives views for the fields it validates as well as their values.
        getPresenter().addToBasket(
                mRecipientNameText.getText().toString().trim(), mRecipientNameContainer,
                mEmailText.getText().toString().trim(), mEmailContainer,
                mMessageText.getText().toString().trim(), mDateText);
    }

    @Override
    public void showData(PhotoGroup group) {
        // The first page's shapes act as the backgrounds, and the pages act as the amounts. The
        // page list is copied before sorting, so the group's own order is not changed.
        setupBackgrounds(group.getPages().get(0).getShapes());
        setupAmounts(sortAmounts(new ArrayList<>(group.getPages())));

        // A fresh form preselects the first background, both its image and its id, and the first
        // occasion when there is one.
        if (group.getPages().size() > 0 && group.getPages().get(0).getShapes().size() > 0) {
            GlideRequestsProvider.getGlideRequests(this)
                    .load(group.getPages().get(0).getShapes().get(0).getName())
                    .centerCrop()
                    .into(mBackgroundImage);
            getPresenter().setBackgroundId(group.getPages().get(0).getShapes().get(0).getId());
        }

        if (!group.getImages().isEmpty()) {
            showOccasion(group.getImages().get(0));
        }
    }

    @Override
    public void restoreData(PhotoGroup group) {
        setupBackgrounds(group.getPages().get(0).getShapes());
        setupAmounts(sortAmounts(new ArrayList<>(group.getPages())));

        // The restored background index is bounds-checked. If it is past the end, nothing is
        // loaded and the background id is set to -1.
        int backgroundIndex = getPresenter().getBackgroundIndex();
        GlideRequestsProvider.getGlideRequests(this)
                .load(group.getPages().get(0).getShapes().size() > backgroundIndex ? group.getPages().get(0).getShapes().get(backgroundIndex).getName() : null)
                .centerCrop()
                .into(mBackgroundImage);
        getPresenter().setBackgroundId(group.getPages().get(0).getShapes().size() > backgroundIndex ? group.getPages().get(0).getShapes().get(backgroundIndex).getId() : -1);
        int occasionIndex = getPresenter().getOccasionIndex();
        showOccasion(group.getImages().get(occasionIndex));

        // The form fields are refilled from the stored Order: the name from getThumbnail, the
        // email from getFullImageUrl, the message from getThumbnailUrl (empty when null) and the
        // date from getNotes. The date is also pushed back into the presenter.
        mRecipientNameText.setText(getPresenter().getOrder().getThumbnail());
        mEmailText.setText(getPresenter().getOrder().getFullImageUrl());
        mMessageText.setText(getPresenter().getOrder().getThumbnailUrl() == null ? "" : getPresenter().getOrder().getThumbnailUrl());
        mDateText.setText(getPresenter().getOrder().getNotes());
        getPresenter().setDate(getPresenter().getOrder().getNotes());
    }

    /**
     * The list is sorted in place and the same instance is returned.
     */
    private List<CanvasSpec> sortAmounts(List<CanvasSpec> amounts) {
        Collections.sort(amounts, (p1, p2) -> {
            return compareAmounts(p1, p2);
        });
        return amounts;
    }

    // Orders amounts by the numeric value of their labels
    private static int compareAmounts(CanvasSpec p1, CanvasSpec p2) {
        // Labels are compared as integers, so "25", "50", "100" sort as 25 < 50 < 100 instead of
        // by text. If p1's label fails to parse, both values stay 0 and the pair counts as equal.
        // If only p2's fails, p1's number is compared with 0.
        int a1 = 0;
        int a2 = 0;
        try {
            a1 = Integer.parseInt(p1.getLabel());
            a2 = Integer.parseInt(p2.getLabel());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return a1 - a2;
    }

    @Override
    public void showEmailEmptyError() {
        mEmailText.setError(translateResource(R.string.lbl_gift_voucher_email_empty));
    }

    @Override
    public void showEmailIncorrectError() {
        mEmailText.setError(translateResource(R.string.lbl_gift_voucher_email_incorrect));
    }

    @Override
    public void clearEmailError() {
        // The error state is cleared first, then the field is marked as valid.
        mEmailText.reset();
        mEmailText.showSuccess();
    }

    @Override
    public void showRecipientNameEmptyError() {
        mRecipientNameText.setError(translateResource(R.string.lbl_gift_voucher_name_empty));
    }

    @Override
    public void clearRecipientNameError() {
        mRecipientNameText.reset();
        mRecipientNameText.showSuccess();
    }

    @Override
    public void showDateError() {
        // The date has no error text. The error is shown only as this background, which
        // onDateChanged swaps back on the next text change.
        mDateText.setBackground(getResources().getDrawable(R.drawable.edit_text_error_bg));
    }

    @OnFocusChange({R.id.edit_text_recipient_name, R.id.edit_text_email})
    public void onFocusChange(final EditText editText, boolean focused) {
        // Values are stored in the presenter only when a field loses focus. Gaining focus does
        // nothing.
        if (focused) {
            return;
        }
        switch (editText.getId()) {
            case R.id.edit_text_recipient_name:
                getPresenter().setRecipientName(editText.getText().toString().trim());
                break;
            case R.id.edit_text_email:
                getPresenter().setEmail(editText.getText().toString().trim());
                break;
        }
    }

    @Override
    public void openBasket() {
        // RESULT_OK and finish() run after the basket opens, so the caller sees success and Back
        // does not return to this form.
        getNavigator().openScreen(BasketActivity.createIntent(this));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void closeWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void scrollToFirstError(View view) {
        ViewUtils.scrollChildIntoView(mSvRootView, mLlRootView, view);
    }

    @OnTextChanged(value = R.id.edit_text_recipient_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameChanged() {
        // Any edit clears the field's error state at once, without waiting for the next
        // validation.
        mRecipientNameText.reset();
    }

    @OnTextChanged(value = R.id.edit_text_email, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEmailChanged() {
        mEmailText.reset();
    }

    @OnTextChanged(value = R.id.text_date, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onDateChanged() {
        // Any change to the date text, including the setText calls in onDateSet and restoreData,
        // restores the normal background.
        mDateText.setBackground(getResources().getDrawable(R.drawable.edit_text_bg));
    }

    @Override
    protected void initViews() {
        // Injection supplies the presenter and navigator that the rest of the screen reaches
        // through getPresenter() and getNavigator().
        getComponent().inject(this);
    }
}
