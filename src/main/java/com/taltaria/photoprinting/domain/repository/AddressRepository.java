/*
 * Declares the domain layer's address operations as RxJava 2 types. Addresses travel as CartItem
 * objects, while two calls take network request types instead. Completable results signal only
 * completion or error, Single results give one value, and Observable results may emit several.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.network.model.request.AddAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.DeleteAddressRequest;
import com.taltaria.photoprinting.presentation.model.CartItem;

import java.util.List;

public interface AddressRepository {
  io.reactivex.Completable 
  
  deleteAddress(long id);

  io.reactivex.Observable<CartItem> saveAddress(CartItem item);

  io.reactivex.Observable<List<CartItem>> 
  
  getAddresses(String query);

  /**
   * Both ids are raw longs, so passing them in the wrong order still compiles.
   */
  io.reactivex.Single<Long> addAddressToUser(long accountId, long addressId);

  io.reactivex.Single<Long> addAddress(AddAddressRequest request);

  io.reactivex.Single<Boolean> 

  removeAddress(DeleteAddressRequest request);

  io.reactivex.Observable<List<CartItem>> getAllAddresses();

  io.reactivex.Observable<Long> insertAddress(CartItem contact);

  io.reactivex.Observable<CartItem> getAddress(String id);

  io.reactivex.Observable<List<CartItem>> getAddressesByCountry(String code);

  io.reactivex.Single<Long> updateAddress(CartItem item);

  io.reactivex.Single<Long> storeAddress(CartItem item);
}
