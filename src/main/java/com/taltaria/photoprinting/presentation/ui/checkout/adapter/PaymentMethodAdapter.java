/*
 * Shows a list of saved cards as rows in a RecyclerView and highlights one of them. The caller
 * supplies the list, which is held as Address objects, and the selected index. Each bound row
 * shows a brand icon, a masked number and an expiry. Tapping a row's choose button reports that
 * row's position to the listener supplied at construction, and the adapter does not change its own
 * selection. The caller then sets the new selection and refreshes the rows.
 */
package com.taltaria.photoprinting.presentation.ui.checkout.adapter;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.model.Card;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.Address;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    private PaymentMethodSelectionListener listener;
    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another index.
     */
    private int selectedPosition;
    private List<Address> paymentMethods;

    public PaymentMethodAdapter(PaymentMethodSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index. Rows pick it up the next time they are bound, so the caller must
     * trigger a rebind for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Replaces the whole list and redraws every row; passing null makes the adapter report zero
     * items.
     */
    public void setPaymentMethods(List<Address> paymentMethods) {
        this.paymentMethods = paymentMethods;
        notifyDataSetChanged();
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_method, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {

        // A null entry returns early and leaves the holder showing whatever it showed at its last
        // binding.
        Address paymentMethod = this.paymentMethods.get(position);
        if (paymentMethod == null) {
            return;
        }

        // For example, with selectedPosition 2, row 2 gets the selected background and every other
        // row gets the plain one. Each bind sets one of the two backgrounds, so recycled holders
        // never keep a stale highlight.
        if (position == selectedPosition) {
            holder.updateSelectionBackground(true);
        } else {
            holder.updateSelectionBackground(false);
        }

        // getLine1 is used as the brand key, and null falls back to the unknown icon.
        setCardBrandIcon(holder, paymentMethod.getLine1() != null ? paymentMethod.getLine1() : "Unknown");

        // City is shown after four asterisks, and country id and region id are joined by a slash,
        // for example "12/25".
        holder.mTextCardNumber.setText("**** " + paymentMethod.getCity());
        holder.mTextCardExpiration.setText(String.format("%s/%s", paymentMethod.getCountryId(), paymentMethod.getRegionId()));
    }

    /**
     * Looks the brand up in Stripe's Card.BRAND_RESOURCE_MAP. A brand missing from the map
     * re-enters with "Unknown", which takes the early-return branch, so the recursion is only one
     * level deep.
     */
    public void setCardBrandIcon(PaymentMethodViewHolder holder, String brand) {
        if ("Unknown".equals(brand)) {
            //set icon tint color
            holder.mImgCardBrand.setImageResource(R.drawable.ic_unknown);
            // The tint is applied to the drawable just set, which must come before it, in a slate
            // gray with SRC_ATOP.
            DrawableCompat.setTint(holder.mImgCardBrand.getDrawable(),
                    ContextCompat.getColor(holder.mImgCardBrand.getContext(), R.color.light_slate_gray));
            DrawableCompat.setTintMode(holder.mImgCardBrand.getDrawable(), PorterDuff.Mode.SRC_ATOP);
            return;
        }

        Integer brandIcon = Card.BRAND_RESOURCE_MAP.get(brand);
        if (brandIcon != null) {
            holder.mImgCardBrand.setImageResource(brandIcon);
        } else {
            setCardBrandIcon(holder, "Unknown");
        }
    }

    @Override
    public int getItemCount() {
        return paymentMethods != null ? paymentMethods.size() : 0;
    }

    class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_card_brand)
        AppCompatImageView mImgCardBrand;
        @BindView(R.id.text_card_number)
        AppCompatTextView mTextCardNumber;
        @BindView(R.id.text_card_expiration)
        AppCompatTextView mTextCardExpiration;
        @BindView(R.id.layout_button_choose)
        LinearLayout mLayoutButton;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;

        PaymentMethodViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Only the choose button reports a selection; taps elsewhere on the row do nothing
            // here.
            mLayoutButton.setOnClickListener(v -> onChooseClicked(v));
        }

        private void onChooseClicked(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or re-laid out, and that value is passed to the listener unchanged.
            listener.onPaymentMethodSelected(getAdapterPosition());
        }

        void updateSelectionBackground(boolean isSelected) {
            if (isSelected) {
                mLayoutContent.setBackground(ContextCompat.getDrawable(mLayoutContent.getContext(), R.drawable.bg_shipping_method));
            } else {
                mLayoutContent.setBackground(ContextCompat.getDrawable(mLayoutContent.getContext(), R.drawable.bg_address));
            }
        }
    }

    public interface PaymentMethodSelectionListener {
        void onPaymentMethodSelected(int position);
    }
}
