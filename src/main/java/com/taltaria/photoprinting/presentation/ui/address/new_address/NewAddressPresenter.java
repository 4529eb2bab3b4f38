/*
 * Presenter for a screen that collects an address, validates it, stores it through a chain of use
 * cases, and then either shows the saved address or attaches it to a basket order. A save starts
 * in saveAddress, passes through a local store step (AddressSaveSubscriber), then an order or
 * basket save (saveAddressOrOrder), and lands in continueSave. Depending on the chosen
 * SaveAddressBasketType, continueSave adds a copy of the basket order or updates it in place. All
 * steps share the presenter's mutable fields: address, selectedCountry, basketItem, productGroups,
 * selectedGroupIndex and addressTimestamp. Callers must set selectedCountry, and call setAddress
 * and selectBasketItem when editing, before saving; loadBasketItems fills the product groups that
 * later saves read.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.usecase.FetchOrdersTask;
import com.taltaria.photoprinting.usecase.FetchPricesTask;
import com.taltaria.photoprinting.usecase.LoadCartTask;
import com.taltaria.photoprinting.usecase.SyncStatusTask;
import com.taltaria.photoprinting.usecase.base.CompletableErrorHandler;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.base.SingleErrorHandler;
import com.taltaria.photoprinting.usecase.impl.CompletableItemUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableItemsUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeIdLookupUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeItemUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListUseCase;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.usecase.session.SessionUseCase;
import com.taltaria.photoprinting.domain.usecase.price.RangeLoader;
import com.taltaria.photoprinting.presentation.model.CartItem3;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderBundle;
import com.taltaria.photoprinting.presentation.model.Price;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;
import com.taltaria.photoprinting.presentation.utils.PreferredItemFinder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each inner subscriber class reads and writes the outer presenter's fields directly, so their
 * callbacks change shared state instead of returning values.
 */
public class NewAddressPresenter extends BasePresenter<NewAddressView> {

    private final FetchOrdersTask updateAddressUseCase;
    private final RangeLoader basketPriceUseCase;
    private final CompletableItemUseCase saveBasketUseCase;
    private final CompletableItemsUseCase basketItemsUseCase;
    private final SessionUseCase countriesUseCase;
    private final LoadCartTask saveAddressUseCase;
    private final CompletableRequest shippingUseCase;
    private final FetchPricesTask updateBasketUseCase;
    private final SyncStatusTask createOrderUseCase;
    private final PhotoByKeyUseCase basketItemUseCase;
    private final PhotoListUseCase basketPriceCalculator;
    private final MaybeItemUseCase basketCreateUseCase;
    private final MaybeIdLookupUseCase addressSaveUseCase;
    private final MaybeAllUseCase countriesRepository;

    /**
     * Stays null until initCurrencyFormatter runs with a non-null basketItem.
     */
    private GeoLocation currencyFormatter;
    /**
     * Required before saveAddress passes validation; its amount becomes the address's order id and
     * is compared with addressTimestamp, and its discount amount feeds loadBasketPrice.
     */
    private Price selectedCountry;
    private CartItem address;
    private Order basketItem;
    /**
     * Filled by BasketItemsSubscriber, one bundle per distinct product id; null until the basket
     * price has loaded, and then read at selectedGroupIndex when the basket is saved.
     */
    private List<OrderBundle> productGroups;
    private List<Order> existingBasketItems;
    private int selectedGroupIndex;
    /**
     * Set by ProductSubscriber and read later by BasketPriceSubscriber, so the price step only
     * runs after a product summary has arrived.
     */
    private OrderUploadBundle orderSummary;

    /**
     * Starts at -1 and is set from the loaded address's price amount. continueSave compares it
     * with the current amount, so a new address takes the refresh path once, unless the amount is
     * also -1.
     */
    private long addressTimestamp = -1L;
    private SaveAddressBasketType basketType;

    /**
     * Set by saveAddressOrOrder just before the matching save runs, so the retry dialog replays
     * whichever save last failed.
     */
    private io.reactivex.functions.Action retrySaveAddressAction;
    private io.reactivex.functions.Action retryBasketAction;

    public NewAddressPresenter(FetchOrdersTask updateAddressUseCase, RangeLoader basketPriceUseCase,
            CompletableItemUseCase saveBasketUseCase, CompletableItemsUseCase basketItemsUseCase,
            SessionUseCase countriesUseCase, LoadCartTask saveAddressUseCase, CompletableRequest shippingUseCase,
            FetchPricesTask updateBasketUseCase, SyncStatusTask createOrderUseCase, PhotoByKeyUseCase basketItemUseCase,
            PhotoListUseCase basketPriceCalculator, MaybeItemUseCase basketCreateUseCase,
            MaybeIdLookupUseCase addressSaveUseCase, MaybeAllUseCase countriesRepository) {
        this.updateAddressUseCase = updateAddressUseCase;
        this.basketPriceUseCase = basketPriceUseCase;
        this.saveBasketUseCase = saveBasketUseCase;
        this.basketItemsUseCase = basketItemsUseCase;
        this.countriesUseCase = countriesUseCase;
        this.saveAddressUseCase = saveAddressUseCase;
        this.shippingUseCase = shippingUseCase;
        this.updateBasketUseCase = updateBasketUseCase;
        this.createOrderUseCase = createOrderUseCase;
        this.basketItemUseCase = basketItemUseCase;
        this.basketPriceCalculator = basketPriceCalculator;
        this.basketCreateUseCase = basketCreateUseCase;
        this.addressSaveUseCase = addressSaveUseCase;
        this.countriesRepository = countriesRepository;
    }

    /**
     * The View arguments are the widgets to scroll to when their field is invalid; nothing is
     * written or saved unless validateAddress passes.
     */
    public void saveAddress(String houseNameNumber, View houseInput, String line, View lineInput, String townCity,
            View townViewError, String state, String postalCode, View postalCodeError, String initialOrderNumber,
            String initialNote, View countryError, Date createdAt) {
        if (validateAddress(houseNameNumber, houseInput, line, lineInput, townCity, townViewError, postalCode,
                postalCodeError, countryError)) {
            // Reuses an address given through setAddress, so editing keeps its item id and
            // updatedAt instead of creating a fresh CartItem.
            if (address == null) {
                address = new CartItem();
            }
            address.setName(houseNameNumber);
            address.setThumbnailUrl(line);
            address.setImageUrl(townCity);
            // State, initial order number and note are optional: an empty string is stored as
            // null. These three strings must not be null, since isEmpty is called on them.
            address.setPreviewUrl(state.isEmpty() ? null : state);
            address.setSku(postalCode);
            address.setColor(initialOrderNumber.isEmpty() ? null : initialOrderNumber);
            address.setDescription(initialNote.isEmpty() ? null : initialNote);
            // Safe to dereference because validateAddress fails when selectedCountry is null.
            address.setOrderId(selectedCountry.getAmount());
            address.setPrice(selectedCountry);
            address.setCreatedAt(createdAt);
            saveAddressUseCase.setItem(address);
            // The result arrives in AddressSaveSubscriber, which either continues with the stored
            // item or falls back to saveAddressOrOrder.
            addDisposable(saveAddressUseCase.execute(new AddressSaveSubscriber()));
        }
    }

    public CartItem getAddress() {
        return address;
    }

    public GeoLocation getCurrencyFormatter() {
        return currencyFormatter;
    }

    /**
     * A null address leaves selectedCountry and addressTimestamp unchanged. A non-null one must
     * carry a price, or getAmount throws, and that price becomes both the selected country and the
     * baseline timestamp.
     */
    public void setAddress(CartItem address) {
        this.address = address;
        if (address != null) {
            selectedCountry = address.getPrice();
            addressTimestamp = selectedCountry.getAmount();
        }
    }

    public Order getBasketItem() {
        return basketItem;
    }

    /**
     * type is an ordinal of SaveAddressBasketType; a value outside its range throws
     * ArrayIndexOutOfBoundsException.
     */
    public void selectBasketItem(Order basketItem, int type) {
        this.basketItem = basketItem;
        basketType = SaveAddressBasketType.values()[type];
    }

    public void initCurrencyFormatter(Context context) {
        if (basketItem != null) {
            currencyFormatter = PreferredItemFinder.findPreferredItem(context, basketItem.getLayout().getLayers());
        }
    }

    /**
     * When the existing orders complete, ExistingBasketItemsSubscriber calls loadBasketPrice, so
     * basketItem and selectedCountry must already be set.
     */
    public void loadBasketItems() {
        addDisposable(countriesRepository.execute(new ExistingBasketItemsSubscriber()));
    }

    public void loadBasketPrice() {
        // The range key is the basket layout's record id together with the selected country's
        // discount amount; the result is grouped in BasketItemsSubscriber.
        basketPriceUseCase.setRange(basketItem.getLayout().getRecordId(), selectedCountry.getDiscountAmount());
        addDisposable(basketPriceUseCase.execute(new BasketItemsSubscriber()));
    }

    /**
     * The view is told twice: first with the old and new index so the old entry can be cleared,
     * then with the new index in both places once the field has changed.
     */
    public void selectGroup(int newSelectedGroupIndex) {
        getView().updateGroupSelection(selectedGroupIndex, newSelectedGroupIndex);
        selectedGroupIndex = newSelectedGroupIndex;
        getView().updateGroupSelection(selectedGroupIndex, newSelectedGroupIndex);
    }

    /**
     * Copies the selected group's items and bundle id into the basket order only when groups
     * exist, so a save before loadBasketPrice keeps the order's current items.
     */
    private void updateBasket(CartItem updatedAddress) {
        if (productGroups != null && productGroups.size() > 0) {
            basketItem.setItems(productGroups.get(selectedGroupIndex).getItems());
            basketItem.setDeliveredAt(productGroups.get(selectedGroupIndex).getBundleId());
        }
        basketItem.setCartItem(updatedAddress);
        saveBasketUseCase.setItem(basketItem);
        // On completion AddressUpdateAction shows the address; this is where the EDIT path of
        // continueSave ends.
        addDisposable(saveBasketUseCase.execute(new AddressUpdateAction()));
    }

    /**
     * ADD path: loads the summary for the basket order's id, and ProductSubscriber then builds and
     * stores a copy of the order.
     */
    private void addBasketItemCopy() {
        basketItemUseCase.setKey(basketItem.getOrderId());
        addDisposable(basketItemUseCase.execute(new ProductSubscriber()));
    }

    /**
     * Every field is checked, not just the first bad one, so all errors are marked at once; the
     * error views are gathered in field order, and the view scrolls to the first, for example the
     * city when only city and postcode are empty.
     */
    private boolean validateAddress(String houseNameNumber, View houseInput, String line, View lineInput,
            String townCity, View townViewError, String postalCode, View postalCodeError, View countryError) {

        List<View> firstErrorItems = new ArrayList<>();
        boolean valid = true;

        if (ValidationUtils.isEmpty(houseNameNumber)) {
            getView().markFirstLineInvalid();
            firstErrorItems.add(houseInput);
            valid = false;
        }
        if (ValidationUtils.isEmpty(line)) {
            getView().markSecondLineInvalid();
            firstErrorItems.add(lineInput);
            valid = false;
        }
        if (ValidationUtils.isEmpty(townCity)) {
            getView().markCityInvalid();
            firstErrorItems.add(townViewError);
            valid = false;
        }
        if (ValidationUtils.isEmpty(postalCode)) {
            getView().markPostcodeInvalid();
            firstErrorItems.add(postalCodeError);
            valid = false;
        }
        if (selectedCountry == null) {
            getView().markCountryInvalid();
            firstErrorItems.add(countryError);
            valid = false;
        }

        if (firstErrorItems.size() > 0) {
            getView().scrollToFirstError(firstErrorItems.get(0));
        }
        return valid;
    }

    public void setSelectedCountry(Price selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public Price getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Unlike the other field checks, an empty first line calls showFirstLineRequired instead of
     * the mark-invalid method that validateAddress uses.
     */
    public void checkFirstLine(String firstLine) {
        if (ValidationUtils.isEmpty(firstLine)) {
            getView().showFirstLineRequired();
        } else {
            getView().clearFirstLineError();
        }
    }

    public void hideFirstLineError() {
        getView().hideFirstLineError();
    }

    public void checkSecondLine(String secondLine) {
        if (ValidationUtils.isEmpty(secondLine)) {
            getView().markSecondLineInvalid();
        } else {
            getView().clearSecondLineError();
        }
    }

    public void hideSecondLineError() {
        getView().hideSecondLineError();
    }

    public void checkCity(String city) {
        if (ValidationUtils.isEmpty(city)) {
            getView().markCityInvalid();
        } else {
            getView().clearCityError();
        }
    }

    public void hideCityError() {
        getView().hideCityError();
    }

    public void checkPostcode(String postcode) {
        if (ValidationUtils.isEmpty(postcode)) {
            getView().markPostcodeInvalid();
        } else {
            getView().clearPostcodeError();
        }
    }

    public void hidePostcodeError() {
        getView().hidePostcodeError();
    }

    public void loadCountries() {
        addDisposable(countriesUseCase.execute(new CountriesSubscriber()));
    }

    /**
     * A non-zero updatedAt, copied from the local store result, sends the address to the order
     * save; otherwise it goes to the basket save. The retry action is stored first so a network
     * error dialog can repeat the same call.
     */
    private void saveAddressOrOrder() {
        if (address.getUpdatedAt() != 0L) {
            createOrderUseCase.setItem(address);
            retrySaveAddressAction = this::retryCreateOrder;
            addDisposable(createOrderUseCase.execute(new OrderSaveObserver()));
        } else {
            updateBasketUseCase.setOrder(address);
            retryBasketAction = this::retrySaveBasket;
            addDisposable(updateBasketUseCase.execute(new BasketSaveObserver()));
        }
    }

    /**
     * Runs createOrderUseCase again with the item set on the first attempt.
     */
    private void retryCreateOrder() {
        addDisposable(createOrderUseCase.execute(new OrderSaveObserver()));
    }

    private void retrySaveBasket() {
        addDisposable(updateBasketUseCase.execute(new BasketSaveObserver()));
    }

    private void continueSave() {
        // the country has changed since the address was loaded
        if (addressTimestamp != selectedCountry.getAmount()) {
            refreshAddressBasketItems();
            return;
        }
        // With a basket order present, only ADD and EDIT lead anywhere; any other type ends the
        // save without showing the address.
        if (basketItem != null) {
            if (basketType == SaveAddressBasketType.ADD) {
                addBasketItemCopy();
            } else if (basketType == SaveAddressBasketType.EDIT) {
                updateBasket(address);
            }
        } else {
            getView().showAddress(address);
        }
    }

    /**
     * Loads the orders linked to the address's item id; BasketListSubscriber resets them and then
     * calls continueSave again.
     */
    private void refreshAddressBasketItems() {
        addressSaveUseCase.setId(address.getItemId());
        addDisposable(addressSaveUseCase.execute(new BasketListSubscriber()));
    }

    /**
     * Errors in the load or the reset are ignored, so a failure here stops the save with no
     * message and no change to the loading state.
     */
    private class BasketListSubscriber extends io.reactivex.observers.DisposableObserver<List<Order>> {

        @Override
        public void onNext(List<Order> basketItems) {
            storeBasketItems(basketItems);
        }

        public void storeBasketItems(List<Order> basketItems) {
            if (!isViewAttached()) {
                return;
            }
            // Each linked order loses its delivered-at value and items, because the groups it used
            // belonged to the previous country.
            for (Order basketItem : basketItems) {
                basketItem.setDeliveredAt(0L);
                basketItem.setItems(null);
            }
            basketItemsUseCase.setItems(basketItems);
            addDisposable(basketItemsUseCase.execute(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    // The baseline is moved to the current amount before continueSave is called
                    // again, so the second pass skips the refresh branch and goes on to the basket
                    // or showAddress step.
                    addressTimestamp = selectedCountry.getAmount();
                    continueSave();
                }

                @Override
                public void onError(Throwable e) {
                }
            }));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Last step of the ADD path: each emission of the recalculated items shows the address, and
     * errors are dropped.
     */
    private class AddressRefreshSubscriber extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {
        @Override
        public void onNext(List<ProductItem> photos) {
            onPhotosUpdated(photos);
        }

        public void onPhotosUpdated(List<ProductItem> photos) {
            if (!isViewAttached()) {
                return;
            }
            getView().showAddress(address);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
        }

        @Override
        public void onComplete() {
        }
    }

    private class BasketPriceSubscriber extends io.reactivex.observers.DisposableObserver<Long> {
        @Override
        public void onNext(Long total) {
            updatePrice(total);
        }

        /**
         * Writes the emitted total into the basket order's product id and into each summary item,
         * whose timestamp is reset to 0, before handing the items and total to
         * basketPriceCalculator.
         */
        public void updatePrice(Long total) {
            basketItem.setProductId(total);
            for (ProductItem item : orderSummary.getItems()) {
                item.setTimestamp(0L);
                item.setProductId(total);
            }
            basketPriceCalculator.setPhotos(orderSummary.getItems(), total);
            addDisposable(basketPriceCalculator.execute(new AddressRefreshSubscriber()));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    private class ProductSubscriber extends io.reactivex.observers.DisposableObserver<OrderUploadBundle> {
        @Override
        public void onNext(OrderUploadBundle productSummary) {
            onProductLoaded(productSummary);
        }

        /**
         * Does nothing if the view has gone, so the orderSummary and basketItem fields are left
         * unchanged in that case.
         */
        public void onProductLoaded(OrderUploadBundle productSummary) {
            if (!isViewAttached()) {
                return;
            }
            orderSummary = productSummary;
            // Works on a copy so the order the presenter was given keeps its own address and
            // items; from here on basketItem refers to the new copy.
            basketItem = basketItem.copy();
            basketItem.setCartItem(address);
            if(productGroups != null && productGroups.size() > 0) {
                basketItem.setItems(productGroups.get(selectedGroupIndex).getItems());
                // The delivered-at value comes from the selected group too;
                // updateBasket does the same.
                basketItem.setDeliveredAt(productGroups.get(selectedGroupIndex).getBundleId());
            }
            // The copy is stored through basketCreateUseCase, and each value it emits starts the
            // price update in BasketPriceSubscriber.
            basketCreateUseCase.setItem(basketItem);
            addDisposable(basketCreateUseCase.execute(new BasketPriceSubscriber()));
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Handles the order save chosen when the address has a non-zero updatedAt.
     */
    private final class OrderSaveObserver extends SingleErrorHandler<Long> {
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setLoading(true);
        }

        @Override
        public void onSuccess(Long id) {
            if (!isViewAttached()) {
                return;
            }
            // continueSave runs before the loading indicator is cleared, so any use case it starts
            // is under way by the time loading is turned off.
            address.setItemId(id);
            continueSave();
            getView().setLoading(false);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            if (t instanceof RetrofitException) {
                RetrofitException e = (RetrofitException) t;
                // Only an HTTP failure whose status is not 422 falls back to updateAddressUseCase,
                // whose SaveStepSubscriber still finishes the save; network errors, 422 and other
                // exceptions just clear loading.
                if (e.getKind() != Kind.NETWORK && e.getKind() == Kind.HTTP && e.getResponse().code() != 422) {
                    updateAddressUseCase.setOrder(address);
                    addDisposable(updateAddressUseCase.execute(new SaveStepSubscriber()));
                } else {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().setLoading(false);
                }
            } else {
                if (!isViewAttached()) {
                    return;
                }
                getView().setLoading(false);
            }
        }

        @Override
        public void handleNetworkError(RetrofitException error) {
            if (!isViewAttached()) {
                return;
            }
            // The dialog's retry replays retrySaveAddressAction, which saveAddressOrOrder set to
            // retryCreateOrder.
            getView().showRetryDialog(new RetryAction(retrySaveAddressAction), RetryAction.ActionType.NO_INTERNET_CONNECTION,
                            this::onRetryClicked);
        }

        /**
         * The negative button does not abandon the save: it switches to updateAddressUseCase,
         * which can still reach continueSave through SaveStepSubscriber.
         */
        private void onRetryClicked(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                updateAddressUseCase.setOrder(address);
                addDisposable(updateAddressUseCase.execute(new SaveStepSubscriber()));
            }
        }

        @Override
        public void handleUnprocessableEntity(ResponseError error) {
            if (!isViewAttached()) {
                return;
            }
            // The 422 body's message is shown as is; loading is cleared by onError, because 422 is
            // excluded from the fallback.
            getView().showError(error.getErrorMessage());
        }
    }

    /**
     * Handles the basket save chosen when the address's updatedAt is 0.
     */
    private final class BasketSaveObserver extends SingleErrorHandler<Long> {
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setLoading(true);
        }

        @Override
        public void onSuccess(Long id) {
            if (!isViewAttached()) {
                return;
            }
            address.setItemId(id);
            continueSave();
            getView().setLoading(false);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            if (!isViewAttached()) {
                return;
            }
            getView().setLoading(false);
            // Non-network Retrofit failures still push the address to updateAddressUseCase, but
            // through NoOpSubscriber, so this path never calls continueSave.
            if (t instanceof RetrofitException && ((RetrofitException) t).getKind() != Kind.NETWORK) {
                updateAddressUseCase.setOrder(address);
                addDisposable(updateAddressUseCase.execute(new NoOpSubscriber()));
            }
        }

        @Override
        public void handleNetworkError(RetrofitException error) {
            if (!isViewAttached()) {
                return;
            }
            getView().showRetryDialog(new RetryAction(retryBasketAction), RetryAction.ActionType.NO_INTERNET_CONNECTION,
                            this::onBasketRetryClicked);
        }

        /**
         * On the negative button the address is marked unsynced before it is handed to
         * updateAddressUseCase, whose result is ignored.
         */
        private void onBasketRetryClicked(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                address.setSynced(false);
                updateAddressUseCase.setOrder(address);
                addDisposable(updateAddressUseCase.execute(new NoOpSubscriber()));
            }
        }

        @Override
        public void handleUnprocessableEntity(ResponseError error) {
            if (!isViewAttached()) {
                return;
            }
            getView().showError(error.getErrorMessage());
        }
    }

    /**
     * End of the EDIT path: shows the address once the updated basket order is saved.
     */
    private class AddressUpdateAction extends CompletableErrorHandler {
        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            getView().showAddress(address);
        }
    }

    private class BasketItemsSubscriber extends io.reactivex.observers.DisposableObserver<List<CartItem3>> {

        @Override
        public void onNext(List<CartItem3> cartItems) {
            updateBasketItems(cartItems);
        }

        /**
         * Rebuilds productGroups from scratch on every emission, so groups from an earlier price
         * load are dropped.
         */
        public void updateBasketItems(List<CartItem3> cartItems) {
            if (!isViewAttached()) {
                return;
            }
            productGroups = new ArrayList<>();
            boolean found;
            // Groups items by product id in first-seen order; ids 5, 7, 5 give two groups, 5
            // holding the first and third items and 7 the second.
            for (CartItem3 cartItem : cartItems) {
                found = false;
                for (OrderBundle group : productGroups) {
                    if (cartItem.getProductId() == group.getBundleId()) {
                        group.getItems().add(cartItem);
                        found = true;
                        // This continue only moves to the next group; grouping stays correct
                        // because bundle ids are unique in the list, so at most one group matches.
                        continue;
                    }
                }
                if (!found) {
                    OrderBundle newGroup = new OrderBundle();
                    newGroup.setBundleId(cartItem.getProductId());
                    newGroup.setItems(new ArrayList<CartItem3>());
                    newGroup.getItems().add(cartItem);
                    productGroups.add(newGroup);
                }
            }
            // The selected group is the one matching the product id of the order's first item; if
            // several match the last wins, and if none match the previous index is kept.
            if (basketItem.getItems() != null && basketItem.getItems().size() > 0) {
                for (int i = 0; i < productGroups.size(); i++) {
                    if (productGroups.get(i).getBundleId() == basketItem.getItems().get(0).getProductId()) {
                        selectedGroupIndex = i;
                    }
                }
            } else {
                selectedGroupIndex = 0;
            }

            // True when any existing order has an address matching this one and both that order's
            // artwork and the current basket order's artwork are bundles.
            boolean containsAddress = false;
            if(existingBasketItems != null && !existingBasketItems.isEmpty()){
                for (int i = 0; i < existingBasketItems.size(); i++) {
                    Order basketItem = existingBasketItems.get(i);
                    if (basketItem.getCartItem().matches(address) && basketItem.getArtwork().isBundle() && NewAddressPresenter.this.basketItem.getArtwork().isBundle()) {
                        containsAddress = true;
                    }
                }
            }
            getView().showBasketGroups(productGroups, selectedGroupIndex, containsAddress);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Follows updateAddressUseCase after an order save fails: a returned id goes into the address
     * and the save continues, and completion or error clears the loading state.
     */
    private class SaveStepSubscriber extends io.reactivex.observers.DisposableObserver<Long> {
        @Override
        public void onNext(Long id) {
            onSaveSuccess(id);
        }

        public void onSaveSuccess(Long id) {
            if (!isViewAttached()) {
                return;
            }
            address.setItemId(id);
            continueSave();
        }

        @Override
        public void onError(Throwable throwable) {
            if (!isViewAttached()) {
                return;
            }
            getView().setLoading(false);
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            getView().setLoading(false);
        }
    }

    /**
     * Used where the updateAddressUseCase result must not continue the save; every callback does
     * nothing.
     */
    private class NoOpSubscriber extends io.reactivex.observers.DisposableObserver<Long> {

        @Override
        public void onNext(Long aLong) {
            ignoreResult(aLong);
        }

        public void ignoreResult(Long aLong) {
            // no-op
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Receives the result of the local store step started by saveAddress.
     */
    private class AddressSaveSubscriber extends ObserverErrorHandler<CartItem> {

        /**
         * Tells onComplete whether onNext already continued the save, so the fallback does not run
         * twice.
         */
        private boolean addressReceived;

        @Override
        public void onNext(CartItem address) {
            onAddressReceived(address);
        }

        /**
         * After the base handler deals with the error, the save still goes on to the order or
         * basket save.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            saveAddressOrOrder();
        }

        public void onAddressReceived(CartItem address) {
            addressReceived = true;
            // Only the id and updatedAt are copied into the presenter's address, so the fields
            // just entered by the user are kept; updatedAt then decides the branch taken by
            // saveAddressOrOrder.
            NewAddressPresenter.this.address.setItemId(address.getItemId());
            NewAddressPresenter.this.address.setUpdatedAt(address.getUpdatedAt());
            NewAddressPresenter.this.continueSave();
        }

        /**
         * Completing with no item, for example when nothing was found locally, sends the address
         * on to saveAddressOrOrder.
         */
        @Override
        public void onComplete() {
            if (addressReceived) {
                return;
            }
            saveAddressOrOrder();
        }
    }

    private class CountriesSubscriber extends ObserverErrorHandler<List<Price>> {

        @Override
        public void onNext(List<Price> countries) {
            showCountries(countries);
        }

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setLoading(true);
        }

        /**
         * Changes the emitted list in place, so it must be mutable.
         */
        public void showCountries(List<Price> countries) {
            if (!isViewAttached()) {
                return;
            }

            Price uk = null;
            Price usa = null;
            // Removing at i shifts the next element into slot i, and i-- makes the loop check it:
            // for FR, US, GB, DE the loop removes US, then GB, leaving FR, DE. If a label appears
            // twice, each copy is removed and only the last is kept.
            for (int i = 0; i < countries.size(); i++) {
                Price country = countries.get(i);
                if (country.getLabel().equals("GB")) {
                    uk = countries.remove(i);
                    i--;
                } else if (country.getLabel().equals("US")) {
                    usa = countries.remove(i);
                    i--;
                }
            }

            // US is inserted first and GB in front of it, so the example ends as GB, US, FR, DE.
            if (usa != null) {
                countries.add(0, usa);
            }
            if (uk != null) {
                countries.add(0, uk);
            }
            getView().showCountries(countries);
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            getView().setLoading(false);
        }
    }

    private class ExistingBasketItemsSubscriber extends io.reactivex.observers.DisposableObserver<List<Order>> {

        @Override
        public void onNext(List<Order> basketItems) {
            storeExistingBasketItems(basketItems);
        }

        public void storeExistingBasketItems(List<Order> basketItems) {
            if (!isViewAttached()) {
                return;
            }
            // Kept for BasketItemsSubscriber, which checks whether this address is already used by
            // a bundle order.
            existingBasketItems = basketItems;
        }

        /**
         * Calls loadBasketPrice even if the view has detached or onNext never ran, in which case
         * existingBasketItems keeps its previous value.
         */
        @Override
        public void onComplete() {
            loadBasketPrice();
        }

        @Override
        public void onError(Throwable e) {
        }
    }
}
