/*
 * Builds the app's data layer for real inside one process. It starts a local backend and sets the
 * api url system property to its address. It then creates the database, the session, Retrofit, the
 * mappers, the local stores and the repositories, each after everything it takes. Mappers and
 * stores held in locals are handed on through lambdas, so every consumer of, say, photoOrderMapper
 * or productStore gets that one object. close undoes the setup and must follow every constructor
 * call. values and complete run a use case synchronously by routing the io and main-thread
 * schedulers to trampoline for the length of the call.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.AlbumMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.BookMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.DiscountDaoFactory;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.EntryMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.FrameMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.ItemMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.PageMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.PhotoEntityMapper;
import com.taltaria.photoprinting.data.local.mapper.PhotoOrderMapper;
import com.taltaria.photoprinting.data.local.mapper.PhotoOrderMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.ProductMapperFactory2;
import com.taltaria.photoprinting.data.local.mapper.ProductMapperFactory3;
import com.taltaria.photoprinting.data.local.mapper.SourceFactory;
import com.taltaria.photoprinting.data.local.mapper.TagMapperFactory;
import com.taltaria.photoprinting.data.local.mapper.UserMapperFactory;
import com.taltaria.photoprinting.data.network.config.PrintApiConfig;
import com.taltaria.photoprinting.data.network.model.mapper.AddressMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ConfigMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.CountryMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.OrderMapperFactory2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductImageMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper;
import com.taltaria.photoprinting.data.network.model.mapper.ProductPriceMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ProductSizeMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductSizeMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingCostMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingFactory;
import com.taltaria.photoprinting.data.network.model.mapper.SimpleMapperFactory;
import com.taltaria.photoprinting.data.network.model.mapper.UserMapper;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;

import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import localbackend.LocalBackend;
import retrofit2.Retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test fixture: the app's data graph (database, session, Retrofit, stores, repositories) wired as
 * DaggerAppComponent wires it, through the project's own modules and factories, against a local backend it starts.
 */
public final class TestGraph {

    /**
     * Owned by this graph; close stops it.
     */
    private final LocalBackend backend;
    /**
     * Public so tests can call its provide methods to get service interfaces over retrofit, as
     * NetworkModuleTest does.
     */
    public final NetworkModule network = new NetworkModule();
    public final Retrofit retrofit;
    public final AppDatabase database;
    public final OrderUploadRepository session;
    public final ProductRepository productRepository;
    public final OrderRepository orderRepository;
    public final AuthRepository authRepository;

    public TestGraph(Context context) throws IOException {
        // The backend's address is read back through baseUrl() on the next line rather than built
        // here.
        backend = LocalBackend.start(0);
        // Set before anything network-related is created below; close clears it again, so a second
        // graph can set its own backend's address.
        System.setProperty("photoprinting.api_url", backend.baseUrl());
        // Built first because the session and every store below take this same database instance.
        database = AppDatabaseFactory.createAppDatabaseFactory(new DatabaseModule(), () -> context).get();
        // This one session goes into PrintApiConfig and into every repository, so they all share
        // its state.
        session = network.provideRepository(context, database);
        retrofit = network.provideRetrofit(new PrintApiConfig(session));

        // Built once and reused through lambdas by the local product mapper, the product store and
        // the book mappers below.
        PhotoOrderMapper photoOrderMapper = PhotoOrderMapperFactory.createFactory(
                PageMapperFactory.provideFactory(), FrameMapperFactory.provideFactory(), LayoutMapperFactory.asProvider()).get();
        // Written out in full wherever a name exists in both the local and the network mapper
        // packages, or in both repository packages; the short imported name refers to the other
        // one.
        com.taltaria.photoprinting.data.local.mapper.ProductMapper localProductMapper =
                com.taltaria.photoprinting.data.local.mapper.ProductMapperFactory.create(EntryMapperFactory.asProvider(),
                        ItemMapperFactory.provideFactory(), DiscountMapperFactory.createFactory(), () -> photoOrderMapper).get();
        PhotoEntityMapper photoEntityMapper = SourceFactory.newFactory(TagMapperFactory.asProvider()).get();
        // Shared by the network ProductMapper and OrderMapperFactory2 below.
        ProductSizeMapper2 productSizeMapper2 = ProductSizeMapperFactory.create(ProductPriceMapperFactory.getInstance(),
                SimpleMapperFactory.getInstance(), ShippingCostMapperFactory.create()).get();
        ProductMapper productMapper = ShippingFactory.create(ProductImageMapperFactory.create(),
                com.taltaria.photoprinting.data.network.model.mapper.DiscountMapperFactory.create(), () -> productSizeMapper2,
                com.taltaria.photoprinting.data.network.model.mapper.ItemMapperFactory.create()).get();
        // Used by the order mapper, OrderMapperFactory2 and the address repository.
        AddressMapper addressMapper = ConfigMapperFactory.create(CountryMapperFactory.create()).get();

        // The local product store is a different type from the domain ProductRepository field;
        // productRepository and orderRepository are both given this same instance.
        com.taltaria.photoprinting.data.local.repository.product.ProductRepository productStore = DaoProviderFactory11.create(
                () -> database, () -> localProductMapper, EntryMapperFactory.asProvider(), DiscountMapperFactory.createFactory(),
                ItemMapperFactory.provideFactory(), () -> photoOrderMapper).get();
        // Shared by orderRepository and authRepository.
        com.taltaria.photoprinting.data.local.repository.user.UserRepository userStore =
                DaoProviderFactory13.create(() -> database, UserMapperFactory.asProvider()).get();

        productRepository = RepositoryProviders.createProductRepository(network.provideNinthService(retrofit), productMapper,
                productStore, network.provideFirstService(retrofit), session);
        // Each DAO-backed store here is built over the same database through a lambda;
        // provideFirstService is called again for each repository rather than taken from one
        // shared call.
        orderRepository = RepositoryProviders.createOrderRepository(productStore, network.provideEleventhService(retrofit),
                OrderMapperFactory.create(() -> addressMapper).get(),
                DaoProviderFactory9.create(() -> database, AlbumMapperFactory.create()).get(), productMapper,
                SecondaryDaoFactory.create(() -> database, BookMapperFactory.createFactory(() -> localProductMapper,
                        () -> photoOrderMapper, () -> photoEntityMapper, LayoutMapperFactory.asProvider(),
                        ProductMapperFactory2.createFactory(PageMapperFactory.provideFactory(), () -> localProductMapper,
                                () -> photoOrderMapper))).get(),
                OrderMapperFactory2.create(() -> productMapper, () -> productSizeMapper2, () -> addressMapper,
                        ShippingCostMapperFactory.create()).get(),
                DaoProviderFactory1.create(() -> database, DiscountDaoFactory.createFactory()).get(), userStore,
                DaoProviderFactory2.create(() -> database, DiscountMapperFactory.createFactory()).get(),
                DaoProviderFactory8.create(() -> database, ProductMapperFactory3.create(DiscountMapperFactory.createFactory(),
                        DiscountDaoFactory.createFactory())).get(),
                network.provideFirstService(retrofit), session);
        // orderRepository is an argument here, so it has to be built first; the address repository
        // exists only inside authRepository and has no field of its own.
        authRepository = RepositoryProviders.createAuthRepository(network.provideSecondService(retrofit), new UserMapper(),
                userStore, orderRepository, network.provideFirstService(retrofit), session,
                RepositoryProviders.createAddressRepository(PrimaryDaoFactory.create(() -> database, () -> photoEntityMapper).get(),
                        network.provideFourteenthService(retrofit), addressMapper, network.provideFirstService(retrofit), session));
    }

    /**
     * Closes the database, stops the backend and removes the api url property, so no later code
     * sees the stopped backend's address.
     */
    public void close() {
        database.close();
        backend.stop();
        System.clearProperty("photoprinting.api_url");
    }

    /** Runs an Observable use case through its execute(observer) on the calling thread; returns what it emitted. */
    public static List<Object> values(BaseRequest<Object, Object> useCase) {
        // Filled only through onNext; because the schedulers are trampoline during run, every
        // emission made on them has arrived by the time run returns.
        List<Object> values = new ArrayList<>();
        // A one-element array lets the anonymous observer pass an error out of its callback.
        Throwable[] error = new Throwable[1];
        run(useCase, new DisposableObserver<Object>() {
            @Override public void onNext(Object value) { values.add(value); }
            @Override public void onError(Throwable e) { error[0] = e; }
            @Override public void onComplete() { }
        });
        // An error fails the caller's test with the cause attached, instead of returning the
        // values emitted before it.
        if (error[0] != null) throw new AssertionError(error[0]);
        return values;
    }

    /** Runs a Completable use case through its execute(observer) on the calling thread. */
    public static void complete(BaseRequest<Object, Object> useCase) {
        Throwable[] error = new Throwable[1];
        run(useCase, new DisposableCompletableObserver() {
            @Override public void onComplete() { }
            @Override public void onError(Throwable e) { error[0] = e; }
        });
        // As in values, an error becomes an AssertionError that carries the cause.
        if (error[0] != null) throw new AssertionError(error[0]);
    }

    /**
     * Takes the observer as Object, so the same call serves both the Observable observer and the
     * Completable observer.
     */
    private static void run(BaseRequest<Object, Object> useCase, Object observer) {
        // The handlers apply to Schedulers.io() and AndroidSchedulers.mainThread() calls made
        // while they are set, so they go in before execute; trampoline then runs that work on the
        // calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            useCase.execute(observer);
        } finally {
            // This sits in finally, so a throwing execute still restores the defaults; reset
            // clears every RxJava plugin hook, not only the io handler.
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
