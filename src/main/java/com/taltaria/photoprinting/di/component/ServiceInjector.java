/*
 * Declares injection for the nine sync services, pairing each abstract method with a default
 * inject overload that forwards to it so a service can call inject(this).
 */
package com.taltaria.photoprinting.di.component;

import com.taltaria.photoprinting.data.sync.countries.CountriesSyncService;
import com.taltaria.photoprinting.data.sync.currency.CurrenciesSyncService;
import com.taltaria.photoprinting.data.sync.discount.DiscountSyncService;
import com.taltaria.photoprinting.data.sync.images.ImageUploadSyncService;
import com.taltaria.photoprinting.data.sync.language.LanguageSyncService;
import com.taltaria.photoprinting.data.sync.lexema.LexemeSyncService;
import com.taltaria.photoprinting.data.sync.occasion.OccasionsSyncService;
import com.taltaria.photoprinting.data.sync.page.PageSyncService;
import com.taltaria.photoprinting.data.sync.product.ProductSyncService;

/**
 * Injects the dependencies of the sync services.
 */
public interface ServiceInjector {
    /**
     * PageSyncService and ProductSyncService also have members injectors in their own packages
     * that fill their sSyncAdapter field from an adapter provider.
     */
    void injectPageSyncService(PageSyncService service);
    void injectLanguageSyncService(LanguageSyncService service);
    void injectCurrenciesSyncService(CurrenciesSyncService service);
    void injectLexemeSyncService(LexemeSyncService service);
    void injectProductSyncService(ProductSyncService service);
    void injectDiscountSyncService(DiscountSyncService service);
    void injectOccasionsSyncService(OccasionsSyncService service);
    void injectCountriesSyncService(CountriesSyncService service);
    void injectImageUploadSyncService(ImageUploadSyncService service);
    /**
     * Overloads resolve on the compile-time type and forward their argument unchanged, null
     * included. Adding a service requires both a named method and an overload.
     */
    default void inject(PageSyncService x) { injectPageSyncService(x); }
    default void inject(LanguageSyncService x) { injectLanguageSyncService(x); }
    default void inject(CurrenciesSyncService x) { injectCurrenciesSyncService(x); }
    default void inject(LexemeSyncService x) { injectLexemeSyncService(x); }
    default void inject(ProductSyncService x) { injectProductSyncService(x); }
    default void inject(DiscountSyncService x) { injectDiscountSyncService(x); }
    default void inject(OccasionsSyncService x) { injectOccasionsSyncService(x); }
    default void inject(CountriesSyncService x) { injectCountriesSyncService(x); }
    default void inject(ImageUploadSyncService x) { injectImageUploadSyncService(x); }
}
