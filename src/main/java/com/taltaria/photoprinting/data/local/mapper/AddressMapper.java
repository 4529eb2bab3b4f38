package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.domain.model.Address;

import io.reactivex.b.f;
import io.reactivex.l;
import io.reactivex.o;
import io.reactivex.p;
import io.reactivex.s;
import io.reactivex.u;
import io.reactivex.v;

import java.util.List;
import java.util.UUID;

/**
 * Maps addresses between the domain model and the local entity. Lists are mapped item by item and
 * re-collected, so an empty list emits an empty list.
 */
public final class AddressMapper {

  private o toDomainAddressListObservable(l upstream) {
    return upstream.b((f<List, o>) localAddresses -> flatMapToDomainAddresses(localAddresses));
  }

  public p<List<com.taltaria.photoprinting.data.local.entity.Address>, List<Address>> toDomainAddressListTransformer() {
    return upstream -> toDomainAddressListObservable(upstream);
  }

  private o flatMapToDomainAddresses(List<com.taltaria.photoprinting.data.local.entity.Address> localAddresses) {
    return l.a(localAddresses)
        .b(localAddress -> toDomainAddressObservable(localAddress))
        .h()
        .d();
  }

  private o toDomainAddressObservable(com.taltaria.photoprinting.data.local.entity.Address localAddress) {
    return s.a(localAddress)
        .a(toDomainAddressTransformer())
        .d();
  }

  private static u toDomainAddressSingle(s upstream) {
    return upstream.c((f<com.taltaria.photoprinting.data.local.entity.Address, Address>)
        address -> toDomainAddress(address));
  }

  private v<com.taltaria.photoprinting.data.local.entity.Address, Address> toDomainAddressTransformer() {
    return upstream -> toDomainAddressSingle(upstream);
  }

  private static Address toDomainAddress(
      com.taltaria.photoprinting.data.local.entity.Address localAddress) {
    Address address = new Address();
    address.a(localAddress.a());
    address.b(localAddress.b());
    address.c(localAddress.c());
    address.d(localAddress.d());
    return address;
  }

  private o toLocalAddressListObservable(l upstream) {
    return upstream.b((f<List, o>) addresses -> flatMapToLocalAddresses(addresses));
  }

  public p<List<Address>, List<com.taltaria.photoprinting.data.local.entity.Address>> toLocalAddressListTransformer() {
    return upstream -> toLocalAddressListObservable(upstream);
  }

  private o flatMapToLocalAddresses(List<Address> addresses) {
    return l.a(addresses)
        .b(address -> toLocalAddressObservable(address))
        .h()
        .d();
  }

  private o toLocalAddressObservable(Address localAddress) {
    return s.a(localAddress)
        .a(toLocalAddressTransformer())
        .d();
  }

  private static u toLocalAddressSingle(s upstream) {
    return upstream.c((f<Address, com.taltaria.photoprinting.data.local.entity.Address>)
        address -> toLocalAddress(address));
  }

  private v<Address, com.taltaria.photoprinting.data.local.entity.Address> toLocalAddressTransformer() {
    return upstream -> toLocalAddressSingle(upstream);
  }

  /**
   * A domain address without an id gets a new random UUID, so each such conversion creates a
   * distinct entity id. Converting the same unsaved address twice gives two different ids.
   */
  private static com.taltaria.photoprinting.data.local.entity.Address toLocalAddress(
      Address address) {
    com.taltaria.photoprinting.data.local.entity.Address entity = new com.taltaria.photoprinting.data.local.entity.Address();

    entity.a(address.a() == null
        ? UUID.randomUUID().toString()
        : address.a());

    entity.b(address.b());
    entity.c(address.c());
    entity.d(address.d());

    return entity;
  }
}
