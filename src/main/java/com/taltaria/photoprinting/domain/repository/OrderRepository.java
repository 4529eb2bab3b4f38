/*
 * Declares order operations as RxJava 2 streams, most of them driven by network request objects.
 * Two order models are in use: calls on the current order take or emit Order2, while gift voucher
 * and item edits take an Order together with a request and emit an Order. Callers must therefore
 * keep the right type for each call.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.network.model.request.AddDiscountToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddItemToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.CheckoutRequest;
import com.taltaria.photoprinting.data.network.model.request.RemoveItemFromOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateItemInOrderRequest;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.presentation.model.CartItem2;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderSummary;

import java.util.List;

public interface OrderRepository {
  io.reactivex.Completable 

  cancelOrder(long orderId);

  io.reactivex.Observable<Order2> 

  getOrders();

  /**
   * Needs both the item id and a session id string to find the item.
   */
  io.reactivex.Observable<CartItem2> 
  getOrderItem(long id, String sessionId);

  io.reactivex.Observable<Order2> updateOrder(Order2 order);

  io.reactivex.Observable<Order2> 

  addDiscount(AddDiscountToOrderRequest request);

  /**
   * Checkout emits a Long rather than an updated order.
   */
  io.reactivex.Observable<Long> 

  checkout(CheckoutRequest request);

  io.reactivex.Observable<Order2> 

  removeItemFromOrder(RemoveItemFromOrderRequest request);

  io.reactivex.Observable<Order> addGiftVoucher(Order order,
                                       AddGiftVoucherToOrderRequest request);

  io.reactivex.Observable<Order> 

  addItem(Order order, AddItemToOrderRequest request);

  io.reactivex.Observable<Order> updateGiftVoucher(Order order,
      UpdateGiftVoucherToOrderRequest request);

  io.reactivex.Observable<Order> 

  updateItem(Order order, UpdateItemInOrderRequest request);

  /**
   * The flag lets a caller ask for fresh history; what it changes is up to the implementation.
   */
  io.reactivex.Observable<List<OrderSummary>> getOrderHistory(boolean forceRefresh);

  io.reactivex.Observable<Order2> 

  getCurrentOrderRecord();

  io.reactivex.Observable<Order2> getDraftOrder();

  /**
   * Completable, so callers learn only that clearing finished or failed.
   */
  io.reactivex.Completable clearOrder();
}
