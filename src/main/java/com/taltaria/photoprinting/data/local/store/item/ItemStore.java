/*
 * Declares saving a list of address models, emitting the saved list back as an observable.
 */
package com.taltaria.photoprinting.data.local.store.item;

import com.taltaria.photoprinting.domain.model.Address;

import io.reactivex.Observable;

import java.util.List;

public interface ItemStore {
    Observable<List<Address>> saveItems(List<Address> items);
}
