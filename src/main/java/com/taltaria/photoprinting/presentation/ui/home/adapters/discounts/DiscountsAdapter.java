/*
 * Supplies the cards of the horizontal discount carousel. Each Discount becomes one card that
 * shows its title, notes and code. Tapping the card's inner layout reports the card's position and
 * its Discount to the listener. The list is held by reference and can be swapped with
 * setDiscounts; the caller then has to notify the adapter itself, as DiscountsDelegate does.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.discounts;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.domain.model.Discount;

import java.util.List;

public class DiscountsAdapter extends RecyclerView.Adapter {

    private Activity activity;

    private List<Discount> discounts;

    private OnDiscountSelectedListener listener;

    public DiscountsAdapter(Activity activity,
                            List<Discount> discounts,
                            OnDiscountSelectedListener listener) {
        this.activity = activity;
        this.discounts = discounts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because this adapter has only one kind of card.
        return createDiscountViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever returns a DiscountViewHolder.
        bindDiscount((DiscountViewHolder) holder, position);
    }

    public DiscountViewHolder createDiscountViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_home_discount, parent, false);

        DiscountViewHolder holder = new DiscountViewHolder(view);

        return holder;
    }

    public void bindDiscount(DiscountViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so discounts is non-null whenever
        // this runs.
        Discount discount = discounts.get(position);

        holder.promotionText1.setText(discount.getTitle());

        holder.promotionText2.setText(discount.getNotes());

        holder.discountCode.setText(discount.getCode());

        // With several discounts each card takes 90% of the screen width
        if(discounts.size() > 1) {
            // The screen width is read from the activity's default display on every bind. For
            // example, a screen 1080 pixels wide gives cards 972 pixels wide, and the int cast
            // drops any fraction.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            holder.itemView.getLayoutParams().width = (int)((displayMetrics.widthPixels) * 0.90f);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards. DiscountsDelegate creates this adapter with null, so
        // it stays at zero until the first bind.
        return discounts == null ? 0 : discounts.size();
    }

    public void setDiscounts(List<Discount> discounts) {
        // This only replaces the reference; notifyDataSetChanged must follow before the list
        // redraws.
        this.discounts = discounts;
    }

    /**
     * Declared as an inner class so the click handler can reach the adapter's current listener and
     * discounts list.
     */
    class DiscountViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        private AppCompatImageView imageView;
        private ConstraintLayout discountLayout;

        private AppCompatTextView promotionText1;
        private AppCompatTextView promotionText2;
        private AppCompatTextView discountCode;

        DiscountViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.layout_root);
            imageView = view.findViewById(R.id.img_bgrd);
            discountLayout = view.findViewById(R.id.layout_discount);

            promotionText1 = view.findViewById(R.id.txt_discount_promotion_1);
            promotionText2 = view.findViewById(R.id.txt_discount_promotion_2);
            discountCode = view.findViewById(R.id.txt_discount_code);

            // Only the inner discount layout takes clicks, not the card's root layout.
            discountLayout.setOnClickListener(view1 -> onItemClicked(view1));
        }

        private void onItemClicked(View view) {
            // The position is read at click time, not captured at bind, so it matches the current
            // data. NO_POSITION, which is returned while the adapter is being updated, drops the
            // click.
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION) {
                listener.onDiscountSelected(position, discounts.get(position));
            }
        }
    }

    /**
     * Callback for a tapped discount card; it receives the card's adapter position and the
     * Discount at that position.
     */
    public interface OnDiscountSelectedListener {

        void onDiscountSelected(int position, Discount discount);
    }
}
