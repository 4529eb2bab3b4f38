/*
 * Declares saving label models and finding labels by a string key, both emitted as observable
 * lists.
 */
package com.taltaria.photoprinting.data.local.store.label;

import com.taltaria.photoprinting.domain.model.Label;

import io.reactivex.Observable;

import java.util.List;

public interface LabelStore {
    Observable<List<Label>> saveLabels(List<Label> labels);

    Observable<List<Label>> findLabels(String key);
}
