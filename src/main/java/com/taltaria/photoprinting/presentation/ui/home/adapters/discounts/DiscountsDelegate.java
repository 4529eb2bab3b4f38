/*
 * Provides the home row that holds the discount carousel. It claims any position whose item is a
 * DiscountsItem and inflates a row with a horizontal RecyclerView inside. On bind it hands the
 * item's discounts to that row's nested DiscountsAdapter. Each row holder owns its own nested
 * adapter and snap helper. A scroll listener tracks the first fully visible card, and scrollToPage
 * uses it on the next bind.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.discounts;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;

import java.util.List;

public class DiscountsDelegate extends AdapterDelegate<List<Object>> {

    private Activity activity;
    private DiscountsAdapter.OnDiscountSelectedListener listener;

    public DiscountsDelegate(Activity activity, DiscountsAdapter.OnDiscountSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof DiscountsItem;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new DiscountsListViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_home_discounts_list, parent, false));
    }

    @Override
    protected void bindViewHolder(List<Object> items,
                                  int position,
                                  RecyclerView.ViewHolder holder,
                                  List<Object> payloads) {
        // This cast relies on the holder having come from this delegate's createViewHolder.
        DiscountsListViewHolder discountsHolder = (DiscountsListViewHolder) holder;

        DiscountsItem item = (DiscountsItem) items.get(position);

        // The nested list is replaced and fully redrawn on every bind; payloads are not used.
        discountsHolder.discountsAdapter.setDiscounts(item.getDiscounts());
        discountsHolder.discountsAdapter.notifyDataSetChanged();

        // Scrolling runs after the data swap, so the target position refers to the new list.
        discountsHolder.scrollToPage(item.getDiscounts().size());
    }

    public class DiscountsListViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        DiscountsAdapter discountsAdapter;
        /**
         * Updated on every scroll event. It is -1 (RecyclerView.NO_POSITION) when no card is fully
         * visible.
         */
        int scrollPosition;

        DiscountsListViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.discounts_list);

            // Starts with a null list, so the carousel shows no cards until the first bind
            // supplies discounts.
            discountsAdapter = new DiscountsAdapter(activity,
                    null,
                    listener);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false));
            recyclerView.setAdapter(discountsAdapter);
            // The PagerSnapHelper makes a fling settle on a single card instead of stopping
            // part-way between cards.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollPosition =
                            ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                }
            });
        }

        // A size of one stretches the list to full width; otherwise scroll one back from the last fully visible page
        void scrollToPage(int listSize) {
            if(listSize == 1) {
                recyclerView.scrollToPosition(0);
                recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // A size of zero also takes this branch. For example, with index 2 fully visible
                // the list scrolls to index 1. With index 0 fully visible, or with none (-1), it
                // scrolls to 0.
                recyclerView.scrollToPosition(scrollPosition > 0 ? scrollPosition - 1 : 0);
            }
        }
    }
}
