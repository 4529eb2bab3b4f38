package com.taltaria.photoprinting.data.local.discounts;

import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.DiscountEntity;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapper;

import io.reactivex.l;
import io.reactivex.s;
import io.reactivex.u;

import java.util.List;

public class DiscountLocalDataSource implements DiscountDataSource {
    private final AppDatabase database;
    private final DiscountMapper mapper;

    public DiscountLocalDataSource(AppDatabase database, DiscountMapper dao){
        this.database = database;
        this.mapper = dao;
    }

    @Override
    public l<List<Discount>> saveAll(List<Discount> data) {
        // Every entity from this bulk save is written with the GLOBAL type, so getGlobalDiscounts
        // returns them later.
        return l.b(data).a(mapper.toEntityList(null))
                .e(list -> insertGlobalDiscounts(list))
                .a(mapper.toModelList());
    }

    private List insertGlobalDiscounts(List data) {
        return database.discountDao().insertAll(data, DiscountType.GLOBAL.toString());
    }

    @Override
    public l<Discount> saveDiscount(Discount data) {
        // The entity is inserted and then re-emitted unchanged, so the caller gets back what was
        // stored rather than a DAO result; d() converts the single into an l stream.
        return s.a(data).a(mapper.toEntity(null))
                .a((io.reactivex.b.f) ((io.reactivex.b.f<DiscountEntity, u>) entityDiscount -> insertDiscount(entityDiscount)))
                .a(mapper.toModel())
                .d();
    }

    /**
     * Inserts synchronously, then wraps the same entity so the chain can continue mapping it.
     */
    private u insertDiscount(DiscountEntity entityDiscount) {
        database.discountDao().insert(entityDiscount);
        return s.a(entityDiscount);
    }

    /**
     * Returns only rows stored with the GLOBAL type string, as written by saveAll.
     */
    @Override
    public l<List<Discount>> getGlobalDiscounts() {
        return database.discountDao().getByType(DiscountType.GLOBAL.toString()).r_()
                .a(mapper.toModelList());
    }

    @Override
    public l<List<Discount>> getAllDiscounts() {
        return database.discountDao().getAll().r_()
                .a(mapper.toModelList());
    }
}
