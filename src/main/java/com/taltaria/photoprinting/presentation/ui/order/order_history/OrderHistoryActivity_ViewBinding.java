/*
 * Looks up the toolbar and the orders RecyclerView inside the given root view and assigns them to
 * the activity's fields. A missing or wrongly typed view makes findRequiredViewAsType throw an
 * error that names the field. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvOrders = Utils.findRequiredViewAsType(source, R.id.recycler_view_orders, "field 'mRvOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvOrders = null;
  }
}
