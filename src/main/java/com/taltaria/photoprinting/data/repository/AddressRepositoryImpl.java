/*
 * Keeps addresses in step between the server, reached through AddressApi, and local storage in
 * OrderItemDao. It converts between CartItem, PrintOptions, request and response types with the
 * transformers of the AddressMapper held in schedulers. Server calls are wrapped in a
 * SessionRetryFlowable or SessionRetryObservable built from networkHelper and userSession, which
 * decides whether a failed call is subscribed again. List reads merge the server's address book
 * into local storage and fall back to local rows on a network-kind RetrofitException. storeAddress
 * and updateAddress first get a server address ID, 0 for anonymous users, write it onto the
 * CartItem with setUpdatedAt, then insert the item locally through insertAddress.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.dao.orderitem.OrderItemDao;
import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.network.api.AddressApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.model.mapper.AddressMapper;
import com.taltaria.photoprinting.data.network.model.request.AddAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.DeleteAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateAddressRequest;
import com.taltaria.photoprinting.data.network.model.response.AddAddressResponse;
import com.taltaria.photoprinting.data.network.model.response.DeleteAddressResponse;
import com.taltaria.photoprinting.data.network.model.response.UpdateAddressResponse;
import com.taltaria.photoprinting.data.repository.session.SessionRetryFlowable;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.PrintOptions;
import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.presentation.model.CartItem;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

public class AddressRepositoryImpl implements AddressRepository {

    private static final String TAG = "a";

    private final AddressApi apiService;
    private final AddressMapper schedulers;
    private final OrderItemDao localDataSource;
    private final SessionApi networkHelper;
    private final OrderUploadRepository userSession;

    public AddressRepositoryImpl(OrderItemDao localDataSource,
                                 AddressApi apiService,
                                 AddressMapper schedulers,
                                 SessionApi networkHelper,
                                 OrderUploadRepository userSession) {
        this.localDataSource = localDataSource;
        this.apiService = apiService;
        this.schedulers = schedulers;
        this.networkHelper = networkHelper;
        this.userSession = userSession;
    }

    @Override
    public io.reactivex.Observable<CartItem> saveAddress(CartItem address) {
        // Converts the item to PrintOptions, lets the local store return the matching row or a new
        // one, and converts the result back to a CartItem.
        return io.reactivex.Observable.just(address)
                .compose(schedulers.viewToAddressTransformer())
                .flatMapSingle(localDataSource::findOrCreate)
                .compose(schedulers.addressWithStateTransformer());
    }

    @Override
    public io.reactivex.Observable<Long> insertAddress(CartItem address) {
        // Emits whatever IDs the local insert yields; storeAddress and updateAddress turn this
        // into a Single, which fails if it completes without a value or emits more than one.
        return io.reactivex.Observable.just(address)
                .compose(schedulers.viewToAddressTransformer())
                .flatMap((io.reactivex.functions.Function<PrintOptions, io.reactivex.ObservableSource<? extends Long>>) localDataSource::insert);
    }

    public io.reactivex.Observable<List<CartItem>> getCachedAddresses() {
        // Local-only read of pending rows, also the fallback for getAddressesByCountry;
        // getAllAddresses builds the same chain.
        return localDataSource.getPending()
                .compose(schedulers.addressListTransformer());
    }

    @Override
    public Single<Long> addAddress(AddAddressRequest request) {
        // Only the API call sits under the session retry; the map then reads the new ID from the
        // response's data.
        return apiService.addAddress(request)
                .retryWhen(new SessionRetryFlowable(networkHelper, userSession))
                .map((io.reactivex.functions.Function<AddAddressResponse, Long>) AddressRepositoryImpl::extractAddressId);
    }

    private static Long extractAddressId(AddAddressResponse response) {
        return response.getData().getAddressId();
    }


    @Override
    public io.reactivex.Observable<List<CartItem>> getAddresses(String cid) {
        // A null cid returns an empty list at once, with no server call and no local read.
        if (cid == null) {
            return io.reactivex.Observable.just(new ArrayList<>());
        }
        // Fetches the address book under the session retry, converts it to a list, merges it into
        // local storage and emits what mergeAll returns. The error fallback sits before the last
        // compose, so local rows from handleFetchError are turned into CartItems the same way.
        return apiService.getAddressBook()
                .retryWhen(new SessionRetryObservable(networkHelper, userSession))
                .compose(schedulers.addressBookResponseTransformer())
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) localDataSource::mergeAll)
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource>) e -> handleFetchError(e))
                .compose(schedulers.addressListTransformer());
    }

    private io.reactivex.ObservableSource handleFetchError(Throwable e) {
        // Only a network-kind RetrofitException falls back to every locally stored row; server or
        // conversion errors pass on unchanged.
        if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == Kind.NETWORK) {
            return localDataSource.getAll();
        }

        return io.reactivex.Observable.error(e);
    }

    @Override
    public io.reactivex.Observable<CartItem> getAddress(String address) {
        // Emits the local store's first row as a CartItem; no server call is made.
        return localDataSource.getFirst()
                .compose(schedulers.addressWithStateTransformer());
    }

    @Override
    public io.reactivex.Completable deleteAddress(long addressId) {
        // Removes the row from local storage only; removeAddress is the server-side call.
        return localDataSource.deleteById(addressId);
    }

    @Override
    public Single<Boolean> removeAddress(DeleteAddressRequest request) {
        // Emits the success flag from the server's reply, after any session retries.
        return apiService.removeAddress(request)
                .retryWhen(new SessionRetryFlowable(networkHelper, userSession))
                .map((io.reactivex.functions.Function<DeleteAddressResponse, Boolean>) DeleteAddressResponse::getSuccess);
    }

    @Override
    public io.reactivex.Observable<List<CartItem>> getAddressesByCountry(String cid) {
        // The emitted true only starts the chain. Failures are handled in layers: a network error
        // inside getAddresses becomes the cached list, and other errors go to the session retry.
        // Whatever still fails ends in fallbackOnError, which returns the cached list whatever the
        // error was.
        return io.reactivex.Observable.just(Boolean.valueOf(true))
                .flatMap(
                        value -> {
                            return fetchAddressesOrCache(cid, value);
                        }
                )
                .retryWhen(new SessionRetryObservable(networkHelper, userSession))
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource>) e -> fallbackOnError(e));
    }

    private io.reactivex.ObservableSource fetchAddressesOrCache(String cid, Boolean value) {
        // Without a cid the server is not asked at all, and the local pending rows are returned.
        if (cid == null) {
            return getCachedAddresses();
        } else {
            return getAddresses(cid)
                    .onErrorResumeNext((Throwable e) -> fallbackOnNetworkError(e));
        }
    }

    private io.reactivex.ObservableSource fallbackOnNetworkError(Throwable e) {
        // Any network-kind RetrofitException still coming out of getAddresses is replaced by the
        // pending local rows; other errors flow on to the session retry.
        if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == Kind.NETWORK) {
            return getCachedAddresses();
        }

        return io.reactivex.Observable.error(e);
    }

    private io.reactivex.ObservableSource fallbackOnError(Throwable e) {
        // Ignores the error type, so any failure the retry gives up on ends with the pending local
        // rows rather than an error.
        return getCachedAddresses();
    }

    @Override
    public io.reactivex.Observable<List<CartItem>> getAllAddresses() {
        // Same chain as getCachedAddresses: pending local rows converted to CartItems.
        return localDataSource.getPending()
                .compose(schedulers.addressListTransformer());
    }

    @Override
    public Single<Long> addAddressToUser(long addressId, long userId){
        // Links an address row to a user in local storage, passed straight to the store.
        return localDataSource.addAddressToUser(addressId, userId);
    }

    /**
     * Sends the address update to the server unless the user is anonymous, stores the
     * returned ID on the item and saves the item locally.
     *
     * @param item CartItem to update
     * @return ID of the locally saved address
     */
    @Override
    public Single<Long> updateAddress(CartItem item) {
        // The item's server ID is set to the one returned before the local insert; anonymous users
        // get 0.
        return Single.just(item)
                .toObservable()
                .compose(schedulers.viewToAddressTransformer())
                .firstElement()
                .toSingle()
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<PrintOptions, SingleSource>) options -> sendUpdateRequestForOptions(options)))
                .retryWhen(new SessionRetryFlowable(networkHelper, userSession))
                .flatMap((io.reactivex.functions.Function<Long, SingleSource<? extends Long>>) addressId -> saveUpdatedAddressId(item, addressId));
    }

    /**
     * Because updateAddress places its retry after this step, a retry reads the current user again
     * and resends the request.
     */
    private SingleSource sendUpdateRequestForOptions(PrintOptions item) {
        return userSession
                .getCurrentUser()
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<User, SingleSource>) user -> buildUpdateRequest(item, user)));
    }

    private SingleSource buildUpdateRequest(PrintOptions item, User user) {
        // Anonymous users skip the server and get 0 as the address ID, which is still written onto
        // the item and saved locally.
        if(user.getUserType() == UserType.ANONIMUS) {
            return Single.just(Long.valueOf(0L));
        }
        // The PrintOptions become an UpdateAddressRequest through the mapper before the call.
        return Single.just(item)
                .compose(schedulers.updateRequestTransformer())
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<UpdateAddressRequest, SingleSource>) request -> sendUpdateRequest(request)));
    }

    private SingleSource sendUpdateRequest(UpdateAddressRequest request) {
        return apiService.updateAddress(request)
                .map((io.reactivex.functions.Function<UpdateAddressResponse, Long>) AddressRepositoryImpl::extractUpdatedAddressId);
    }

    private static Long extractUpdatedAddressId(UpdateAddressResponse response) {
        // The update reply carries the ID under getAddressData, unlike the add reply, which uses
        // getData.
        return response.getAddressData().getAddressId();
    }

    private SingleSource saveUpdatedAddressId(CartItem item, Long newAddressId) {
        // Mutates the caller's CartItem: the server ID, or 0, is stored through setUpdatedAt
        // before the insert reads the item.
        item.setUpdatedAt(newAddressId.longValue());
        // The local insert comes after the retry in the chain, so it runs once and is not repeated
        // when the server call is retried.
        return Single.fromObservable(insertAddress(item));

    }

    /**
     * Sends the address to the server unless the user is anonymous, stores the
     * returned ID on the item and saves the item locally.
     *
     * @param item CartItem to store
     * @return ID of the locally saved address
     */
    @Override
    public Single<Long> storeAddress(CartItem item) {
        // Same steps as updateAddress but with an add request: convert the item, then look up the
        // user and call the server under the session retry. Finally write the ID onto the item and
        // insert it locally.
        return Single.just(item)
                .toObservable()
                .compose(schedulers.viewToAddressTransformer())
                .firstElement()
                .toSingle()
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<PrintOptions, SingleSource>) options -> createAddressForOptions(options)))
                .retryWhen(new SessionRetryFlowable(networkHelper, userSession))
                .flatMap((io.reactivex.functions.Function<Long, SingleSource<? extends Long>>) addressId -> saveNewAddressId(item, addressId));
    }

    private SingleSource createAddressForOptions(PrintOptions item) {
        // The current user is read on each subscription, so a retry re-reads it before sending
        // again.
        return userSession
                .getCurrentUser()
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<User, SingleSource>) user -> buildCreateRequest(item, user)));
    }

    private SingleSource buildCreateRequest(PrintOptions item, User user) {
        // Anonymous users get 0 and no server call; the item is still saved locally.
        if(user.getUserType() == UserType.ANONIMUS) {
            return Single.just(Long.valueOf(0L));
        }
        return Single.just(item)
                .compose(schedulers.addRequestTransformer())
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<AddAddressRequest, SingleSource>) request -> sendAddRequest(request)));
    }

    private SingleSource sendAddRequest(AddAddressRequest request) {
        // The add reply carries the new ID under getData; the mapper turned the options into an
        // AddAddressRequest before this call.
        return apiService.addAddress(request)
                .map((io.reactivex.functions.Function<AddAddressResponse, Long>) AddressRepositoryImpl::extractAddedAddressId);
    }

    private static Long extractAddedAddressId(AddAddressResponse response) {
        return response.getData().getAddressId();
    }

    private SingleSource saveNewAddressId(CartItem item, Long newAddressId) {
        // Same write-then-insert as saveUpdatedAddressId: the caller's item is changed in place,
        // and the insert must emit exactly one ID for the Single to succeed.
        item.setUpdatedAt(newAddressId.longValue());
        return Single.fromObservable(insertAddress(item));
    }

}
