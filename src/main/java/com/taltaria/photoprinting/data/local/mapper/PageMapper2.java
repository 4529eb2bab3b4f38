/*
 * Converts between Label domain models and Country local entities inside RxJava streams, in both
 * directions. It uses the same list-to-items-to-list path as the other mappers: expand each list,
 * convert each item through a SingleTransformer, collect one list back. Both per-item
 * SingleTransformers are public, so a single object can be converted without a list. On the model
 * side three values travel: imageId, path and label.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Country;
import com.taltaria.photoprinting.domain.model.Label;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import java.util.List;

public final class PageMapper2
{
   // Model -> Entity

   public ObservableTransformer<List<Label>, List<Country>> toEntityLists()
   {
      // Apply with compose to a stream of Label lists; every input list produces exactly one
      // Country list, so an empty list produces an empty one.
      return this::mapModelLists;
   }

   private ObservableSource<List<Country>> mapModelLists(Observable<List<Label>> observable)
   {
      return observable.flatMap(this::mapModelList);
   }

   private ObservableSource<List<Country>> mapModelList(List<Label> models)
   {
      // Items keep their input order since each inner source completes synchronously; a null
      // element errors the whole stream.
      return Observable.fromIterable(models)
                       .flatMap(this::mapModelItem)
                       .toList()
                       .toObservable();
   }

   private ObservableSource<Country> mapModelItem(Label model)
   {
      return Single.just(model).compose(modelToEntityTransformer()).toObservable();
   }

   public SingleTransformer<Label, Country> modelToEntityTransformer()
   {
      return PageMapper2::mapModelSingle;
   }

   private static SingleSource<Country> mapModelSingle(Single<Label> model)
   {
      return model.map(PageMapper2::modelToEntity);
   }

   private static Country modelToEntity(Label model)
   {
      final Country entity = new Country();

      entity.b(model.getImageId());
      entity.a(model.getPath());
      entity.b(model.getLabel());

      return entity;
   }


   // Entity -> Model

   public ObservableTransformer<List<Country>, List<Label>> entityListsToModels()
   {
      return this::mapEntityLists;
   }

   private ObservableSource<List<Label>> mapEntityLists(Observable<List<Country>> observable)
   {
      return observable.flatMap(this::mapEntityList);
   }

   private ObservableSource<List<Label>> mapEntityList(List<Country> models)
   {
      // An empty Country list completes at once and toList emits an empty Label list.
      return Observable.fromIterable(models)
                       .flatMap(this::mapEntityItem)
                       .toList()
                       .toObservable();
   }

   private ObservableSource<Label> mapEntityItem(Country model)
   {
      return Single.just(model).compose(entityToModelTransformer()).toObservable();
   }

   public SingleTransformer<Country, Label> entityToModelTransformer()
   {
      return PageMapper2::mapEntitySingle;
   }

   private static SingleSource<Label> mapEntitySingle(Single<Country> model)
   {
      return model.map(PageMapper2::entityToModel);
   }

   private static Label entityToModel(Country model)
   {
      // The local named entity is the new Label model; each of its three fields receives one
      // Country getter's value as is, null included.
      final Label entity = new Label();

      entity.setImageId(model.b());
      entity.setPath(model.c());
      entity.setLabel(model.d());

      return entity;
   }
}
