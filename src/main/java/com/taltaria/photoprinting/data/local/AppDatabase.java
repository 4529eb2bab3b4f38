/*
 * Declares the local Room database as a RoomDatabase subclass with one abstract getter for each
 * DAO, twenty-three in all, which a concrete subclass implements. A caller holding the database
 * instance reaches each DAO's queries through these getters. Several getter names differ from the
 * type they return, so trace calls by the return type rather than by the getter name.
 */
package com.taltaria.photoprinting.data.local;

import android.arch.persistence.room.RoomDatabase;

import com.taltaria.photoprinting.data.local.dao.BaseUserDao;
import com.taltaria.photoprinting.data.local.dao.ClearableDao;
import com.taltaria.photoprinting.data.local.dao.ColorDao;
import com.taltaria.photoprinting.data.local.dao.ConfigDao;
import com.taltaria.photoprinting.data.local.dao.CountryDao;
import com.taltaria.photoprinting.data.local.dao.DiscountDao;
import com.taltaria.photoprinting.data.local.dao.EntityDao;
import com.taltaria.photoprinting.data.local.dao.ItemDao;
import com.taltaria.photoprinting.data.local.dao.LabelDao;
import com.taltaria.photoprinting.data.local.dao.LanguageDao;
import com.taltaria.photoprinting.data.local.dao.OrderBucketDao;
import com.taltaria.photoprinting.data.local.dao.OrderDao2;
import com.taltaria.photoprinting.data.local.dao.PageDao;
import com.taltaria.photoprinting.data.local.dao.ProductDao;
import com.taltaria.photoprinting.data.local.dao.ProductDao2;
import com.taltaria.photoprinting.data.local.dao.ProductDao3;
import com.taltaria.photoprinting.data.local.dao.ProductDetailDao;
import com.taltaria.photoprinting.data.local.dao.ProductPriceDao;
import com.taltaria.photoprinting.data.local.dao.ReactiveEntityDao;
import com.taltaria.photoprinting.data.local.dao.RecordDao;
import com.taltaria.photoprinting.data.local.dao.SettingsDao;
import com.taltaria.photoprinting.data.local.dao.SizeCostJoinDao;
import com.taltaria.photoprinting.data.local.dao.SizeDao;

/**
 * Being abstract, it is never instantiated directly; each getter returns whatever DAO object the
 * implementing subclass supplies.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract LanguageDao getLanguageDao();

    public abstract LabelDao getLabelDao();

    public abstract BaseUserDao getUserDao();

    public abstract CountryDao getCountryDao();

    /**
     * Yields a ReactiveEntityDao; that type's methods, not the getter name, define what this
     * accessor offers.
     */
    public abstract ReactiveEntityDao getCurrencyDao();

    public abstract ProductDao getProductDao();

    public abstract PageDao getPageDao();

    public abstract ProductDetailDao getProductDetailDao();

    public abstract DiscountDao getDiscountDao();

    public abstract ProductDao2 getProductImageDao();

    public abstract ConfigDao getProductCategoryDao();

    public abstract ClearableDao getProductSizeDao();

    public abstract ProductPriceDao getProductPriceDao();

    public abstract SettingsDao getSizePatternDao();

    public abstract SizeDao getShippingCoastDao();

    public abstract SizeCostJoinDao getSizeCostJoinDao();

    public abstract ItemDao getOccasionDao();

    public abstract OrderBucketDao getAddressDao();

    public abstract ProductDao3 getImageTransformationDao();

    /**
     * Returns an EntityDao, while getOrderBucketDao below returns an OrderDao2; check the type
     * before using one in place of the other.
     */
    public abstract EntityDao getOrderDao();

    public abstract OrderDao2 getOrderBucketDao();

    public abstract RecordDao getBasketItemDao();

    public abstract ColorDao getColorDao();
}
