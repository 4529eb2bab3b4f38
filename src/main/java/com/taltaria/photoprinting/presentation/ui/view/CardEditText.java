/*
 * Card-number input field that shows a brand icon on the left and a status icon (error or check)
 * on the right, both kept in fields and pushed to the view together by updateDrawables. Typed
 * input is limited to digits and hyphens and to 19 characters until setCardNumberAndBrand swaps in
 * a pass-through filter. The brand is never left null: unknown or unmapped brands fall back to
 * "Unknown" with a tinted generic icon.
 */
package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.taltaria.photoprinting.R;

import java.util.regex.Pattern;

public class CardEditText extends ErrorEditText {

    /**
     * Held here instead of being set directly so that brand and status changes never overwrite
     * each other's compound drawable.
     */
    @Nullable private Drawable statusIcon = null;
    @Nullable private Drawable brandIcon = null;
    private String cardBrand;

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /**
     * Replaces the parent's behaviour: the error icon is kept in statusIcon and set whatever the
     * clear flag is, so the brand icon stays visible beside it.
     */
    @Override
    public void showError(String message, boolean clear) {

        if (errorView != null && message != null)
            errorView.setText(message);
        setBackground(getResources().getDrawable(R.drawable.edit_text_error_bg));


        statusIcon = getResources().getDrawable(R.drawable.ic_error_oval);
        statusIcon.setBounds(0, 0, statusIcon.getIntrinsicWidth(), statusIcon.getIntrinsicHeight());
        updateDrawables();
    }

    @Override
    public void showSuccess() {
        statusIcon = getResources().getDrawable(R.drawable.ic_check);
        statusIcon.setBounds(0, 0, statusIcon.getIntrinsicWidth(), statusIcon.getIntrinsicHeight());
        updateDrawables();
    }

    @Override
    public void reset() {

        if (errorView != null) {
            errorView.setText("");
        }
        statusIcon = null;
        setBackground(getResources().getDrawable(R.drawable.edit_text_bg));
        updateDrawables();
    }

    /**
     * Gets card number with '-' and extra spaces ignored
     *
     * @return the card number
     */
    @Nullable
    public String getCardNumber() {
        // Removes every hyphen, then trims leading and trailing whitespace; spaces inside the
        // number are kept, so "4242-4242 4242" gives "42424242 4242".
        return getText().toString().replace("-", "").trim();
    }

    /**
     * Gets card brand
     *
     * @return the card brand
     */
    @Nullable
    public String getCardBrand() {
        return cardBrand;
    }

    /**
     * Sets the card brand
     *
     */
    public void setCardBrand(@Nullable String brand) {
        cardBrand = brand != null ? brand : "Unknown";
        if ("Unknown".equals(cardBrand)) {
            brandIcon =
                    getResources().getDrawable(R.drawable.ic_unknown);
            brandIcon.setBounds(0, 0, brandIcon.getIntrinsicWidth(), brandIcon.getIntrinsicHeight());
            // Wrapping before tinting lets DrawableCompat apply tint and tint mode on all
            // supported API levels.
            brandIcon = DrawableCompat.wrap(brandIcon);
            DrawableCompat.setTint(brandIcon, ContextCompat.getColor(getContext(), R.color.light_slate_gray));
            DrawableCompat.setTintMode(brandIcon, PorterDuff.Mode.SRC_ATOP);
        } else {
            Integer cardIcon = com.stripe.android.model.Card.BRAND_RESOURCE_MAP.get(brand);
            if (cardIcon != null) {
                brandIcon = getResources().getDrawable(cardIcon);
                brandIcon.setBounds(0, 0, brandIcon.getIntrinsicWidth(), brandIcon.getIntrinsicHeight());
            } else {
                setCardBrand(null);
            }
        }
        updateDrawables();
    }

    /**
     * setCardBrand runs first so a brand icon is in place before the first updateDrawables call.
     */
    private void setup() {
        setCardBrand(null);
        updateDrawables();
        // The custom filter runs first and the length filter then limits the whole field to 19
        // characters, enough for 16 digits plus 3 hyphens.
        setFilters(new InputFilter[]
                {new InputFilter() {
                     public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                         return filterCardNumber(source, start, end, dest, dstart, dend);
                     }

                 }, new InputFilter.LengthFilter(19)});
    }

    @Nullable
    private static CharSequence filterCardNumber(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Pattern.compile("[0-9\\-]*").matcher(String.valueOf(source)).matches()) {
                return "";
            }
        }
        return null;
    }

    @Nullable
    private static CharSequence noFilter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }

    /**
     * Sets the card details with no regex filtering of input
     *
     * @param cardNumber   the card number
     * @param cardBrand the card brand
     */
    public void setCardNumberAndBrand(@Nullable String cardNumber,
                                      @Nullable String cardBrand) {

        // The filters are swapped before setText because TextView applies its input filters to set
        // text too; the length filter still cuts a number longer than 19 characters. The
        // pass-through filter stays in place for later typing.
        setFilters(new InputFilter[]
                {new InputFilter() {
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        return noFilter(source, start, end, dest, dstart, dend);
                    }

                }, new InputFilter.LengthFilter(19)});
        setText(cardNumber);
        setCardBrand(cardBrand);
        updateDrawables();
    }

    private void updateDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(brandIcon, null, statusIcon, null);
    }

}
