package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.network.model.request.AddAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.DeleteAddressRequest;
import com.taltaria.photoprinting.presentation.model.CartItem;

import java.util.List;

/**
 * Address access; methods return RxJava types, so nothing runs until a caller subscribes.
 */
public interface AddressRepository {
  io.reactivex.a_2 
  
  deleteAddress(long id);

  /**
   * Returns the stored item rather than an id, unlike insertAddress, which emits a Long.
   */
  io.reactivex.l<CartItem> saveAddress(CartItem item);

  io.reactivex.l<List<CartItem>> 
  
  getAddresses(String query);

  io.reactivex.s<Long> addAddressToUser(long accountId, long addressId);

  /**
   * Emits a single Long rather than a stream.
   */
  io.reactivex.s<Long> addAddress(AddAddressRequest request);

  io.reactivex.s<Boolean> 

  removeAddress(DeleteAddressRequest request);

  io.reactivex.l<List<CartItem>> getAllAddresses();

  io.reactivex.l<Long> insertAddress(CartItem contact);

  io.reactivex.l<CartItem> getAddress(String id);

  io.reactivex.l<List<CartItem>> getAddressesByCountry(String code);

  /**
   * updateAddress and storeAddress each emit a single Long for the given item.
   */
  io.reactivex.s<Long> updateAddress(CartItem item);

  io.reactivex.s<Long> storeAddress(CartItem item);
}
