package com.taltaria.photoprinting.data.local.options;

import com.taltaria.photoprinting.domain.model.Recipient;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.CategoryMapper;

import io.reactivex.l;

import java.util.List;

public class OptionLocalDataSource implements OptionDataSource {
    private final AppDatabase database;
    private final CategoryMapper mapper;

    public OptionLocalDataSource(AppDatabase database, CategoryMapper dao){
        this.database = database;
        this.mapper = dao;
    }

    /**
     * Recipients go through the mapper to entities, are inserted, and the DAO's returned list is
     * mapped back to models.
     */
    @Override
    public l<List<Recipient>> insertAll(List<Recipient> data) {
        return l.b(data).a(mapper.toEntityList())
                .e(options -> insertOptions(options))
                .a(mapper.toModelList());
    }

    private List insertOptions(List data) {
        return database.optionDao().insertAll(data);
    }

    /**
     * r_() adapts the DAO query into an l stream; each emitted list is mapped to models.
     */
    @Override
    public l<List<Recipient>> getAll() {
        return database.optionDao().getAll().r_().a(mapper.toModelList());
    }
}
