/*
 * Persists and looks up label models through the occasion DAO, converting between models and
 * entities with the mapper held in labelDao. Saving maps models to entities, inserts them, and
 * maps the list the DAO returns back to models. Lookup converts the DAO's result for a code with
 * the same back-mapping.
 */
package com.taltaria.photoprinting.data.local.store.label;

import com.taltaria.photoprinting.domain.model.Label;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.PageMapper2;

import io.reactivex.Observable;

import java.util.List;

public class LabelStoreImpl implements LabelStore {
    private final AppDatabase database;
    private final PageMapper2 labelDao;

    public LabelStoreImpl(AppDatabase db, PageMapper2 labelDao) {
        this.database = db;
        this.labelDao = labelDao;
    }

    @Override
    public Observable<List<Label>> saveLabels(List<Label> labels) {
        return Observable.just(labels)
                .compose(labelDao.toEntityLists())
                .map(labelEntities -> insertLabels(labelEntities))
                .compose(labelDao.entityListsToModels());
    }

    /**
     * The entities come untyped from the mapper transformer; the DAO's returned list, not this
     * argument, becomes the emitted result.
     */
    private List<com.taltaria.photoprinting.data.local.entity.Country> insertLabels(List labelEntities) {
        return database.getOccasionDao().insertAll4(labelEntities);
    }

    @Override
    public Observable<List<Label>> findLabels(String key) {
        // The key is passed straight to getByCode, and the result is converted to an Observable
        // before mapping, so the emitted models are exactly what the DAO returns for that code.
        return database.getOccasionDao().getByCode(key)
                .toObservable()
                .compose(labelDao.entityListsToModels());
    }
}
