/*
 * Reads and writes products through the AppDatabase DAOs, using five injected mappers to convert
 * between models and rows. Each read is one DAO query whose result is mapped to models. A save
 * runs in two phases. First, one transaction empties every product table. Then each product is
 * split into five conversions (record, category, discounts, images, finishes), and zip hands them
 * to a second transaction that inserts the product. Finishes arrive as OrderBucket groups, whose
 * offers also produce Session join rows.
 */
package com.taltaria.photoprinting.data.local.repository.product;

import com.taltaria.photoprinting.domain.model.Contact;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.model.OrderBucket;
import com.taltaria.photoprinting.data.local.model.Checkout;
import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.data.local.entity.Offer;
import com.taltaria.photoprinting.data.local.entity.Session;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper;
import com.taltaria.photoprinting.data.local.mapper.PageEntityMapper;
import com.taltaria.photoprinting.data.local.mapper.PhotoOrderMapper;
import com.taltaria.photoprinting.data.local.mapper.PrintSizeMapper;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class ProductRepositoryImpl implements ProductRepository {
    /**
     * Field names and mapper types differ, for example priceTransformers is a PrintSizeMapper, so
     * go by the type when changing a call.
     */
    private final ProductMapper productTransformers;
    private final DiscountMapper discountTransformers;
    private final PageEntityMapper itemTransformers;
    private final PhotoOrderMapper optionTransformers;
    private final PrintSizeMapper priceTransformers;
    private final AppDatabase database;

    public ProductRepositoryImpl(AppDatabase appDatabase,
                                 ProductMapper productTransformers,
                                 PrintSizeMapper priceTransformers,
                                 DiscountMapper discountTransformers,
                                 PageEntityMapper itemTransformers,
                                 PhotoOrderMapper optionTransformers) {
        this.database = appDatabase;
        this.productTransformers = productTransformers;
        this.priceTransformers = priceTransformers;
        this.discountTransformers = discountTransformers;
        this.itemTransformers = itemTransformers;
        this.optionTransformers = optionTransformers;
    }

    @Override
    public Observable<List<Product>> getProductsByName(String text) {
        // The search text is passed unchanged to findAllByKey, so any matching rules belong to
        // that query.
        return database.getProductDao()
                .findAllByKey(text)
                .toObservable()
                .compose(productTransformers.productListTransformer());
    }

    @Override
    public Observable<Product> getProduct(long key) {
        return database.getProductDao().findById(key).toObservable().compose(productTransformers.recordTransformer());
    }

    @Override
    public Observable<Product> getProductByType(ProductType type) {
        // The lookup key is the enum constant's name(), so renaming a ProductType constant changes
        // which stored row matches.
        return database.getProductDao().findOneByKey(type.name()).toObservable().compose(productTransformers.recordTransformer());
    }

    // Clears all product-related tables in one transaction, then stores the given products with their details.
    @Override
    public Observable<List<Product>> saveProducts(List<Product> products) {
        // clearTables runs inside runInTransaction and hands back the same product list, and the
        // per-product inserts run in saveProductGraph after that first transaction.
        return database.runInTransaction(() -> clearTables(products))
                .flatMap(cleared -> saveProductGraph(products, cleared));
    }


    private Observable clearTables(List products) {
        // Every table in this list is emptied before any insert, so a product table missing from
        // the list would keep old rows beside the new ones.
        database.getProductDao().deleteAll();
        database.getProductCategoryDao().deleteAll();
        database.getProductDetailDao().deleteAll();
        // Only discounts whose type matches DiscountType.PRODUCT.toString() are deleted, so
        // discounts of other types survive a save.
        database.getDiscountDao().deleteByType(DiscountType.PRODUCT.toString());
        database.getProductImageDao().deleteAll();
        database.getSizeCostJoinDao().deleteAll();
        database.getProductSizeDao().deleteAll();
        database.getSizePatternDao().deleteAll();
        database.getShippingCoastDao().deleteAll();
        database.getProductPriceDao().deleteAll();
        return Observable.just(products);
    }

    /**
     * The second parameter receives the cleared result but is never read. toList gathers one saved
     * Product per input, so an empty input list yields an empty list. flatMap may return results
     * out of input order if the inner sources are asynchronous.
     */
    private ObservableSource saveProductGraph(List products, Object cleared) {
        return Observable.fromIterable(products)
                .flatMap(this::saveSingleProduct)
                .toList()
                .toObservable();
    }

    private ObservableSource saveSingleProduct(Object cleared) {
        Product product = (Product) cleared;
        // zip waits for one value from each of the five sources. If any source completes without
        // emitting, this product produces nothing and is missing from the saved list.
        return Observable.zip(
                Observable.just(product).flatMap(this::saveProductRecord),
                Observable.just(product.getCategory()).flatMap(this::savePrice),
                Observable.just(product.getDiscounts()).compose(discountTransformers.toLocalListTransformer(product.getId())),
                Observable.just(product.getImages()).compose(itemTransformers.pageListTransformer(product.getId())),
                Observable.just(product.getFinishes()).compose(optionTransformers.modelsToEntitiesWithId(product.getId())),
                this::mergeProductDetails
        ).compose(productTransformers.recordToProductTransformer());
    }

    private ObservableSource saveProductRecord(Product product) {
        return Single.just(product).compose(productTransformers.productToRecordTransformer()).toObservable();
    }

    private ObservableSource savePrice(Contact price) {
        return Single.just(price).compose(priceTransformers.toDataTransformer()).toObservable();
    }

    /**
     * Arguments arrive in zip order: the converted record holder, the converted category, the
     * discount list, the image list (named price) and the finishes list (named offer), which holds
     * OrderBucket groups. Each product gets its own transaction.
     */
    private Checkout mergeProductDetails(Checkout product, Config config, List discount, List price, List offer) {
        return database.runInTransaction(() -> persistProductDetails(config, product, discount, price, offer));
    }

    private Checkout persistProductDetails(Config config, Checkout product, List discount, List price, List offer) {
        // A category row is written only when one is present, is not the Config.DEFAULT
        // placeholder, and k() on the customer record returns ProductType.PRODUCT.
        if (config != null && config != Config.DEFAULT && product.getCustomer().k() == ProductType.PRODUCT) {
            database.getProductCategoryDao().insert(config);
        }
        // The record and detail rows from the Checkout holder are inserted for every product,
        // while each list is inserted only when it is non-null.
        database.getProductDao().insert(product.getCustomer());
        database.getProductDetailDao().insert(product.getBilling());
        if (discount != null) {
            database.getDiscountDao().insertAll(discount);
        }
        if (price != null) {
            database.getProductImageDao().insertAll(price);
        }
        // Join rows from all buckets are collected here and written by one insertAll after the
        // loop, which still runs when the list is empty.
        List<Session> mocks = new ArrayList<>();
        if (offer != null) {
            for (OrderBucket orderBucket : (List<OrderBucket>) offer) {
                // A bucket without a status is skipped entirely, because its child rows and each
                // join row use that status's id.
                if (orderBucket.getStatus() != null) {
                    database.getProductSizeDao().insert(orderBucket.getStatus());
                    if (orderBucket.getPayments() != null) {
                        database.getSizePatternDao().insertAll(orderBucket.getPayments());
                    }
                    if (orderBucket.getLines() != null) {
                        database.getProductPriceDao().insertAll(orderBucket.getLines());
                    }
                    if (orderBucket.getCoupons() != null) {
                        database.getShippingCoastDao().insertAll(orderBucket.getCoupons());

                        // One session row links each offer to its status.
                        for (Offer orderOffer : orderBucket.getCoupons()) {
                            Session session = new Session();
                            session.setAccessToken(orderOffer.i());
                            session.setExpiresAt(orderBucket.getStatus().getId());
                            // The refresh token is built from b() plus a() on this session. It is
                            // read after the two setters above, so those setters must stay first.
                            session.setRefreshToken(session.b() + session.a());
                            mocks.add(session);
                        }
                    }
                }
            }
        }
        database.getSizeCostJoinDao().insertAll(mocks);
        return product;
    }


    @Override
    public Observable<List<Product>> getAllProducts() {
        return database.getProductDao().loadAll().toObservable().compose(productTransformers.recordListTransformer());
    }

    @Override
    public Observable<List<Contact>> getAllPrices() {
        // Prices come from the category table, which saveProducts empties and refills only for
        // products that pass the category condition.
        return database.getProductCategoryDao().getAll().toObservable().compose(priceTransformers.toAppListTransformer());
    }
}
