/*
 * Converts address lists and single addresses between the local Address entity and the domain
 * Address, in both directions, as RxJava transformers. A list is flattened with fromIterable, each
 * item is wrapped in a Single, mapped by a static field-copy method, and gathered back with
 * toList, so each list emitted upstream yields one converted list. The mapper keeps no state
 * between calls.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.domain.model.Address;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.List;
import java.util.UUID;

public final class AddressMapper {

  private ObservableSource toDomainAddressListObservable(Observable upstream) {
    // One list in gives one list out; an empty list still yields an empty list because toList
    // emits when the flattened stream completes.
    return upstream.flatMap((Function<List, ObservableSource>) localAddresses -> flatMapToDomainAddresses(localAddresses));
  }

  /**
   * Public entry point for loading: apply with compose on an Observable that emits lists of
   * entities.
   */
  public ObservableTransformer<List<com.taltaria.photoprinting.data.local.entity.Address>, List<Address>> toDomainAddressListTransformer() {
    return upstream -> toDomainAddressListObservable(upstream);
  }

  private ObservableSource flatMapToDomainAddresses(List<com.taltaria.photoprinting.data.local.entity.Address> localAddresses) {
    // Each item is mapped synchronously through Single.just and map, so the converted list keeps
    // the input order.
    return Observable.fromIterable(localAddresses)
        .flatMap(localAddress -> toDomainAddressObservable(localAddress))
        .toList()
        .toObservable();
  }

  private ObservableSource toDomainAddressObservable(com.taltaria.photoprinting.data.local.entity.Address localAddress) {
    return Single.just(localAddress)
        .compose(toDomainAddressTransformer())
        .toObservable();
  }

  private static SingleSource toDomainAddressSingle(Single upstream) {
    return upstream.map((Function<com.taltaria.photoprinting.data.local.entity.Address, Address>)
        address -> toDomainAddress(address));
  }

  private SingleTransformer<com.taltaria.photoprinting.data.local.entity.Address, Address> toDomainAddressTransformer() {
    return upstream -> toDomainAddressSingle(upstream);
  }

  /**
   * The domain id comes from line1, region from city and zip from postcode, mirroring
   * toLocalAddress, so these fields and line2 survive a save and load.
   */
  private static Address toDomainAddress(
      com.taltaria.photoprinting.data.local.entity.Address localAddress) {
    Address address = new Address();
    address.setId(localAddress.getLine1());
    address.setLine2(localAddress.getLine2());
    address.setRegion(localAddress.getCity());
    address.setZip(localAddress.getPostcode());
    return address;
  }

  private ObservableSource toLocalAddressListObservable(Observable upstream) {
    return upstream.flatMap((Function<List, ObservableSource>) addresses -> flatMapToLocalAddresses(addresses));
  }

  public ObservableTransformer<List<Address>, List<com.taltaria.photoprinting.data.local.entity.Address>> toLocalAddressListTransformer() {
    return upstream -> toLocalAddressListObservable(upstream);
  }

  private ObservableSource flatMapToLocalAddresses(List<Address> addresses) {
    return Observable.fromIterable(addresses)
        .flatMap(address -> toLocalAddressObservable(address))
        .toList()
        .toObservable();
  }

  private ObservableSource toLocalAddressObservable(Address localAddress) {
    return Single.just(localAddress)
        .compose(toLocalAddressTransformer())
        .toObservable();
  }

  private static SingleSource toLocalAddressSingle(Single upstream) {
    return upstream.map((Function<Address, com.taltaria.photoprinting.data.local.entity.Address>)
        address -> toLocalAddress(address));
  }

  private SingleTransformer<Address, com.taltaria.photoprinting.data.local.entity.Address> toLocalAddressTransformer() {
    return upstream -> toLocalAddressSingle(upstream);
  }

  private static com.taltaria.photoprinting.data.local.entity.Address toLocalAddress(
      Address address) {
    com.taltaria.photoprinting.data.local.entity.Address entity = new com.taltaria.photoprinting.data.local.entity.Address();

    entity.setLine1(address.getId() == null
        ? UUID.randomUUID().toString()
        : address.getId());

    entity.setLine2(address.getLine2());
    entity.setCity(address.getRegion());
    entity.setPostcode(address.getZip());

    return entity;
  }
}
