package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.datasource.address.AddressDataSource;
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

import io.reactivex.s;
import io.reactivex.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Address storage backed by a local data source and the address API; network calls go through a
 * session retry wrapper.
 */
public class AddressRepositoryImpl implements AddressRepository {

    private static final String TAG = "a";

    private final AddressApi apiService;
    private final AddressMapper schedulers;
    private final AddressDataSource localDataSource;
    private final SessionApi networkHelper;
    private final OrderUploadRepository userSession;

    public AddressRepositoryImpl(AddressDataSource localDataSource,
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
    public io.reactivex.l<CartItem> saveAddress(CartItem address) {
        // Maps to the local model, finds or creates the stored row, and maps back, so saving the
        // same address twice reuses the row.
        return io.reactivex.l.b(address)
                .a(schedulers.toLocalModel())
                .d(localDataSource::findOrCreate)
                .a(schedulers.toPresentationModel());
    }

    @Override
    public io.reactivex.l<Long> insertAddress(CartItem address) {
        return io.reactivex.l.b(address)
                .a(schedulers.toLocalModel())
                .b((io.reactivex.b.f<PrintOptions, io.reactivex.o<? extends Long>>) localDataSource::insert);
    }

    public io.reactivex.l<List<CartItem>> getCachedAddresses() {
        return localDataSource.getSavedAddresses()
                .a(schedulers.toPresentationModelList());
    }

    @Override
    public s<Long> addAddress(AddAddressRequest request) {
        return apiService.addAddress(request)
                .e(new SessionRetryFlowable(networkHelper, userSession))
                .c((io.reactivex.b.f<AddAddressResponse, Long>) AddressRepositoryImpl::extractAddressId);
    }

    private static Long extractAddressId(AddAddressResponse response) {
        return response.getData().getId();
    }


    @Override
    public io.reactivex.l<List<CartItem>> getAddresses(String cid) {
        // Without a cid no request is made and an empty list is returned.
        if (cid == null) {
            return io.reactivex.l.b(new ArrayList<>());
        }
        // Fetched addresses are merged into the local store before mapping, so the result reflects
        // the stored copy.
        return apiService.getAddresses()
                .g(new SessionRetryObservable(networkHelper, userSession))
                .a(schedulers.toLocalModelList())
                .b((io.reactivex.b.f) (io.reactivex.b.f<List, io.reactivex.o>) localDataSource::mergeAll)
                .f(e -> handleFetchError(e))
                .a(schedulers.toPresentationModelList());
    }

    private io.reactivex.o handleFetchError(Throwable e) {
        // Only a network failure falls back to the saved addresses; other errors still reach the
        // caller.
        if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == Kind.NETWORK) {
            return localDataSource.getSavedAddresses();
        }

        return io.reactivex.l.a(e);
    }

    @Override
    public io.reactivex.l<CartItem> getAddress(String address) {
        return localDataSource.getAddress()
                .a(schedulers.toPresentationModel());
    }

    @Override
    public io.reactivex.a_2 deleteAddress(long addressId) {
        return localDataSource.deleteAddress(addressId);
    }

    @Override
    public s<Boolean> removeAddress(DeleteAddressRequest request) {
        return apiService.removeAddress(request)
                .e(new SessionRetryFlowable(networkHelper, userSession))
                .c((io.reactivex.b.f<DeleteAddressResponse, Boolean>) DeleteAddressResponse::getSuccess);
    }

    @Override
    public io.reactivex.l<List<CartItem>> getAddressesByCountry(String cid) {
        // Starts from a single dummy value so that the fetch, the session retry and the error
        // fallback all run inside one chain.
        return io.reactivex.l.b(Boolean.valueOf(true))
                .b(
                        value -> {
                            return fetchAddressesOrCache(cid, value);
                        }
                )
                .g(new SessionRetryObservable(networkHelper, userSession))
                .f(e -> fallbackOnError(e));
    }

    private io.reactivex.o fetchAddressesOrCache(String cid, Boolean value) {
        if (cid == null) {
            return getCachedAddresses();
        } else {
            return getAddresses(cid)
                    .f(e -> fallbackOnNetworkError(e));
        }
    }

    private io.reactivex.o fallbackOnNetworkError(Throwable e) {
        if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == Kind.NETWORK) {
            return getCachedAddresses();
        }

        return io.reactivex.l.a(e);
    }

    private io.reactivex.o fallbackOnError(Throwable e) {
        return getCachedAddresses();
    }

    @Override
    public io.reactivex.l<List<CartItem>> getAllAddresses() {
        return localDataSource.getAllAddresses()
                .a(schedulers.toPresentationModelList());
    }

    @Override
    public s<Long> addAddressToUser(long addressId, long userId){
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
    public s<Long> updateAddress(CartItem item) {
        // The item's ID is overwritten with the server ID before the local insert; anonymous users
        // get 0.
        return s.a(item)
                .d()
                .a(schedulers.toLocalModel())
                .d()
                .b()
                .a((io.reactivex.b.f) ((io.reactivex.b.f<PrintOptions, u>) options -> sendUpdateRequestForOptions(options)))
                .e(new SessionRetryFlowable(networkHelper, userSession))
                .a((io.reactivex.b.f<Long, u<? extends Long>>) addressId -> saveUpdatedAddressId(item, addressId));
    }

    private u sendUpdateRequestForOptions(PrintOptions item) {
        return userSession
                .getCurrentUser()
                .a((io.reactivex.b.f) ((io.reactivex.b.f<User, u>) user -> buildUpdateRequest(item, user)));
    }

    private u buildUpdateRequest(PrintOptions item, User user) {
        if(user.getUserType() == UserType.ANONIMUS) {
            // Anonymous users never reach the server; 0 is used as the address ID.
            return s.a(Long.valueOf(0L));
        }
        return s.a(item)
                .a(schedulers.toUpdateRequest())
                .a((io.reactivex.b.f) ((io.reactivex.b.f<UpdateAddressRequest, u>) request -> sendUpdateRequest(request)));
    }

    private u sendUpdateRequest(UpdateAddressRequest request) {
        return apiService.updateAddress(request)
                .c((io.reactivex.b.f<UpdateAddressResponse, Long>) AddressRepositoryImpl::extractUpdatedAddressId);
    }

    private static Long extractUpdatedAddressId(UpdateAddressResponse response) {
        return response.getAddressData().getId();
    }

    private u saveUpdatedAddressId(CartItem item, Long newAddressId) {
        // Mutates the caller's item so the inserted row carries the server ID.
        item.setItemId(newAddressId.longValue());
        return s.a(insertAddress(item));

    }

    /**
     * Sends the address to the server unless the user is anonymous, stores the
     * returned ID on the item and saves the item locally.
     *
     * @param item CartItem to store
     * @return ID of the locally saved address
     */
    @Override
    public s<Long> storeAddress(CartItem item) {
        // Same flow as updateAddress, but creates the address on the server instead of updating
        // it.
        return s.a(item)
                .d()
                .a(schedulers.toLocalModel())
                .d()
                .b()
                .a((io.reactivex.b.f) ((io.reactivex.b.f<PrintOptions, u>) options -> createAddressForOptions(options)))
                .e(new SessionRetryFlowable(networkHelper, userSession))
                .a((io.reactivex.b.f<Long, u<? extends Long>>) addressId -> saveNewAddressId(item, addressId));
    }

    private u createAddressForOptions(PrintOptions item) {
        return userSession
                .getCurrentUser()
                .a((io.reactivex.b.f) ((io.reactivex.b.f<User, u>) user -> buildCreateRequest(item, user)));
    }

    private u buildCreateRequest(PrintOptions item, User user) {
        if(user.getUserType() == UserType.ANONIMUS) {
            // Anonymous users never reach the server; 0 is used as the address ID.
            return s.a(Long.valueOf(0L));
        }
        return s.a(item)
                .a(schedulers.toAddRequest())
                .a((io.reactivex.b.f) ((io.reactivex.b.f<AddAddressRequest, u>) request -> sendAddRequest(request)));
    }

    private u sendAddRequest(AddAddressRequest request) {
        return apiService.addAddress(request)
                .c((io.reactivex.b.f<AddAddressResponse, Long>) AddressRepositoryImpl::extractAddedAddressId);
    }

    private static Long extractAddedAddressId(AddAddressResponse response) {
        return response.getData().getId();
    }

    private u saveNewAddressId(CartItem item, Long newAddressId) {
        item.setItemId(newAddressId.longValue());
        return s.a(insertAddress(item));
    }

}
