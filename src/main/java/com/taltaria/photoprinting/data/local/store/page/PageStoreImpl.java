/*
 * Stores pages through the order DAO, converting between OrderItem2 models and entities with the
 * album mapper. Saving is a full replace: every stored row is deleted and the given list inserted,
 * both inside one runInTransaction call. Loading maps all stored rows back to models, and deletion
 * removes a single row by id.
 */
package com.taltaria.photoprinting.data.local.store.page;

import com.taltaria.photoprinting.domain.model.OrderItem2;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.AlbumMapper;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PageStoreImpl implements PageStore {
    private final AppDatabase database;
    private final AlbumMapper pageDao;

    public PageStoreImpl(AppDatabase db, AlbumMapper pageDao) {
        this.database = db;
        this.pageDao = pageDao;
    }

    @Override
    public Observable<List<OrderItem2>> savePages(List<OrderItem2> items) {
        return Observable.just(items)
                .compose(pageDao.toEntityLists())
                .map(en -> savePagesInTx(en))
                .compose(pageDao.entityListsToModels());
    }

    /**
     * The transaction groups the delete and insert in replacePages so they run together as one
     * unit of work.
     */
    private List<com.taltaria.photoprinting.data.local.entity.Order2> savePagesInTx(List entities) {
        return database.runInTransaction(() -> replacePages(entities));
    }

    // Replaces all stored pages with the given ones.
    private List replacePages(List entities) {
        // Delete must come before insert; in the other order the rows just written would be wiped
        // as well.
        database.getOrderDao().deleteAll();
        database.getOrderDao().insertAll(entities);
        // Returns the input entities rather than reading them back, so the mapped result equals
        // what was saved.
        return entities;
    }

    @Override
    public Observable<List<OrderItem2>> loadPages() {
        return database.getOrderDao().getAll()
                .toObservable()
                .compose(pageDao.entityListsToModels());
    }

    @Override
    public io.reactivex.Completable deletePage(long pageId) {
        // Wrapping the id in a Single defers the delete until subscription; ignoreElement turns
        // the emitted id into plain completion.
        return Single.just(pageId)
                .map((Function<Long, Long>) id -> deletePageById(pageId, id))
                .ignoreElement();
    }

    /**
     * Deletes using the outer pageId; id carries the same value through the Single and is simply
     * returned.
     */
    private Long deletePageById(long pageId, Long id) {
        database.getOrderDao().deleteById(pageId);
        return id;
    }
}
