/*
 * Declares reactive bulk insert and read operations for recipients held in local storage.
 */
package com.taltaria.photoprinting.data.local.options;

import com.taltaria.photoprinting.domain.model.Recipient;

import io.reactivex.Observable;

import java.util.List;

public interface OptionDataSource {

    Observable<List<Recipient>> insertAll(List<Recipient> data);

    Observable<List<Recipient>> getAll();

}
