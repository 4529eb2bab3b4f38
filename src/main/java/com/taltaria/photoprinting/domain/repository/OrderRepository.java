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
  io.reactivex.a_2 

  cancelOrder(long orderId);

  io.reactivex.l<OrderData> 

  getOrders();

  /**
   * Needs both an item id and a session id.
   */
  io.reactivex.l<OrderItemDetails> 
  getOrderItem(long id, String sessionId);

  io.reactivex.l<OrderData> updateOrder(OrderData order);

  io.reactivex.l<OrderData> 

  addDiscount(AddDiscountToOrderRequest request);

  /**
   * Emits a single Long as the checkout result.
   */
  io.reactivex.l<Long> 

  checkout(CheckoutRequest request);

  io.reactivex.l<OrderData> 

  removeItemFromOrder(RemoveItemFromOrderRequest request);

  /**
   * addGiftVoucher, addItem, updateGiftVoucher and updateItem each take the current Order together
   * with a request and emit an Order.
   */
  io.reactivex.l<Order> addGiftVoucher(Order order,
                                       AddGiftVoucherToOrderRequest request);

  io.reactivex.l<Order> 

  addItem(Order order, AddItemToOrderRequest request);

  io.reactivex.l<Order> updateGiftVoucher(Order order,
      UpdateGiftVoucherToOrderRequest request);

  io.reactivex.l<Order> 

  updateItem(Order order, UpdateItemInOrderRequest request);

  /**
   * The forceRefresh flag is passed straight to the implementation.
   */
  io.reactivex.l<List<OrderSummary>> getOrderHistory(boolean forceRefresh);

  io.reactivex.l<OrderData> 

  getCurrentOrderRecord();

  io.reactivex.l<OrderData> getDraftOrder();

  /**
   * Takes no id, unlike cancelOrder, which takes an order id.
   */
  io.reactivex.a_2 clearOrder();
}
