package com.taltaria.photoprinting.data.local.store.product;

import com.taltaria.photoprinting.domain.model.DomainCurrency;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.Currency2;
import com.taltaria.photoprinting.data.local.mapper.CurrencyMapper;

import io.reactivex.b.f;
import io.reactivex.l;
import io.reactivex.s;
import io.reactivex.u;

import java.util.List;

/**
 * Room-backed store for currency items.
 */
public class ProductStoreImpl implements ProductStore {
    private final AppDatabase database;
    private final CurrencyMapper productDao;

    public ProductStoreImpl(AppDatabase database, CurrencyMapper productDao) {
        this.database = database;
        this.productDao = productDao;
    }

    @Override
    public l<List<DomainCurrency>> saveProducts(List<DomainCurrency> products) {
        // Emits models built from the values insertAll returns.
        return l.b(products)
                .a(productDao.toEntities())
                .e(items -> insertProducts(items))
                .a(productDao.toModels());
    }

    private List insertProducts(List items) {
        return database.getCurrencyDao().insertAll(items);
    }

    @Override
    public l<DomainCurrency> findProduct(String id) {
        // A missing row is replaced by the DEFAULT sentinel so the lookup always yields one value.
        return database.getCurrencyDao().findById(id)
                .b(Currency2.DEFAULT)
                .b()
                .a((f<Currency2, u>) e -> resolveStatus(e))
                .d();
    }

    // The default entity stands for "nothing stored" and maps to the default model.
    private u resolveStatus(Currency2 entity) {
        // Identity comparison works only because the same DEFAULT instance is substituted above.
        if (entity == Currency2.DEFAULT) {
            return s.a(DomainCurrency.DEFAULT);
        } else {
            return s.a(entity)
                    .a(productDao.toModel());
        }
    }
}
