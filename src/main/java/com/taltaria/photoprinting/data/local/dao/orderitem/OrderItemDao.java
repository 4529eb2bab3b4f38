/*
 * Declares reactive storage operations for PrintOptions records: match-or-create lookup, reads,
 * inserts, a merge of a list against stored rows, deletion, and linking two ids.
 */
package com.taltaria.photoprinting.data.local.dao.orderitem;

import com.taltaria.photoprinting.domain.model.PrintOptions;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface OrderItemDao {

    Single<PrintOptions> findOrCreate(PrintOptions item);

    Observable<List<PrintOptions>> getAll();

    Observable<List<PrintOptions>> mergeAll(List<PrintOptions> items);

    Observable<List<PrintOptions>> getPending();

    Single<Long> addAddressToUser(long addressId, long serverId);

    Observable<Long> insert(PrintOptions item);

    Observable<PrintOptions> getFirst();

    io.reactivex.Completable deleteById(long id);
}
