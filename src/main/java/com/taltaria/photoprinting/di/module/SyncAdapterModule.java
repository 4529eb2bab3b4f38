/*
 * Builds the sync adapters, each from a BaseSyncService and one or more repositories, and holds
 * the service it was created with. Each provide method constructs a new adapter from its
 * parameters alone, so the caller decides which service and repository instances are used. The
 * stored service is reached only through getService(). Adapters are paired with repository types
 * as listed, for example the countries adapter with CategoryRepository.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.countries.CountriesSyncAdapter;
import com.taltaria.photoprinting.data.sync.currency.CurrenciesSyncAdapter;
import com.taltaria.photoprinting.data.sync.discount.DiscountSyncAdapter;
import com.taltaria.photoprinting.data.sync.images.ImageUploadSyncAdapter;
import com.taltaria.photoprinting.data.sync.language.LanguageSyncAdapter;
import com.taltaria.photoprinting.data.sync.lexema.LexemeSyncAdapter;
import com.taltaria.photoprinting.data.sync.occasion.OccasionsSyncAdapter;
import com.taltaria.photoprinting.data.sync.page.PageSyncAdapter;
import com.taltaria.photoprinting.data.sync.product.ProductSyncAdapter;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.BannerRepository;
import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.domain.repository.PresetRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.domain.repository.SectionRepository;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

public class SyncAdapterModule {
  /**
   * Set once in the constructor and read only by getService(). No provide method reads it, because
   * their service parameters shadow this field.
   */
  private BaseSyncService service;

  public SyncAdapterModule(BaseSyncService service) {
    this.service = service;
  }

  /**
   * Package-private, so only classes in this package can read the stored service.
   */
  BaseSyncService getService() {
    return service;
  }

  /**
   * Each provide method returns a newly constructed adapter on every call and none caches, so two
   * calls give two distinct adapters.
   */
  LexemeSyncAdapter provideLexemeSyncAdapter(BaseSyncService service,
      SectionRepository sectionRepository) {
    return new LexemeSyncAdapter(service, sectionRepository);
  }

  /**
   * Called by CountriesSyncAdapterFactory with its provider values, so the CategoryRepository used
   * is whatever that factory's provider yields.
   */
  CountriesSyncAdapter provideCountriesSyncAdapter(BaseSyncService service,
      CategoryRepository categoryRepository) {
    return new CountriesSyncAdapter(service, categoryRepository);
  }

  ProductSyncAdapter provideProductSyncAdapter(BaseSyncService service,
      ProductRepository productRepository) {
    return new ProductSyncAdapter(service, productRepository);
  }

  OccasionsSyncAdapter provideOccasionsSyncAdapter(BaseSyncService service,
      CountryRepository countryRepository) {
    return new OccasionsSyncAdapter(service, countryRepository);
  }

  DiscountSyncAdapter provideDiscountSyncAdapter(BaseSyncService service,
      GroupRepository groupRepository) {
    return new DiscountSyncAdapter(service, groupRepository);
  }

  LanguageSyncAdapter provideLanguageSyncAdapter(BaseSyncService service,
      PresetRepository presetRepository) {
    return new LanguageSyncAdapter(service, presetRepository);
  }

  CurrenciesSyncAdapter provideCurrenciesSyncAdapter(BaseSyncService service,
      BannerRepository bannerRepository) {
    return new CurrenciesSyncAdapter(service, bannerRepository);
  }

  PageSyncAdapter providePageSyncAdapter(BaseSyncService service,
      PageRepository pageRepository) {
    return new PageSyncAdapter(service, pageRepository);
  }

  /**
   * The only adapter here that needs more than one dependency besides the service. After
   * ItemRepository it also takes an AuthRepository and a TranslationCache, in that argument order.
   */
  ImageUploadSyncAdapter provideImageUploadSyncAdapter(BaseSyncService service,
      ItemRepository itemRepository, AuthRepository authRepository,
      TranslationCache translationCache) {
    return new ImageUploadSyncAdapter(service, itemRepository, authRepository, translationCache);
  }
}
