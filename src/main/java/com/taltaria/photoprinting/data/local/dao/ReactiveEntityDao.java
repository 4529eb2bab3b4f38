/*
 * Language DAO: replaceAll clears the table with deleteAll, inserts the given list with insertAll
 * and returns that same list. The reactive queries are left to subclasses.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Language;

import java.util.List;

public abstract class ReactiveEntityDao extends BaseDao<Language> {

    public List<Language> replaceAll(List<Language> languageList) {
        deleteAll();
        insertAll(languageList);
        return languageList;
    }

    public abstract void deleteAll();

    public abstract io.reactivex.Maybe<List<Language>> observeAll();

    public abstract io.reactivex.Maybe<Language> findByKey(String scope);
}
