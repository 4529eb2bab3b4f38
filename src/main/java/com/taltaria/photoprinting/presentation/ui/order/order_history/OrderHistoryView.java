/*
 * Lets the presenter show the order list, open the address book with a reordered order, and
 * release the activity's reorder lock after a failed step.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history;

import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderSummary;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface OrderHistoryView extends RetryableView<OrderHistoryPresenter> {
	void showOrders(List<OrderSummary> orders);

	void openAddressBook(Order order);

	void resetReorderLock();
}
