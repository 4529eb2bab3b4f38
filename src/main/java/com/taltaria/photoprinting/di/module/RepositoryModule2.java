/*
 * Constructs the local data layer, made up of stores, data sources, DAOs and repositories. Nearly
 * all of them are built from the shared AppDatabase plus the mapper objects each implementation's
 * constructor takes. Every method returns a new instance per call and keeps no state, so any
 * sharing must come from how callers scope the results. All methods except provideRepository are
 * static, which lets PrimaryDaoFactory, SecondaryDaoFactory and TertiaryDaoFactory call
 * provideDaoA, provideDaoB and provideDaoC without an instance of this class. Two methods need
 * only a Context rather than the database.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.SettingsRepository;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.dao.orderitem.OrderItemDao;
import com.taltaria.photoprinting.data.local.dao.orderitem.OrderItemDaoImpl;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDaoImpl;
import com.taltaria.photoprinting.data.local.items.ItemDataSource;
import com.taltaria.photoprinting.data.local.items.ItemLocalDataSource;
import com.taltaria.photoprinting.data.local.options.OptionDataSource;
import com.taltaria.photoprinting.data.local.options.OptionLocalDataSource;
import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;
import com.taltaria.photoprinting.data.local.discounts.DiscountLocalDataSource;
import com.taltaria.photoprinting.data.local.gallery.DeviceGalleryDataSource;
import com.taltaria.photoprinting.data.local.gallery.GalleryDataSource;
import com.taltaria.photoprinting.data.local.store.photo.PhotoStore;
import com.taltaria.photoprinting.data.local.store.photo.PhotoStoreImpl;
import com.taltaria.photoprinting.data.local.store.item.ItemStore;
import com.taltaria.photoprinting.data.local.store.item.ItemStoreImpl;
import com.taltaria.photoprinting.data.local.store.product.ProductStore;
import com.taltaria.photoprinting.data.local.store.product.ProductStoreImpl;
import com.taltaria.photoprinting.data.local.store.label.LabelStore;
import com.taltaria.photoprinting.data.local.store.label.LabelStoreImpl;
import com.taltaria.photoprinting.data.local.store.page.PageStore;
import com.taltaria.photoprinting.data.local.store.page.PageStoreImpl;
import com.taltaria.photoprinting.data.local.store.setting.SettingStore;
import com.taltaria.photoprinting.data.local.store.setting.SettingStoreImpl;
import com.taltaria.photoprinting.data.local.repository.item.ItemRepository;
import com.taltaria.photoprinting.data.local.repository.item.ItemRepositoryImpl;
import com.taltaria.photoprinting.data.local.repository.product.ProductRepository;
import com.taltaria.photoprinting.data.local.repository.product.ProductRepositoryImpl;
import com.taltaria.photoprinting.data.local.repository.orderitem.OrderItemRepository;
import com.taltaria.photoprinting.data.local.repository.orderitem.OrderItemRepositoryImpl;
import com.taltaria.photoprinting.data.local.repository.user.UserRepository;
import com.taltaria.photoprinting.data.local.repository.user.UserRepositoryImpl;
import com.taltaria.photoprinting.data.local.mapper.AddressMapper;
import com.taltaria.photoprinting.data.local.mapper.AlbumMapper;
import com.taltaria.photoprinting.data.local.mapper.BookMapper;
import com.taltaria.photoprinting.data.local.mapper.CategoryMapper;
import com.taltaria.photoprinting.data.local.mapper.CurrencyMapper;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapper;
import com.taltaria.photoprinting.data.local.mapper.ItemListMapper;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapper;
import com.taltaria.photoprinting.data.local.mapper.OrderMapper;
import com.taltaria.photoprinting.data.local.mapper.PageEntityMapper;
import com.taltaria.photoprinting.data.local.mapper.PageMapper2;
import com.taltaria.photoprinting.data.local.mapper.PhotoEntityMapper;
import com.taltaria.photoprinting.data.local.mapper.PhotoOrderMapper;
import com.taltaria.photoprinting.data.local.mapper.PrintSizeMapper;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper2;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper3;
import com.taltaria.photoprinting.data.local.mapper.TagMapper;
import com.taltaria.photoprinting.data.local.mapper.UserMapper;
import com.taltaria.photoprinting.data.repository.SyncStatusRepositoryImpl;

public class RepositoryModule2 {

    /**
     * This is the only instance method here, and it is final, so a caller must hold a
     * RepositoryModule2 object. It builds a SyncStatusRepositoryImpl from a Context and returns it
     * as the domain SettingsRepository.
     */
    final SettingsRepository provideRepository(Context context) {
        return new SyncStatusRepositoryImpl(context);
    }

    /**
     * Pairs the database with a UserMapper, and each call yields a separate UserRepositoryImpl.
     */
    static UserRepository provideDaoP(AppDatabase appDatabase, UserMapper mapper) {
        return new UserRepositoryImpl(appDatabase, mapper);
    }

    /**
     * ItemStoreImpl receives an AddressMapper here. The pairing of mapper types to implementations
     * is fixed by these signatures, so changing an implementation's constructor means changing its
     * method here too.
     */
    static ItemStore provideDaoH(AppDatabase appDatabase, AddressMapper mapper) {
        return new ItemStoreImpl(appDatabase, mapper);
    }

    static LabelStore provideDaoJ(AppDatabase appDatabase, PageMapper2 mapper) {
        return new LabelStoreImpl(appDatabase, mapper);
    }

    /**
     * DiscountMapper is also a parameter of provideDaoN, so both this data source and
     * ProductRepositoryImpl depend on that one mapper type.
     */
    static DiscountDataSource provideDaoE(AppDatabase appDatabase, DiscountMapper mapper) {
        return new DiscountLocalDataSource(appDatabase, mapper);
    }

    static ProductStore provideDaoI(AppDatabase appDatabase, CurrencyMapper mapper) {
        return new ProductStoreImpl(appDatabase, mapper);
    }

    static OptionDataSource provideDaoD(AppDatabase appDatabase, CategoryMapper mapper) {
        return new OptionLocalDataSource(appDatabase, mapper);
    }

    /**
     * Backs TertiaryDaoFactory, which supplies the database and the TagMapper.
     */
    static ItemDataSource provideDaoC(AppDatabase appDatabase, TagMapper mapper) {
        return new ItemLocalDataSource(appDatabase, mapper);
    }

    /**
     * Returns the data-layer ProductRepository from data.local.repository.product, not the domain
     * ProductRepository that ProductSyncAdapterFactory requests. It takes the most dependencies in
     * this class: the database and five mappers, forwarded to ProductRepositoryImpl in parameter
     * order.
     */
    static ProductRepository provideDaoN(AppDatabase appDatabase, ProductMapper mapper,
                                  PrintSizeMapper printSizeMapper, DiscountMapper discountMapper,
                                  PageEntityMapper pageEntityMapper, PhotoOrderMapper photoOrderMapper) {
        return new ProductRepositoryImpl(appDatabase, mapper, printSizeMapper,
                discountMapper, pageEntityMapper, photoOrderMapper);
    }

    /**
     * Like provideDaoN, this returns a data-layer type. This ItemRepository is distinct from the
     * domain ItemRepository used by ImageUploadSyncAdapterFactory.
     */
    static ItemRepository provideDaoM(AppDatabase appDatabase, OrderMapper orderMapper) {
        return new ItemRepositoryImpl(appDatabase, orderMapper);
    }

    /**
     * Called by PrimaryDaoFactory on each get(), so every request yields a new OrderItemDaoImpl.
     */
    static OrderItemDao provideDaoA(AppDatabase appDatabase, PhotoEntityMapper mapper) {
        return new OrderItemDaoImpl(appDatabase, mapper);
    }

    /**
     * PageStoreImpl takes an AlbumMapper, while LabelStoreImpl in provideDaoJ takes a PageMapper2.
     * Match mappers to implementations by these signatures.
     */
    static PageStore provideDaoK(AppDatabase appDatabase, AlbumMapper mapper) {
        return new PageStoreImpl(appDatabase, mapper);
    }

    static SettingStore provideDaoL(AppDatabase appDatabase, ProductMapper3 mapper) {
        return new SettingStoreImpl(appDatabase, mapper);
    }

    /**
     * Takes two mappers, passed to PhotoStoreImpl with ProductMapper2 first and ItemListMapper
     * second.
     */
    static PhotoStore provideDaoG(AppDatabase appDatabase, ProductMapper2 productMapper, ItemListMapper itemListMapper) {
        return new PhotoStoreImpl(appDatabase, productMapper, itemListMapper);
    }

    /**
     * Unlike the other static methods, this one needs no AppDatabase, only a Context, which
     * DeviceGalleryDataSource receives.
     */
    static GalleryDataSource provideDaoF(Context context) {
        return new DeviceGalleryDataSource(context);
    }

    /**
     * Called by SecondaryDaoFactory with a database and a BookMapper taken from its providers.
     */
    static UploadItemDao provideDaoB(AppDatabase appDatabase, BookMapper bookMapper) {
        return new UploadItemDaoImpl(appDatabase, bookMapper);
    }

    /**
     * OrderItemRepositoryImpl pairs with LayoutMapper, while OrderItemDaoImpl from provideDaoA
     * uses PhotoEntityMapper, so the two order-item types take different mappers.
     */
    static OrderItemRepository provideDaoO(AppDatabase appDatabase, LayoutMapper layoutMapper) {
        return new OrderItemRepositoryImpl(appDatabase, layoutMapper);
    }

}
