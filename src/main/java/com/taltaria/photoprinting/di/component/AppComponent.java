/*
 * Exposes the application-wide object graph through plain getters: a translation cache, a token
 * store, the database, an order upload repository, the application Context and one getter per
 * network API interface. It also declares an injection method for the application class.
 */
package com.taltaria.photoprinting.di.component;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.common.token.AccessTokenStore;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.network.api.AddressApi;
import com.taltaria.photoprinting.data.network.api.CardApi;
import com.taltaria.photoprinting.data.network.api.CountryApi;
import com.taltaria.photoprinting.data.network.api.CurrencyApi;
import com.taltaria.photoprinting.data.network.api.DiscountApi;
import com.taltaria.photoprinting.data.network.api.ImageUploadApi;
import com.taltaria.photoprinting.data.network.api.InstagramApi;
import com.taltaria.photoprinting.data.network.api.LabelApi;
import com.taltaria.photoprinting.data.network.api.LanguageApi;
import com.taltaria.photoprinting.data.network.api.OccasionApi;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.PageApi;
import com.taltaria.photoprinting.data.network.api.ProductApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.presentation.SnapsApp;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

/**
 * Application-wide component exposing the shared dependencies.
 */
public interface AppComponent {
    /**
     * In AppComponentImpl each getter from here to getSettingsRepository reads a
     * DoubleCheck-wrapped provider, so repeated calls on one component return the same instance.
     */
    TranslationCache getPresentationTools();
    AccessTokenStore getCommonTools();
    SessionApi getAuthService();
    UserApi getProductService();
    LanguageApi getConfigService();
    LabelApi getOrderService();
    CountryApi getCartService();
    ProductApi getUserService();
    OccasionApi getPhotoService();
    DiscountApi getAddressService();
    CurrencyApi getPriceService();
    PageApi getCurrencyService();
    InstagramApi getUploadService();
    OrderApi getCountryService();
    ImageUploadApi getLanguageService();
    CardApi getOccasionService();
    AddressApi getSessionService();
    AppDatabase getDatabase();
    OrderUploadRepository getSettingsRepository();

    /**
     * The implementation passes the app to a no-op members injector, so this call sets none of
     * SnapsApp's fields.
     */
    void injectSnapsApp(SnapsApp app);
    /**
     * Unlike the getters above, this one is backed by an uncached provider in the implementation,
     * so each call goes back to the AppModule-based factory.
     */
    Context getContext();
}
