/*
 * Drives a checkout screen. Loading runs as a chain: cart items, then the user profile, then the
 * current order, then a saved address for users whose type is not ANONIMUS, and finally pricing
 * with any discount code the order already carries. Each step starts from the success callback of
 * the step before, so the chain stops wherever a callback returns early because no view is
 * attached. Submitting validates the form, loads the order and, when it is PENDING, sends the
 * payment details. The fields order, orderItems, pricing, basket, selectedIndex and basketRequired
 * are shared by these callbacks and the view-facing methods.
 */
package com.taltaria.photoprinting.presentation.ui.checkout;

import android.util.Pair;
import android.view.View;

import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.usecase.order.AddDiscountUseCase;
import com.taltaria.photoprinting.usecase.order.CheckoutUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;
import com.taltaria.photoprinting.usecase.order.LoadCartUseCase;
import com.taltaria.photoprinting.usecase.product.LoadProductSummaryUseCase;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.basket.filter.BasketPriceCalculator;
import com.taltaria.photoprinting.presentation.utils.PreferredItemFinder;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckoutPresenter extends BasePresenter<CheckoutView> {

    /**
     * Set by the profile callback. CurrentOrderObserver reads its type, so it must be stored
     * before the current order arrives.
     */
    private UserProfile user;
    /**
     * Latest order from any order callback, and null until the first one arrives. applyCoupon
     * checks for null, but refreshPricing, fetchOrder and several error handlers read it directly,
     * so they run only after an order has been stored.
     */
    private Order2 order;

    private final CompletableRequest getUserUseCase;
    private final LoadProductSummaryUseCase getBasketUseCase;
    private final AddDiscountUseCase orderUseCase;
    private final ClearOrderUseCase currentOrderUseCase;
    private final MaybeAllUseCase basketItemsUseCase;
    private final LoadCartUseCase getOrderUseCase;
    private final CheckoutUseCase paymentUseCase;
    private final FetchCurrentOrderUseCase createOrderUseCase;

    /**
     * Replaced on each valid submit so that it resubmits the same form values. The order-loading
     * and payment observers both offer it as their retry.
     */
    private Action retryAction;
    /**
     * Each retry action reruns one request with a new observer, and the new subscription is added
     * as a disposable just like the first attempt.
     */
    private Action loadBasketRetry = new Action() {
        @Override
        public void run()  {
            addDisposable(getBasketUseCase.execute(new BasketLoadedObserver()));
        }
    };
    private Action orderRetry = new Action() {
        @Override
        public void run()  {
            addDisposable(orderUseCase.execute(new OrderRefreshedObserver()));
        }
    };

    private Action loadOrderRetry = new Action() {
        @Override
        public void run()  {
            addDisposable(getOrderUseCase.execute(new OrderCreatedObserver()));
        }
    };

    private Action paymentRetry = new Action() {
        @Override
        public void run()  {
            addDisposable(paymentUseCase.execute(new PaymentStatusObserver()));
        }
    };

    /**
     * Addresses offered for payment. selectedIndex points into this list, and processPayment reads
     * that entry while basketRequired is true.
     */
    private List<Address> basket = new ArrayList<Address>();
    /**
     * Chosen from the first cart item's first canvas layers and passed to every price calculation.
     * It stays null while the cart is empty.
     */
    private GeoLocation pricing;
    private int selectedIndex;
    private boolean termsAccepted;

    private List<Order> orderItems = new ArrayList<Order>();
    /**
     * Starts true. It becomes false only when a type-0 pricing finds a discount and an order total
     * of zero or below. While false, validation skips the empty-basket check and payment sends no
     * address details.
     */
    private boolean basketRequired = true;

    Logger logger = LoggerFactory.getLogger(CheckoutPresenter.class);

    /**
     * Only stores the use cases. No request runs until loadBasketItems or another public method is
     * called.
     */
    public CheckoutPresenter(CompletableRequest getUserUseCase,
                             LoadProductSummaryUseCase getBasketUseCase,
                             AddDiscountUseCase orderUseCase,
                             ClearOrderUseCase currentOrderUseCase,
                             MaybeAllUseCase basketItemsUseCase,
                             LoadCartUseCase getOrderUseCase,
                             CheckoutUseCase paymentUseCase,
                             FetchCurrentOrderUseCase createOrderUseCase) {
        this.getUserUseCase = getUserUseCase;
        this.getBasketUseCase = getBasketUseCase;
        this.orderUseCase = orderUseCase;
        this.basketItemsUseCase = basketItemsUseCase;
        this.currentOrderUseCase = currentOrderUseCase;
        this.getOrderUseCase = getOrderUseCase;
        this.paymentUseCase = paymentUseCase;
        this.createOrderUseCase = createOrderUseCase;
    }

    /**
     * Entry point of the loading chain; every later loading step is started from a success
     * callback.
     */
    public void loadBasketItems() {
        addDisposable(basketItemsUseCase.execute(new BasketItemsObserver()));
    }

    private class BasketItemsObserver extends io.reactivex.observers.DisposableObserver<List<Order>> {
        @Override
        public void onNext(List<Order> orders) {
            onBasketItemsLoaded(orders);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }

            getView().showMessage(e.getMessage());
        }

        @Override
        public void onComplete() {

        }

        public void onBasketItemsLoaded(List<Order> orders) {

            if (!isViewAttached()) {
                return;
            }

            // The list is replaced rather than appended to, so loading again does not duplicate
            // items.
            orderItems.clear();
            orderItems.addAll(orders);

            // With an empty cart the chain stops here: no pricing, no profile and no order are
            // loaded.
            if (orderItems.size() > 0) {

                // Assumes the first order has an artwork with at least one canvas. The view is
                // cast to BaseActivity, so the attached view must be one.
                pricing = PreferredItemFinder.findPreferredItem((BaseActivity) getView(), orderItems.get(0).getArtwork().getCanvases().get(0).getLayers());
                // The profile is requested only after pricing is set, so the later price
                // calculations receive it.
                addDisposable(getUserUseCase.execute(new UserLoadedObserver()));
            }

        }
    }

    public GeoLocation getPricing() {
        return pricing;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    /**
     * Shows or clears the terms error as soon as the flag changes instead of waiting for submit.
     * getView() is called without an attachment check, so this needs an attached view.
     */
    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;

        if (!this.termsAccepted) {
            getView().showTermsError();
        } else {
            getView().clearTermsError();
        }
    }

    /**
     * An empty code removes a discount. The order is reloaded only when one exists with a discount
     * other than DEFAULT, and OrderCreatedObserver then prices it with type 1, which clears the
     * discount. Any other code is stored on the use case before execute, because the request reads
     * it from there.
     */
    public void applyCoupon(String code) {

        if (ValidationUtils.isEmpty(code)) {

            if (order != null && order.getDiscount() != Discount.DEFAULT) {
                addDisposable(getOrderUseCase.execute(new OrderCreatedObserver()));
            }

        } else {
            orderUseCase.setDiscountCode(code);
            addDisposable(orderUseCase.execute(new OrderRefreshedObserver()));

        }

    }

    public List<Address> getBasket() {
        return basket;
    }

    /**
     * Appends the address and selects it. For example, with two addresses already in the list the
     * new one gets index 2.
     */
    public void addCard(Address address) {
        basket.add(address);
        selectedIndex = basket.size() - 1;

        getView().refreshBasket();
        getView().selectBasketItem(selectedIndex);
    }

    public void validateAndSubmit(String name, View nameView, String lastName, View lastNameView, String email, View emailView, String phone, View phoneView, View termsView, View basketView) {

        if (validateForm(name, nameView, lastName, lastNameView, email, emailView, phone, phoneView, termsView, basketView)) {

            // Set only after validation passes, so a retry resubmits the last valid values rather
            // than whatever the form holds now.
            retryAction = () -> submitOrder(name, lastName, email, phone);
            addDisposable(createOrderUseCase.execute(new OrderLoadedObserver(name, lastName, email, phone)));
        }
    }

    private void submitOrder(String name, String lastName, String email, String phone) {
        addDisposable(createOrderUseCase.execute(new OrderLoadedObserver(name, lastName, email, phone)));
    }

    /**
     * Called only for a PENDING order. With basketRequired set, the selected address supplies
     * name, email, region, country and phone. Otherwise those become nulls with region 2099 and
     * country 1. The form values are passed last in reverse order: phone, email, lastName, name.
     */
    private void processPayment(String name, String lastName, String email, String phone) {

        if (basketRequired) {
            final Address address = basket.get(selectedIndex);

            paymentUseCase.setCheckoutDetails(
                    address.getName(),
                    address.getEmail(),
                    address.getRegionId(),
                    address.getCountryId(),
                    address.getPhone(),
                    true,
                    false,
                    false,
                    phone,
                    email,
                    lastName,
                    name
            );
        } else {
            paymentUseCase.setCheckoutDetails(null, null, 2099, 1, null, true, false, false, phone, email, lastName, name);
        }

        // The payment result arrives in PaymentStatusObserver, which decides whether to show the
        // success screen.
        addDisposable(paymentUseCase.execute(new PaymentStatusObserver()));
    }

    /**
     * Runs every check instead of stopping at the first, so all errors show at once. Invalid views
     * are collected in check order (name, phone, email, last name, basket, terms) and the screen
     * scrolls to the first. For example, an empty phone plus a malformed email scrolls to
     * phoneView. Here the first name is checked only for emptiness, while validateFirstName also
     * checks its format.
     */
    private boolean validateForm(String name, View nameView, String lastName, View lastNameView, String email, View emailView, String phone, View phoneView, View termsView, View basketView) {

        boolean result = true;
        List<View> invalidViews = new ArrayList<>();

        if (ValidationUtils.isEmpty(name)) {
            getView().showNameRequired();
            invalidViews.add(nameView);
            result = false;
        }

        if (ValidationUtils.isEmpty(phone)) {
            getView().showPhoneRequired();
            invalidViews.add(phoneView);
            result = false;
        }

        if (ValidationUtils.isEmpty(email)) {
            getView().showEmailRequired();
            invalidViews.add(emailView);
            result = false;
        } else if (!ValidationUtils.isValidEmail(email)) {
            getView().showEmailInvalid();
            invalidViews.add(emailView);
            result = false;
        }

        if (ValidationUtils.isEmpty(lastName)) {
            getView().showLastNameEmpty();
            invalidViews.add(lastNameView);
            result = false;
        } else if (!ValidationUtils.isValidName(lastName)) {
            getView().showLastNameIncorrect();
            invalidViews.add(lastNameView);
            result = false;
        }

        // A basket is required only while basketRequired holds, so an order whose discount covers
        // the whole total can be submitted with no address.
        if (basket.size() == 0 && basketRequired) {
            getView().showBasketEmpty();
            invalidViews.add(basketView);
            result = false;
        }

        if (!termsAccepted) {
            getView().showTermsError();
            invalidViews.add(termsView);
            result = false;
        }

        if (invalidViews.size() > 0) {
            getView().scrollToFirstError(invalidViews.get(0));
        }

        return result;

    }

    /**
     * The live single-field checks test emptiness first, then format; only a value that passes
     * both clears the error.
     */
    public void validateFirstName(String value) {
        if (ValidationUtils.isEmpty(value)) {
            getView().showNameRequired();
        } else if (!ValidationUtils.isValidName(value)) {
            getView().showNameInvalid();
        } else {
            getView().clearNameError();
        }
    }

    public void validatePhone(String value) {
        if (ValidationUtils.isEmpty(value)) {
            getView().showPhoneRequired();
        } else if (!ValidationUtils.isValidPhone(value)) {
            getView().showPhoneInvalid();
        } else {
            getView().clearPhoneError();
        }
    }

    public void validateEmail(String value) {
        if (ValidationUtils.isEmpty(value)) {
            getView().showEmailRequired();
        } else if (!ValidationUtils.isValidEmail(value)) {
            getView().showEmailInvalid();
        } else {
            getView().clearEmailError();
        }
    }

    public void validateLastName(String value) {
        if (ValidationUtils.isEmpty(value)) {
            getView().showLastNameEmpty();
        } else if (!ValidationUtils.isValidName(value)) {
            getView().showLastNameIncorrect();
        } else {
            // For a valid last name this calls showLastNameValid rather than a clear method.
            getView().showLastNameValid();
        }
    }

    /**
     * The first call passes the old and new index before the field changes, so the view can unmark
     * the old item. The second call passes the new index twice. For example, moving from 0 to 2
     * sends (0, 2) and then (2, 2).
     */
    public void setSelectedIndex(int index) {
        getView().changeSelection(selectedIndex, index);
        selectedIndex = index;
        getView().changeSelection(selectedIndex, selectedIndex);
    }

    /**
     * Shows the total, then sets the discount state by updateType: 0 shows an applied discount if
     * there is one, 1 clears it, and 2 reports an invalid coupon. Types 1 and 2 always make the
     * basket required again, and any other value only updates the total. A null price result shows
     * a total of 0 and clears the discount.
     */
    private void refreshPricing(int updateType) {

        Pair<Double, Double> result = BasketPriceCalculator.calculatePrice(orderItems, pricing, order);

        if (result == null) {
            if (!isViewAttached()) {
                return;
            }
            getView().showTotal(0);
            getView().clearDiscount();
        } else {

            // result.first is the total to show and result.second the discount amount.
            getView().showTotal(result.first);

            switch (updateType) {
                case 0:
                    // Shows the discount only when the amount is zero or more and the order's
                    // discount is not DEFAULT. For example, an amount of 0 with a real discount is
                    // still shown. Anything else clears the discount and requires the basket
                    // again.
                    if (result.second >= 0 && !order.getDiscount().equals(Discount.DEFAULT)) {
                        getView().showDiscount(result.second, order.getDiscountCode());

                        // An order with nothing left to pay needs no card, so the requirement is
                        // dropped.
                        if (order.getDiscount() != null && order.getTotal() <= 0) {
                            basketRequired = false;
                            getView().setDiscountEnabled(basketRequired);
                        }

                    } else {
                        getView().clearDiscount();
                        basketRequired = true;
                        getView().setDiscountEnabled(basketRequired);
                    }
                    break;

                case 1:
                    getView().clearDiscount();
                    basketRequired = true;
                    getView().setDiscountEnabled(basketRequired);
                    break;

                case 2:
                    getView().showCouponInvalid();
                    basketRequired = true;
                    getView().setDiscountEnabled(basketRequired);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * If the order already carries a code, it is re-applied through orderUseCase and the returned
     * order is then priced. Without a code the stored order is priced directly with type 0.
     */
    private void fetchOrder() {

        if (order.getDiscountCode() != null) {
            orderUseCase.setDiscountCode(order.getDiscountCode());
            addDisposable(orderUseCase.execute(new OrderRefreshedObserver()));
        } else {
            refreshPricing(0);
        }

    }

    /**
     * Each field-change hook forwards to a single view call without looking at the value.
     */
    public void onFirstNameChanged() {
        getView().showNameError();
    }

    public void onPhoneChanged() {
        getView().showPhoneError();
    }

    public void onEmailChanged() {
        getView().showEmailError();
    }

    public void onLastNameChanged() {
        getView().clearLastNameError();
    }

    /**
     * Second step of the loading chain; it stores the profile and starts the current-order
     * request.
     */
    public class UserLoadedObserver extends ObserverErrorHandler<UserProfile> {

        @Override
        public void onNext(UserProfile userProfile) {
            onUserLoaded(userProfile);
        }

        /***
         * Called with user profile object
         */
        public void onUserLoaded(UserProfile userProfile) {

            if (!isViewAttached()) {
                return;
            }

            // Stored before the order is requested, because CurrentOrderObserver reads the user
            // type.
            user = userProfile;

            // Tells the view whether this is an anonymous checkout, based on the ANONIMUS user
            // type.
            getView().setAnonymousCheckout(user.getUserType() == UserType.ANONIMUS);
            getView().showUserProfile(user);

            addDisposable(currentOrderUseCase.execute(new CurrentOrderObserver()));

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onComplete() {

        }
    }

    public class CurrentOrderObserver extends io.reactivex.observers.DisposableObserver<Order2> {

        @Override
        public void onNext(Order2 order) {
            onCurrentOrderLoaded(order);
        }

        public void onCurrentOrderLoaded(Order2 order) {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            // Stored for every user. Anonymous users then skip the saved address and go straight
            // to pricing.
            CheckoutPresenter.this.order = order;

            if (user.getUserType() != UserType.ANONIMUS) {
                addDisposable(getBasketUseCase.execute(new BasketLoadedObserver()));
            } else {
                fetchOrder();
            }
        }

        /**
         * Hides progress and shows the raw error message. This observer offers no retry.
         */
        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            getView().showMessage(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Puts a saved address into the basket and continues to pricing, whether or not an address was
     * found.
     */
    private class BasketLoadedObserver extends ObserverErrorHandler<Address> {

        @Override
        public void onNext(Address address) {
            onBasketLoaded(address);
        }

        /**
         * Called with queried address
         */
        public void onBasketLoaded(Address address) {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            // Address.EMPTY means no saved address. The basket is then left unchanged, but
            // fetchOrder still runs below.
            if (address != Address.EMPTY) {

                selectedIndex = 0;
                // Clearing first keeps a single saved address at index 0 even if this callback
                // runs again.
                basket.clear();
                basket.add(address);

                getView().refreshBasket();
                getView().selectBasketItem(selectedIndex);

            }

            fetchOrder();

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void handleNetworkError(RetrofitException exception) {

            if (!isViewAttached()) {
                return;
            }

            // Offers a retry that reruns the address request with a new observer.
            getView().showRetry(new RetryAction(loadBasketRetry), RetryAction.ActionType.NO_INTERNET_CONNECTION);

        }

        @Override
        protected void onStart() {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        /**
         * Runs the parent handler first, then hides progress. Only RetrofitException kinds other
         * than NETWORK show a message here; other throwables get no message from this method.
         */
        @Override
        public void onError(Throwable e) {

            super.onError(e);

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            if (e instanceof RetrofitException) {
                if (((RetrofitException) e).getKind() != Kind.NETWORK) {
                    getView().showMessage(e.getMessage());
                }
            }
        }
    }

    /**
     * Receives the order after a discount code has been applied, both from applyCoupon and from
     * fetchOrder.
     */
    private class OrderRefreshedObserver extends ObserverErrorHandler<Order2> {

        @Override
        public void onNext(Order2 order) {
            onOrderRefreshed(order);
        }

        /**
         * Called with updated order reference
         */
        public void onOrderRefreshed(Order2 order) {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            CheckoutPresenter.this.order = order;

            // A positive total, or a zero total with a discount, is priced with type 0. A negative
            // total, or a zero total without a discount, changes nothing beyond hiding progress.
            if (order.getTotal() > 0) {
                refreshPricing(0);
            } else if (order.getDiscount() != null && order.getTotal() == 0) {
                refreshPricing(0);
            }

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void handleNetworkError(RetrofitException exception) {
            if (!isViewAttached()) {
                return;
            }

            getView().showRetry(new RetryAction(orderRetry), RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }

        @Override
        protected void onStart() {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        /**
         * On a failure that is not of kind NETWORK, the result depends on the order already
         * stored. If it holds a discount other than DEFAULT, its pricing is kept and the message
         * shown; otherwise the code is reported invalid through type 2.
         */
        @Override
        public void onError(Throwable e) {

            super.onError(e);

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            if (e instanceof RetrofitException) {

                if (((RetrofitException) e).getKind() != Kind.NETWORK) {

                    if (order.getDiscount() != null && order.getDiscount() != Discount.DEFAULT) {
                        refreshPricing(0);
                        getView().showMessage(e.getMessage());
                    } else {
                        refreshPricing(2);
                    }

                }
            }
        }
    }

    /**
     * Used when applyCoupon removes a code and by its retry. Pricing with type 1 drops any shown
     * discount and makes the basket required again.
     */
    private class OrderCreatedObserver extends ObserverErrorHandler<Order2> {

        @Override
        public void onNext(Order2 order) {
            onOrderCreated(order);
        }

        public void onOrderCreated(Order2 order) {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            CheckoutPresenter.this.order = order;
            refreshPricing(1);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void handleNetworkError(RetrofitException exception) {

            if (!isViewAttached()) {
                return;
            }

            getView().showRetry(new RetryAction(loadOrderRetry), RetryAction.ActionType.NO_INTERNET_CONNECTION);

        }

        @Override
        protected void onStart() {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable e) {

            super.onError(e);

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            // Re-prices with type 0 on any failure, so the screen reflects the order that is still
            // stored.
            refreshPricing(0);

            if (e instanceof RetrofitException) {
                if (((RetrofitException) e).getKind() != Kind.NETWORK) {
                    getView().showMessage(e.getMessage());
                }
            }
        }
    }

    /**
     * Keeps the form values so that a PENDING order can go on to payment with them.
     */
    private class OrderLoadedObserver extends ObserverErrorHandler<Order2> {

        private final String name;
        private final String lastName;
        private final String email;
        private final String phone;

        @Override
        public void onNext(Order2 value) {
            onOrderLoaded(value);
        }

        public OrderLoadedObserver(String name, String lastName, String email, String phone) {
            this.name = name;
            this.lastName = lastName;
            this.email = email;
            this.phone = phone;
        }

        @Override
        protected void onStart() {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        public void onOrderLoaded(Order2 order) {

            // The order is stored and logged before the view check, so a PENDING order goes on to
            // payment even when no view is attached.
            CheckoutPresenter.this.order = order;
            logger.info("order: "+order.getOrderId() + ", status: "+order.getStatus());
            if (CheckoutPresenter.this.order.getStatus() == OrderStatus.PENDING) {
                processPayment(name, lastName, email, phone);
            } else if (CheckoutPresenter.this.order.getStatus() == OrderStatus.RECEIVED) {

                if (!isViewAttached()) {
                    return;
                }

                String accountEmail = CheckoutPresenter.this.order.getEmail();
                String discountCode = CheckoutPresenter.this.order.getDiscountCode();
                Pair<Double, Double> totals = BasketPriceCalculator.calculatePrice(orderItems, pricing, order);
                // The discount shown is the per-item sum from the cart, not totals.second; only
                // totals.first is used from the pair.
                double discount = BasketPriceCalculator.sumItemDiscounts(orderItems, pricing);

                getView().showOrderSuccess(CheckoutPresenter.this.order.getOrderId(), accountEmail, discount, totals.first, discountCode);
            } else {

                // Any other status only hides progress and shows no message.
                if (!isViewAttached()) {
                    return;
                }

                getView().setProgressVisible(false);
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void handleNetworkError(RetrofitException exception) {

            if (!isViewAttached()) {
                return;
            }

            // Retries with retryAction, which reloads the order from the submitted form values.
            getView().showRetry(new RetryAction(retryAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);

        }

        @Override
        public void onError(Throwable e) {

            super.onError(e);

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            if (e instanceof RetrofitException) {
                if (((RetrofitException) e).getKind() != Kind.NETWORK) {
                    getView().showMessage(e.getMessage());
                }
            }
        }
    }

    /**
     * The emitted Long is used as the order id on the success screen.
     */
    private class PaymentStatusObserver extends ObserverErrorHandler<Long> {

        @Override
        public void onNext(Long value) {
            onPaymentStatus(value);
        }

        @Override
        protected void onStart() {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        public void onPaymentStatus(Long status) {

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            // A status of 0 only hides progress. Any other value, such as 42, is shown as the
            // order id together with the totals computed from the current cart and order.
            if (status != 0) {

                String accountEmail = order.getEmail();
                String discountCode = order.getDiscountCode();
                Pair<Double, Double> totals = BasketPriceCalculator.calculatePrice(orderItems, pricing, order);
                double discount = BasketPriceCalculator.sumItemDiscounts(orderItems, pricing);

                getView().showOrderSuccess(status.longValue(), accountEmail, discount, totals.first, discountCode);

            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void handleNetworkError(RetrofitException exception) {

            if (!isViewAttached()) {
                return;
            }

            // Uses retryAction, so a network failure during payment restarts from loading the
            // order. The reloaded order's status is checked again before any new payment.
            getView().showRetry(new RetryAction(retryAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);

        }

        @Override
        public void onError(Throwable e) {

            super.onError(e);

            logger.info("Error: "+e.getLocalizedMessage());
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);

            if (e instanceof RetrofitException) {
                if (((RetrofitException) e).getKind() != Kind.NETWORK) {
                    getView().showMessage(e.getMessage());
                }
            }
        }
    }
}
