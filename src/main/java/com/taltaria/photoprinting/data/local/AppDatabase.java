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
 * Room database for the app. Room generates the subclass that implements every abstract DAO
 * accessor below. Adding a DAO means adding an accessor here, so that callers can reach it through
 * the built database instance. Renaming or removing an accessor breaks every caller that fetches
 * that DAO from this class. The order of the accessors has no effect on how Room implements them.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract LanguageDao languageDao();

    public abstract LabelDao labelDao();

    public abstract BaseUserDao baseUserDao();

    public abstract CountryDao countryDao();

    public abstract ReactiveEntityDao reactiveEntityDao();

    public abstract ProductDao productDao();

    public abstract PageDao pageDao();

    public abstract ProductDetailDao productDetailDao();

    public abstract DiscountDao discountDao();

    public abstract ProductDao2 productDao2();

    public abstract ConfigDao configDao();

    public abstract ClearableDao clearableDao();

    public abstract ProductPriceDao productPriceDao();

    public abstract SettingsDao settingsDao();

    public abstract SizeDao sizeDao();

    public abstract SizeCostJoinDao sizeCostJoinDao();

    public abstract ItemDao itemDao();

    public abstract OrderBucketDao orderBucketDao();

    public abstract ProductDao3 productDao3();

    public abstract EntityDao entityDao();

    public abstract OrderDao2 orderDao2();

    public abstract RecordDao recordDao();

    public abstract ColorDao colorDao();
}
