/*
 * Lets the user step a print count between 1 and 99 with minus and plus buttons. onCreate reads
 * the photo from the intent, seeds the count from its page count and wires the buttons. Save hands
 * the photo and the count to the presenter, which calls back showQuantitySaved to put the count in
 * the result and close the screen.
 */
package com.taltaria.photoprinting.presentation.ui.photo_quantity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;

/**
 * Picks how many prints of one photo are ordered; the result carries the saved quantity.
 */
public class PhotoQuantityActivity extends BaseWindowActivity<PhotoQuantityPresenter> implements PhotoQuantityView {
    /**
     * Public so that the caller can read the saved count from the result intent.
     */
    public static final String EXTRA_QUANTITY = "com.taltaria.photoprinting.photo_quantity_extra";
    private static final String EXTRA_PHOTO = "com.taltaria.photoprinting.photo_quantity_photo_extra";
    /**
     * setQuantity clamps every change to the range 1 to MAX_QUANTITY.
     */
    private static final int MAX_QUANTITY = 99;

    private ProductItem photo;
    private int quantity;
    private TextView mQuantityText;

    public static Intent createIntent(BaseActivity activity, ProductItem photo) {
        Intent intent = new Intent(activity, PhotoQuantityActivity.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_quantity;
    }

    @Override
    protected void initViews() {
        // Injection supplies the presenter that the button listeners reach through getPresenter().
        getComponent().inject(this);
    }

    @Override
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(translateResource(R.string.lbl_photo_editor_quantity));
        }
        // The photo extra must be present: createIntent sets it, and the next line dereferences
        // it.
        photo = getIntent().getParcelableExtra(EXTRA_PHOTO);
        // A page count of 0 starts the screen at 1, and a count of 5 starts at 5. A count above 99
        // is clamped by the setQuantity call below.
        quantity = Math.max(1, photo.getPageCount());
        mQuantityText = findViewById(R.id.text_quantity);
        ((TextView) findViewById(R.id.text_quantity_title)).setText(translateResource(R.string.lbl_photo_quantity_description));
        TextView saveButton = findViewById(R.id.button_save_quantity);
        saveButton.setText(translateResource(R.string.lbl_photo_quantity_save));
        // The listener reads quantity at tap time, so it sends the value last set by setQuantity,
        // not the initial one.
        saveButton.setOnClickListener(v -> getPresenter().saveQuantity(photo, quantity));
        findViewById(R.id.button_minus).setOnClickListener(v -> setQuantity(quantity - 1));
        findViewById(R.id.button_plus).setOnClickListener(v -> setQuantity(quantity + 1));
        // Runs the starting value through the clamp and displays it.
        setQuantity(quantity);
    }

    private void setQuantity(int value) {
        // Example: at 99, plus gives 100, which is stored as 99; at 1, minus gives 0, which is
        // stored as 1.
        quantity = Math.max(1, Math.min(MAX_QUANTITY, value));
        mQuantityText.setText(String.valueOf(quantity));
    }

    @Override
    public void showQuantitySaved(int quantity) {
        // The saved count is returned under EXTRA_QUANTITY with RESULT_OK before the screen
        // closes.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_QUANTITY, quantity));
        finish();
    }
}
