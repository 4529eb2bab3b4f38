/*
 * Implements account operations by chaining the user API with the local user store, the address
 * repository, the OrderRepository and the OrderUploadRepository. Sign-in logs in, loads the order
 * history, fetches the user details and addresses, then maps the user and saves it locally. Each
 * step starts only after the previous one emits, and mostly ignores that value. Session end and
 * logout share UnauthorizedErrorHandler, so a 401 counts as success before local state is read or
 * cleared. Several server calls are wrapped in a SessionRetryObservable or SessionRetryFlowable
 * built from the shared SessionApi and OrderUploadRepository.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.data.local.repository.user.UserRepository;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.model.mapper.UserMapper;
import com.taltaria.photoprinting.data.network.model.request.AddAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.ChangePasswordRequest;
import com.taltaria.photoprinting.data.network.model.request.ResetPasswordRequest;
import com.taltaria.photoprinting.data.network.model.request.SignInRequest;
import com.taltaria.photoprinting.data.network.model.request.SignUpRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateUserRequest;
import com.taltaria.photoprinting.data.network.model.response.SimpleResponse;
import com.taltaria.photoprinting.data.network.model.response.UserResponse;
import com.taltaria.photoprinting.data.repository.session.SessionRetryFlowable;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserRepositoryImpl implements AuthRepository {
	private final UserApi userApi;
	private final UserMapper userSchedulerProvider;
	private final UserRepository userLocalStore;
	private final OrderRepository accountStatus;
	private final SessionApi apiErrorMapper;
	private final OrderUploadRepository cacheManager;
	private final AddressRepository addressRepository;

	public UserRepositoryImpl(UserApi userApi, UserMapper userSchedulerProvider, UserRepository userLocalStore,
							  OrderRepository accountStatus, SessionApi apiErrorMapper,
							  OrderUploadRepository cacheManager, AddressRepository addressRepository) {
		this.userApi = userApi;
		this.userSchedulerProvider = userSchedulerProvider;
		this.userLocalStore = userLocalStore;
		this.accountStatus = accountStatus;
		this.apiErrorMapper = apiErrorMapper;
		this.cacheManager = cacheManager;
		this.addressRepository = addressRepository;
	}

	@Override
	public Observable<Boolean> signUp(SignUpRequest signUpRequest) {
		// Registration has no retry handler; the server's simple result is emitted as the Boolean.
		return userApi.register(signUpRequest)
				.map(SimpleResponse::getSimpleResult)
				.toObservable();
	}

	@Override
	public Completable signIn(SignInRequest signInRequest) {
		// The extra false argument is given to the retry handler only here. Later steps run once
		// per emission of the step before, so a login that emits once saves the user once.
		return userApi.login(signInRequest)
				.retryWhen(new SessionRetryObservable(apiErrorMapper, cacheManager, false))
				.flatMap(this::signInFallback)
				.flatMap(this::loadUserProfile)
				.compose(userSchedulerProvider.userResponseTransformer())
				.flatMapCompletable(userLocalStore::saveUser);
	}

	/**
	 * The login response is not used; this step only runs the order history fetch with false and
	 * hands its list onward.
	 */
	private ObservableSource<List<com.taltaria.photoprinting.presentation.model.OrderSummary>> signInFallback(SimpleResponse signInResponse) {
		return accountStatus.getOrderHistory(false);
	}

	/**
	 * The order history list is not used; it only makes this fetch wait until the history has been
	 * loaded.
	 */
	private ObservableSource<UserResponse> loadUserProfile(Object accountStatusList) {
		return userApi.getUserDetails()
				.flatMap(this::loadAddresses);
	}

	private ObservableSource loadAddresses(UserResponse userResponse) {
		return addressRepository.getAddresses(String.valueOf(userResponse.getId()))
				.map(addresses -> withAddresses(userResponse, addresses));
	}

	private static UserResponse withAddresses(UserResponse userResponse, List userAddresses) {
		return userResponse;
	}

	@Override
	public Observable<UserProfile> getCurrentUser() {
		return userLocalStore.getCurrentUser()
				.compose(userSchedulerProvider.userListTransformer());
	}

	@Override
	public Observable<Long> getUserId() {
		// Each local address not yet on the server is sent to the API and its server id stored on
		// it, then the session is logged out; the result is the local user count.
		return addressRepository.getAllAddresses()
				.flatMap(this::saveAddresses)
				.flatMap(this::syncAddresses);
	}

	/**
	 * An empty list emits one empty list, so the chain still reaches logout. With items,
	 * flatMapSingle lets the uploads overlap, and toList collects the results in the order they
	 * finish, not in input order.
	 */
	private ObservableSource saveAddresses(List<CartItem> localAddresses) {
		if (localAddresses.size() == 0) {
			return Observable.just(new ArrayList<>());
		}

		return Observable.fromIterable(localAddresses)
				.flatMapSingle(this::addAddress)
				.toList()
				.toObservable();
	}

	private SingleSource addAddress(CartItem userAddress) {
		// The request is built from the stored item's fields. saveAddressId then links the server
		// id from the add call to the local item id.
		return addressRepository.addAddress(new AddAddressRequest(userAddress.getName(), userAddress.getThumbnailUrl(), userAddress.getImageUrl(),
				userAddress.getPreviewUrl(), null, userAddress.getSku(),
				userAddress.getColor(), userAddress.getDescription(), userAddress.getPrice().getLabel(), userAddress.getColor()))
				.flatMap(addressId -> this.saveAddressId(userAddress, addressId));
	}

	private SingleSource saveAddressId(CartItem addressMapper, Long addressId) {
		return addressRepository.addAddressToUser(addressMapper.getItemId(), addressId);
	}

	private ObservableSource syncAddresses(Object orderRecords) {
		// A 401 from logout is turned into an empty response, so an already-ended session still
		// reaches the user count.
		return userApi.logout()
				.onErrorResumeNext(new UnauthorizedErrorHandler())
				.flatMapObservable(response -> mapUserFromResponse(response));
	}

	private ObservableSource mapUserFromResponse(SimpleResponse response) {
		return userLocalStore.getUserCount();
	}

	@Override
	public Single<Boolean> checkEmailAvailable(String email) {
		// Sends a password reset request for the email, retried through the session handler, and
		// emits the server's simple result.
		return userApi.resetPassword(new ResetPasswordRequest(email))
				.retryWhen(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.map(SimpleResponse::getSimpleResult);
	}

	@Override
	public Single<UserProfile> signUpWithPhone(String name, String lastname, String address, String phone) {
		// On success the local user is updated with the current date. Any error from the request,
		// the retries, the local update or the transformer falls back to updating the local user
		// with a null date, so the local record takes the new values either way.
		return userApi.updateUserDetails(new UpdateUserRequest(name, lastname, address, phone))
				.retryWhen(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.flatMap(response -> saveUpdatedUser(name, lastname, address, phone, response))
				.compose(userSchedulerProvider.userSingleTransformer())
				.onErrorResumeNext(error -> cacheUpdatedUser(name, lastname, address, phone, error));
	}

	private SingleSource saveUpdatedUser(String name, String lastname, String address, String phone, SimpleResponse update) {
		return userLocalStore.updateUser(name, lastname, address, phone, new Date());
	}

	private SingleSource cacheUpdatedUser(String name, String lastname, String address, String phone, Object throwable) {
		return userLocalStore.updateUser(name, lastname, address, phone, null)
				.compose(userSchedulerProvider.userSingleTransformer());
	}

	@Override
	public Completable changePassword(String oldPassword, String newPassword, String confirmPassword) {
		ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword, confirmPassword);
		// ignoreElement drops the response, so callers see only completion or the error that
		// outlived the retries.
		return userApi.changePassword(request)
				.retryWhen(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.ignoreElement();
	}

	@Override
	public Observable<Boolean> isSignedIn() {
		// After the session ends, steps run in a fixed order: read the user count, clear the
		// basket, clear the order, reset upload status to UNDEFINED, then emit whether uploading
		// is in progress. Each step runs once per emission of the step before it.
		return userApi.endSession()
				.onErrorResumeNext(new UnauthorizedErrorHandler())
				.flatMapObservable(this::syncUser)
				.flatMap(this::syncOrders)
				.flatMap(this::syncDrafts)
				.flatMap(this::syncPendingOrders)
				.flatMap(this::syncSettings);
	}

	private ObservableSource syncUser(SimpleResponse simpleResponse) {
		return userLocalStore.getUserCount();
	}

	private ObservableSource syncOrders(Object workerResult) {
		return cacheManager.clearBasket();
	}

	private ObservableSource syncDrafts(Object syncTasks) {
		return cacheManager.clearOrder();
	}

	private ObservableSource syncPendingOrders(Object syncTasks) {
		return cacheManager.updateUploadStatus(OrderUploadingStatus.UNDEFINED);
	}

	private ObservableSource syncSettings(Object isSyncInProgress) {
		return cacheManager.isUploading();
	}

	// an HTTP 401 is answered with an empty response; every other error is passed on
	private class UnauthorizedErrorHandler implements Function<Throwable, SingleSource<? extends SimpleResponse>> {
		@SuppressWarnings("unchecked")
		@Override
		public SingleSource<? extends SimpleResponse> apply(Throwable throwable) {
			if (throwable instanceof RetrofitException) {
				RetrofitException retrofitException = (RetrofitException) throwable;
				// getKind is checked first, so getResponse is called only for HTTP errors.
				if (retrofitException.getKind() == Kind.HTTP && retrofitException.getResponse().code() == 401) {
					return Single.just(new SimpleResponse());
				}
			}

			return Single.error(throwable);
		}
	}
}
