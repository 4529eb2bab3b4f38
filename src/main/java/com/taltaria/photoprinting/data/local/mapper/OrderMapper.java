/*
 * Converts between CartItem domain models and Promotion local entities inside RxJava streams, in
 * both directions. Lists are expanded item by item, and each item goes through a SingleTransformer
 * that copies seven fields into a new object. The results are collected into one list per input
 * list. entityToModelTransformer is public, so a caller can convert a single Promotion without
 * going through a list.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Promotion;
import com.taltaria.photoprinting.domain.model.CartItem;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import java.util.List;

public final class OrderMapper
{
   // Model -> Entity

   public ObservableTransformer<List<CartItem>, List<Promotion>> toEntityLists()
   {
      // Use with compose on a stream of CartItem lists; each emitted list becomes one Promotion
      // list, and an empty list becomes an empty list.
      return this::mapModelLists;
   }

   private ObservableSource<List<Promotion>> mapModelLists(Observable<List<CartItem>> observable)
   {
      return observable.flatMap(this::mapModelList);
   }

   private ObservableSource<List<Promotion>> mapModelList(List<CartItem> models)
   {
      // Items keep their input order because each inner source completes synchronously; a null
      // element makes fromIterable signal an error, failing the whole outer stream rather than
      // skipping the item.
      return Observable.fromIterable(models)
                       .flatMap(this::mapModelItem)
                       .toList()
                       .toObservable();
   }

   private ObservableSource<Promotion> mapModelItem(CartItem model)
   {
      return Single.just(model).compose(modelToEntityTransformer()).toObservable();
   }

   private SingleTransformer<CartItem, Promotion> modelToEntityTransformer()
   {
      return OrderMapper::mapModelSingle;
   }

   private static SingleSource<Promotion> mapModelSingle(Single<CartItem> model)
   {
      return model.map(OrderMapper::modelToEntity);
   }

   private static Promotion modelToEntity(CartItem model)
   {
      final Promotion entity = new Promotion();

      // Each line pairs with one in entityToModel below, for example getGroupName feeds
      // setImageUrl here and getImageUrl feeds setGroupName there, so all seven values return to
      // the same CartItem fields after a round trip.
      entity.setPromotionId(model.getId());
      entity.setCode(model.getSlug());
      entity.setTitle(model.getTitle());
      entity.setDescription(model.getContent());
      entity.setStartDate(model.getOpenFrom());
      entity.setEndDate(model.getOpenTo());
      entity.setImageUrl(model.getGroupName());

      return entity;
   }


   // Entity -> Model

   public ObservableTransformer<List<Promotion>, List<CartItem>> entityListsToModels()
   {
      return this::mapEntityLists;
   }

   private ObservableSource<List<CartItem>> mapEntityLists(Observable<List<Promotion>> observable)
   {
      return observable.flatMap(this::mapEntityList);
   }

   private ObservableSource<List<CartItem>> mapEntityList(List<Promotion> models)
   {
      return Observable.fromIterable(models)
                       .flatMap(this::mapEntityItem)
                       .toList()
                       .toObservable();
   }

   private ObservableSource<CartItem> mapEntityItem(Promotion model)
   {
      return Single.just(model).compose(entityToModelTransformer()).toObservable();
   }

   /**
    * Public, unlike its model-to-entity counterpart, so it can be composed directly onto any
    * Single of Promotion.
    */
   public SingleTransformer<Promotion, CartItem> entityToModelTransformer()
   {
      return OrderMapper::mapEntitySingle;
   }

   private static SingleSource<CartItem> mapEntitySingle(Single<Promotion> model)
   {
      return model.map(OrderMapper::entityToModel);
   }

   private static CartItem entityToModel(Promotion model)
   {
      final CartItem entity = new CartItem();

      entity.setId(model.getPromotionId());
      entity.setSlug(model.getCode());
      entity.setTitle(model.getTitle());
      entity.setContent(model.getDescription());
      entity.setOpenFrom(model.getStartDate());
      entity.setOpenTo(model.getEndDate());
      entity.setGroupName(model.getImageUrl());

      return entity;
   }
}
