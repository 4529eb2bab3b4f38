package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Order;
import com.taltaria.photoprinting.data.local.model.Product;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.domain.model.Recipient;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Maps orders between the local entity and the domain model, and resolves a stored product into a
 * full order with recipient and discount.
 */
public class ProductMapper3
{
   /*
    * Dependencies
    */
   private final DiscountMapper productDao;
   private final CategoryMapper imageDao;


   /*
    * Construction
    */
   public ProductMapper3(final DiscountMapper productDao,
                         final CategoryMapper imageDao)
   {
      this.productDao = productDao;
      this.imageDao = imageDao;
   }


   /*
    * Model to Entity Mapping
    */

   public ObservableTransformer<Order2, Order> toEntityTransformer()
   {
      return ProductMapper3::mapToEntities;
   }

   private static ObservableSource<Order> mapToEntities(Observable<Order2> models)
   {
      // Plain map keeps one order out for each order in, in the same order.
      return models.map(ProductMapper3::toEntity);
   }

   /**
    * Calls with the same name are overloads chosen by argument type; a getter may appear twice, as
    * model.a feeds two setters here.
    */
   private static Order toEntity(Order2 model)
   {
      final Order entity = new Order();

      entity.a(model.a());
      entity.a(model.b());
      entity.a(model.d());
      entity.b(model.e());
      entity.b(model.f());
      entity.c(model.g());
      entity.d(model.h());
      entity.a(model.i());
      entity.b(model.j());
      entity.c(model.k());
      entity.d(model.l());
      entity.e(model.m());
      entity.f(model.n());
      entity.a(model.p());
      entity.c(model.q());
      entity.g(model.r());
      entity.a(model.s());
      entity.b(model.a());
      entity.a(model.u());

      return entity;
   }

   public ObservableTransformer<Product, Order2> resolveEntityTransformer()
   {
      return this::resolveEntities;
   }

   private ObservableSource<Order2> resolveEntities(final Observable<Product> models)
   {
      // flatMap lets each product resolve through its own Single; with only synchronous sources
      // results stay in input order.
      return models.flatMap(this::resolveEntity);
   }

   // Combines the order with its recipient and discount, using the defaults when either is absent.
   private ObservableSource<Order2> resolveEntity(final Product productModel)
   {
      // All three Singles must succeed; any error fails the whole zip and so the resulting stream.
      return Single.zip(Single.just(productModel.getOrder())
                              .compose(this.toModelTransformer()),

                        productModel.getRecipient() != null ?
                        Single.just(productModel.getRecipient()).compose(imageDao.toAppTransformer()) :
                        Single.just(Recipient.DEFAULT),

                        productModel.getDiscount() != null ?
                        Single.just(productModel.getDiscount()).compose(productDao.toDomainSingleTransformer()) :
                        Single.just(Discount.DEFAULT),

                        ProductMapper3::attachDetails).toObservable();
   }

   /**
    * Mutates and returns the same order instance instead of copying it.
    */
   private static Order2 attachDetails(Order2 order2, Recipient recipient, Discount discount)
   {
      order2.setRecipient(recipient);
      order2.setDiscount(discount);

      return order2;
   }


   /*
    * Entity to Model Mapping
    */

   public SingleTransformer<Order, Order2> toModelTransformer()
   {
      return ProductMapper3::toModelSingle;
   }

   private static SingleSource<Order2> toModelSingle(final Single<Order> entitySingle)
   {
      return entitySingle.map(ProductMapper3::toModel);
   }

   /**
    * As in toEntity, overloads pick the field, and entity.f feeds two setters.
    */
   private static Order2 toModel(Order entity)
   {
      final Order2 model = new Order2();

      model.a(entity.b());
      model.a(entity.c());
      model.b(entity.d());
      model.b(entity.e());
      model.c(entity.f());
      model.d(entity.g());
      model.a(entity.h());
      model.b(entity.i());
      model.c(entity.j());
      model.d(entity.k());
      model.e(entity.l());
      model.f(entity.m());
      model.a(entity.o());
      model.b(entity.p());
      model.g(entity.q());
      model.a(entity.r());
      model.a(entity.a());
      model.c(entity.f());
      model.a(entity.s());

      return model;
   }
}
