/*
 * Shows a confirmation window for a basket item that asks whether a change applies to one pack or
 * to all items, or is cancelled, and returns the choice to the caller as an activity result. The
 * caller builds the launch intent with createIntent. onCreate passes the basket item id to the
 * presenter, starts the count load, and uses the pack flag to pick which of the two cards to show.
 * The presenter later calls showItemCount, which fills in the texts of the visible card. Each
 * button, and the back key, sets a result code and closes the window.
 */
package com.taltaria.photoprinting.presentation.ui.pack_alert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;

public class PackAlertActivity extends BaseWindowActivity<PackAlertPresenter> implements PackAlertView {

    /**
     * onCreate and showItemCount read both extras back by these same keys, so a key changed here
     * must also change there. isPack true chooses the pack card; false chooses the photos card.
     */
    public static Intent createIntent(BaseActivity parent, boolean isPack, long basketItemId) {
        Intent intent = new Intent(parent, PackAlertActivity.class);
        intent.putExtra("com.taltaria.photoprinting.type_pack_extra", isPack);
        intent.putExtra("com.taltaria.photoprinting.basket_item_id_extra", basketItemId);
        return intent;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_gradient_yellow_pink;
    }

    @BindView(R.id.card_pack) CardView mCardPack;
    @BindView(R.id.card_photos) CardView mCardPhotos;

    @BindView(R.id.text_title_pack) AppCompatTextView mTextTitlePack;
    @BindView(R.id.text_title_photos) AppCompatTextView mTextTitlePhotos;

    @BindView(R.id.text_override_changes_pack) AppCompatTextView mTextOverrideChangesPack;

    @BindView(R.id.text_override_changes_photos) AppCompatTextView mTextOverrideChangesPhotos;

    @BindView(R.id.button_apply_to_the_pack) AppCompatButton mButtonApplyToThePack;
    @BindView(R.id.button_apply_to_all_pack) AppCompatButton mButtonApplyToAllPack;
    @BindView(R.id.button_cancel_pack) AppCompatButton mButtonCancelPack;
    @BindView(R.id.button_apply_to_all_photos) AppCompatButton mButtonApplyToAllPhotos;
    @BindView(R.id.button_cancel_photos) AppCompatButton mButtonCancelPhotos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pack_alert;
    }

    /**
     * Injects this activity's dependencies, including the presenter that onCreate relies on.
     */
    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window shows no up arrow, so the only ways out are the buttons and the back key.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // A missing id extra reads as 0. The id must be set before loadItemCount, because that
        // call passes the stored id to the use case as its key.
        getPresenter().setBasketItemId(getIntent().getLongExtra("com.taltaria.photoprinting.basket_item_id_extra", 0L));
        getPresenter().loadItemCount();

        // Exactly one card is visible: the pack card when the flag is true, and the photos card
        // otherwise.
        if (getIntent().getBooleanExtra("com.taltaria.photoprinting.type_pack_extra", false)) {
            mCardPack.setVisibility(View.VISIBLE);
            mCardPhotos.setVisibility(View.GONE);
        } else {
            mCardPack.setVisibility(View.GONE);
            mCardPhotos.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showItemCount(int itemCount) {
        // The title is the two translated halves with the count between them, separated by spaces;
        // a count of 12 gives the first half, then " 12 ", then the second half. The branch
        // re-reads the same flag as onCreate, so only the visible card's views get text.
        String title;
        if (getIntent().getBooleanExtra("com.taltaria.photoprinting.type_pack_extra", false)) {
            title = translateResource(R.string.lbl_pack_alert_message_pack_1) + " " + itemCount + " " + translateResource(R.string.lbl_pack_alert_message_pack_2);
            mTextTitlePack.setText(title);

            mTextOverrideChangesPack.setText(translateResource(R.string.lbl_pack_alert_override_changes));
            mButtonApplyToAllPack.setText(translateResource(R.string.lbl_pack_alert_btn_apply_to_all));
            mButtonApplyToThePack.setText(translateResource(R.string.lbl_pack_alert_btn_apply_to_the_pack));
            mButtonCancelPack.setText(translateResource(R.string.lbl_pack_alert_btn_cancel));
        } else {
            title = translateResource(R.string.lbl_pack_alert_message_1) + " " + itemCount + " " + translateResource(R.string.lbl_pack_alert_message_2);
            mTextTitlePhotos.setText(title);

            mTextOverrideChangesPhotos.setText(translateResource(R.string.lbl_pack_alert_override_changes));
            mButtonApplyToAllPhotos.setText(translateResource(R.string.lbl_pack_alert_btn_apply_to_all));
            mButtonCancelPhotos.setText(translateResource(R.string.lbl_pack_alert_btn_cancel));
        }
    }

    /**
     * Each handler sets its result code before finish so the caller receives it; apply to the pack
     * uses 8323.
     */
    @OnClick
    void onApplyToThePackClick() {
        setResult(8323);
        finish();
    }

    /**
     * Apply to all returns 8322 from either card, so the caller cannot tell from this code alone
     * which card was shown.
     */
    @OnClick
    void onApplyToAllPackClick() {
        setResult(8322);
        finish();
    }

    @OnClick
    void onApplyToAllPhotosClick() {
        setResult(8322);
        finish();
    }

    /**
     * Both cancel buttons call this handler. Back also returns 8324, so the caller sees cancel and
     * back as the same result.
     */
    @OnClick
    void onCancelClick() {
        setResult(8324);
        finish();
    }

    /**
     * The result is set before super.onBackPressed, which finishes the activity; the code must be
     * in place before the activity closes.
     */
    @Override
    public void onBackPressed() {
        setResult(8324);
        super.onBackPressed();
    }
}
