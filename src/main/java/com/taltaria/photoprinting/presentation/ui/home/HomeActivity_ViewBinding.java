/*
 * Binds HomeActivity's views and click handlers from a root view, and undoes that on unbind. The
 * constructor finds each required view by id, assigns the activity fields, and attaches debouncing
 * listeners that call onSmileButtonClick and onBasketButtonClick. It keeps the two button views so
 * unbind can detach those listeners. unbind works once: it nulls every bound field and listener,
 * and a second call throws.
 */
package com.taltaria.photoprinting.presentation.ui.home;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.BetterRecyclerView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    private View smileButtonView;
    private View basketButtonView;

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mToolbar         = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView    = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'mRecyclerView'", BetterRecyclerView.class);
        target.mTxtBasketCount  = Utils.findRequiredViewAsType(source, R.id.txt_basket_count, "field 'mTxtBasketCount'", AppCompatTextView.class);

        // The button is found once and then used for both the field cast and the click listener.
        final View smileView = Utils.findRequiredView(source, R.id.button_smile, "field 'mSmileButton' and method 'onSmileButtonClick'");

        target.mSmileButton     = Utils.castView(smileView, R.id.button_smile, "field 'mSmileButton'", ImageView.class);

        this.smileButtonView = smileView;
        // ButterKnife's debouncing listener ignores clicks that come in rapid succession, and the
        // activity's clickGuard toggle applies on top of it.
        smileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSmileButtonClick();
            }
        });

        final View basketView = Utils.findRequiredView(source, R.id.button_basket, "field 'mBasketButton' and method 'onBasketButtonClick'");

        target.mBasketButton    = Utils.castView(basketView, R.id.button_basket, "field 'mBasketButton'", ImageView.class);

        this.basketButtonView = basketView;
        basketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBasketButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy, so the fields can still be cleared after this.target is nulled.
        final HomeActivity target = this.target;

        // A second unbind reaches this check and throws, because the first call nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target             = null;

        target.mToolbar         = null;
        target.mRecyclerView    = null;
        target.mTxtBasketCount  = null;
        target.mSmileButton     = null;
        target.mBasketButton    = null;

        // Listeners are detached before the views are dropped, so the buttons no longer hold the
        // anonymous listeners that reference the activity.
        this.smileButtonView.setOnClickListener(null);
        this.smileButtonView = null;

        this.basketButtonView.setOnClickListener(null);
        this.basketButtonView = null;
    }
}
