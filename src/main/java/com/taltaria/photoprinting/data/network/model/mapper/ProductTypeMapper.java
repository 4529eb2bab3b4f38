/*
 * Turns lists of TimestampedRecord into lists of Reminder, copying each record's local id, label
 * and creation time. Each upstream list is fanned out, each item goes through a plain synchronous
 * map, and toList gathers the results. Every output list therefore has the same length and order
 * as its input.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.domain.model.TimestampedRecord;
import com.taltaria.photoprinting.presentation.model.Reminder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class ProductTypeMapper {
  public ProductTypeMapper() {}

  private ObservableSource mapTypeList(
      Observable<List<TimestampedRecord>> upstream) {
    // concatMap handles one upstream list at a time, so output lists come out in the same order as
    // the input lists.
    return upstream
        .concatMap(this::flattenTypes);
  }

  public ObservableTransformer<List<TimestampedRecord>, List<Reminder>>
      typeListTransformer() {
    return this::mapTypeList;
  }

  private ObservableSource flattenTypes(List<TimestampedRecord> members) {
    return Observable
        .fromIterable(members)
        .compose(typeItemTransformer())
        .toList()
        .toObservable();
  }

  private static ObservableSource mapTypeItems(
      Observable<TimestampedRecord> upstream) {
    return upstream
        .map(ProductTypeMapper::toTypePresentation);
  }

  private ObservableTransformer<TimestampedRecord, Reminder>
  typeItemTransformer() {
    return ProductTypeMapper::mapTypeItems;
  }

  private static Reminder toTypePresentation(TimestampedRecord entity) {
    Reminder type = new Reminder();
    type.setLocalId(entity.getLocalId());
    type.setLabel(entity.getLabel());
    type.setCreatedAt(entity.getCreatedAt());
    return type;
  }
}
