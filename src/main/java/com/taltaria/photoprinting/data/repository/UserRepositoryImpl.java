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

import io.reactivex.a_2;
import io.reactivex.b.f;
import io.reactivex.l;
import io.reactivex.o;
import io.reactivex.s;
import io.reactivex.u;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sign-in, profile and session operations, combining the user API with the local user, order and
 * address stores.
 */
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
	public l<Boolean> signUp(SignUpRequest signUpRequest) {
		return userApi.register(signUpRequest)
				.c(SimpleResponse::getSimpleResult)
				.d();
	}

	@Override
	public a_2 signIn(SignInRequest signInRequest) {
		// The session retry here is given false as an extra flag, unlike the other calls in this
		// class. After login the chain loads order history, then user details and addresses, and
		// only then saves the user locally.
		return userApi.login(signInRequest)
				.g(new SessionRetryObservable(apiErrorMapper, cacheManager, false))
				.b(this::signInFallback)
				.b(this::loadUserProfile)
				.a(userSchedulerProvider.userResponseTransformer())
				.c(userLocalStore::saveUser);
	}

	private o signInFallback(SimpleResponse signInResponse) {
		return accountStatus.getOrderHistory(false);
	}

	/**
	 * The order history list is only used to sequence the steps; its contents are not read.
	 */
	private o loadUserProfile(List accountStatusList) {
		return userApi.getUserDetails()
				.b(this::loadAddresses);
	}

	/**
	 * Addresses are loaded after the user details, using the user id as a string; the user
	 * response is emitted unchanged.
	 */
	private o loadAddresses(UserResponse userResponse) {
		return addressRepository.getAddresses(String.valueOf(userResponse.getId()))
				.e(addresses -> withAddresses(userResponse, addresses));
	}

	private static UserResponse withAddresses(UserResponse userResponse, List userAddresses) {
		return userResponse;
	}

	@Override
	public l<UserProfile> getCurrentUser() {
		return userLocalStore.getCurrentUser()
				.a(userSchedulerProvider.userListTransformer());
	}

	@Override
	public l<Long> getUserId() {
		// Each locally stored address is sent to the API and linked to its item, then the session
		// is logged out; the result is the local user count.
		return addressRepository.getAllAddresses()
				.b(this::saveAddresses)
				.b(this::syncAddresses);
	}

	private o saveAddresses(List<CartItem> localAddresses) {
		// With no local addresses this emits an empty list at once, so logout still runs.
		if (localAddresses.size() == 0) {
			return l.b(new ArrayList<>());
		}

		return l.a(localAddresses)
				.d(this::addAddress)
				.h()
				.d();
	}

	private u addAddress(CartItem userAddress) {
		// The colour value is passed in two argument positions and the fifth argument is always
		// null.
		return addressRepository.addAddress(new AddAddressRequest(userAddress.getName(), userAddress.getThumbnailUrl(), userAddress.getImageUrl(),
				userAddress.getPreviewUrl(), null, userAddress.getSku(),
				userAddress.getColor(), userAddress.getDescription(), userAddress.getPrice().getCode(), userAddress.getColor()))
				.a(addressId -> this.saveAddressId(userAddress, addressId));
	}

	private u saveAddressId(CartItem addressMapper, Long addressId) {
		return addressRepository.addAddressToUser(addressMapper.getItemId(), addressId);
	}

	private o syncAddresses(List<Long> orderRecords) {
		// A 401 from logout is treated as success, so the local steps still run when the session
		// has already expired.
		return userApi.logout()
				.d(new UnauthorizedErrorHandler())
				.b(response -> mapUserFromResponse(response));
	}

	private o mapUserFromResponse(SimpleResponse response) {
		return userLocalStore.getUserCount();
	}

	@Override
	public s<Boolean> checkEmailAvailable(String email) {
		return userApi.resetPassword(new ResetPasswordRequest(email))
				.e(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.c(SimpleResponse::getSimpleResult);
	}

	@Override
	public s<UserProfile> signUpWithPhone(String name, String lastname, String address, String phone) {
		// On success the local user is saved with the current date. On any error it is saved with
		// a null date and that local user is emitted instead, so this call does not fail for the
		// caller.
		return userApi.updateUserDetails(new UpdateUserRequest(name, lastname, address, phone))
				.e(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.a(response -> saveUpdatedUser(name, lastname, address, phone, response))
				.a(userSchedulerProvider.userSingleTransformer())
				.d(error -> cacheUpdatedUser(name, lastname, address, phone, error));
	}

	private u saveUpdatedUser(String name, String lastname, String address, String phone, SimpleResponse update) {
		return userLocalStore.updateUser(name, lastname, address, phone, new Date());
	}

	private u cacheUpdatedUser(String name, String lastname, String address, String phone, Throwable throwable) {
		return userLocalStore.updateUser(name, lastname, address, phone, null)
				.a(userSchedulerProvider.userSingleTransformer());
	}

	@Override
	public a_2 changePassword(String oldPassword, String newPassword, String confirmPassword) {
		ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword, confirmPassword);
		// Only completion or error is passed on; the response body is dropped.
		return userApi.changePassword(request)
				.e(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.q_();
	}

	@Override
	public l<Boolean> isSignedIn() {
		// Ends the session and then runs local steps in a fixed order: user count, pending count,
		// failed count, reset upload status to UNDEFINED, then read the uploading flag, which is
		// the emitted value.
		return userApi.endSession()
				.d(new UnauthorizedErrorHandler())
				.b(this::syncUser)
				.b(this::syncOrders)
				.b(this::syncDrafts)
				.b(this::syncPendingOrders)
				.b(this::syncSettings);
	}

	private o syncUser(SimpleResponse simpleResponse) {
		return userLocalStore.getUserCount();
	}

	private o syncOrders(Long workerResult) {
		return cacheManager.getPendingCount();
	}

	private o syncDrafts(Integer syncTasks) {
		return cacheManager.getFailedCount();
	}

	private o syncPendingOrders(Integer syncTasks) {
		return cacheManager.updateUploadStatus(OrderUploadingStatus.UNDEFINED);
	}

	private o syncSettings(Boolean isSyncInProgress) {
		return cacheManager.isUploading();
	}

	// an HTTP 401 is answered with an empty response; every other error is passed on
	private class UnauthorizedErrorHandler implements f<Throwable, u<? extends SimpleResponse>> {
		@SuppressWarnings("unchecked")
		@Override
		public u<? extends SimpleResponse> apply(Throwable throwable) {
			if (throwable instanceof RetrofitException) {
				RetrofitException retrofitException = (RetrofitException) throwable;
				// Only an HTTP-kind error with status 401 becomes an empty response; network and
				// other errors, and other status codes, are passed on unchanged.
				if (retrofitException.getKind() == Kind.HTTP && retrofitException.getResponse().getStatusCode() == 401) {
					return s.a(new SimpleResponse());
				}
			}

			return s.a(throwable);
		}
	}
}
