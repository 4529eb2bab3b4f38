/*
 * Static helpers that each build one concrete repository with a single constructor call and return
 * it as a domain interface. AddressRepositoryFactory.provide shows how they are used: it pulls
 * every argument from its providers and passes them to createAddressRepository. No method stores
 * state or checks for null, so whatever the caller passes goes straight into the implementation.
 * Most helpers take a SessionApi and an OrderUploadRepository and pass both on unchanged.
 * createAuthRepository also consumes repositories built by other helpers here, so those must exist
 * before it is called.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapper;
import com.taltaria.photoprinting.data.local.items.ItemDataSource;
import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;
import com.taltaria.photoprinting.data.local.gallery.GalleryDataSource;
import com.taltaria.photoprinting.data.local.store.item.ItemStore;
import com.taltaria.photoprinting.data.local.store.label.LabelStore;
import com.taltaria.photoprinting.data.local.store.product.ProductStore;
import com.taltaria.photoprinting.data.local.options.OptionDataSource;
import com.taltaria.photoprinting.data.local.dao.orderitem.OrderItemDao;
import com.taltaria.photoprinting.data.local.store.page.PageStore;
import com.taltaria.photoprinting.data.local.store.photo.PhotoStore;
import com.taltaria.photoprinting.data.local.repository.orderitem.OrderItemRepository;
import com.taltaria.photoprinting.data.local.store.setting.SettingStore;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.repository.user.UserRepository;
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
import com.taltaria.photoprinting.data.network.model.mapper.AddressMapper;
import com.taltaria.photoprinting.data.network.model.mapper.CardMapper;
import com.taltaria.photoprinting.data.network.model.mapper.CountryMapper;
import com.taltaria.photoprinting.data.network.model.mapper.CurrencyMapper;
import com.taltaria.photoprinting.data.network.model.mapper.DiscountMapper;
import com.taltaria.photoprinting.data.network.model.mapper.FacebookPhotosMapper;
import com.taltaria.photoprinting.data.network.model.mapper.InstagramMapper;
import com.taltaria.photoprinting.data.network.model.mapper.LabelMapper;
import com.taltaria.photoprinting.data.network.model.mapper.LanguageMapper;
import com.taltaria.photoprinting.data.network.model.mapper.OccasionListMapper;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.PageMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductTypeMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingCostMapper;
import com.taltaria.photoprinting.data.network.model.mapper.UserMapper;
import com.taltaria.photoprinting.data.mapper.BasketMapper;
import com.taltaria.photoprinting.data.mapper.RecordMapper;
import com.taltaria.photoprinting.data.html.FaqParser;
import com.taltaria.photoprinting.data.html.TermsPrivacyParser;
import com.taltaria.photoprinting.data.repository.AddressRepositoryImpl;
import com.taltaria.photoprinting.data.repository.BasketRepositoryImpl;
import com.taltaria.photoprinting.data.repository.CardRepositoryImpl;
import com.taltaria.photoprinting.data.repository.CollectionRepositoryImpl;
import com.taltaria.photoprinting.data.repository.DiscountRepositoryImpl;
import com.taltaria.photoprinting.data.repository.FacebookRepositoryImpl;
import com.taltaria.photoprinting.data.repository.GalleryRepositoryImpl;
import com.taltaria.photoprinting.data.repository.InstagramRepository;
import com.taltaria.photoprinting.data.repository.ItemRepositoryImpl;
import com.taltaria.photoprinting.data.repository.LabelRepository;
import com.taltaria.photoprinting.data.repository.LanguageRepositoryImpl;
import com.taltaria.photoprinting.data.repository.OccasionRepository;
import com.taltaria.photoprinting.data.repository.OrderRepositoryImpl;
import com.taltaria.photoprinting.data.repository.PageRepositoryImpl;
import com.taltaria.photoprinting.data.repository.ProductRepositoryImpl;
import com.taltaria.photoprinting.data.repository.ProductRepositoryImpl2;
import com.taltaria.photoprinting.data.repository.UserRepositoryImpl;
import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.BannerRepository;
import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.domain.repository.DetailRepository;
import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.domain.repository.PresetRepository;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.domain.repository.PriceRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.domain.repository.SectionRepository;
import com.taltaria.photoprinting.domain.repository.SyncRepository;
import com.taltaria.photoprinting.domain.repository.TemplateRepository;

public class RepositoryProviders {

    /**
     * Passes all nine arguments to PageRepositoryImpl in the order they are declared. The local
     * item store is written with its fully qualified name because the domain ItemRepository
     * imported above has the same simple name. The RecordMapper named cardMapper fills the seventh
     * constructor slot, right after the TermsPrivacyParser.
     */
    static PageRepository createPageRepository(PageApi pageApi,
                                    PageMapper pageMapper,
                                    com.taltaria.photoprinting.data.local.repository.item.ItemRepository itemLocalStore,
                                    FaqParser faqParser,
                                    BasketMapper basketMapper,
                                    TermsPrivacyParser termsPrivacyParser,
                                    RecordMapper cardMapper,
                                    SessionApi sessionApi,
                                    OrderUploadRepository repository
                                    ) {

        return new PageRepositoryImpl(pageApi, pageMapper,
                itemLocalStore, faqParser, basketMapper,
                termsPrivacyParser, cardMapper, sessionApi,
                repository);
    }

    /**
     * Returns a UserRepositoryImpl as the AuthRepository, forwarding arguments in declaration
     * order. It needs a finished OrderRepository and AddressRepository, which
     * createOrderRepository and createAddressRepository in this class can produce, so those have
     * to be built first.
     */
    static AuthRepository createAuthRepository(UserApi userApi,
                                    UserMapper userMapper,
                                    UserRepository userLocalStore,
                                    OrderRepository orderRepository,
                                    SessionApi sessionApi,
                                    OrderUploadRepository repository,
                                    AddressRepository addressRepository
    ) {

        return new UserRepositoryImpl(userApi, userMapper, userLocalStore,
                orderRepository, sessionApi,
                repository,
                addressRepository);
    }

    /**
     * Forwards its five arguments unchanged and in order to AddressRepositoryImpl.
     * AddressRepositoryFactory.provide calls this method, supplying each value from its own
     * provider.
     */
    static AddressRepository createAddressRepository(
                                    OrderItemDao orderItemDao,
                                    AddressApi addressApi,
                                    AddressMapper addressMapper,
                                    SessionApi sessionApi,
            OrderUploadRepository repository
    ) {

        return new AddressRepositoryImpl(orderItemDao, addressApi,
                addressMapper,
                sessionApi, repository);
    }

    /**
     * Returns a GalleryRepositoryImpl as the BasketRepository. It passes, in this order, a
     * GalleryDataSource (the parameter named orderItemDao), a PhotoStore, a ProductMapper2 and a
     * ProductTypeMapper. It is one of three helpers here that take neither a SessionApi nor an
     * OrderUploadRepository.
     */
    static BasketRepository createBasketRepository(GalleryDataSource orderItemDao,
                                    PhotoStore photoStore,
                                    ProductMapper2 photoMapper,
                                    ProductTypeMapper orderTypeMapper
    ) {

        return new GalleryRepositoryImpl(orderItemDao, photoStore, photoMapper,
                orderTypeMapper);
    }

    /**
     * Builds a CollectionRepositoryImpl from the CountryApi, the CountryMapper and an
     * ItemDataSource, followed by the session and upload dependencies. All five are passed in
     * declaration order, and the result is exposed only through the CategoryRepository interface.
     */
    static CategoryRepository createCategoryRepository(
            CountryApi countryApi,
                                                             CountryMapper countryMapper,
                                                             ItemDataSource categoryDataSource,
                                                             SessionApi sessionApi,
                                                             OrderUploadRepository repository
    ) {

        return new CollectionRepositoryImpl(countryApi, countryMapper,
                categoryDataSource,
                sessionApi, repository);
    }

    /**
     * The only helper here with a single dependency. It wraps a FacebookPhotosMapper in a
     * FacebookRepositoryImpl, exposed as a TemplateRepository, and no network API or session
     * object is passed in.
     */
    static TemplateRepository createTemplateRepository(
            FacebookPhotosMapper facebookPhotosMapper
    ) {

        return new FacebookRepositoryImpl(facebookPhotosMapper);
    }

    /**
     * Creates a DiscountRepositoryImpl typed as a GroupRepository. The DiscountApi, DiscountMapper
     * and DiscountDataSource come first, then the SessionApi and the OrderUploadRepository,
     * matching the constructor order exactly.
     */
    static GroupRepository createGroupRepository(
            DiscountApi discountApi,
                                                        DiscountMapper discountMapper,
                                                        DiscountDataSource discountDataSource,
                                                        SessionApi sessionApi,
                                                        OrderUploadRepository repository
    ) {

        return new DiscountRepositoryImpl(discountApi, discountMapper,
                discountDataSource,
                sessionApi, repository);
    }

    /**
     * Returns a LanguageRepositoryImpl as a PresetRepository. It pairs the LanguageApi and
     * LanguageMapper with a ProductStore as the local source, then appends the session and upload
     * dependencies, all in the order declared.
     */
    static PresetRepository createLanguageRepository(
            LanguageApi languageApi,
                                                        LanguageMapper languageMapper,
                                                        ProductStore languageDataSource,
                                                        SessionApi sessionApi,
                                                        OrderUploadRepository repository
    ) {

        return new LanguageRepositoryImpl(languageApi, languageMapper,
                languageDataSource,
                sessionApi, repository);
    }

    /**
     * Builds an InstagramRepository, exposed as a DetailRepository, from just the InstagramApi and
     * InstagramMapper. Unlike most helpers here, it receives no SessionApi or
     * OrderUploadRepository.
     */
    static DetailRepository createDetailRepository(
            InstagramApi instagramApi,
                                                        InstagramMapper instagramMapper
    ) {

        return new InstagramRepository(instagramApi, instagramMapper);
    }

    /**
     * The widest helper, with thirteen arguments forwarded to OrderRepositoryImpl in declaration
     * order. The local product repository is fully qualified because the imported domain
     * ProductRepository shares its simple name. Several of the same types, such as UploadItemDao,
     * OrderMapper2, OrderApi and OptionDataSource, also feed other helpers here.
     */
    static OrderRepository createOrderRepository(
            com.taltaria.photoprinting.data.local.repository.product.ProductRepository productLocalStore,
                                                         OrderApi orderApi,
                                                         OrderMapper orderMapper,
                                                         PageStore pageStore,
                                                         ProductMapper productMapper,
                                                         UploadItemDao orderDao,
                                                         OrderMapper2 orderMapper2,
                                                         OptionDataSource optionDataSource,
                                                         UserRepository userLocalStore,
                                                         DiscountDataSource discountDataSource,
                                                         SettingStore settingStore,
                                                         SessionApi sessionApi,
                                                         OrderUploadRepository repository
    ) {

        return new OrderRepositoryImpl(productLocalStore, orderApi,
                orderMapper, pageStore, productMapper,
                orderDao, orderMapper2, optionDataSource,
                userLocalStore, discountDataSource,
                settingStore, sessionApi,
                repository);
    }

    /**
     * Argument order differs between the parameters and the constructor. The ImageUploadApi,
     * declared eighth, is passed fifth, right after orderApi. The ShippingCostMapper, declared
     * seventh, goes after the OrderUploadRepository, followed by the database and the
     * LayoutMapper. Any edit must follow the BasketRepositoryImpl constructor order, not the
     * parameter list.
     */
    static ItemRepository createItemRepository(Context context,
                                   UploadItemDao orderDao,
                                    OrderMapper2 orderMapper2,
                                    OrderApi orderApi,
                                    SessionApi sessionApi,
                                    OrderUploadRepository repository,
                                    ShippingCostMapper shippingCostMapper,
                                   ImageUploadApi orderUpload,
                                   AppDatabase appDatabase,
                                   LayoutMapper layoutMapper) {
        return new BasketRepositoryImpl(context, orderDao, orderMapper2,
                orderApi, orderUpload, sessionApi, repository, shippingCostMapper, appDatabase, layoutMapper);
    }

    static SectionRepository createSectionRepository(
            LabelApi labelApi,
                                    LabelMapper labelMapper,
                                    ItemStore itemStore,
                                    SessionApi sessionApi,
                                    OrderUploadRepository repository
                                    ) {

        // Builds a LabelRepository, exposed as a SectionRepository, from the LabelApi, LabelMapper
        // and an ItemStore as the local store. The session and upload dependencies follow, all
        // passed in declaration order.
        return new LabelRepository(labelApi, labelMapper,
                itemStore, sessionApi, repository);
    }

    static CountryRepository createCountryRepository(OccasionApi occasionApi,
                                    OccasionListMapper occasionMapper,
                                    LabelStore occasionLocalStore,
                                    SessionApi sessionApi,
                                    OrderUploadRepository repository
    ) {

        // Returns an OccasionRepository as the CountryRepository. It combines the OccasionApi and
        // OccasionListMapper with a LabelStore, passed as occasionLocalStore, plus the session and
        // upload dependencies, in declaration order.
        return new OccasionRepository(occasionApi, occasionMapper,
                occasionLocalStore, sessionApi,
                repository);
    }

    static PriceRepository createPriceRepository(OrderItemRepository orderItemRepository,
                                    ShippingCostMapper shippingCostMapper,
                                    SessionApi sessionApi,
                                    OrderUploadRepository repository) {
        // Creates an ItemRepositoryImpl, exposed as a PriceRepository, from a local
        // OrderItemRepository and a ShippingCostMapper, with no network API of its own. The same
        // mapper type is also passed to createItemRepository.
        return new ItemRepositoryImpl(orderItemRepository, shippingCostMapper, sessionApi,
                repository);
    }

    static ProductRepository createProductRepository(
            ProductApi productApi,
                                    ProductMapper productMapper,
                                    com.taltaria.photoprinting.data.local.repository.product.ProductRepository productLocalStore,
                                    SessionApi sessionApi,
                                    OrderUploadRepository repository) {
        // Builds ProductRepositoryImpl2 from the ProductApi, the ProductMapper and the local
        // product repository, written fully qualified to avoid the clash with the domain
        // ProductRepository. The SessionApi and OrderUploadRepository follow.
        return new ProductRepositoryImpl2(productApi, productMapper, productLocalStore,
                sessionApi, repository);
    }

    static SyncRepository createSyncRepository(
            CardApi cardApi,
                                    CardMapper cardMapper,
                                    SessionApi sessionApi,
                                     OrderUploadRepository repository
                                    ) {
        // Returns a CardRepositoryImpl as the SyncRepository, built only from the CardApi, the
        // CardMapper and the session and upload dependencies. Unlike most helpers here, it has no
        // local store argument.
        return new CardRepositoryImpl(cardApi, cardMapper,
                sessionApi, repository);
    }

    // The context is accepted but not passed on to the repository.
    static BannerRepository createBannerRepository(Context context,
                                    CurrencyApi currencyApi,
                                    CurrencyMapper currencyMapper,
                                    OptionDataSource optionDataSource,
                                   SessionApi sessionApi,
                                   OrderUploadRepository repository) {
        // Constructs ProductRepositoryImpl, not ProductRepositoryImpl2, from the CurrencyApi, the
        // CurrencyMapper and an OptionDataSource, followed by the SessionApi and the
        // OrderUploadRepository. The result is exposed only as a BannerRepository.
        return new ProductRepositoryImpl(currencyApi, currencyMapper, optionDataSource,
                sessionApi, repository);
    }
}
