package com.taltaria.photoprinting.data.local.dao.orderitem;

import com.taltaria.photoprinting.domain.model.PrintOptions;

import io.reactivex.l;
import io.reactivex.s;

import java.util.List;

/**
 * Local storage for print options, which are kept as Basket rows and mapped to and from the domain
 * model.
 */
public interface OrderItemDao {

    s<PrintOptions> findOrCreate(PrintOptions item);

    l<List<PrintOptions>> getAll();

    l<List<PrintOptions>> mergeAll(List<PrintOptions> items);

    l<List<PrintOptions>> getPending();

    s<Long> countBetween(long from, long to);

    l<Long> insert(PrintOptions item);

    l<PrintOptions> getFirst();

    io.reactivex.a_2 deleteById(long id);
}
