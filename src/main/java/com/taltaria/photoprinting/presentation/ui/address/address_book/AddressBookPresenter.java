/*
 * Drives the address-book screen by running use cases and sending their results to
 * AddressBookView. loadUser must run first: its observer stores the user and then loads the
 * address list, queried by the user's name, or with no name for anonymous users.
 * saveDefaultAddress and selectAddress both read the stored user, so calling them before the user
 * arrives fails with a NullPointerException. Selecting an address goes straight to the local use
 * case for anonymous users. Otherwise it goes first to the remote use case and then, on success,
 * to the local one, while the chosen address is kept in a field for the observers to read.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book;

import android.util.Log;

import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.usecase.DeleteAddressTask;
import com.taltaria.photoprinting.usecase.DeleteItemTask;
import com.taltaria.photoprinting.usecase.FetchByNameTask;
import com.taltaria.photoprinting.usecase.SearchTextTask;
import com.taltaria.photoprinting.usecase.base.CompletableErrorHandler;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.base.SingleErrorHandler;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class AddressBookPresenter extends BasePresenter<AddressBookView>
{
    /**
     * Tag passed to Log.d when the address list call reports an unauthorized user.
     */
    private static String logTag = "b";
    private UserProfile user;
    /**
     * Set by selectAddress and read later by DefaultAddressObserver and RemoveAddressObserver, so
     * it must stay unchanged until those callbacks run.
     */
    private CartItem selectedAddress;
    private List<CartItem> addresses;
    private final CompletableRequest userUseCase;
    private final FetchByNameTask defaultAddressUseCase;
    private final DeleteItemTask localAddressUseCase;
    private final DeleteAddressTask remoteAddressUseCase;
    private final SearchTextTask addressListUseCase;
    /**
     * Exposed only through the getter and setter, and never changed by the presenter's own calls.
     */
    private boolean loading;

    private Order basket;
    private SaveAddressBasketType saveType;

    public AddressBookPresenter(CompletableRequest userUseCase, FetchByNameTask defaultAddressUseCase,
                                DeleteItemTask localAddressUseCase,
                                DeleteAddressTask remoteAddressUseCase, SearchTextTask addressListUseCase)
    {
        this.userUseCase = userUseCase;
        this.defaultAddressUseCase = defaultAddressUseCase;
        this.localAddressUseCase = localAddressUseCase;
        this.remoteAddressUseCase = remoteAddressUseCase;
        this.addressListUseCase = addressListUseCase;
    }

    public boolean isLoading()
    {
        return loading;
    }

    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    public void loadUser()
    {
        // The subscription is registered with the base presenter, which tracks it through
        // addDisposable.
        addDisposable((Disposable) userUseCase.execute(new UserObserver()));
    }

    public SaveAddressBasketType getSaveType() {
        return saveType;
    }

    /**
     * saveType is an ordinal into SaveAddressBasketType.values(), so 0 picks the first constant,
     * and a negative value or one past the last constant throws ArrayIndexOutOfBoundsException.
     */
    public void setBasket(Order basket, int saveType) {
        this.basket = basket;
        this.saveType = SaveAddressBasketType.values()[saveType];
    }

    public Order getBasket() {
        return basket;
    }

    public void setAddresses(List<CartItem> addresses) {
        this.addresses = addresses;
    }

    public void saveDefaultAddress() {
        // Anonymous users get a null name; all others are looked up by their profile name.
        if(user.getUserType()== UserType.ANONIMUS)
            defaultAddressUseCase.setName(null);
        else
            defaultAddressUseCase.setName(user.getName());
        addDisposable((Disposable) defaultAddressUseCase.execute(new SelectedAddressObserver()));
    }

    public void selectAddress(CartItem address)
    {
        selectedAddress = address;
        // Anonymous users are handled locally only; others go through the remote call first
        if(user.getUserType()== UserType.ANONIMUS) {
            localAddressUseCase.setItemId(address.getItemId());
            addDisposable((Disposable) localAddressUseCase.execute(new RemoveAddressObserver()));
        }else {
            // The remote call is keyed by the value of getUpdatedAt(), not by getItemId() as the
            // local call is.
            remoteAddressUseCase.setAddressId(address.getUpdatedAt());
            // On success, DefaultAddressObserver goes on to run the local call for the same
            // selectedAddress.
            addDisposable((Disposable) remoteAddressUseCase.execute(new DefaultAddressObserver()));
        }
    }


    private class AddressListObserver extends ObserverErrorHandler
    {
        @Override
        protected void onStart()
        {
            if (!isViewAttached()) return;
        }

        @Override
        public void onNext(Object o)
        {
            // Each emission is cast to a list of CartItem; a different payload type fails with
            // ClassCastException.
            showAddresses((List<CartItem>) o);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete()
        {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void handleUnauthorizedException()
        {
            if (!isViewAttached()) return;
            Log.d(logTag, "Unauthorized. Show Login Screen");
            getView().hideProgress();
        }

        public void showAddresses(List<CartItem> allAddresses)
        {
            // The list is stored before the attachment check, so the presenter keeps the latest
            // data even when no view is attached.
            addresses = allAddresses;
            if (!isViewAttached()) return;

            getView().showAddresses(addresses);
            getView().setProgressVisible(false);
        }
    }

    private class SelectedAddressObserver extends ObserverErrorHandler
    {

        @Override
        public void onNext(Object o)
        {
            // The emitted item is cast to CartItem and shown as the current default address.
            showAddress((CartItem) o);
        }

        public void showAddress(CartItem address)
        {
            getView().showAddress(address);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
        }

        @Override
        public void onComplete()
        {

        }

    }

    private class RemoveAddressObserver extends CompletableErrorHandler
    {
        @Override
        public void onComplete()
        {
            if (!isViewAttached()) return;

            // Reports the address kept in selectedAddress, not a value from the completed call,
            // which produces none.
            getView().showAddressSaved(selectedAddress);
            getView().setProgressVisible(false);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            if (!isViewAttached()) return;

            getView().setProgressVisible(false);
            getView().showMessage(e.getLocalizedMessage());
        }
    }

    private class DefaultAddressObserver extends SingleErrorHandler<Boolean>
    {
        @Override
        protected void onStart()
        {
            if (!isViewAttached()) return;

            getView().setProgressVisible(true);
        }

        /**
         * The Boolean result is ignored; any success moves on to the local step for the address
         * chosen in selectAddress.
         */
        @Override
        public void onSuccess(Boolean addressName)
        {
            localAddressUseCase.setItemId(selectedAddress.getItemId());
            addDisposable((Disposable) localAddressUseCase.execute(new RemoveAddressObserver()));
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            if (!isViewAttached()) return;

            getView().showMessage(e.getLocalizedMessage());
            getView().setProgressVisible(false);
        }
    }

    public class UserObserver extends ObserverErrorHandler
    {
        @Override
        protected void onStart()
        {
            if (!isViewAttached()) return;
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(Object o)
        {
            onUserLoaded((UserProfile) o);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete()
        {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        public void onUserLoaded(UserProfile userProfile)
        {
            user = userProfile;

            // An anonymous user gets a null query, and any other user gets a query by their
            // profile name, matching the rule in saveDefaultAddress.
            addressListUseCase.setQuery(user.getUserType() == UserType.ANONIMUS ? null : user.getName());
            addressListUseCase.execute(new AddressListObserver());
        }
    }
}
