/*
 * Builds and holds the app's object graph from an AppComponent that supplies the context,
 * database, network services, settings repository and translation cache. The constructor wires
 * every provider once, in three stages. Mappers feed DAO providers, and DAOs plus API adapters
 * feed repositories. Repositories feed use-case providers, and those feed presenter providers;
 * many of these are wrapped in DoubleCheck, so one instance is kept per component. Three inner
 * components reuse these fields: ActivityComponent and FragmentComponent fill screens with
 * presenters (plus a navigator for activities), and SyncServiceComponent fills sync services with
 * adapters. Each field must be assigned before a later step passes it on, so the order of stages
 * and of steps inside them matters.
 */
package com.taltaria.photoprinting.di.component;

import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.mapper.BookMapper;
import com.taltaria.photoprinting.data.local.mapper.BookMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.EntryMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.FrameMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.ItemMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.PageMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.PhotoEntityMapper;
import com.taltaria.photoprinting.data.local.mapper.PhotoOrderMapper;
import com.taltaria.photoprinting.data.local.mapper.PhotoOrderMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper2;
import com.taltaria.photoprinting.data.local.mapper.ProductMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.ProductMapperFactory2;
import com.taltaria.photoprinting.data.local.mapper.SourceFactory;
import com.taltaria.photoprinting.data.local.mapper.TagMapperFactory;
import com.taltaria.photoprinting.data.network.api.AddressApi;
import com.taltaria.photoprinting.data.network.api.CountryApi;
import com.taltaria.photoprinting.data.network.api.CurrencyApi;
import com.taltaria.photoprinting.data.network.api.DiscountApi;
import com.taltaria.photoprinting.data.network.api.ImageUploadApi;
import com.taltaria.photoprinting.data.network.api.InstagramApi;
import com.taltaria.photoprinting.data.network.api.LanguageApi;
import com.taltaria.photoprinting.data.network.api.OccasionApi;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.PageApi;
import com.taltaria.photoprinting.data.network.api.ProductApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.data.network.model.mapper.AddressMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ConfigMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.CountryMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.CurrencyMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.InstagramMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.LanguageMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapperFactory2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductImageMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ProductPriceMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ProductSizeMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductSizeMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingCostMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingFactory;
import com.taltaria.photoprinting.data.network.model.mapper.SimpleMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.UserMapperFactory;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.countries.CountriesSyncAdapter;
import com.taltaria.photoprinting.data.sync.countries.CountriesSyncService;
import com.taltaria.photoprinting.data.sync.countries.CountriesSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.currency.CurrenciesSyncAdapter;
import com.taltaria.photoprinting.data.sync.currency.CurrenciesSyncService;
import com.taltaria.photoprinting.data.sync.currency.CurrenciesSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.discount.DiscountSyncAdapter;
import com.taltaria.photoprinting.data.sync.discount.DiscountSyncService;
import com.taltaria.photoprinting.data.sync.discount.DiscountSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.images.ImageUploadSyncAdapter;
import com.taltaria.photoprinting.data.sync.images.ImageUploadSyncService;
import com.taltaria.photoprinting.data.sync.images.ImageUploadSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.language.LanguageSyncAdapter;
import com.taltaria.photoprinting.data.sync.language.LanguageSyncService;
import com.taltaria.photoprinting.data.sync.language.LanguageSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.lexema.LexemeSyncAdapter;
import com.taltaria.photoprinting.data.sync.lexema.LexemeSyncService;
import com.taltaria.photoprinting.data.sync.lexema.LexemeSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.occasion.OccasionsSyncAdapter;
import com.taltaria.photoprinting.data.sync.occasion.OccasionsSyncService;
import com.taltaria.photoprinting.data.sync.occasion.OccasionsSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.page.PageSyncAdapter;
import com.taltaria.photoprinting.data.sync.page.PageSyncService;
import com.taltaria.photoprinting.data.sync.page.PageSyncService_MembersInjector;
import com.taltaria.photoprinting.data.sync.product.ProductSyncAdapter;
import com.taltaria.photoprinting.data.sync.product.ProductSyncService;
import com.taltaria.photoprinting.data.sync.product.ProductSyncService_MembersInjector;
import com.taltaria.photoprinting.di.module.AddressRepositoryFactory;
import com.taltaria.photoprinting.di.module.BaseSyncServiceFactory;
import com.taltaria.photoprinting.di.module.CountriesSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.CurrenciesSyncAdapterFactory;
import com.taltaria.photoprinting.data.local.mapper.DiscountDaoFactory;
import com.taltaria.photoprinting.di.module.DiscountSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.ImageUploadSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.LanguageSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.LexemeSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.OccasionsSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.OrderRepositoryFactory;
import com.taltaria.photoprinting.di.module.PageSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.PaymentRepositoryFactory;
import com.taltaria.photoprinting.di.module.PhotoRepositoryFactory;
import com.taltaria.photoprinting.di.module.ProductRepositoryFactory;
import com.taltaria.photoprinting.di.module.ProductSyncAdapterFactory;
import com.taltaria.photoprinting.di.module.RepositoryModuleFactory;
import com.taltaria.photoprinting.di.module.SyncAdapterModule;
import com.taltaria.photoprinting.di.module.UserRepositoryFactory;
import com.taltaria.photoprinting.usecase.product.CountItemsUseCase;
import com.taltaria.photoprinting.usecase.order.DeleteItemUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase;
import com.taltaria.photoprinting.usecase.page.LoadPageByTypeUseCase;
import com.taltaria.photoprinting.usecase.page.LoadPageUseCase;
import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.data.local.repository.user.UserRepository;
import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookPresenter;
import com.taltaria.photoprinting.presentation.ui.address.new_address.NewAddressActivity;
import com.taltaria.photoprinting.presentation.ui.address.new_address.NewAddressPresenter;
import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.basket.BasketPresenter;
import com.taltaria.photoprinting.presentation.ui.change_password.ChangePasswordActivity;
import com.taltaria.photoprinting.presentation.ui.change_password.ChangePasswordPresenter;
import com.taltaria.photoprinting.presentation.ui.checkout.CheckoutActivity;
import com.taltaria.photoprinting.presentation.ui.checkout.CheckoutPresenter;
import com.taltaria.photoprinting.presentation.ui.forgot_password.ForgotPasswordActivity;
import com.taltaria.photoprinting.presentation.ui.forgot_password.ForgotPasswordPresenter;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryPresenter;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery.FacebookGalleryPresenter;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherPresenter;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomePresenter;
import com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoActivity;
import com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoPresenter;
import com.taltaria.photoprinting.presentation.ui.order.order_history.OrderHistoryActivity;
import com.taltaria.photoprinting.presentation.ui.order.order_history.OrderHistoryPresenter;
import com.taltaria.photoprinting.presentation.ui.order.web_screen.WebScreenActivity;
import com.taltaria.photoprinting.presentation.ui.order.web_screen.WebScreenPresenter;
import com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertActivity;
import com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertPresenter;
import com.taltaria.photoprinting.presentation.ui.page.faq.FaqActivity;
import com.taltaria.photoprinting.presentation.ui.page.faq.FaqPresenter;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyActivity;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyPresenter;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsPresenter;
import com.taltaria.photoprinting.presentation.ui.photo_cropper.PhotoCropperActivity;
import com.taltaria.photoprinting.presentation.ui.photo_cropper.PhotoCropperPresenter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.PhotoEditorActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewPresenter;
import com.taltaria.photoprinting.presentation.ui.photo_quantity.PhotoQuantityActivity;
import com.taltaria.photoprinting.presentation.ui.photo_quantity.PhotoQuantityPresenter;
import com.taltaria.photoprinting.presentation.ui.preview_warning.PreviewWarningActivity;
import com.taltaria.photoprinting.presentation.ui.preview_warning.PreviewWarningPresenter;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsListActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsPresenter;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuPresenter;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in.SignInPresenter;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user.UserPresenter;
import com.taltaria.photoprinting.presentation.ui.signup.SignUpActivity;
import com.taltaria.photoprinting.presentation.ui.signup.SignUpPresenter;
import com.taltaria.photoprinting.presentation.ui.splash.SplashActivity;
import com.taltaria.photoprinting.presentation.ui.splash.SplashPresenter;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.simple.SplashSimplePresenter;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading.SplashLoadingPresenter;
import com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouActivity;
import com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouPresenter;
import com.taltaria.photoprinting.presentation.ui.user_details.UserDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.user_details.UserDetailsPresenter;
import com.taltaria.photoprinting.common.token.AccessTokenStore;
import com.taltaria.photoprinting.data.html.FaqParserFactory;
import com.taltaria.photoprinting.data.html.TermsPrivacyParserFactory;
import com.taltaria.photoprinting.data.local.dao.orderitem.OrderItemDao;
import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;
import com.taltaria.photoprinting.data.local.gallery.GalleryDataSource;
import com.taltaria.photoprinting.data.local.items.ItemDataSource;
import com.taltaria.photoprinting.data.local.mapper.AddressMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.AlbumMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.ItemListMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.PageMapperFactory2;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper3;
import com.taltaria.photoprinting.data.local.mapper.ProductMapperFactory3;
import com.taltaria.photoprinting.data.local.options.OptionDataSource;
import com.taltaria.photoprinting.data.local.repository.orderitem.OrderItemRepository;
import com.taltaria.photoprinting.data.local.store.item.ItemStore;
import com.taltaria.photoprinting.data.local.store.label.LabelStore;
import com.taltaria.photoprinting.data.local.store.page.PageStore;
import com.taltaria.photoprinting.data.local.store.photo.PhotoStore;
import com.taltaria.photoprinting.data.local.store.product.ProductStore;
import com.taltaria.photoprinting.data.local.store.setting.SettingStore;
import com.taltaria.photoprinting.data.mapper.BasketMapperFactory;
import com.taltaria.photoprinting.data.mapper.RecordMapperFactory;
import com.taltaria.photoprinting.data.network.api.CardApi;
import com.taltaria.photoprinting.data.network.api.LabelApi;
import com.taltaria.photoprinting.data.network.model.mapper.CardMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.FacebookPhotosMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.LabelMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.OccasionListMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ProductTypeMapperFactory;
import com.taltaria.photoprinting.di.module.BaseActivityFactory;
import com.taltaria.photoprinting.di.module.BasketRepositoryFactory;
import com.taltaria.photoprinting.di.module.CartRepositoryFactory2;
import com.taltaria.photoprinting.di.module.CartRepositoryFactory;
import com.taltaria.photoprinting.di.module.CheckoutRepositoryFactory;
import com.taltaria.photoprinting.di.module.ContentRepositoryFactory;
import com.taltaria.photoprinting.di.module.DaoProviderFactory10;
import com.taltaria.photoprinting.di.module.DaoProviderFactory11;
import com.taltaria.photoprinting.di.module.DaoProviderFactory12;
import com.taltaria.photoprinting.di.module.DaoProviderFactory13;
import com.taltaria.photoprinting.di.module.DaoProviderFactory1;
import com.taltaria.photoprinting.di.module.DaoProviderFactory2;
import com.taltaria.photoprinting.di.module.DaoProviderFactory3;
import com.taltaria.photoprinting.di.module.DaoProviderFactory4;
import com.taltaria.photoprinting.di.module.DaoProviderFactory5;
import com.taltaria.photoprinting.di.module.DaoProviderFactory6;
import com.taltaria.photoprinting.di.module.DaoProviderFactory7;
import com.taltaria.photoprinting.di.module.DaoProviderFactory8;
import com.taltaria.photoprinting.di.module.DaoProviderFactory9;
import com.taltaria.photoprinting.di.module.ModelMapperFactory;
import com.taltaria.photoprinting.di.module.PresenterFactory;
import com.taltaria.photoprinting.di.module.PresenterModule;
import com.taltaria.photoprinting.di.module.PrimaryDaoFactory;
import com.taltaria.photoprinting.di.module.PrintOrderRepositoryFactory;
import com.taltaria.photoprinting.di.module.ProductRepositoryFactory2;
import com.taltaria.photoprinting.di.module.ProfileRepositoryFactory;
import com.taltaria.photoprinting.di.module.RepositoryModule2;
import com.taltaria.photoprinting.di.module.SecondaryDaoFactory;
import com.taltaria.photoprinting.di.module.ServiceProviderFactory;
import com.taltaria.photoprinting.di.module.TertiaryDaoFactory;
import com.taltaria.photoprinting.di.module.UserRepositoryFactory2;
import com.taltaria.photoprinting.di.module.ViewModule;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.BannerRepository;
import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.domain.repository.DetailRepository;
import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.domain.repository.PresetRepository;
import com.taltaria.photoprinting.domain.repository.PriceRepository;
import com.taltaria.photoprinting.domain.repository.SectionRepository;
import com.taltaria.photoprinting.domain.repository.SettingsRepository;
import com.taltaria.photoprinting.domain.repository.SyncRepository;
import com.taltaria.photoprinting.domain.repository.TemplateRepository;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.domain.usecase.auth.LongRequest;
import com.taltaria.photoprinting.domain.usecase.auth.SignInRequestTask;
import com.taltaria.photoprinting.domain.usecase.auth.SignUpFieldsRequest;
import com.taltaria.photoprinting.domain.usecase.auth.SignUpRequestTask;
import com.taltaria.photoprinting.domain.usecase.auth.ThreeValueRequest;
import com.taltaria.photoprinting.domain.usecase.auth.ValueRequest;
import com.taltaria.photoprinting.domain.usecase.group.FeaturedGroupsLoader;
import com.taltaria.photoprinting.domain.usecase.group.ProductGroupsLoader;
import com.taltaria.photoprinting.domain.usecase.price.RangeLoader;
import com.taltaria.photoprinting.domain.usecase.product.LongQueryLoader;
import com.taltaria.photoprinting.domain.usecase.product.StringQueryLoader;
import com.taltaria.photoprinting.domain.usecase.settings.CurrentOrderLoader;
import com.taltaria.photoprinting.domain.usecase.settings.ParamsLoaderStringBoolean;
import com.taltaria.photoprinting.domain.usecase.settings.SettingsLoader;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery.GalleryDevicePresenter;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery.GalleryInstagramPresenter;
import com.taltaria.photoprinting.usecase.DeleteAddressTask;
import com.taltaria.photoprinting.usecase.DeleteItemTask;
import com.taltaria.photoprinting.usecase.FetchByNameTask;
import com.taltaria.photoprinting.usecase.FetchOrdersTask;
import com.taltaria.photoprinting.usecase.FetchPricesTask;
import com.taltaria.photoprinting.usecase.LoadCartTask;
import com.taltaria.photoprinting.usecase.SearchTextTask;
import com.taltaria.photoprinting.usecase.SyncStatusTask;
import com.taltaria.photoprinting.usecase.giftcard.GiftCardOrderUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableFlagUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableIdUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableItemUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableItemsUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeIdFetchUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeIdLookupUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeItemUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCase;
import com.taltaria.photoprinting.usecase.impl.QuantityUpdateUseCase;
import com.taltaria.photoprinting.usecase.lookup.ProductLookupUseCase;
import com.taltaria.photoprinting.usecase.lookup.ProductVariantLookupUseCase;
import com.taltaria.photoprinting.usecase.order.AddDiscountUseCase;
import com.taltaria.photoprinting.usecase.order.AddGiftVoucherToOrderUseCase;
import com.taltaria.photoprinting.usecase.order.AddItemToOrderUseCase;
import com.taltaria.photoprinting.usecase.order.CheckoutUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase2;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;
import com.taltaria.photoprinting.usecase.order.LoadCartUseCase;
import com.taltaria.photoprinting.usecase.order.OrderDetailsUseCase;
import com.taltaria.photoprinting.usecase.order.OrderTotalUseCase;
import com.taltaria.photoprinting.usecase.order.RemoveItemUseCase;
import com.taltaria.photoprinting.usecase.order.SaveOrderItemUseCase;
import com.taltaria.photoprinting.usecase.order.UpdateGiftVoucherUseCase;
import com.taltaria.photoprinting.usecase.order.UpdateItemInOrderUseCase;
import com.taltaria.photoprinting.usecase.photo.AllPhotosUseCase;
import com.taltaria.photoprinting.usecase.photo.NamedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PagedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByIdUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoDeleteUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoIdUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoIdsUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListDeleteUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoSaveUseCase;
import com.taltaria.photoprinting.usecase.photo.RangeUseCase;
import com.taltaria.photoprinting.usecase.price.PriceLookupUseCase;
import com.taltaria.photoprinting.usecase.product.LoadProductSummaryUseCase;
import com.taltaria.photoprinting.usecase.product.SaveProductUseCase;
import com.taltaria.photoprinting.usecase.session.SessionUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements SubcomponentBuilder. Its three create methods hand out child injectors that read this
 * instance's provider fields through DaggerAppComponent.this, so a child only sees what the
 * constructor has already wired.
 */
public final class DaggerAppComponent implements SubcomponentBuilder {
  /**
   * Fetches the TranslationCache from AppComponent.getPresentationTools on each get(). Every
   * presenter members injector, the splash loading presenter factory and the image upload sync
   * adapter read it, so it is assigned first.
   */
  private Provider<TranslationCache> translationCacheProvider;

  /**
   * Its only input is translationCacheProvider, so the only field this injector can fill on
   * SplashPresenter is the translation cache; each presenter injector field below follows the same
   * pattern.
   */
  private MembersInjector<SplashPresenter> splashPresenterInjector;

  /**
   * DoubleCheck-wrapped: the first get() builds the SplashPresenter, and every later get() returns
   * that same object for the life of this component, including calls from every ActivityComponent
   * created later.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<HomePresenter> homePresenterInjector;

  /**
   * Reads AppComponent.getContext on each get(). Its consumers are the item repository, the
   * gallery data source, the settings repository and the BannerRepository in initializeThird.
   */
  private Provider<Context> contextProvider;

  /**
   * Reads AppComponent.getDatabase on each get() and throws NullPointerException if that returns
   * null. Every DaoProviderFactory, PrimaryDaoFactory, SecondaryDaoFactory and TertiaryDaoFactory
   * step, and the item repository, take this one provider.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Not wrapped in DoubleCheck, so this component caches no single instance. It is built from the
   * page, frame and layout mapper factories and feeds both local product mappers, the book mapper
   * and the local product repository.
   */
  private Provider<PhotoOrderMapper> photoOrderMapperProvider;

  /**
   * The local-package ProductMapper, separate from the network ProductMapper held in
   * networkProductMapperProvider. It is built from entry, item and discount mappers plus
   * photoOrderMapperProvider, and read by localProductMapper2Provider, bookMapperProvider and
   * localProductRepositoryProvider.
   */
  private Provider<com.taltaria.photoprinting.data.local.mapper.ProductMapper>
      localProductMapperProvider;

  /**
   * Built by SourceFactory from TagMapperFactory. It feeds both bookMapperProvider and the
   * OrderItemDao held in addressDaoProvider.
   */
  private Provider<PhotoEntityMapper> photoEntityMapperProvider;

  /**
   * Combines the page mapper with localProductMapperProvider and photoOrderMapperProvider, so it
   * must be assigned after both. It is read by bookMapperProvider and by the PhotoStore in
   * photoDaoProvider.
   */
  private Provider<ProductMapper2> localProductMapper2Provider;

  /**
   * Takes five mapper providers, and in this class its only consumer is the UploadItemDao step.
   */
  private Provider<BookMapper> bookMapperProvider;

  /**
   * One UploadItemDao per component (DoubleCheck). The item repository and the order repository
   * both receive this provider, so they work through the same DAO object.
   */
  private Provider<UploadItemDao> uploadItemDaoProvider;

  /**
   * Built from price, simple and shipping-cost mappers. It is read by
   * networkProductMapperProvider, orderMapper2Provider and photoMapperProvider, so it must be
   * assigned before any of them.
   */
  private Provider<ProductSizeMapper2> productSizeMapper2Provider;

  /**
   * The network ProductMapper produced by ShippingFactory. It is shared by orderMapper2Provider,
   * the product and order repositories, and photoMapperProvider.
   */
  private Provider<ProductMapper> networkProductMapperProvider;

  /**
   * Comes from ConfigMapperFactory wrapping CountryMapperFactory. Besides three mapper and
   * repository steps, it is handed straight to AddressBookActivity's injector in
   * ActivityComponent.
   */
  private Provider<AddressMapper> addressMapperProvider;

  /**
   * Network order mapper that combines both product mappers, the address mapper and the shipping
   * cost mapper; read by the item and order repositories.
   */
  private Provider<OrderMapper2> orderMapper2Provider;

  /**
   * Backed by RequestProvider, which calls AppComponent.getCountryService on each get(); only the
   * item and order repositories read it.
   */
  private Provider<OrderApi> orderApiProvider;

  /**
   * Backed by ResponseProvider (AppComponent.getAuthService). It goes into fourteen repository
   * factories. The photo repository, facebookRepositoryProvider, instagramRepositoryProvider and
   * the settings repository are built without it.
   */
  private Provider<SessionApi> sessionApiProvider;

  /**
   * Backed by ConfigProvider (AppComponent.getSettingsRepository) and not cached here. It travels
   * with sessionApiProvider into the same fourteen repositories, and also feeds the
   * CompletableFlagUseCase and both CurrentOrderLoader providers.
   */
  private Provider<OrderUploadRepository> orderUploadRepositoryProvider;

  /**
   * Backed by LoggerProvider, which calls AppComponent.getLanguageService; only the item
   * repository reads it.
   */
  private Provider<ImageUploadApi> imageUploadApiProvider;

  /**
   * One ItemRepository per component, built from ten inputs: context, upload DAO, order mapper,
   * three API-side adapters, the upload repository, two mappers and the database. All nine item
   * use cases and the image upload sync adapter draw from this instance.
   */
  private Provider<ItemRepository> itemRepositoryProvider;

  /**
   * DoubleCheck-wrapped, so the home, new address, basket and checkout presenters share one
   * MaybeAllUseCase object.
   */
  private Provider<MaybeAllUseCase> maybeAllUseCaseProvider;

  private Provider<ProductApi> productApiProvider;

  /**
   * Local product repository from DaoProviderFactory11. Both the domain ProductRepository and the
   * order repository take this same cached instance.
   */
  private Provider<com.taltaria.photoprinting.data.local.repository.product.ProductRepository> localProductRepositoryProvider;

  /**
   * Domain ProductRepository combining productApiProvider, the network product mapper and the
   * local repository. It is shared by three product loaders, the gift voucher use case and the
   * product sync adapter.
   */
  private Provider<ProductRepository> productRepositoryProvider;

  /**
   * Not DoubleCheck-wrapped, so this component keeps no single ProductGroupsLoader; only the home
   * presenter receives this provider.
   */
  private Provider<ProductGroupsLoader> homeProductsUseCaseProvider;

  private Provider<DiscountApi> discountApiProvider;

  /**
   * DiscountDataSource from DaoProviderFactory2; both the discount repository and the order
   * repository read this one cached instance.
   */
  private Provider<DiscountDataSource> discountDaoProvider;

  /**
   * GroupRepository built by ProductRepositoryFactory from discountApiProvider, the network
   * discount mapper and discountDaoProvider. It is read by the FeaturedGroupsLoader and the
   * discount sync adapter.
   */
  private Provider<GroupRepository> discountRepositoryProvider;

  private Provider<FeaturedGroupsLoader> discountsUseCaseProvider;

  /**
   * CompletableFlagUseCase over orderUploadRepositoryProvider; both the home and basket presenters
   * receive this provider.
   */
  private Provider<CompletableFlagUseCase> uploadStateUseCaseProvider;

  /**
   * Cached HomePresenter; HomeActivity injection in every ActivityComponent reads this field.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<SignUpPresenter> signUpPresenterInjector;

  private Provider<UserApi> userApiProvider;

  /**
   * Local UserRepository from DaoProviderFactory13. Both the order repository and the
   * AuthRepository read this one cached instance.
   */
  private Provider<UserRepository> userDaoProvider;

  /**
   * Network OrderMapper built on addressMapperProvider; only the order repository uses it.
   */
  private Provider<OrderMapper> orderAddressMapperProvider;

  /**
   * PageStore built with AlbumMapperFactory; one of the local stores the order repository
   * receives.
   */
  private Provider<PageStore> orderDaoProvider;

  /**
   * OptionDataSource from DaoProviderFactory1. Both the order repository and the BannerRepository
   * in initializeThird read it, so that later stage depends on it being set here.
   */
  private Provider<OptionDataSource> currencyDaoProvider;

  /**
   * ProductMapper3 combining the local discount mapper and the DiscountDaoFactory product; its
   * only consumer is priceDaoProvider.
   */
  private Provider<ProductMapper3> priceEntityMapperProvider;

  /**
   * SettingStore from DaoProviderFactory8; the order repository is its only reader here.
   */
  private Provider<SettingStore> priceDaoProvider;

  /**
   * Order repository built from thirteen providers covering products, uploads, users, discounts,
   * prices and options. It must exist before userRepositoryProvider, which takes it as an input,
   * and it backs every order use case.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  /**
   * OrderItemDao from PrimaryDaoFactory using photoEntityMapperProvider; the address repository is
   * its only reader.
   */
  private Provider<OrderItemDao> addressDaoProvider;

  private Provider<AddressApi> addressApiProvider;

  /**
   * Cached AddressRepository. It is read by the AuthRepository and by the eight address tasks used
   * in the new address and address book presenters.
   */
  private Provider<AddressRepository> addressRepositoryProvider;

  /**
   * AuthRepository that depends on orderRepositoryProvider and addressRepositoryProvider, so it is
   * built after both. Seven request providers and the image upload sync adapter read it.
   */
  private Provider<AuthRepository> userRepositoryProvider;

  private Provider<SignUpRequestTask> signUpRequestTaskProvider;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private MembersInjector<SideMenuPresenter> sideMenuPresenterInjector;

  /**
   * CompletableRequest over the AuthRepository, not cached here. It is shared by the side menu,
   * order history, new address, address book, payment details, checkout and user details
   * presenters.
   */
  private Provider<CompletableRequest> getUserUseCaseProvider;

  private Provider<LongRequest> signOutUseCaseProvider;

  private Provider<LanguageApi> languageApiProvider;

  /**
   * ProductStore from DaoProviderFactory6 using the local CurrencyMapperFactory; the
   * PresetRepository is its only reader.
   */
  private Provider<ProductStore> languageDaoProvider;

  /**
   * PresetRepository that combines languageApiProvider, the language mapper and
   * languageDaoProvider. It backs languagesUseCaseProvider and the language sync adapter.
   */
  private Provider<PresetRepository> languageRepositoryProvider;

  /**
   * PriceLookupUseCase over the PresetRepository, passed only to the side menu presenter.
   */
  private Provider<PriceLookupUseCase> languagesUseCaseProvider;

  private Provider<SideMenuPresenter> sideMenuPresenterProvider;

  private MembersInjector<FaqPresenter> faqPresenterInjector;

  private Provider<PageApi> pageApiProvider;

  /**
   * Local item ItemRepository from DaoProviderFactory10 with the local OrderMapperFactory; the
   * page repository is its only reader.
   */
  private Provider<com.taltaria.photoprinting.data.local.repository.item.ItemRepository> pageDaoProvider;

  /**
   * Cached PageRepository used by both page use cases and the page sync adapter.
   */
  private Provider<PageRepository> pageRepositoryProvider;

  /**
   * DoubleCheck-wrapped, so every FaqPresenter build reuses one LoadPageUseCase.
   */
  private Provider<LoadPageUseCase> loadPageUseCaseProvider;

  private Provider<FaqPresenter> faqPresenterProvider;

  private MembersInjector<ProductDetailsPresenter> productDetailsPresenterInjector;

  private Provider<StringQueryLoader> getProductsUseCaseProvider;

  /**
   * Built from contextProvider alone, without the database; one of the photo repository's four
   * inputs.
   */
  private Provider<GalleryDataSource> galleryDaoProvider;

  /**
   * PhotoStore from DaoProviderFactory4 using localProductMapper2Provider and the item list
   * mapper.
   */
  private Provider<PhotoStore> photoDaoProvider;

  /**
   * Network ProductMapper2 that reuses the simple mapper, networkProductMapperProvider and
   * productSizeMapper2Provider.
   */
  private Provider<com.taltaria.photoprinting.data.network.model.mapper.ProductMapper2> photoMapperProvider;

  /**
   * BasketRepository built by PhotoRepositoryFactory. It feeds thirteen photo use cases, so one
   * cached instance sits under the gallery, preview, editor and quantity screens.
   */
  private Provider<BasketRepository> photoRepositoryProvider;

  private Provider<RangeUseCase> rangeUseCaseProvider;

  private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

  private MembersInjector<MoreInfoPresenter> moreInfoPresenterInjector;

  private Provider<LongQueryLoader> getProductUseCaseProvider;

  private Provider<MoreInfoPresenter> moreInfoPresenterProvider;

  private MembersInjector<GalleryPresenter> galleryPresenterInjector;

  /**
   * PhotoByKeyUseCase over the photo repository, not cached here. It is shared by six presenters:
   * gallery, photo preview, preview warning, photo editor, new address and pack alert.
   */
  private Provider<PhotoByKeyUseCase> selectedPhotosUseCaseProvider;

  private Provider<PagedPhotoUseCase> removePhotoUseCaseProvider;

  private Provider<PhotoKeysUseCase> updatePhotoUseCaseProvider;

  private Provider<NamedPhotoUseCase> photosUseCaseProvider;

  private Provider<PhotoByIdUseCase> selectPhotoUseCaseProvider;

  private Provider<AllPhotosUseCase> deselectPhotoUseCaseProvider;

  /**
   * CompletableItemUseCase built on itemRepositoryProvider, not on the photo repository. The
   * gallery, photo preview and new address presenters share it.
   */
  private Provider<CompletableItemUseCase> countItemsUseCaseProvider;

  private Provider<PhotoIdsUseCase> devicePhotosUseCaseProvider;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private MembersInjector<PhotoPreviewPresenter> photoPreviewPresenterInjector;

  /**
   * MaybeRequestUseCase on the item repository. The photo preview, order history and gift voucher
   * presenters all receive it.
   */
  private Provider<MaybeRequestUseCase> addItemUseCaseProvider;

  private Provider<PhotoListDeleteUseCase> replacePhotoUseCaseProvider;

  private Provider<PhotoPreviewPresenter> photoPreviewPresenterProvider;

  private MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterInjector;

  /**
   * ValueRequest over the AuthRepository; only the forgot password presenter takes it.
   */
  private Provider<ValueRequest> resetPasswordUseCaseProvider;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterInjector;

  /**
   * ThreeValueRequest over the AuthRepository and, unlike the other auth requests,
   * DoubleCheck-wrapped.
   */
  private Provider<ThreeValueRequest> changePasswordUseCaseProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<OrderHistoryPresenter> orderHistoryPresenterInjector;

  /**
   * OrderTotalUseCase over the order repository, cached and passed only to the order history
   * presenter.
   */
  private Provider<OrderTotalUseCase> orderHistoryUseCaseProvider;

  private Provider<OrderDetailsUseCase> orderDetailsUseCaseProvider;

  /**
   * PhotoListUseCase over the photo repository; the order history and new address presenters share
   * it.
   */
  private Provider<PhotoListUseCase> clearPhotosUseCaseProvider;

  /**
   * Cached MaybeIdFetchUseCase on the item repository; only the order history presenter reads it.
   */
  private Provider<MaybeIdFetchUseCase> reorderItemsUseCaseProvider;

  private Provider<OrderHistoryPresenter> orderHistoryPresenterProvider;

  private MembersInjector<WebScreenPresenter> webScreenPresenterInjector;

  private Provider<WebScreenPresenter> webScreenPresenterProvider;

  private MembersInjector<PreviewWarningPresenter> previewWarningPresenterInjector;

  /**
   * PhotoSaveUseCase over the photo repository. It is shared by the preview warning and photo
   * quantity presenters, and is assigned in initializeSecond before both.
   */
  private Provider<PhotoSaveUseCase> photoQuantityUseCaseProvider;

  private Provider<PreviewWarningPresenter> previewWarningPresenterProvider;

  private MembersInjector photoEditorPresenterInjector;

  private Provider<PhotoDeleteUseCase> savePhotoEditUseCaseProvider;

  private Provider<PhotoIdUseCase> rotatePhotoUseCaseProvider;

  private Provider photoEditorPresenterProvider;

  private MembersInjector<PhotoCropperPresenter> photoCropperPresenterInjector;

  private Provider<PhotoCropperPresenter> photoCropperPresenterProvider;

  private MembersInjector<TermsPrivacyPresenter> termsPrivacyPresenterInjector;

  /**
   * Cached LoadPageByTypeUseCase over the same page repository as loadPageUseCaseProvider; only
   * the terms and privacy presenter uses it.
   */
  private Provider<LoadPageByTypeUseCase> loadPageByTypeUseCaseProvider;

  private Provider<TermsPrivacyPresenter> termsPrivacyPresenterProvider;

  private MembersInjector<NewAddressPresenter> newAddressPresenterInjector;

  /**
   * FetchOrdersTask over the address repository, passed only to the new address presenter.
   */
  private Provider<FetchOrdersTask> addAddressUseCaseProvider;

  /**
   * OrderItemRepository from DaoProviderFactory12 using the layout mapper; the PriceRepository is
   * its only reader.
   */
  private Provider<OrderItemRepository> shippingDaoProvider;

  /**
   * PriceRepository built with no API adapter: only shippingDaoProvider, the shipping cost mapper,
   * sessionApiProvider and orderUploadRepositoryProvider.
   */
  private Provider<PriceRepository> shippingRepositoryProvider;

  /**
   * RangeLoader over the PriceRepository; only the new address presenter receives it.
   */
  private Provider<RangeLoader> shippingMethodsUseCaseProvider;

  private Provider<CompletableItemsUseCase> saveItemsUseCaseProvider;

  private Provider<CountryApi> countryApiProvider;

  /**
   * ItemDataSource from TertiaryDaoFactory using the tag mapper; the CategoryRepository is its
   * only reader.
   */
  private Provider<ItemDataSource> countryDaoProvider;

  /**
   * CategoryRepository built from countryApiProvider, the country mapper and countryDaoProvider.
   * It backs countriesUseCaseProvider and the countries sync adapter.
   */
  private Provider<CategoryRepository> countryRepositoryProvider;

  /**
   * Cached SessionUseCase over the CategoryRepository, passed only to the new address presenter.
   */
  private Provider<SessionUseCase> countriesUseCaseProvider;

  /**
   * Cached LoadCartTask over the address repository, passed only to the new address presenter.
   */
  private Provider<LoadCartTask> defaultAddressUseCaseProvider;

  private Provider<FetchPricesTask> getAddressUseCaseProvider;

  private Provider<SyncStatusTask> updateAddressUseCaseProvider;

  private Provider<MaybeItemUseCase> getItemsUseCaseProvider;

  private Provider<MaybeIdLookupUseCase> setItemsAddressUseCaseProvider;

  /**
   * Cached new address presenter built from its injector plus fourteen providers spanning address,
   * price, item, photo, auth and category sources.
   */
  private Provider<NewAddressPresenter> newAddressPresenterProvider;

  private MembersInjector<AddressBookPresenter> addressBookPresenterInjector;

  /**
   * FetchByNameTask over the address repository; with the three tasks below it forms the address
   * book presenter's address inputs.
   */
  private Provider<FetchByNameTask> observeAddressesUseCaseProvider;

  private Provider<DeleteItemTask> deleteAddressUseCaseProvider;

  private Provider<DeleteAddressTask> getAddressesUseCaseProvider;

  private Provider<SearchTextTask> setDefaultAddressUseCaseProvider;

  private Provider<AddressBookPresenter> addressBookPresenterProvider;

  private MembersInjector<GiftVoucherPresenter> giftVoucherPresenterInjector;

  private Provider<OccasionApi> occasionApiProvider;

  /**
   * LabelStore from DaoProviderFactory7 using PageMapperFactory2; read only by the
   * CountryRepository below.
   */
  private Provider<LabelStore> occasionDaoProvider;

  /**
   * CountryRepository built by ProfileRepositoryFactory from occasionApiProvider, the occasion
   * list mapper and occasionDaoProvider. It backs the gift card use case and the occasions sync
   * adapter.
   */
  private Provider<CountryRepository> occasionRepositoryProvider;

  /**
   * GiftCardOrderUseCase that takes two repositories, the domain ProductRepository and the
   * CountryRepository, and is not cached here.
   */
  private Provider<GiftCardOrderUseCase> giftVoucherOptionsUseCaseProvider;

  private Provider<GiftVoucherPresenter> giftVoucherPresenterProvider;

  private MembersInjector<BasketPresenter> basketPresenterInjector;

  /**
   * The basket's order and item use cases from here to clearOrderUseCaseProvider are each
   * DoubleCheck-wrapped, so every consumer gets one instance per component.
   */
  private Provider<CompletableIdUseCase> updateItemUseCaseProvider;

  private Provider<QuantityUpdateUseCase> deleteItemUseCaseProvider;

  private Provider<AddItemToOrderUseCase> updateOrderUseCaseProvider;

  private Provider<AddGiftVoucherToOrderUseCase> getOrderUseCaseProvider;

  /**
   * ClearOrderUseCase over the order repository; both the basket and checkout presenters share
   * this cached instance.
   */
  private Provider<ClearOrderUseCase> shippingOptionsUseCaseProvider;

  private Provider<UpdateItemInOrderUseCase> recalculateOrderUseCaseProvider;

  private Provider<UpdateGiftVoucherUseCase> updateOrderCurrencyUseCaseProvider;

  private Provider<RemoveItemUseCase> removeDiscountUseCaseProvider;

  private Provider<DeleteItemUseCase> setShippingOptionUseCaseProvider;

  /**
   * FetchCurrentOrderUseCase shared by the basket, checkout and splash loading presenters.
   */
  private Provider<FetchCurrentOrderUseCase> orderSummaryUseCaseProvider;

  private Provider<SaveOrderItemUseCase> setDeliveryAddressUseCaseProvider;

  private Provider<ClearOrderUseCase2> clearOrderUseCaseProvider;

  private Provider<BasketPresenter> basketPresenterProvider;

  private MembersInjector<PhotoQuantityPresenter> photoQuantityPresenterInjector;

  private Provider<PhotoQuantityPresenter> photoQuantityPresenterProvider;

  private MembersInjector<PackAlertPresenter> packAlertPresenterInjector;

  private Provider<PackAlertPresenter> packAlertPresenterProvider;

  private MembersInjector<PaymentDetailsPresenter> paymentDetailsPresenterInjector;

  /**
   * CardApi backed by PreferenceProvider, which calls AppComponent.getOccasionService on each
   * get().
   */
  private Provider<CardApi> paymentApiProvider;

  /**
   * SyncRepository built from paymentApiProvider and the card mapper with no DAO. It backs three
   * card-related use cases.
   */
  private Provider<SyncRepository> paymentRepositoryProvider;

  private Provider<SaveProductUseCase> paymentMethodsUseCaseProvider;

  private Provider<CountItemsUseCase> saveCardUseCaseProvider;

  private Provider<PaymentDetailsPresenter> paymentDetailsPresenterProvider;

  private MembersInjector<CheckoutPresenter> checkoutPresenterInjector;

  /**
   * LoadProductSummaryUseCase that takes the SyncRepository plus the card mapper directly. The
   * checkout and user presenters share it.
   */
  private Provider<LoadProductSummaryUseCase> savedCardsUseCaseProvider;

  private Provider<AddDiscountUseCase> createOrderUseCaseProvider;

  private Provider<LoadCartUseCase> confirmOrderUseCaseProvider;

  private Provider<CheckoutUseCase> addDiscountUseCaseProvider;

  private Provider<CheckoutPresenter> checkoutPresenterProvider;

  private MembersInjector<SplashSimplePresenter> splashSimplePresenterInjector;

  private Provider<SplashSimplePresenter> splashSimplePresenterProvider;

  private MembersInjector<SplashLoadingPresenter> splashLoadingPresenterInjector;

  /**
   * SettingsRepository from ServiceProviderFactory. It is the only step that reads the builder's
   * RepositoryModule2, together with contextProvider.
   */
  private Provider<SettingsRepository> configRepositoryProvider;

  private Provider<SettingsLoader> checkConfigUseCaseProvider;

  private Provider<ParamsLoaderStringBoolean> saveConfigUseCaseProvider;

  /**
   * CurrentOrderLoader over orderUploadRepositoryProvider. ActivityComponent builds a second,
   * uncached loader over the same source for the thank-you screen.
   */
  private Provider<CurrentOrderLoader> startUploadUseCaseProvider;

  private Provider<SplashLoadingPresenter> splashLoadingPresenterProvider;

  private MembersInjector<SignInPresenter> signInPresenterInjector;

  private Provider<SignInRequestTask> signInUseCaseProvider;

  private Provider<SignInPresenter> signInPresenterProvider;

  private MembersInjector<UserPresenter> userPresenterInjector;

  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<com.taltaria.photoprinting.presentation.ui.product_details.fragment.ProductDetailsPresenter> productDetailsFragmentPresenterInjector;

  private Provider<com.taltaria.photoprinting.presentation.ui.product_details.fragment.ProductDetailsPresenter> productDetailsFragmentPresenterProvider;

  private MembersInjector<GalleryDevicePresenter> deviceGalleryPresenterInjector;

  private Provider<GalleryDevicePresenter> deviceGalleryPresenterProvider;

  private MembersInjector<FacebookGalleryPresenter> facebookGalleryPresenterInjector;

  /**
   * TemplateRepository built from the photos mapper alone, with no API, database or session input.
   */
  private Provider<TemplateRepository> facebookRepositoryProvider;

  private Provider<FacebookGalleryPresenter> facebookGalleryPresenterProvider;

  private MembersInjector<GalleryInstagramPresenter> instagramGalleryPresenterInjector;

  private Provider<InstagramApi> instagramApiProvider;

  /**
   * DetailRepository built from instagramApiProvider and its mapper only, without the session and
   * upload providers that other repositories take.
   */
  private Provider<DetailRepository> instagramRepositoryProvider;

  private Provider<ProductLookupUseCase> instagramPhotosUseCaseProvider;

  private Provider<ProductVariantLookupUseCase> instagramUserUseCaseProvider;

  /**
   * AccessTokenStore from AppComponent.getCommonTools, passed straight to the instagram gallery
   * presenter.
   */
  private Provider<AccessTokenStore> preferencesHelperProvider;

  private Provider<GalleryInstagramPresenter> instagramGalleryPresenterProvider;

  /**
   * LabelApi backed by ApiProvider (AppComponent.getOrderService); only the SectionRepository
   * reads it.
   */
  private Provider<LabelApi> lexemeApiProvider;

  private Provider<ItemStore> lexemeDaoProvider;

  /**
   * SectionRepository whose only consumer is the lexeme sync adapter in SyncServiceComponent.
   */
  private Provider<SectionRepository> lexemeRepositoryProvider;

  private Provider<CurrencyApi> currencyApiProvider;

  /**
   * BannerRepository whose only consumer is the currencies sync adapter in SyncServiceComponent.
   */
  private Provider<BannerRepository> currencyRepositoryProvider;

  /**
   * Runs the three stages in order. initializeSecond reads providers set in initializeFirst, such
   * as photoRepositoryProvider, and initializeThird reads currencyDaoProvider. Reordering would
   * pass null providers to factories, which capture the field value at call time.
   */
  private DaggerAppComponent(Builder builder) {
    // Only an assertion. With assertions off, a null builder fails instead with
    // NullPointerException in initializeFirst, when builder.appComponent is read.
    assert builder != null;
    initializeFirst(builder);
    initializeSecond(builder);
    initializeThird(builder);
  }

  /**
   * Entry point. setAppModule must be called before build(), or build() throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the shared mappers, DAOs and repositories, and the presenters from splash through web
   * screen. Later stages and all child components depend on fields assigned here.
   */
  private void initializeFirst(final Builder builder) {
    // Assigned before anything else because each presenter injector below receives this field's
    // current value. A later assignment would leave them holding null.
    this.translationCacheProvider = new PresenterProvider(builder.appComponent);
    this.splashPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.splash.SplashPresenterMembersInjector.create(
            translationCacheProvider);
    // The factory receives only the injector, so SplashPresenter gets no constructor dependencies
    // here; the injector supplies the translation cache.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.splash.SplashPresenter_Factory.create(
                splashPresenterInjector));
    this.homePresenterInjector =
        com.taltaria.photoprinting.presentation.ui.home.HomeMembersInjector.create(
            translationCacheProvider);
    // Adapters over AppComponent getters. Each get() calls the getter again, so any reuse of the
    // context or database happens inside AppComponent, not here.
    this.contextProvider = new AppContextProvider(builder.appComponent);
    this.appDatabaseProvider = new DatabaseHolderProvider(builder.appComponent);
    // Page, frame and layout mappers are taken as static factory providers. This provider must be
    // set before localProductMapperProvider, which consumes it in the next step.
    this.photoOrderMapperProvider =
        PhotoOrderMapperFactory.createFactory(
            PageMapperFactory.provideFactory(),
            FrameMapperFactory.provideFactory(),
            LayoutMapperFactory.asProvider());
    // Uses the local EntryMapper, ItemMapper and DiscountMapper factories, the same three handed
    // separately to the local product repository further down.
    this.localProductMapperProvider =
        ProductMapperFactory.create(
            EntryMapperFactory.asProvider(),
            ItemMapperFactory.provideFactory(),
            DiscountMapperFactory.createFactory(),
            photoOrderMapperProvider);
    this.photoEntityMapperProvider =
        SourceFactory.newFactory(TagMapperFactory.asProvider());
    // Depends on localProductMapperProvider and photoOrderMapperProvider, so it has to follow both
    // assignments.
    this.localProductMapper2Provider =
        ProductMapperFactory2.createFactory(
            PageMapperFactory.provideFactory(),
            localProductMapperProvider,
            photoOrderMapperProvider);
    // Takes three providers assigned just above plus the layout mapper and
    // localProductMapper2Provider, and so must come last in this mapper group.
    this.bookMapperProvider =
        BookMapperFactory.createFactory(
            localProductMapperProvider,
            photoOrderMapperProvider,
            photoEntityMapperProvider,
            LayoutMapperFactory.asProvider(),
            localProductMapper2Provider);
    // DoubleCheck means the book mapper and its chain are requested from the factory once, when
    // the first get() builds the DAO. Later gets reuse that DAO.
    this.uploadItemDaoProvider =
        DoubleCheck.provider(SecondaryDaoFactory.create(appDatabaseProvider, bookMapperProvider));
    // The price, simple and shipping-cost mappers are static singleton or create() providers, not
    // fields, so they need no earlier assignment.
    this.productSizeMapper2Provider =
        ProductSizeMapperFactory.create(
            ProductPriceMapperFactory.getInstance(),
            SimpleMapperFactory.getInstance(),
            ShippingCostMapperFactory.create());
    // Network product mapper that needs productSizeMapper2Provider from the previous step
    // alongside image, discount and item mappers.
    this.networkProductMapperProvider =
        ShippingFactory.create(
            ProductImageMapperFactory.create(),
            com.taltaria.photoprinting.data.network.model.mapper.DiscountMapperFactory.create(),
            productSizeMapper2Provider,
            com.taltaria.photoprinting.data.network.model.mapper.ItemMapperFactory.create());
    this.addressMapperProvider = ConfigMapperFactory.create(CountryMapperFactory.create());
    // Needs both product mappers and addressMapperProvider, so it is placed after all three.
    this.orderMapper2Provider =
        OrderMapperFactory2.create(
            networkProductMapperProvider,
            productSizeMapper2Provider,
            addressMapperProvider,
            ShippingCostMapperFactory.create());
    // Four adapters over AppComponent: OrderApi from getCountryService, SessionApi from
    // getAuthService, OrderUploadRepository from getSettingsRepository and ImageUploadApi from
    // getLanguageService.
    this.orderApiProvider = new RequestProvider(builder.appComponent);
    this.sessionApiProvider = new ResponseProvider(builder.appComponent);
    this.orderUploadRepositoryProvider = new ConfigProvider(builder.appComponent);
    this.imageUploadApiProvider = new LoggerProvider(builder.appComponent);
    // The ten inputs arrive in a fixed order that must match RepositoryModuleFactory.create. All
    // of them are set above, which is why this step follows the adapter assignments.
    this.itemRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModuleFactory.create(
                contextProvider,
                uploadItemDaoProvider,
                orderMapper2Provider,
                orderApiProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider,
                ShippingCostMapperFactory.create(),
                imageUploadApiProvider,
                appDatabaseProvider,
                LayoutMapperFactory.asProvider()));
    // MembersInjectors.noOp() means the use case gets no field injection. Its only injected input
    // here is itemRepositoryProvider.
    this.maybeAllUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.impl.MaybeAllUseCaseFactory.create(
                MembersInjectors.noOp(), itemRepositoryProvider));
    // ProductApi from AppComponent.getUserService via InterceptorProvider.
    this.productApiProvider = new InterceptorProvider(builder.appComponent);
    // Receives the same entry, discount, item and photo-order mappers that built
    // localProductMapperProvider, plus that mapper itself.
    this.localProductRepositoryProvider =
        DoubleCheck.provider(
            DaoProviderFactory11.create(
                appDatabaseProvider,
                localProductMapperProvider,
                EntryMapperFactory.asProvider(),
                DiscountMapperFactory.createFactory(),
                ItemMapperFactory.provideFactory(),
                photoOrderMapperProvider));
    // Needs the network mapper and the cached local repository, so it follows both. It also
    // receives the shared session and upload providers.
    this.productRepositoryProvider =
        DoubleCheck.provider(
            ProductRepositoryFactory2.createProductRepositoryFactory(
                productApiProvider,
                networkProductMapperProvider,
                localProductRepositoryProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
    // No-op injector plus the product repository. The result is not cached, unlike the repository
    // it reads.
    this.homeProductsUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.group.ProductGroupsLoader_Factory.create(
            MembersInjectors.noOp(), productRepositoryProvider);
    // DiscountApi from AppComponent.getAddressService via ClientProvider.
    this.discountApiProvider = new ClientProvider(builder.appComponent);
    this.discountDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory2.create(appDatabaseProvider, DiscountMapperFactory.createFactory()));
    // Uses the network discount mapper here, while discountDaoProvider above was built with the
    // local one.
    this.discountRepositoryProvider =
        DoubleCheck.provider(
            ProductRepositoryFactory.create(
                discountApiProvider,
                com.taltaria.photoprinting.data.network.model.mapper.DiscountMapperFactory.create(),
                discountDaoProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
    this.discountsUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.group.FeaturedGroupsLoader_Factory.create(
            MembersInjectors.noOp(), discountRepositoryProvider);
    // CompletableFlagUseCase reads only the upload repository, so it does not depend on any cached
    // repository built in this class.
    this.uploadStateUseCaseProvider =
        com.taltaria.photoprinting.usecase.impl.CompletableFlagUseCaseFactory.create(
            MembersInjectors.noOp(), orderUploadRepositoryProvider);
    // Four use-case providers: item, product groups, featured groups and upload flag. Only the
    // item provider is DoubleCheck-cached; the other three are passed uncached.
    this.homePresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.home.HomePresenterFactory.create(
                homePresenterInjector,
                maybeAllUseCaseProvider,
                homeProductsUseCaseProvider,
                discountsUseCaseProvider,
                uploadStateUseCaseProvider));
    this.signUpPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.signup.SignUpPresenter_MembersInjector.create(
            translationCacheProvider);
    // UserApi from AppComponent.getProductService via UserProvider.
    this.userApiProvider = new UserProvider(builder.appComponent);
    // Uses the local UserMapperFactory, given by full name because the network UserMapperFactory
    // is the imported one.
    this.userDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory13.create(appDatabaseProvider, com.taltaria.photoprinting.data.local.mapper.UserMapperFactory.asProvider()));
    // The network OrderMapperFactory, given by full name to keep it apart from the local
    // OrderMapperFactory used for pageDaoProvider.
    this.orderAddressMapperProvider = com.taltaria.photoprinting.data.network.model.mapper.OrderMapperFactory.create(addressMapperProvider);
    this.orderDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory9.create(appDatabaseProvider, AlbumMapperFactory.create()));
    this.currencyDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory1.create(appDatabaseProvider, DiscountDaoFactory.createFactory()));
    // Feeds only priceDaoProvider and is built from the same DiscountDaoFactory product as
    // currencyDaoProvider above.
    this.priceEntityMapperProvider =
        ProductMapperFactory3.create(
            DiscountMapperFactory.createFactory(), DiscountDaoFactory.createFactory());
    this.priceDaoProvider =
        DoubleCheck.provider(DaoProviderFactory8.create(appDatabaseProvider, priceEntityMapperProvider));
    // Thirteen providers. Every DAO and mapper it names must already be assigned, which is why
    // this step follows the page-store, option, price, user and discount steps.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            ContentRepositoryFactory.createContentRepositoryFactory(
                localProductRepositoryProvider,
                orderApiProvider,
                orderAddressMapperProvider,
                orderDaoProvider,
                networkProductMapperProvider,
                uploadItemDaoProvider,
                orderMapper2Provider,
                currencyDaoProvider,
                userDaoProvider,
                discountDaoProvider,
                priceDaoProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
    // OrderItemDao built with photoEntityMapperProvider, the same mapper that went into
    // bookMapperProvider.
    this.addressDaoProvider =
        DoubleCheck.provider(PrimaryDaoFactory.create(appDatabaseProvider, photoEntityMapperProvider));
    // AddressApi from AppComponent.getSessionService via ImageProvider.
    this.addressApiProvider = new ImageProvider(builder.appComponent);
    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepositoryFactory.create(
                addressDaoProvider,
                addressApiProvider,
                addressMapperProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
    // Built after orderRepositoryProvider and addressRepositoryProvider because it takes both.
    // UserMapperFactory here is the imported network mapper, while userDaoProvider used the local
    // one.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            CheckoutRepositoryFactory.createCheckoutRepositoryFactory(
                userApiProvider,
                UserMapperFactory.create(),
                userDaoProvider,
                orderRepositoryProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider,
                addressRepositoryProvider));
    // First of seven auth requests over the same AuthRepository; none of them gets field
    // injection.
    this.signUpRequestTaskProvider =
        com.taltaria.photoprinting.domain.usecase.auth.SignUpRequestTask_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider);
    this.signUpPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.signup.SignUpPresenter_Factory.create(
                signUpPresenterInjector, signUpRequestTaskProvider));
    this.sideMenuPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuPresenter_MembersInjector
            .create(translationCacheProvider);
    // CompletableRequest reused by seven presenters, from the side menu through checkout and user
    // details.
    this.getUserUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider);
    this.signOutUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.auth.LongRequest_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider);
    // LanguageApi from AppComponent.getConfigService via HeaderProvider.
    this.languageApiProvider = new HeaderProvider(builder.appComponent);
    this.languageDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory6.create(appDatabaseProvider, com.taltaria.photoprinting.data.local.mapper.CurrencyMapperFactory.createFactory()));
    // Built by UserRepositoryFactory but typed as PresetRepository; it shares the session and
    // upload providers like the other repositories.
    this.languageRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryFactory.create(
                languageApiProvider,
                LanguageMapperFactory.create(),
                languageDaoProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
    this.languagesUseCaseProvider =
        com.taltaria.photoprinting.usecase.price.PriceLookupUseCaseFactory.create(
            MembersInjectors.noOp(), languageRepositoryProvider);
    // Side menu presenter with three request and lookup providers: user fetch, sign-out and the
    // PriceLookupUseCase over the PresetRepository.
    this.sideMenuPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuPresenterFactory.create(
                sideMenuPresenterInjector,
                getUserUseCaseProvider,
                signOutUseCaseProvider,
                languagesUseCaseProvider));
    this.faqPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.page.faq.FaqPresenterMembersInjector.create(
            translationCacheProvider);
    // PageApi from AppComponent.getCurrencyService via TokenProvider.
    this.pageApiProvider = new TokenProvider(builder.appComponent);
    this.pageDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory10.create(appDatabaseProvider, com.taltaria.photoprinting.data.local.mapper.OrderMapperFactory.create()));
    // Combines the page API, the page DAO, two HTML parsers (FAQ and terms/privacy), and basket
    // and record mappers with the shared session and upload providers. Both page use cases and the
    // page sync adapter share this instance.
    this.pageRepositoryProvider =
        DoubleCheck.provider(
            PrintOrderRepositoryFactory.createPrintOrderRepositoryFactory(
                pageApiProvider,
                com.taltaria.photoprinting.data.network.model.mapper.PageMapperFactory.create(),
                pageDaoProvider,
                FaqParserFactory.create(),
                BasketMapperFactory.getFactory(),
                TermsPrivacyParserFactory.create(),
                RecordMapperFactory.getFactory(),
                sessionApiProvider,
                orderUploadRepositoryProvider));
    // DoubleCheck-wrapped, unlike most single-repository use cases in this stage.
    this.loadPageUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.page.LoadPageUseCaseFactory.create(
                MembersInjectors.noOp(), pageRepositoryProvider));
    this.faqPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.page.faq.FaqPresenterFactory.create(
                faqPresenterInjector, loadPageUseCaseProvider));
    this.productDetailsPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.product_details
            .ProductDetailsPresenter_MembersInjector.create(translationCacheProvider);
    // StringQueryLoader over the product repository, used only by the product details list
    // presenter.
    this.getProductsUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.product.StringQueryLoader_Factory.create(
            MembersInjectors.noOp(), productRepositoryProvider);
    // Gallery source built from context only; it must precede the photo repository that takes it.
    this.galleryDaoProvider = DoubleCheck.provider(DaoProviderFactory3.create(contextProvider));
    this.photoDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory4.create(
                appDatabaseProvider, localProductMapper2Provider, ItemListMapperFactory.asProvider()));
    // The network ProductMapperFactory, given by full name to avoid the local factory of the same
    // name imported above.
    this.photoMapperProvider =
        com.taltaria.photoprinting.data.network.model.mapper.ProductMapperFactory.create(
            SimpleMapperFactory.getInstance(),
            networkProductMapperProvider,
            productSizeMapper2Provider);
    // Takes the gallery source, the photo store, the network ProductMapper2 and the product type
    // mapper. All three field inputs are set in the three steps above.
    this.photoRepositoryProvider =
        DoubleCheck.provider(
            PhotoRepositoryFactory.create(
                galleryDaoProvider, photoDaoProvider, photoMapperProvider, ProductTypeMapperFactory.create()));
    // RangeUseCase over the photo repository, passed only to the product details presenter.
    this.rangeUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.RangeUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    this.productDetailsPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsPresenter_Factory
                .create(
                    productDetailsPresenterInjector,
                    getProductsUseCaseProvider,
                    rangeUseCaseProvider));
    this.moreInfoPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoPresenter_MembersInjector
            .create(translationCacheProvider);
    // LongQueryLoader over the product repository; the more info and gallery presenters each
    // receive this provider.
    this.getProductUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.product.LongQueryLoader_Factory.create(
            MembersInjectors.noOp(), productRepositoryProvider);
    this.moreInfoPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoPresenter_Factory.create(
                moreInfoPresenterInjector, getProductUseCaseProvider));
    this.galleryPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.gallery.GalleryPresenter_MembersInjector.create(
            translationCacheProvider);
    // The first of the photo use cases; each wraps photoRepositoryProvider with a no-op injector
    // and none is cached here.
    this.selectedPhotosUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    this.removePhotoUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PagedPhotoUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    this.updatePhotoUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    this.photosUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.NamedPhotoUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    this.selectPhotoUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoByIdUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    this.deselectPhotoUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.AllPhotosUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    // Built on the item repository even though it sits among photo use cases.
    this.countItemsUseCaseProvider =
        com.taltaria.photoprinting.usecase.impl.CompletableItemUseCaseFactory.create(
            MembersInjectors.noOp(), itemRepositoryProvider);
    this.devicePhotosUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoIdsUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    // Cached gallery presenter with nine input providers: one product loader, seven photo use
    // cases and the item count use case. None of the nine is DoubleCheck-wrapped; the presenter
    // itself is.
    this.galleryPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.gallery.GalleryPresenter_Factory.create(
                galleryPresenterInjector,
                getProductUseCaseProvider,
                selectedPhotosUseCaseProvider,
                removePhotoUseCaseProvider,
                updatePhotoUseCaseProvider,
                photosUseCaseProvider,
                selectPhotoUseCaseProvider,
                deselectPhotoUseCaseProvider,
                countItemsUseCaseProvider,
                devicePhotosUseCaseProvider));
    this.photoPreviewPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.photo_preview
            .PhotoPreviewPresenter_MembersInjector.create(translationCacheProvider);
    // Same MaybeRequestUseCase provider later given to the order history and gift voucher
    // presenters.
    this.addItemUseCaseProvider =
        com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCaseFactory.create(
            MembersInjectors.noOp(), itemRepositoryProvider);
    // PhotoListDeleteUseCase over the photo repository, passed only to the photo preview
    // presenter.
    this.replacePhotoUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoListDeleteUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    // Photo preview presenter reusing selectedPhotosUseCaseProvider and countItemsUseCaseProvider
    // from the gallery wiring, plus two new providers.
    this.photoPreviewPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewPresenter_Factory
                .create(
                    photoPreviewPresenterInjector,
                    selectedPhotosUseCaseProvider,
                    addItemUseCaseProvider,
                    countItemsUseCaseProvider,
                    replacePhotoUseCaseProvider));
    this.forgotPasswordPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.forgot_password
            .ForgotPasswordPresenter_MembersInjector.create(translationCacheProvider);
    this.resetPasswordUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.auth.ValueRequest_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider);
    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.forgot_password.ForgotPasswordPresenter_Factory
                .create(forgotPasswordPresenterInjector, resetPasswordUseCaseProvider));
    this.changePasswordPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.change_password
            .ChangePasswordPresenter_MembersInjector.create(translationCacheProvider);
    // Cached, so every ChangePasswordPresenter build reuses one ThreeValueRequest.
    this.changePasswordUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.domain.usecase.auth.ThreeValueRequest_Factory.create(
                MembersInjectors.noOp(), userRepositoryProvider));
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.change_password.ChangePasswordPresenter_Factory
                .create(changePasswordPresenterInjector, changePasswordUseCaseProvider));
    this.orderHistoryPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.order.order_history
            .OrderHistoryPresenter_MembersInjector.create(translationCacheProvider);
    // Both order history use cases over orderRepositoryProvider are DoubleCheck-wrapped.
    this.orderHistoryUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.OrderTotalUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.orderDetailsUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.OrderDetailsUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.clearPhotosUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoListUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    // Cached MaybeIdFetchUseCase, so the order history presenter always gets one instance from
    // this component.
    this.reorderItemsUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.impl.MaybeIdFetchUseCaseFactory.create(
                MembersInjectors.noOp(), itemRepositoryProvider));
    // Six providers from four sources: two order use cases, the user request, the item add and
    // fetch use cases, and the photo list use case.
    this.orderHistoryPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.order.order_history
                .OrderHistoryPresenter_Factory.create(
                    orderHistoryPresenterInjector,
                    orderHistoryUseCaseProvider,
                    orderDetailsUseCaseProvider,
                    getUserUseCaseProvider,
                    addItemUseCaseProvider,
                    clearPhotosUseCaseProvider,
                    reorderItemsUseCaseProvider));
    this.webScreenPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.order.web_screen
            .WebScreenPresenter_MembersInjector.create(translationCacheProvider);
    // Web screen presenter with no use cases; its only input is the injector.
    this.webScreenPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.order.web_screen.WebScreenPresenter_Factory
                .create(webScreenPresenterInjector));
  }

  /**
   * Reads providers assigned in initializeFirst, including photoRepositoryProvider,
   * itemRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider and
   * userRepositoryProvider, so it must run after that stage.
   */
  private void initializeSecond(final Builder builder) {
    this.previewWarningPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.preview_warning
            .PresenterMembersInjector.create(translationCacheProvider);
    // PhotoSaveUseCase created here so that both preview warning and, later, photo quantity
    // presenters receive the same provider object.
    this.photoQuantityUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoSaveUseCaseFactory
            .create(MembersInjectors.noOp(), photoRepositoryProvider);
    // Preview warning presenter over four photo providers, three of them from initializeFirst.
    this.previewWarningPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.preview_warning.PresenterFactory
                .create(
                    previewWarningPresenterInjector,
                    updatePhotoUseCaseProvider,
                    photosUseCaseProvider,
                    photoQuantityUseCaseProvider,
                    selectedPhotosUseCaseProvider));
    this.photoEditorPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.photo_editor.PhotoEditorPresenter_MembersInjector
            .create(translationCacheProvider);
    // PhotoDeleteUseCase over the photo repository, one of the photo editor's inputs.
    this.savePhotoEditUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoDeleteUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    this.rotatePhotoUseCaseProvider =
        com.taltaria.photoprinting.usecase.photo.PhotoIdUseCaseFactory.create(
            MembersInjectors.noOp(), photoRepositoryProvider);
    // Photo editor presenter with five photo providers: selected, delete, paged, keys and id.
    this.photoEditorPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.photo_editor.PhotoEditorPresenter_Factory
                .create(
                    photoEditorPresenterInjector,
                    selectedPhotosUseCaseProvider,
                    savePhotoEditUseCaseProvider,
                    removePhotoUseCaseProvider,
                    updatePhotoUseCaseProvider,
                    rotatePhotoUseCaseProvider));
    this.photoCropperPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.photo_cropper
            .PhotoCropperPresenter_MembersInjector.create(translationCacheProvider);
    // Cropper presenter with the injector as its only input.
    this.photoCropperPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.photo_cropper.PhotoCropperPresenter_Factory
                .create(photoCropperPresenterInjector));
    this.termsPrivacyPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.page.terms_privacy
            .TermsPrivacyPresenter_MembersInjector.create(translationCacheProvider);
    // Cached use case over the same pageRepositoryProvider as loadPageUseCaseProvider.
    this.loadPageByTypeUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.page.LoadPageByTypeUseCaseFactory.create(
                MembersInjectors.noOp(), pageRepositoryProvider));
    this.termsPrivacyPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyPresenter_Factory
                .create(termsPrivacyPresenterInjector, loadPageByTypeUseCaseProvider));
    this.newAddressPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.address.new_address
            .NewAddressMembersInjector.create(translationCacheProvider);
    // First of the address tasks. Each wraps addressRepositoryProvider, set in initializeFirst,
    // with a no-op injector.
    this.addAddressUseCaseProvider =
        com.taltaria.photoprinting.usecase.FetchOrdersTaskFactory.create(
            MembersInjectors.noOp(), addressRepositoryProvider);
    // Shipping DAO built with the layout mapper, which the item repository also receives.
    this.shippingDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory12.create(appDatabaseProvider, LayoutMapperFactory.asProvider()));
    // PriceRepository built with no network adapter. Its data comes from shippingDaoProvider and
    // the shipping cost mapper, plus the shared session and upload providers.
    this.shippingRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryFactory2.createUserRepositoryFactory(
                shippingDaoProvider,
                ShippingCostMapperFactory.create(),
                sessionApiProvider,
                orderUploadRepositoryProvider));
    this.shippingMethodsUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.price.RangeLoader_Factory
            .create(MembersInjectors.noOp(), shippingRepositoryProvider);
    // CompletableItemsUseCase over the item repository, used only by the new address presenter.
    this.saveItemsUseCaseProvider =
        com.taltaria.photoprinting.usecase.impl.CompletableItemsUseCaseFactory.create(
            MembersInjectors.noOp(), itemRepositoryProvider);
    // CountryApi from AppComponent.getCartService via ServerProvider.
    this.countryApiProvider = new ServerProvider(builder.appComponent);
    this.countryDaoProvider =
        DoubleCheck.provider(
            TertiaryDaoFactory.create(appDatabaseProvider, TagMapperFactory.asProvider()));
    // Built by CartRepositoryFactory, typed as CategoryRepository; the countries sync adapter
    // later receives this same cached instance.
    this.countryRepositoryProvider =
        DoubleCheck.provider(
            CartRepositoryFactory.create(
                countryApiProvider,
                CountryMapperFactory.create(),
                countryDaoProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
    // DoubleCheck-wrapped SessionUseCase over the category repository.
    this.countriesUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.session.SessionUseCaseFactory.create(
                MembersInjectors.noOp(), countryRepositoryProvider));
    // Cached LoadCartTask; the FetchPricesTask and SyncStatusTask below over the same repository
    // are not cached.
    this.defaultAddressUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.LoadCartTaskFactory
                .create(MembersInjectors.noOp(), addressRepositoryProvider));
    this.getAddressUseCaseProvider =
        com.taltaria.photoprinting.usecase.FetchPricesTaskFactory.create(
            MembersInjectors.noOp(), addressRepositoryProvider);
    this.updateAddressUseCaseProvider =
        com.taltaria.photoprinting.usecase.SyncStatusTaskFactory.create(
            MembersInjectors.noOp(), addressRepositoryProvider);
    this.getItemsUseCaseProvider =
        com.taltaria.photoprinting.usecase.impl.MaybeItemUseCaseFactory.create(
            MembersInjectors.noOp(), itemRepositoryProvider);
    // Cached MaybeIdLookupUseCase over the item repository, one of the new address presenter's
    // fourteen providers.
    this.setItemsAddressUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.impl.MaybeIdLookupUseCaseFactory.create(
                MembersInjectors.noOp(), itemRepositoryProvider));
    // Fourteen providers follow the injector, and their order must match NewAddressFactory.create.
    // Four of them come from initializeFirst: countItems, getUser, selectedPhotos, clearPhotos and
    // maybeAll are all earlier fields.
    this.newAddressPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.address.new_address.NewAddressFactory
                .create(
                    newAddressPresenterInjector,
                    addAddressUseCaseProvider,
                    shippingMethodsUseCaseProvider,
                    countItemsUseCaseProvider,
                    saveItemsUseCaseProvider,
                    countriesUseCaseProvider,
                    defaultAddressUseCaseProvider,
                    getUserUseCaseProvider,
                    getAddressUseCaseProvider,
                    updateAddressUseCaseProvider,
                    selectedPhotosUseCaseProvider,
                    clearPhotosUseCaseProvider,
                    getItemsUseCaseProvider,
                    setItemsAddressUseCaseProvider,
                    maybeAllUseCaseProvider));
    this.addressBookPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.address.address_book
            .AddressBookMembersInjector.create(translationCacheProvider);
    // Four address tasks over one repository, all uncached; the address book presenter also
    // receives the user request provider.
    this.observeAddressesUseCaseProvider =
        com.taltaria.photoprinting.usecase.FetchByNameTaskFactory.create(
            MembersInjectors.noOp(), addressRepositoryProvider);
    this.deleteAddressUseCaseProvider =
        com.taltaria.photoprinting.usecase.DeleteItemTaskFactory.create(
            MembersInjectors.noOp(), addressRepositoryProvider);
    this.getAddressesUseCaseProvider =
        com.taltaria.photoprinting.usecase.DeleteAddressTaskFactory.create(
            MembersInjectors.noOp(), addressRepositoryProvider);
    this.setDefaultAddressUseCaseProvider =
        com.taltaria.photoprinting.usecase.SearchTextTaskFactory
            .create(MembersInjectors.noOp(), addressRepositoryProvider);
    // Address book presenter with five providers, four of them address tasks and one the shared
    // user request.
    this.addressBookPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.address.address_book
                .AddressBookPresenterFactory.create(
                    addressBookPresenterInjector,
                    getUserUseCaseProvider,
                    observeAddressesUseCaseProvider,
                    deleteAddressUseCaseProvider,
                    getAddressesUseCaseProvider,
                    setDefaultAddressUseCaseProvider));
    this.giftVoucherPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivityMembersInjector
            .create(translationCacheProvider);
    // OccasionApi from AppComponent.getPhotoService via AssetProvider.
    this.occasionApiProvider = new AssetProvider(builder.appComponent);
    this.occasionDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory7.create(appDatabaseProvider, PageMapperFactory2.create()));
    // CountryRepository from ProfileRepositoryFactory, shared by the gift card use case and the
    // occasions sync adapter.
    this.occasionRepositoryProvider =
        DoubleCheck.provider(
            ProfileRepositoryFactory.create(
                occasionApiProvider,
                OccasionListMapperFactory.create(),
                occasionDaoProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
    // Takes the product repository from initializeFirst and the CountryRepository built just
    // above, so it must follow both.
    this.giftVoucherOptionsUseCaseProvider =
        com.taltaria.photoprinting.usecase.giftcard.GiftCardOrderUseCaseFactory
            .create(MembersInjectors.noOp(), productRepositoryProvider, occasionRepositoryProvider);
    // Gift voucher presenter pairing the gift card use case with the shared item add provider.
    this.giftVoucherPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherPresenterFactory
                .create(
                    giftVoucherPresenterInjector,
                    giftVoucherOptionsUseCaseProvider,
                    addItemUseCaseProvider));
    this.basketPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.basket.BasketPresenterInjector.create(
            translationCacheProvider);
    // From here to clearOrderUseCaseProvider, each basket use case is DoubleCheck-wrapped: two
    // over the item repository and nine over the order repository.
    this.updateItemUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.impl.CompletableIdUseCaseFactory.create(
                MembersInjectors.noOp(), itemRepositoryProvider));
    this.deleteItemUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.impl.QuantityUpdateUseCaseFactory.create(
                MembersInjectors.noOp(), itemRepositoryProvider));
    this.updateOrderUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.AddItemToOrderUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.getOrderUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.AddGiftVoucherToOrderUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.shippingOptionsUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.ClearOrderUseCaseFactory
                .create(MembersInjectors.noOp(), orderRepositoryProvider));
    this.recalculateOrderUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.UpdateItemInOrderUseCaseFactory
                .create(MembersInjectors.noOp(), orderRepositoryProvider));
    this.updateOrderCurrencyUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.UpdateGiftVoucherUseCaseFactory
                .create(MembersInjectors.noOp(), orderRepositoryProvider));
    this.removeDiscountUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.RemoveItemUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.setShippingOptionUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.DeleteItemUseCaseFactory
                .create(MembersInjectors.noOp(), orderRepositoryProvider));
    this.orderSummaryUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.setDeliveryAddressUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.SaveOrderItemUseCaseFactory
                .create(MembersInjectors.noOp(), orderRepositoryProvider));
    this.clearOrderUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.ClearOrderUseCaseFactory2.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    // Basket presenter with fourteen providers after its injector. maybeAllUseCaseProvider and
    // uploadStateUseCaseProvider come from initializeFirst, and the rest are the cached use cases
    // just above.
    this.basketPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.basket.BasketInjectorFactory.create(
                basketPresenterInjector,
                maybeAllUseCaseProvider,
                updateItemUseCaseProvider,
                deleteItemUseCaseProvider,
                updateOrderUseCaseProvider,
                getOrderUseCaseProvider,
                shippingOptionsUseCaseProvider,
                recalculateOrderUseCaseProvider,
                updateOrderCurrencyUseCaseProvider,
                removeDiscountUseCaseProvider,
                setShippingOptionUseCaseProvider,
                orderSummaryUseCaseProvider,
                setDeliveryAddressUseCaseProvider,
                clearOrderUseCaseProvider,
                uploadStateUseCaseProvider));
    this.photoQuantityPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.photo_quantity
            .PhotoQuantityPresenter_MembersInjector.create(translationCacheProvider);
    // Reuses photoQuantityUseCaseProvider, set at the top of this stage.
    this.photoQuantityPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.photo_quantity.PhotoQuantityPresenter_Factory
                .create(photoQuantityPresenterInjector, photoQuantityUseCaseProvider));
    this.packAlertPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertPresenter_MembersInjector
            .create(translationCacheProvider);
    // Pack alert presenter with only the shared selected-photos use case.
    this.packAlertPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertPresenter_Factory.create(
                packAlertPresenterInjector, selectedPhotosUseCaseProvider));
    this.paymentDetailsPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.payment_details
            .PaymentDetailsPresenter_MembersInjector.create(translationCacheProvider);
    // CardApi from AppComponent.getOccasionService via PreferenceProvider.
    this.paymentApiProvider = new PreferenceProvider(builder.appComponent);
    // Payment repository with no DAO, built from the card API, the card mapper and the shared
    // session and upload providers.
    this.paymentRepositoryProvider =
        DoubleCheck.provider(
            CartRepositoryFactory2.createCartRepositoryFactory(
                paymentApiProvider,
                CardMapperFactory.getInstance(),
                sessionApiProvider,
                orderUploadRepositoryProvider));
    this.paymentMethodsUseCaseProvider =
        com.taltaria.photoprinting.usecase.product.SaveProductUseCaseFactory
            .create(MembersInjectors.noOp(), paymentRepositoryProvider);
    // CountItemsUseCase over the payment repository, despite its type name; the payment details
    // presenter receives it.
    this.saveCardUseCaseProvider =
        com.taltaria.photoprinting.usecase.product.CountItemsUseCaseFactory.create(
            MembersInjectors.noOp(), paymentRepositoryProvider);
    // Payment details presenter with the two payment use cases plus the shared user request.
    this.paymentDetailsPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsPresenter_Factory
                .create(
                    paymentDetailsPresenterInjector,
                    paymentMethodsUseCaseProvider,
                    saveCardUseCaseProvider,
                    getUserUseCaseProvider));
    this.checkoutPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.checkout.CheckoutPresenterMembersInjector
            .create(translationCacheProvider);
    // Takes CardMapperFactory's instance directly in addition to the payment repository; the
    // checkout and user presenters both read it.
    this.savedCardsUseCaseProvider =
        com.taltaria.photoprinting.usecase.product.LoadProductSummaryUseCaseFactory.create(
            MembersInjectors.noOp(), paymentRepositoryProvider, CardMapperFactory.getInstance());
    // The three checkout order use cases below are DoubleCheck-wrapped over the order repository.
    this.createOrderUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.AddDiscountUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.confirmOrderUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.LoadCartUseCaseFactory.create(
                MembersInjectors.noOp(), orderRepositoryProvider));
    this.addDiscountUseCaseProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.usecase.order.CheckoutUseCaseFactory
                .create(MembersInjectors.noOp(), orderRepositoryProvider));
    // Checkout presenter with eight providers. It reuses the basket's
    // shippingOptionsUseCaseProvider and orderSummaryUseCaseProvider, so basket and checkout share
    // those cached instances.
    this.checkoutPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.checkout.CheckoutPresenterFactory.create(
                checkoutPresenterInjector,
                getUserUseCaseProvider,
                savedCardsUseCaseProvider,
                createOrderUseCaseProvider,
                shippingOptionsUseCaseProvider,
                maybeAllUseCaseProvider,
                confirmOrderUseCaseProvider,
                addDiscountUseCaseProvider,
                orderSummaryUseCaseProvider));
    this.splashSimplePresenterInjector =
        com.taltaria.photoprinting.presentation.ui.splash.fragment.simple
            .SplashSimplePresenterMembersInjector.create(translationCacheProvider);
    // Simple splash fragment presenter with only its injector.
    this.splashSimplePresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.splash.fragment.simple
                .SplashSimplePresenter_Factory.create(splashSimplePresenterInjector));
    this.splashLoadingPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading
            .SplashLoadingPresenter_MembersInjector.create(translationCacheProvider);
    // The only step that reads builder.repositoryModule; build() guarantees it is non-null by
    // creating a default.
    this.configRepositoryProvider =
        DoubleCheck.provider(
            ServiceProviderFactory.create(builder.repositoryModule, contextProvider));
    // SettingsLoader and the ParamsLoaderStringBoolean below both read the same cached
    // SettingsRepository.
    this.checkConfigUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.settings.SettingsLoader_Factory.create(
            MembersInjectors.noOp(), configRepositoryProvider);
    this.saveConfigUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.settings.ParamsLoaderStringBoolean_Factory.create(
            MembersInjectors.noOp(), configRepositoryProvider);
    // CurrentOrderLoader over the upload repository, not cached here.
    this.startUploadUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.settings.CurrentOrderLoader_Factory.create(
            MembersInjectors.noOp(), orderUploadRepositoryProvider);
    // Receives translationCacheProvider twice, once through its injector and once as a direct
    // factory argument, along with three settings/upload loaders and the shared order summary use
    // case.
    this.splashLoadingPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading
                .SplashLoadingPresenter_Factory.create(
                    splashLoadingPresenterInjector,
                    translationCacheProvider,
                    checkConfigUseCaseProvider,
                    saveConfigUseCaseProvider,
                    startUploadUseCaseProvider,
                    orderSummaryUseCaseProvider));
    this.signInPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in
            .SignInPresenter_MembersInjector.create(translationCacheProvider);
    // Sign-in request over the AuthRepository, used only by the sign-in fragment presenter.
    this.signInUseCaseProvider =
        com.taltaria.photoprinting.domain.usecase.auth.SignInRequestTask_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider);
    this.signInPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in
                .SignInPresenterFactory.create(signInPresenterInjector, signInUseCaseProvider));
    this.userPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user
            .UserPresenter_MembersInjector.create(translationCacheProvider);
    // User fragment presenter reading the saved-cards use case from the payment wiring.
    this.userPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user.UserPresenter_Factory
                .create(userPresenterInjector, savedCardsUseCaseProvider));
    this.productDetailsFragmentPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.product_details.fragment
            .ProductDetailsPresenter_MembersInjector.create(translationCacheProvider);
    // Fragment-level ProductDetailsPresenter, a different class from the list screen's presenter
    // built in initializeFirst; its only input is the injector.
    this.productDetailsFragmentPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.product_details.fragment
                .ProductDetailsPresenter_Factory.create(
                    productDetailsFragmentPresenterInjector));
    this.deviceGalleryPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery
            .DeviceGalleryFragment_MembersInjector.create(translationCacheProvider);
    this.deviceGalleryPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery
                .GalleryDevicePresenter_Factory.create(deviceGalleryPresenterInjector));
    this.facebookGalleryPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery
            .FacebookGalleryPresenter_MembersInjector.create(translationCacheProvider);
    // Cached TemplateRepository built from the photos mapper alone.
    this.facebookRepositoryProvider =
        DoubleCheck.provider(ModelMapperFactory.create(FacebookPhotosMapperFactory.create()));
    this.facebookGalleryPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery
                .FacebookGalleryPresenter_Factory.create(
                    facebookGalleryPresenterInjector, facebookRepositoryProvider));
    this.instagramGalleryPresenterInjector =
        com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery
            .GalleryInstagramPresenter_MembersInjector.create(translationCacheProvider);
    // InstagramApi from AppComponent.getUploadService via DatabaseProvider.
    this.instagramApiProvider = new DatabaseProvider(builder.appComponent);
    // DetailRepository built by PaymentRepositoryFactory from the API adapter and its mapper only.
    this.instagramRepositoryProvider =
        DoubleCheck.provider(
            PaymentRepositoryFactory.create(instagramApiProvider, InstagramMapperFactory.create()));
    this.instagramPhotosUseCaseProvider =
        com.taltaria.photoprinting.usecase.lookup.ProductLookupUseCaseFactory
            .create(MembersInjectors.noOp(), instagramRepositoryProvider);
    this.instagramUserUseCaseProvider =
        com.taltaria.photoprinting.usecase.lookup.ProductVariantLookupUseCaseFactory
            .create(MembersInjectors.noOp(), instagramRepositoryProvider);
    this.preferencesHelperProvider = new PreferencesHelperProvider(builder.appComponent);
    // Instagram gallery presenter with two lookup use cases over the same DetailRepository, plus
    // the access token store.
    this.instagramGalleryPresenterProvider =
        DoubleCheck.provider(
            com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery
                .GalleryInstagramPresenter_Factory.create(
                    instagramGalleryPresenterInjector,
                    instagramPhotosUseCaseProvider,
                    instagramUserUseCaseProvider,
                    preferencesHelperProvider));
    // LabelApi from AppComponent.getOrderService via ApiProvider.
    this.lexemeApiProvider = new ApiProvider(builder.appComponent);
    // ItemStore built with the local AddressMapperFactory.
    this.lexemeDaoProvider =
        DoubleCheck.provider(
            DaoProviderFactory5.create(appDatabaseProvider, AddressMapperFactory.createFactory()));
    // SectionRepository whose only reader is the lexeme sync adapter.
    this.lexemeRepositoryProvider =
        DoubleCheck.provider(
            BasketRepositoryFactory.create(
                lexemeApiProvider,
                LabelMapperFactory.create(),
                lexemeDaoProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
  }

  /**
   * Builds the BannerRepository. It needs contextProvider and currencyDaoProvider from
   * initializeFirst, so it must run last.
   */
  private void initializeThird(final Builder builder) {
    // CurrencyApi from AppComponent.getPriceService via CacheProvider.
    this.currencyApiProvider = new CacheProvider(builder.appComponent);
    // Uses the imported network CurrencyMapperFactory, while languageDaoProvider used the local
    // one; it shares currencyDaoProvider with the order repository.
    this.currencyRepositoryProvider =
        DoubleCheck.provider(
            OrderRepositoryFactory.create(
                contextProvider,
                currencyApiProvider,
                CurrencyMapperFactory.create(),
                currencyDaoProvider,
                sessionApiProvider,
                orderUploadRepositoryProvider));
  }

  /**
   * Each call creates a new ActivityComponent. Presenters come from this component's cached
   * providers, so they are shared across calls, while the BaseActivity and Navigator providers are
   * rebuilt from the given module each time.
   */
  @Override
  public ActivityInjector createActivityInjector(PresenterModule presenterModule) {
    return new ActivityComponent(presenterModule);
  }

  /**
   * Each call creates a new FragmentComponent. Its injectors point at this component's cached
   * presenter providers.
   */
  @Override
  public FragmentInjector createFragmentInjector(ViewModule viewModule) {
    return new FragmentComponent(viewModule);
  }

  /**
   * Each call creates a new SyncServiceComponent with its own cached sync adapters, built over
   * this component's shared repositories.
   */
  @Override
  public ServiceInjector createServiceInjector(SyncAdapterModule syncAdapterModule) {
    return new SyncServiceComponent(syncAdapterModule);
  }

  /**
   * Collects the inputs for the constructor. The AppComponent is required, while RepositoryModule2
   * falls back to a default.
   */
  public static final class Builder {
    /**
     * No setter assigns this within the class, so build() always fills it with a new
     * RepositoryModule2.
     */
    private RepositoryModule2 repositoryModule;

    /**
     * Read by every adapter provider through builder.appComponent during initialization; it must
     * be set before build().
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Fills in defaults, checks required inputs, then runs the three initialization stages through
     * the constructor.
     */
    public DaggerAppComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule2();
      }
      // Fails fast here rather than letting each adapter provider hold a null AppComponent and
      // fail later on get().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the AppComponent that every adapter provider reads. A null argument throws
     * NullPointerException at once, so build()'s IllegalStateException covers only the case where
     * this setter was never called; a second call replaces the first value.
     */
    public Builder setAppModule(AppComponent appModule) {
      this.appComponent = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Adapter supplying CurrencyApi from AppComponent.getPriceService; only
   * currencyRepositoryProvider reads it.
   */
  private static class CacheProvider implements Provider<CurrencyApi> {
    /**
     * The AppComponent captured at construction; the getter is not called until get() runs.
     */
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyApi get() {
      // Preconditions.checkNotNull throws NullPointerException with this message when the
      // component method returns null. Each adapter below uses the same guard and caches nothing,
      // so every get() asks AppComponent again.
      return Preconditions.checkNotNull(
          appComponent.getPriceService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying LabelApi from AppComponent.getOrderService, used by the SectionRepository.
   */
  private static class ApiProvider implements Provider<LabelApi> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LabelApi get() {
      return Preconditions.checkNotNull(
          appComponent.getOrderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying AccessTokenStore from AppComponent.getCommonTools, passed to the instagram
   * gallery presenter.
   */
  private static class PreferencesHelperProvider implements Provider<AccessTokenStore> {
    private final AppComponent appComponent;

    PreferencesHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccessTokenStore get() {
      return Preconditions.checkNotNull(
          appComponent.getCommonTools(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying InstagramApi from AppComponent.getUploadService, used by the
   * DetailRepository.
   */
  private static class DatabaseProvider implements Provider<InstagramApi> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InstagramApi get() {
      return Preconditions.checkNotNull(
          appComponent.getUploadService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying CardApi from AppComponent.getOccasionService, used by the payment
   * repository.
   */
  private static class PreferenceProvider implements Provider<CardApi> {
    private final AppComponent appComponent;

    PreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardApi get() {
      return Preconditions.checkNotNull(
          appComponent.getOccasionService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying OccasionApi from AppComponent.getPhotoService, used by the
   * CountryRepository.
   */
  private static class AssetProvider implements Provider<OccasionApi> {
    private final AppComponent appComponent;

    AssetProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OccasionApi get() {
      return Preconditions.checkNotNull(
          appComponent.getPhotoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying CountryApi from AppComponent.getCartService, used by the CategoryRepository.
   */
  private static class ServerProvider implements Provider<CountryApi> {
    private final AppComponent appComponent;

    ServerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryApi get() {
      return Preconditions.checkNotNull(
          appComponent.getCartService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying PageApi from AppComponent.getCurrencyService, used by the page repository.
   */
  private static class TokenProvider implements Provider<PageApi> {
    private final AppComponent appComponent;

    TokenProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageApi get() {
      return Preconditions.checkNotNull(
          appComponent.getCurrencyService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying LanguageApi from AppComponent.getConfigService, used by the
   * PresetRepository.
   */
  private static class HeaderProvider implements Provider<LanguageApi> {
    private final AppComponent appComponent;

    HeaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LanguageApi get() {
      return Preconditions.checkNotNull(
          appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying AddressApi from AppComponent.getSessionService, used by the address
   * repository.
   */
  private static class ImageProvider implements Provider<AddressApi> {
    private final AppComponent appComponent;

    ImageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AddressApi get() {
      return Preconditions.checkNotNull(
          appComponent.getSessionService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying UserApi from AppComponent.getProductService, used by the AuthRepository.
   */
  private static class UserProvider implements Provider<UserApi> {
    private final AppComponent appComponent;

    UserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserApi get() {
      return Preconditions.checkNotNull(
          appComponent.getProductService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying DiscountApi from AppComponent.getAddressService, used by the discount
   * repository.
   */
  private static class ClientProvider implements Provider<DiscountApi> {
    private final AppComponent appComponent;

    ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DiscountApi get() {
      return Preconditions.checkNotNull(
          appComponent.getAddressService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying ProductApi from AppComponent.getUserService, used by the domain product
   * repository.
   */
  private static class InterceptorProvider implements Provider<ProductApi> {
    private final AppComponent appComponent;

    InterceptorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductApi get() {
      return Preconditions.checkNotNull(
          appComponent.getUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying ImageUploadApi from AppComponent.getLanguageService, used only by the item
   * repository.
   */
  private static class LoggerProvider implements Provider<ImageUploadApi> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageUploadApi get() {
      return Preconditions.checkNotNull(
          appComponent.getLanguageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying OrderUploadRepository from AppComponent.getSettingsRepository. This is the
   * most widely passed adapter in the class.
   */
  private static class ConfigProvider implements Provider<OrderUploadRepository> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderUploadRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying SessionApi from AppComponent.getAuthService, passed to fourteen
   * repositories.
   */
  private static class ResponseProvider implements Provider<SessionApi> {
    private final AppComponent appComponent;

    ResponseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionApi get() {
      return Preconditions.checkNotNull(
          appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying OrderApi from AppComponent.getCountryService, used by the item and order
   * repositories.
   */
  private static class RequestProvider implements Provider<OrderApi> {
    private final AppComponent appComponent;

    RequestProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderApi get() {
      return Preconditions.checkNotNull(
          appComponent.getCountryService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying AppDatabase from AppComponent.getDatabase, used by every DAO step and the
   * item repository.
   */
  private static class DatabaseHolderProvider implements Provider<AppDatabase> {
    private final AppComponent appComponent;

    DatabaseHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDatabase get() {
      return Preconditions.checkNotNull(
          appComponent.getDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying Context from AppComponent.getContext, used by four steps including the
   * gallery source.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter supplying TranslationCache from AppComponent.getPresentationTools, the input of every
   * presenter injector.
   */
  private static class PresenterProvider implements Provider<TranslationCache> {
    private final AppComponent appComponent;

    PresenterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TranslationCache get() {
      return Preconditions.checkNotNull(
          appComponent.getPresentationTools(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance per createActivityInjector call. It holds a BaseActivity and Navigator derived
   * from its PresenterModule, and per-screen injectors that pair the outer component's presenter
   * providers with that navigator.
   */
  private final class ActivityComponent implements ActivityInjector {
    /**
     * Comes from the PresenterModule through BaseActivityFactory and is not cached here.
     */
    private Provider<BaseActivity> baseActivityProvider;

    /**
     * Built from the module and baseActivityProvider without DoubleCheck, so this component keeps
     * no single Navigator; every activity injector in this component receives this provider.
     */
    private Provider<Navigator> navigatorProvider;

    private MembersInjector<SplashActivity> splashActivityInjector;

    private MembersInjector<HomeActivity> homeActivityInjector;

    private MembersInjector<SignUpActivity> signUpActivityInjector;

    private MembersInjector<SideMenuActivity> sideMenuActivityInjector;

    private MembersInjector<FaqActivity> faqActivityInjector;

    private MembersInjector<ProductDetailsListActivity> productDetailsListActivityInjector;

    private MembersInjector<MoreInfoActivity> moreInfoActivityInjector;

    private MembersInjector<GalleryActivity> galleryActivityInjector;

    private MembersInjector<PhotoPreviewActivity> photoPreviewActivityInjector;

    private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityInjector;

    /**
     * User details is the one presenter assembled inside this child rather than in the outer
     * component, using the outer translation cache and AuthRepository.
     */
    private MembersInjector<UserDetailsPresenter> userDetailsPresenterInjector;

    /**
     * SignUpFieldsRequest over the outer AuthRepository; it exists only in ActivityComponent.
     */
    private Provider<SignUpFieldsRequest> signUpFieldsRequestProvider;

    /**
     * Not DoubleCheck-wrapped, so unlike the outer presenter providers this component does not
     * cache a single UserDetailsPresenter.
     */
    private Provider<UserDetailsPresenter> userDetailsPresenterProvider;

    private MembersInjector<UserDetailsActivity> userDetailsActivityInjector;

    private MembersInjector<ChangePasswordActivity> changePasswordActivityInjector;

    private MembersInjector<OrderHistoryActivity> orderHistoryActivityInjector;

    private MembersInjector<WebScreenActivity> webScreenActivityInjector;

    private MembersInjector<PreviewWarningActivity> previewWarningActivityInjector;

    private MembersInjector<PhotoEditorActivity> photoEditorActivityInjector;

    private MembersInjector<PhotoCropperActivity> photoCropperActivityInjector;

    private MembersInjector<TermsPrivacyActivity> termsPrivacyActivityInjector;

    private MembersInjector<NewAddressActivity> newAddressActivityInjector;

    private MembersInjector<AddressBookActivity> addressBookActivityInjector;

    private MembersInjector<GiftVoucherActivity> giftVoucherActivityInjector;

    private MembersInjector<BasketActivity> basketActivityInjector;

    private MembersInjector<PhotoQuantityActivity> photoQuantityActivityInjector;

    private MembersInjector<PackAlertActivity> packAlertActivityInjector;

    private MembersInjector<PaymentDetailsActivity> paymentDetailsActivityInjector;

    private MembersInjector<CheckoutActivity> checkoutActivityInjector;

    /**
     * Thank-you presenter, also built in this child; its injector uses the outer translation
     * cache.
     */
    private MembersInjector<ThankYouPresenter> thankYouPresenterInjector;

    /**
     * A CurrentOrderLoader separate from the outer startUploadUseCaseProvider, though it reads the
     * same orderUploadRepositoryProvider.
     */
    private Provider<CurrentOrderLoader> uploadUseCaseProvider;

    /**
     * Uncached thank-you presenter provider built from the injector and the loader above.
     */
    private Provider<ThankYouPresenter> thankYouPresenterProvider;

    private MembersInjector<ThankYouActivity> thankYouActivityInjector;

    /**
     * Kept for initialize(), which derives the BaseActivity and Navigator providers from it.
     */
    private final PresenterModule presenterModule;

    /**
     * Checks the module before initialize() reads it, so a null module throws NullPointerException
     * here.
     */
    private ActivityComponent(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Assigned first because PresenterFactory on the next line receives this field's value.
      this.baseActivityProvider = BaseActivityFactory.create(presenterModule);
      this.navigatorProvider = PresenterFactory.create(presenterModule, baseActivityProvider);
      // From here on, each screen injector pairs one outer presenter provider (read through
      // DaggerAppComponent.this) with this component's navigatorProvider.
      this.splashActivityInjector =
          com.taltaria.photoprinting.presentation.ui.splash.SplashActivityMembersInjector.create(
              DaggerAppComponent.this.splashPresenterProvider, navigatorProvider);
      this.homeActivityInjector =
          com.taltaria.photoprinting.presentation.ui.home.HomeActivityMembersInjector.create(
              DaggerAppComponent.this.homePresenterProvider, navigatorProvider);
      this.signUpActivityInjector =
          com.taltaria.photoprinting.presentation.ui.signup.SignUpActivity_MembersInjector.create(
              DaggerAppComponent.this.signUpPresenterProvider, navigatorProvider);
      this.sideMenuActivityInjector =
          com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity_MembersInjector
              .create(DaggerAppComponent.this.sideMenuPresenterProvider, navigatorProvider);
      this.faqActivityInjector =
          com.taltaria.photoprinting.presentation.ui.page.faq.FaqActivityMembersInjector.create(
              DaggerAppComponent.this.faqPresenterProvider, navigatorProvider);
      this.productDetailsListActivityInjector =
          com.taltaria.photoprinting.presentation.ui.product_details
              .ProductDetailsListActivity_MembersInjector.create(
                  DaggerAppComponent.this.productDetailsPresenterProvider, navigatorProvider);
      this.moreInfoActivityInjector =
          com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoActivity_MembersInjector
              .create(DaggerAppComponent.this.moreInfoPresenterProvider, navigatorProvider);
      this.galleryActivityInjector =
          com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity_MembersInjector.create(
              DaggerAppComponent.this.galleryPresenterProvider, navigatorProvider);
      this.photoPreviewActivityInjector =
          com.taltaria.photoprinting.presentation.ui.photo_preview
              .PhotoPreviewActivityMembersInjector.create(
                  DaggerAppComponent.this.photoPreviewPresenterProvider, navigatorProvider);
      this.forgotPasswordActivityInjector =
          com.taltaria.photoprinting.presentation.ui.forgot_password
              .ForgotPasswordActivity_MembersInjector.create(
                  DaggerAppComponent.this.forgotPasswordPresenterProvider, navigatorProvider);
      // Presenter injector built from the outer translationCacheProvider, matching the pattern
      // used for presenters in the outer component.
      this.userDetailsPresenterInjector =
          com.taltaria.photoprinting.presentation.ui.user_details
              .UserDetailsMembersInjector.create(
                  DaggerAppComponent.this.translationCacheProvider);
      this.signUpFieldsRequestProvider =
          com.taltaria.photoprinting.domain.usecase.auth.SignUpFieldsRequest_Factory.create(
              MembersInjectors.noOp(), DaggerAppComponent.this.userRepositoryProvider);
      // Needs both the user details injector and signUpFieldsRequestProvider set above, plus the
      // outer user request provider.
      this.userDetailsPresenterProvider =
          com.taltaria.photoprinting.presentation.ui.user_details.UserDetailsPresenterFactory
              .create(
                  userDetailsPresenterInjector,
                  DaggerAppComponent.this.getUserUseCaseProvider,
                  signUpFieldsRequestProvider);
      // Uses this child's own userDetailsPresenterProvider instead of an outer field.
      this.userDetailsActivityInjector =
          com.taltaria.photoprinting.presentation.ui.user_details
              .UserDetailsActivity_MembersInjector.create(
                  userDetailsPresenterProvider, navigatorProvider);
      this.changePasswordActivityInjector =
          com.taltaria.photoprinting.presentation.ui.change_password
              .ChangePasswordActivity_MembersInjector.create(
                  DaggerAppComponent.this.changePasswordPresenterProvider, navigatorProvider);
      this.orderHistoryActivityInjector =
          com.taltaria.photoprinting.presentation.ui.order.order_history
              .OrderHistoryActivityMembersInjector.create(
                  DaggerAppComponent.this.orderHistoryPresenterProvider, navigatorProvider);
      this.webScreenActivityInjector =
          com.taltaria.photoprinting.presentation.ui.order.web_screen
              .WebScreenActivity_MembersInjector.create(
                  DaggerAppComponent.this.webScreenPresenterProvider, navigatorProvider);
      this.previewWarningActivityInjector =
          com.taltaria.photoprinting.presentation.ui.preview_warning
              .PreviewWarningActivity_MembersInjector.create(
                  DaggerAppComponent.this.previewWarningPresenterProvider, navigatorProvider);
      this.photoEditorActivityInjector =
          com.taltaria.photoprinting.presentation.ui.photo_editor
              .PhotoEditorActivity_MembersInjector.create(
                  DaggerAppComponent.this.photoEditorPresenterProvider, navigatorProvider);
      this.photoCropperActivityInjector =
          com.taltaria.photoprinting.presentation.ui.photo_cropper
              .PhotoCropperActivity_MembersInjector.create(
                  DaggerAppComponent.this.photoCropperPresenterProvider, navigatorProvider);
      this.termsPrivacyActivityInjector =
          com.taltaria.photoprinting.presentation.ui.page.terms_privacy
              .TermsPrivacyActivity_MembersInjector.create(
                  DaggerAppComponent.this.termsPrivacyPresenterProvider, navigatorProvider);
      this.newAddressActivityInjector =
          com.taltaria.photoprinting.presentation.ui.address.new_address
              .NewAddressActivity_MembersInjector.create(
                  DaggerAppComponent.this.newAddressPresenterProvider, navigatorProvider);
      // Address book activity receives two more inputs besides presenter and navigator: the outer
      // address mapper and the country mapper.
      this.addressBookActivityInjector =
          com.taltaria.photoprinting.presentation.ui.address.address_book
              .AddressBookActivity_MembersInjector.create(
                  DaggerAppComponent.this.addressBookPresenterProvider,
                  navigatorProvider,
                  DaggerAppComponent.this.addressMapperProvider,
                  CountryMapperFactory.create());
      this.giftVoucherActivityInjector =
          com.taltaria.photoprinting.presentation.ui.gift_voucher
              .GiftVoucherActivity_MembersInjector.create(
                  DaggerAppComponent.this.giftVoucherPresenterProvider, navigatorProvider);
      this.basketActivityInjector =
          com.taltaria.photoprinting.presentation.ui.basket.BasketActivity_MembersInjector.create(
              DaggerAppComponent.this.basketPresenterProvider, navigatorProvider);
      this.photoQuantityActivityInjector =
          com.taltaria.photoprinting.presentation.ui.photo_quantity
              .PhotoQuantityActivity_MembersInjector.create(
                  DaggerAppComponent.this.photoQuantityPresenterProvider, navigatorProvider);
      this.packAlertActivityInjector =
          com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertActivity_MembersInjector
              .create(DaggerAppComponent.this.packAlertPresenterProvider, navigatorProvider);
      this.paymentDetailsActivityInjector =
          com.taltaria.photoprinting.presentation.ui.payment_details
              .PaymentDetailsActivity_MembersInjector.create(
                  DaggerAppComponent.this.paymentDetailsPresenterProvider, navigatorProvider);
      this.checkoutActivityInjector =
          com.taltaria.photoprinting.presentation.ui.checkout.CheckoutActivity_MembersInjector
              .create(DaggerAppComponent.this.checkoutPresenterProvider, navigatorProvider);
      this.thankYouPresenterInjector =
          com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouPresenter_MembersInjector
              .create(DaggerAppComponent.this.translationCacheProvider);
      // Must be set before thankYouPresenterProvider, which takes it on the next step.
      this.uploadUseCaseProvider =
          com.taltaria.photoprinting.domain.usecase.settings.CurrentOrderLoader_Factory.create(
              MembersInjectors.noOp(), DaggerAppComponent.this.orderUploadRepositoryProvider);
      this.thankYouPresenterProvider =
          com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouPresenter_Factory.create(
              thankYouPresenterInjector, uploadUseCaseProvider);
      // Uses this child's own thank-you presenter provider, the last field initialize() assigns.
      this.thankYouActivityInjector =
          com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouActivity_MembersInjector
              .create(thankYouPresenterProvider, navigatorProvider);
    }

    /**
     * Fills the activity's injected fields from the splash presenter and navigator providers; the
     * same delegation holds for each inject method below.
     */
    @Override
    public void injectSplashActivity(SplashActivity activity) {
      splashActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectHomeActivity(HomeActivity activity) {
      homeActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectSignUpActivity(SignUpActivity activity) {
      signUpActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectSideMenuActivity(SideMenuActivity activity) {
      sideMenuActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectFaqActivity(FaqActivity activity) {
      faqActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectProductDetailsListActivity(ProductDetailsListActivity activity) {
      productDetailsListActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectMoreInfoActivity(MoreInfoActivity activity) {
      moreInfoActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity activity) {
      galleryActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectPhotoPreviewActivity(PhotoPreviewActivity activity) {
      photoPreviewActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {
      forgotPasswordActivityInjector.injectMembers(activity);
    }

    /**
     * Draws on the uncached user details presenter provider built in this child.
     */
    @Override
    public void injectUserDetailsActivity(UserDetailsActivity activity) {
      userDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity activity) {
      changePasswordActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectOrderHistoryActivity(OrderHistoryActivity activity) {
      orderHistoryActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectWebScreenActivity(WebScreenActivity activity) {
      webScreenActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectPreviewWarningActivity(PreviewWarningActivity activity) {
      previewWarningActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectPhotoEditorActivity(PhotoEditorActivity activity) {
      photoEditorActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectPhotoCropperActivity(PhotoCropperActivity activity) {
      photoCropperActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectTermsPrivacyActivity(TermsPrivacyActivity activity) {
      termsPrivacyActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectNewAddressActivity(NewAddressActivity activity) {
      newAddressActivityInjector.injectMembers(activity);
    }

    /**
     * The one activity injector that also fills mapper fields, from addressMapperProvider and the
     * country mapper.
     */
    @Override
    public void injectAddressBookActivity(AddressBookActivity activity) {
      addressBookActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectGiftVoucherActivity(GiftVoucherActivity activity) {
      giftVoucherActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectBasketActivity(BasketActivity activity) {
      basketActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectPhotoQuantityActivity(PhotoQuantityActivity activity) {
      photoQuantityActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectPackAlertActivity(PackAlertActivity activity) {
      packAlertActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectPaymentDetailsActivity(PaymentDetailsActivity activity) {
      paymentDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity activity) {
      checkoutActivityInjector.injectMembers(activity);
    }

    /**
     * Draws on the uncached thank-you presenter provider built in this child.
     */
    @Override
    public void injectThankYouActivity(ThankYouActivity activity) {
      thankYouActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Holds one injector per fragment type, each tied to a single outer presenter provider. Every
   * fragment of a type receives that component's cached presenter; no navigator is injected here.
   */
  private final class FragmentComponent implements FragmentInjector {
    private MembersInjector<com.taltaria.photoprinting.presentation.ui.splash.fragment.simple.SplashSimpleFragment>
        splashSimpleFragmentInjector;

    private MembersInjector<com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading.SplashLoadingFragment>
        splashLoadingFragmentInjector;

    private MembersInjector<com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in.SignInFragment>
        signInFragmentInjector;

    private MembersInjector<com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user.UserFragment>
        userFragmentInjector;

    private MembersInjector<com.taltaria.photoprinting.presentation.ui.product_details.fragment.ProductDetailsFragment>
        productDetailsFragmentInjector;

    private MembersInjector<com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery.GalleryDeviceFragment>
        deviceGalleryFragmentInjector;

    private MembersInjector<com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery.GalleryFacebookFragment>
        facebookGalleryFragmentInjector;

    private MembersInjector<com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery.GalleryInstagramFragment>
        instagramGalleryFragmentInjector;

    /**
     * Checked for null in the constructor; initialize() builds every injector from outer fields
     * only.
     */
    private final ViewModule viewModule;

    /**
     * A null module throws NullPointerException here, before any injector is built.
     */
    private FragmentComponent(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each fragment injector takes only one outer presenter provider; these providers were set
      // in initializeSecond.
      this.splashSimpleFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.splash.fragment.simple
              .SplashSimpleFragmentMembersInjector.create(
                  DaggerAppComponent.this.splashSimplePresenterProvider);
      this.splashLoadingFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading
              .SplashLoadingFragmentMembersInjector.create(
                  DaggerAppComponent.this.splashLoadingPresenterProvider);
      this.signInFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in
              .SignInFragment_MembersInjector.create(DaggerAppComponent.this.signInPresenterProvider);
      this.userFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user
              .UserFragment_MembersInjector.create(DaggerAppComponent.this.userPresenterProvider);
      this.productDetailsFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.product_details.fragment
              .ProductDetailsFragment_MembersInjector.create(
                  DaggerAppComponent.this.productDetailsFragmentPresenterProvider);
      this.deviceGalleryFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery
              .GalleryDeviceFragment_MembersInjector.create(
                  DaggerAppComponent.this.deviceGalleryPresenterProvider);
      this.facebookGalleryFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery
              .FacebookGalleryFragment_MembersInjector.create(
                  DaggerAppComponent.this.facebookGalleryPresenterProvider);
      // Instagram gallery fragment injector; its presenter also carries the access token store
      // from the outer component.
      this.instagramGalleryFragmentInjector =
          com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery
              .GalleryInstagramFragment_MembersInjector.create(
                  DaggerAppComponent.this.instagramGalleryPresenterProvider);
    }

    /**
     * Fills a SplashSimpleFragment's injected fields from the simple splash presenter provider.
     */
    @Override
    public void injectSplashBaseFragment(
        com.taltaria.photoprinting.presentation.ui.splash.fragment.simple.SplashSimpleFragment fragment) {
      splashSimpleFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills a SplashLoadingFragment from the splash loading presenter, the one that also takes the
     * translation cache directly.
     */
    @Override
    public void injectSplashLoadingFragment(
        com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading.SplashLoadingFragment fragment) {
      splashLoadingFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills a SignInFragment from the sign-in presenter over the AuthRepository.
     */
    @Override
    public void injectSignInFragment(
        com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in.SignInFragment fragment) {
      signInFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills a UserFragment from the user presenter over the saved-cards use case.
     */
    @Override
    public void injectUserFragment(
        com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user.UserFragment fragment) {
      userFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills the fragment-level product details view from its own presenter, not the list screen's.
     */
    @Override
    public void injectProductDetailsFragment(
        com.taltaria.photoprinting.presentation.ui.product_details.fragment.ProductDetailsFragment fragment) {
      productDetailsFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills a GalleryDeviceFragment from the device gallery presenter, which has only its injector
     * as input.
     */
    @Override
    public void injectGalleryDeviceFragment(
        com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery.GalleryDeviceFragment fragment) {
      deviceGalleryFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills a GalleryFacebookFragment from the presenter over the cached TemplateRepository.
     */
    @Override
    public void injectGalleryFacebookFragment(
        com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery.GalleryFacebookFragment fragment) {
      facebookGalleryFragmentInjector.injectMembers(fragment);
    }

    /**
     * Fills a GalleryInstagramFragment from the presenter over the DetailRepository and token
     * store.
     */
    @Override
    public void injectGalleryInstagramFragment(
        com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery.GalleryInstagramFragment fragment) {
      instagramGalleryFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Built per createServiceInjector call. It makes one BaseSyncService provider from the module
   * and nine DoubleCheck sync adapters, each over outer repositories; each service injector
   * receives only its own adapter provider.
   */
  private final class SyncServiceComponent implements ServiceInjector {
    /**
     * Shared by all nine adapter factories in this component and not cached here.
     */
    private Provider<BaseSyncService> baseSyncServiceProvider;

    private Provider<LexemeSyncAdapter> lexemeSyncAdapterProvider;

    private MembersInjector<LexemeSyncService> lexemeSyncServiceInjector;

    private Provider<CountriesSyncAdapter> countriesSyncAdapterProvider;

    private MembersInjector<CountriesSyncService> countriesSyncServiceInjector;

    private Provider<CurrenciesSyncAdapter> currenciesSyncAdapterProvider;

    private MembersInjector<CurrenciesSyncService> currenciesSyncServiceInjector;

    private Provider<ProductSyncAdapter> productSyncAdapterProvider;

    private MembersInjector<ProductSyncService> productSyncServiceInjector;

    private Provider<LanguageSyncAdapter> languageSyncAdapterProvider;

    private MembersInjector<LanguageSyncService> languageSyncServiceInjector;

    private Provider<DiscountSyncAdapter> discountSyncAdapterProvider;

    private MembersInjector<DiscountSyncService> discountSyncServiceInjector;

    private Provider<OccasionsSyncAdapter> occasionsSyncAdapterProvider;

    private MembersInjector<OccasionsSyncService> occasionsSyncServiceInjector;

    private Provider<PageSyncAdapter> pageSyncAdapterProvider;

    private MembersInjector<PageSyncService> pageSyncServiceInjector;

    private Provider<ImageUploadSyncAdapter> imageUploadSyncAdapterProvider;

    private MembersInjector<ImageUploadSyncService> imageUploadSyncServiceInjector;

    /**
     * Passed to BaseSyncServiceFactory and to each adapter factory, so it must be non-null before
     * initialize().
     */
    private final SyncAdapterModule syncAdapterModule;

    /**
     * A null module throws NullPointerException here, before any adapter is wired.
     */
    private SyncServiceComponent(SyncAdapterModule syncAdapterModule) {
      this.syncAdapterModule = Preconditions.checkNotNull(syncAdapterModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Assigned first because every adapter factory below receives this provider.
      this.baseSyncServiceProvider = BaseSyncServiceFactory.create(syncAdapterModule);
      // Each adapter is DoubleCheck-wrapped, so within this component one adapter instance of each
      // kind serves every service injected.
      this.lexemeSyncAdapterProvider =
          DoubleCheck.provider(
              LexemeSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.lexemeRepositoryProvider));
      this.lexemeSyncServiceInjector =
          LexemeSyncService_MembersInjector.create(lexemeSyncAdapterProvider);
      // Countries adapter over the outer CategoryRepository.
      this.countriesSyncAdapterProvider =
          DoubleCheck.provider(
              CountriesSyncAdapterFactory.createCountriesSyncAdapterFactory(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.countryRepositoryProvider));
      this.countriesSyncServiceInjector =
          CountriesSyncService_MembersInjector.create(countriesSyncAdapterProvider);
      // Currencies adapter over the outer BannerRepository from initializeThird.
      this.currenciesSyncAdapterProvider =
          DoubleCheck.provider(
              CurrenciesSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.currencyRepositoryProvider));
      this.currenciesSyncServiceInjector =
          CurrenciesSyncService_MembersInjector.create(currenciesSyncAdapterProvider);
      // Product adapter over the outer domain ProductRepository, the same instance the product
      // loaders use.
      this.productSyncAdapterProvider =
          DoubleCheck.provider(
              ProductSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.productRepositoryProvider));
      this.productSyncServiceInjector =
          ProductSyncService_MembersInjector.create(productSyncAdapterProvider);
      // Language adapter over the outer PresetRepository.
      this.languageSyncAdapterProvider =
          DoubleCheck.provider(
              LanguageSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.languageRepositoryProvider));
      this.languageSyncServiceInjector =
          LanguageSyncService_MembersInjector.create(languageSyncAdapterProvider);
      // Discount adapter over the outer GroupRepository.
      this.discountSyncAdapterProvider =
          DoubleCheck.provider(
              DiscountSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.discountRepositoryProvider));
      this.discountSyncServiceInjector =
          DiscountSyncService_MembersInjector.create(discountSyncAdapterProvider);
      // Occasions adapter over the outer CountryRepository shared with the gift card use case.
      this.occasionsSyncAdapterProvider =
          DoubleCheck.provider(
              OccasionsSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.occasionRepositoryProvider));
      this.occasionsSyncServiceInjector =
          OccasionsSyncService_MembersInjector.create(occasionsSyncAdapterProvider);
      // Page adapter over the page repository shared with the FAQ and terms presenters.
      this.pageSyncAdapterProvider =
          DoubleCheck.provider(
              PageSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.pageRepositoryProvider));
      this.pageSyncServiceInjector = PageSyncService_MembersInjector.create(pageSyncAdapterProvider);
      // The only adapter with three outer inputs: the item repository, the AuthRepository and the
      // translation cache.
      this.imageUploadSyncAdapterProvider =
          DoubleCheck.provider(
              ImageUploadSyncAdapterFactory.create(
                  syncAdapterModule,
                  baseSyncServiceProvider,
                  DaggerAppComponent.this.itemRepositoryProvider,
                  DaggerAppComponent.this.userRepositoryProvider,
                  DaggerAppComponent.this.translationCacheProvider));
      // Last step; the image upload service injector receives only the cached adapter above.
      this.imageUploadSyncServiceInjector =
          ImageUploadSyncService_MembersInjector.create(imageUploadSyncAdapterProvider);
    }

    /**
     * Fills a LexemeSyncService's fields with this component's single cached lexeme adapter.
     */
    @Override
    public void injectLexemeSyncService(LexemeSyncService lexemeSyncService) {
      lexemeSyncServiceInjector.injectMembers(lexemeSyncService);
    }

    /**
     * Fills a CountriesSyncService with this component's cached countries adapter.
     */
    @Override
    public void injectCountriesSyncService(CountriesSyncService countriesSyncService) {
      countriesSyncServiceInjector.injectMembers(countriesSyncService);
    }

    /**
     * Fills a CurrenciesSyncService with this component's cached currencies adapter.
     */
    @Override
    public void injectCurrenciesSyncService(CurrenciesSyncService currenciesSyncService) {
      currenciesSyncServiceInjector.injectMembers(currenciesSyncService);
    }

    /**
     * Fills a ProductSyncService with this component's cached product adapter.
     */
    @Override
    public void injectProductSyncService(ProductSyncService productSyncService) {
      productSyncServiceInjector.injectMembers(productSyncService);
    }

    /**
     * Fills a LanguageSyncService with this component's cached language adapter.
     */
    @Override
    public void injectLanguageSyncService(LanguageSyncService languageSyncService) {
      languageSyncServiceInjector.injectMembers(languageSyncService);
    }

    /**
     * Fills a DiscountSyncService with this component's cached discount adapter.
     */
    @Override
    public void injectDiscountSyncService(DiscountSyncService discountSyncService) {
      discountSyncServiceInjector.injectMembers(discountSyncService);
    }

    /**
     * Fills an OccasionsSyncService with this component's cached occasions adapter.
     */
    @Override
    public void injectOccasionsSyncService(OccasionsSyncService occasionsSyncService) {
      occasionsSyncServiceInjector.injectMembers(occasionsSyncService);
    }

    /**
     * Fills a PageSyncService with this component's cached page adapter.
     */
    @Override
    public void injectPageSyncService(PageSyncService pageSyncService) {
      pageSyncServiceInjector.injectMembers(pageSyncService);
    }

    /**
     * Fills an ImageUploadSyncService with this component's cached image upload adapter.
     */
    @Override
    public void injectImageUploadSyncService(ImageUploadSyncService imageUploadSyncService) {
      imageUploadSyncServiceInjector.injectMembers(imageUploadSyncService);
    }
  }
}
