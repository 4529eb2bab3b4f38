package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.network.model.request.AddDiscountToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddItemToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.CheckoutRequest;
import com.taltaria.photoprinting.data.network.model.request.RemoveItemFromOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateItemInOrderRequest;
import com.taltaria.photoprinting.domain.model.OrderData;
import com.taltaria.photoprinting.presentation.model.OrderItemDetails;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderSummary;

import java.util.List;

/**
 * Order access; every method returns an RxJava type and runs on subscription.
 */
public interface OrderRepository {
  io.reactivex.Completable 

  cancelOrder(long orderId);

  io.reactivex.Observable<OrderData> 

  getOrders();

  /**
   * Needs both an item id and a session id.
   */
  io.reactivex.Observable<OrderItemDetails> 
  getOrderItem(long id, String sessionId);

  io.reactivex.Observable<OrderData> updateOrder(OrderData order);

  io.reactivex.Observable<OrderData> 

  addDiscount(AddDiscountToOrderRequest request);

  /**
   * Emits a single Long as the checkout result.
   */
  io.reactivex.Observable<Long> 

  checkout(CheckoutRequest request);

  io.reactivex.Observable<OrderData> 

  removeItemFromOrder(RemoveItemFromOrderRequest request);

  /**
   * addGiftVoucher, addItem, updateGiftVoucher and updateItem each take the current Order together
   * with a request and emit an Order.
   */
  io.reactivex.Observable<Order> addGiftVoucher(Order order,
                                       AddGiftVoucherToOrderRequest request);

  io.reactivex.Observable<Order> 

  addItem(Order order, AddItemToOrderRequest request);

  io.reactivex.Observable<Order> updateGiftVoucher(Order order,
      UpdateGiftVoucherToOrderRequest request);

  io.reactivex.Observable<Order> 

  updateItem(Order order, UpdateItemInOrderRequest request);

  /**
   * The forceRefresh flag is passed straight to the implementation.
   */
  io.reactivex.Observable<List<OrderSummary>> getOrderHistory(boolean forceRefresh);

  io.reactivex.Observable<OrderData> 

  getCurrentOrderRecord();

  io.reactivex.Observable<OrderData> getDraftOrder();

  /**
   * Takes no id, unlike cancelOrder, which takes an order id.
   */
  io.reactivex.Completable clearOrder();
}
