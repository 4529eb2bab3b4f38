/*
 * Drives the basket screen through chained use cases that share currentOrder, basketItems, summary
 * and itemIndex. loadBasket loads the order first and loads the basket items only when that
 * completes. BasketItemsSubscriber copies the items into basketItems, reconciles them with the
 * order's discount, saves the order when the discount changes, and recalculates totals.
 * validateItems starts a one-at-a-time chain: processNextItem sends basketItems[itemIndex] to a
 * create or update use case, and each success handler stores the reply, advances itemIndex and
 * calls it again. The chain then fetches the order, fetches each order item missing from the
 * basket, and reports the voucher.
 */
package com.taltaria.photoprinting.presentation.ui.basket;

import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

import com.google.firebase.iid.FirebaseInstanceId;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.domain.model.OrderItem2;
import com.taltaria.photoprinting.presentation.model.GeoLocation;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.basket.filter.BasketPriceCalculator;
import com.taltaria.photoprinting.presentation.utils.PreferredItemFinder;
import com.taltaria.photoprinting.usecase.base.CompletableErrorHandler;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.impl.CompletableFlagUseCase;
import com.taltaria.photoprinting.usecase.impl.CompletableIdUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.usecase.impl.QuantityUpdateUseCase;
import com.taltaria.photoprinting.usecase.order.AddGiftVoucherToOrderUseCase;
import com.taltaria.photoprinting.usecase.order.AddItemToOrderUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase;
import com.taltaria.photoprinting.usecase.order.ClearOrderUseCase2;
import com.taltaria.photoprinting.usecase.order.DeleteItemUseCase;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;
import com.taltaria.photoprinting.usecase.order.RemoveItemUseCase;
import com.taltaria.photoprinting.usecase.order.SaveOrderItemUseCase;
import com.taltaria.photoprinting.usecase.order.UpdateGiftVoucherUseCase;
import com.taltaria.photoprinting.usecase.order.UpdateItemInOrderUseCase;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasketPresenter  extends BasePresenter<BasketView> {
    private Logger logger = LoggerFactory.getLogger(BasketPresenter.class);

    private static final String TAG = "b";

    /**
     * Items shown by the view. They are refilled in place on each load and overwritten slot by
     * slot by the send chain, so updateTotals and validateItems read the latest returned copies.
     */
    private List<Order> basketItems = new ArrayList<>();
    /**
     * Order holding the applied discount. It is replaced by OrderInitObserver, saveOrder,
     * BasketItemsSubscriber and both order fetch subscribers. updateTotals dereferences it
     * whenever the discount total is not positive.
     */
    private Order2 currentOrder;
    /**
     * Set only by updateSummary. updateTotals passes it to the price calculator, and the final
     * voucher report reads its address and latitude, so updateSummary must run before the send
     * chain ends.
     */
    private GeoLocation summary;
    /**
     * Mode passed to the address screen; it is recorded even when no view is attached.
     */
    private SaveAddressBasketType addressBasketType;

    /**
     * Retry callbacks, each assigned just before its request runs so a network failure can re-run
     * the same use case. A later request of the same kind overwrites the callback.
     */
    private io.reactivex.functions.Action orderFetchRetry;
    private io.reactivex.functions.Action orderListRetry;
    private io.reactivex.functions.Action productAddRetry;
    private io.reactivex.functions.Action productUpdateRetry;
    private io.reactivex.functions.Action giftCardAddRetry;
    private io.reactivex.functions.Action giftCardUpdateRetry;

    /**
     * Cursor into basketItems for the send chain. validateItems resets it to 0 and only a
     * successful reply advances it, so a failed item stays at the current index for its retry.
     */
    private int itemIndex;
    /**
     * Order item ids that have no basket item with the same getShippedAt value.
     * OrderListSubscriber builds this list and it is consumed from the front; it is null until the
     * first order list arrives.
     */
    private List<Long> pendingOrderIds;

    private final MaybeAllUseCase basketLoader;
    private final CompletableIdUseCase productRemover;
    private final QuantityUpdateUseCase quantityUpdater;
    private final ClearOrderUseCase orderLoader;
    private final ClearOrderUseCase2 basketRefresher;
    private final AddItemToOrderUseCase productCreator;
    private final AddGiftVoucherToOrderUseCase giftCardCreator;
    private final UpdateItemInOrderUseCase productUpdater;
    private final UpdateGiftVoucherUseCase giftCardUpdater;
    private final RemoveItemUseCase orderFetcher;
    private final DeleteItemUseCase orderItemRemover;
    private final FetchCurrentOrderUseCase orderListFetcher;
    private final CompletableFlagUseCase settingsUpdater;
    private final SaveOrderItemUseCase orderSaver;

    /**
     * Arguments are matched by position, and their order differs from the field order above, so
     * dependency wiring has to follow this signature.
     */
    public BasketPresenter(MaybeAllUseCase basketLoader,
                           CompletableIdUseCase productRemover,
                           QuantityUpdateUseCase quantityUpdater,
                           AddItemToOrderUseCase productCreator,
                           AddGiftVoucherToOrderUseCase giftCardCreator,
                           ClearOrderUseCase orderLoader,
                           UpdateItemInOrderUseCase productUpdater,
                           UpdateGiftVoucherUseCase giftCardUpdater,
                           RemoveItemUseCase orderFetcher,
                           DeleteItemUseCase orderItemRemover,
                           FetchCurrentOrderUseCase orderListFetcher,
                           SaveOrderItemUseCase orderSaver,
                           ClearOrderUseCase2 basketRefresher,
                           CompletableFlagUseCase settingsUpdater) {

        this.basketLoader = basketLoader;
        this.productRemover = productRemover;
        this.quantityUpdater = quantityUpdater;
        this.productCreator = productCreator;
        this.giftCardCreator = giftCardCreator;
        this.orderLoader = orderLoader;
        this.productUpdater = productUpdater;
        this.giftCardUpdater = giftCardUpdater;
        this.orderFetcher = orderFetcher;
        this.orderItemRemover = orderItemRemover;
        this.orderListFetcher = orderListFetcher;
        this.orderSaver = orderSaver;
        this.basketRefresher = basketRefresher;
        this.settingsUpdater = settingsUpdater;
    }

    /**
     * Loads the current order and, once that completes, the basket items.
     */
    public void loadBasket() {
        // The basket items are loaded only after the order stream completes. If the order load
        // fails, OrderInitObserver shows the error and the basket is not loaded.
        addDisposable(orderLoader.execute(new OrderInitObserver()));
    }

    /**
     * Keeps the last order the stream emits. Completion, not onNext, triggers the basket load, so
     * an empty stream still loads the basket with currentOrder unchanged. An error shows its
     * message and the basket is never loaded.
     */
    public class OrderInitObserver extends io.reactivex.observers.DisposableObserver<Order2> {
        @Override
        public void onNext(Order2 order) {
            setOrder(order);
        }

        public void setOrder(Order2 order) {
            currentOrder = order;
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
            addDisposable(basketLoader.execute(new BasketItemsSubscriber()));
        }
    }

    /**
     * Records EDIT before the attached check so the mode survives a detached view;
     * editAddressAgain does exactly the same.
     */
    public void editAddress(Order basketItem) {
        addressBasketType = SaveAddressBasketType.EDIT;
        if (!isViewAttached()) {
            return;
        }
        getView().showSaveAddress(basketItem, addressBasketType);
    }

    public void editAddressAgain(Order basketItem) {
        addressBasketType = SaveAddressBasketType.EDIT;
        if (!isViewAttached()) {
            return;
        }
        getView().showSaveAddress(basketItem, addressBasketType);
    }

    /**
     * Same flow as editAddress but with the ADD mode.
     */
    public void addAddress(Order basketItem) {
        addressBasketType = SaveAddressBasketType.ADD;
        if (!isViewAttached()) {
            return;
        }
        getView().showSaveAddress(basketItem, addressBasketType);
    }

    /**
     * Deletes the item by getOrderId first. Only when that succeeds and getShippedAt is non-zero
     * is the second removal by that value chained; otherwise the view is updated at once.
     */
    public void removeItem(final Order order) {
        productRemover.setId(order.getOrderId());
        addDisposable(productRemover.execute(new CompletableErrorHandler() {
            @Override
            public void onComplete() {
                if (order.getShippedAt() != 0) {
                    removeOrderItem(order);
                }
                else {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                    getView().showItemRemoved(order.getOrderId());
                    updateTotals();
                }
            }

            // On failure this only hides loading, so the item stays listed and totals are not
            // recalculated.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        }));
    }

    /**
     * Second removal step, keyed by getShippedAt. The first step has already succeeded, so success
     * and failure update the view the same way: hide loading, report the item removed, and
     * reprice.
     */
    private void removeOrderItem(final Order order) {
        orderItemRemover.setItemId(order.getShippedAt());
        addDisposable(orderItemRemover.execute(new CompletableErrorHandler() {
            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showItemRemoved(order.getOrderId());
                updateTotals();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showItemRemoved(order.getOrderId());
                updateTotals();
            }
        }));

    }

    /**
     * Runs the refresh use case and tells the view the basket was cleared when it completes;
     * errors get only the CompletableErrorHandler handling.
     */
    public void refreshBasket() {
        addDisposable(basketRefresher.execute(new CompletableErrorHandler() {
            @Override
            public void onComplete() {
                getView().onBasketCleared();
            }
        }));
    }

    /**
     * Both quantity methods configure the shared quantityUpdater before executing it, so configure
     * must come first. RefreshAction reprices once the change completes.
     */
    public void incrementQuantity(long orderId) {
        quantityUpdater.configure(orderId, Quantity.INCREMENT);
        addDisposable(quantityUpdater.execute(new RefreshAction()));
    }

    public void decrementQuantity(long orderId) {
        quantityUpdater.configure(orderId, Quantity.DECREMENT);
        addDisposable(quantityUpdater.execute(new RefreshAction()));
    }

    public GeoLocation getSummary() {
        return summary;
    }

    /**
     * Precondition: the list is non-empty and its first item has at least one canvas, or get(0)
     * throws IndexOutOfBoundsException. Only the layers of the first canvas of the first item
     * decide the summary.
     */
    public void updateSummary(List<Order> basketItems, Context context) {
        summary = PreferredItemFinder.findPreferredItem(context, basketItems.get(0)
                .getArtwork().getCanvases().get(0).getLayers());
    }

    /**
     * Checks only PRODUCT items, in list order, and stops at the first failing one. A missing cart
     * item or an item id of 0 shows checkout, no items shows progress, and quantity below 1
     * navigates to checkout. Gift cards skip every check, and an empty basket returns without any
     * view call.
     */
    public void validateItems() {
        if (basketItems.size() < 1) {
            return;
        }
        for (Order basketItem: basketItems) {
            if (basketItem.getProductType() != ProductType.PRODUCT) {
                continue;
            }
            if (basketItem.getCartItem() == null || basketItem.getCartItem().getItemId() == 0) {
                getView().showCheckout();
                return;
            }
            if (basketItem.getItems() == null || basketItem.getItems().size() == 0) {
                getView().showProgress();
                return;
            }
            if (basketItem.getQuantity() < 1) {
                getView().navigateToCheckout();
                return;
            }
        }
        // Restarts the send chain at the first item; if nothing is sent, it goes straight to the
        // order list fetch.
        itemIndex = 0;
        if (!processNextItem()) {
            fetchOrderList();
        }
    }

    /**
     * Takes a Pair of total and discount from BasketPriceCalculator. For example, (25.0, 5.0)
     * shows 25.0 and a 5.0 discount; (25.0, 0.0) shows the error if the order holds a non-default
     * discount, otherwise loading. A null result shows a total of 0.
     */
    public void updateTotals() {
        Pair result = BasketPriceCalculator
                .calculatePrice(basketItems, summary, currentOrder);
        if (result == null) {
            if (!isViewAttached()) {
                return;
            }
            getView().showTotalPrice(0);
            getView().showLoading();
            return;
        }
        // The raw Pair's fields are cast to double, which unboxes them, so the calculator has to
        // put Double values in both.
        getView().showTotalPrice((double) result.first);
        double discountTotal = (double) result.second;
        // The branches below dereference currentOrder, so it must be set whenever the discount
        // total is zero or negative.
        if (discountTotal > 0) {
            getView().showDiscount(discountTotal);
        }
        else if (currentOrder.getDiscount() != null &&
                !currentOrder.getDiscount().equals(Discount.DEFAULT)) {
            getView().showError();
        }
        else {
            getView().showLoading();
        }
    }

    /* private helper methods */

    /**
     * Sends the basket item at itemIndex to the server: items without a server id
     * are added, the others are updated. Returns false once every item is done.
     */
    private boolean processNextItem() {
        // Returns true as soon as it dispatches work for the item at itemIndex. The matching
        // subscriber continues the chain, so the chain keeps one request in flight.
        if (itemIndex >= basketItems.size()) {
            return false;
        }
        Order currentItem = basketItems.get(itemIndex);
        // A getShippedAt value of 0 selects the create use cases; any other value selects the
        // update use cases.
        if (currentItem.getShippedAt() == 0) {
            if (currentItem.getProductType() == ProductType.PRODUCT) {
                // Create requests also carry the device's Settings.Secure.ANDROID_ID and the
                // Firebase instance id token, which the library returns as null until one exists.
                // The ID is read through the view, which must therefore be a BaseActivity.
                productCreator.prepareRequest(currentItem, Settings.Secure.getString
                                (((BaseActivity) getView()).getContentResolver(),
                                        Settings.Secure.ANDROID_ID),
                        FirebaseInstanceId.getInstance().getToken());
                // Stored before execute so handleNetworkError can offer a retry that re-runs the
                // use case with the request prepared above.
                productAddRetry = () -> retryProductAdd();
                addDisposable(productCreator.execute(new ProductCreateSubscriber()));
            }
            else if (currentItem.getProductType() == ProductType.GIFTCARD) {
                giftCardCreator.prepareRequest(currentItem, Settings.Secure.getString
                                (((BaseActivity) getView()).getContentResolver(),
                                        Settings.Secure.ANDROID_ID),
                        FirebaseInstanceId.getInstance().getToken());

                giftCardAddRetry = () -> retryGiftCardAdd();
                addDisposable(giftCardCreator.execute(new GiftCardCreateSubscriber()));
            }
        }
        else {
            // Update requests send the current item as it stands, with no device id or token
            // attached.
            if (currentItem.getProductType() == ProductType.PRODUCT) {
                productUpdater.setBasket(currentItem);
                productUpdateRetry = () -> retryProductUpdate();
                addDisposable(productUpdater.execute(new ProductUpdateSubscriber()));
            }
            else if (currentItem.getProductType() == ProductType.GIFTCARD) {
                giftCardUpdater.setBasket(currentItem);
                giftCardUpdateRetry = () -> retryGiftCardUpdate();
                addDisposable(giftCardUpdater.execute(new GiftCardUpdateSubscriber()));
            }
        }
        return true;
    }

    /**
     * Each retry re-executes its use case without preparing it again, so it resends the arguments
     * set before the failed attempt. A fresh subscriber then continues the chain at the same
     * itemIndex.
     */
    private void retryProductAdd() {
        addDisposable(productCreator.execute(new ProductCreateSubscriber()));
    }

    private void retryGiftCardAdd() {
        addDisposable(giftCardCreator.execute(new GiftCardCreateSubscriber()));
    }

    private void retryProductUpdate() {
        addDisposable(productUpdater.execute(new ProductUpdateSubscriber()));
    }

    private void retryGiftCardUpdate() {
        addDisposable(giftCardUpdater.execute(new GiftCardUpdateSubscriber()));
    }

    // Handles the first pending order item id; returns false when none is left.
    private boolean fetchNextOrder() {
        // Precondition: OrderListSubscriber has already built pendingOrderIds. Only the head is
        // fetched; OrderFetchSubscriber removes it and calls this again, so the list drains one id
        // per round trip.
        if (pendingOrderIds.size() == 0) {
            return false;
        }
        orderFetcher.setItemId(pendingOrderIds.get(0));
        orderFetchRetry = () -> retryOrderFetch();
        addDisposable(orderFetcher.execute(new OrderFetchSubscriber()));
        return true;
    }

    private void retryOrderFetch() {
        addDisposable(orderFetcher.execute(new OrderFetchSubscriber()));
    }

    /**
     * Runs after the last basket item has been sent; its subscriber compares the returned order's
     * items with basketItems.
     */
    private void fetchOrderList() {
        orderListRetry = () -> retryOrderList();
        addDisposable(orderListFetcher.execute(new OrderListSubscriber()));
    }

    private void retryOrderList() {
        addDisposable(orderListFetcher.execute(new OrderListSubscriber()));
    }

    /**
     * Stores the flag and runs the update. Completion and errors are both ignored, so the caller
     * gets no feedback.
     */
    public void updateSettings(boolean userPreference) {
        settingsUpdater.setFlag(userPreference);
        addDisposable(settingsUpdater.execute(new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Persists currentOrder, then adopts whatever order the use case emits and reprices. On error
     * nothing happens, so totals stay as they were.
     */
    private void saveOrder() {
        orderSaver.setItem(currentOrder);
        addDisposable(orderSaver.execute(new io.reactivex.observers.DisposableObserver<Order2>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Order2 order) {
                currentOrder = order;
                updateTotals();
            }
        }));
    }

    /* Subscribers */

    private class BasketItemsSubscriber extends io.reactivex.observers.DisposableObserver<List<Order>> {

        /**
         * Shows progress while the basket items load. On error it only hides progress and leaves
         * basketItems as it was.
         */
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete() {
            // nothing happens here
        }

        @Override
        public void onNext(List<Order> cartItems) {
            onBasketItemsLoaded(cartItems);
        }

        /**
         * The parameter shadows the field, hence the BasketPresenter.this qualifier. The field
         * list is cleared and refilled rather than replaced, so the same list object handed to
         * showItems stays current.
         */
        protected void onBasketItemsLoaded(List<Order> basketItems) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            BasketPresenter.this.basketItems.clear();
            BasketPresenter.this.basketItems.addAll(basketItems);
            getView().showItems(BasketPresenter.this.basketItems);
            // An empty basket stops here, leaving the discount and totals untouched.
            if (BasketPresenter.this.basketItems.size() == 0) {
                return;
            }
            // No order came from the order stream, so one is built. It takes the first discount of
            // the first item only, dated by that item's order date, and is saved; saving reprices
            // when the order comes back.
            if (currentOrder == null) {
                currentOrder = new Order2();
                Order item = BasketPresenter.this.basketItems.get(0);
                if (item.getArtwork().getDiscounts() != null &&
                        item.getArtwork().getDiscounts().size() > 0) {
                    Discount discount = item.getArtwork().getDiscounts().get(0);
                    currentOrder.setDiscountCode(discount.getCode());
                    currentOrder.setDiscount(discount);
                    currentOrder.setDiscountId(discount.getDiscountId());
                    currentOrder.setDiscountDate(item.getOrderDate());
                }
                saveOrder();
                return;
            }

            // Picks the last item in list order whose artwork has discounts; the loop does not
            // break, so later items win.
            Order newItem = null;
            for (Order item: BasketPresenter.this.basketItems) {
                if (item.getArtwork().getDiscounts() != null &&
                        item.getArtwork().getDiscounts().size() > 0) {
                    newItem = item;
                }
            }
            // No item carries a discount. A PRODUCT-type discount on the order is cleared and
            // saved; any other discount is kept and only totals are recalculated.
            if (newItem == null) {
                if (currentOrder.getDiscount() != null &&
                        currentOrder.getDiscount().getType() == DiscountType.PRODUCT) {
                    currentOrder.setDiscountCode(null);
                    currentOrder.setDiscount(null);
                    currentOrder.setDiscountId(0);
                    saveOrder();
                }
                else {
                    updateTotals();
                }
                return;
            }

            // Adopts the chosen item's first discount when the order has none or the item's date
            // is strictly after the stored discount date. For example, a stored day 3 against an
            // item's day 5 replaces it, while equal dates keep the existing discount.
            if (currentOrder.getDiscount() == null ||
                    newItem.getOrderDate().after(currentOrder.getDiscountDate())) {
                Discount discount = newItem.getArtwork().getDiscounts().get(0);
                currentOrder.setDiscountCode(discount.getCode());
                currentOrder.setDiscount(discount);
                currentOrder.setDiscountId(discount.getDiscountId());
                currentOrder.setDiscountDate(newItem.getOrderDate());
                saveOrder();
                return;
            }

            // The existing discount is newer or equal, so only repricing is needed.
            updateTotals();
        }

    }

    /**
     * Completion handler for quantity changes: it reprices when a view is attached, and errors get
     * the CompletableErrorHandler handling.
     */
    private class RefreshAction extends CompletableErrorHandler {
        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            updateTotals();
        }
    }

    /**
     * All four create and update subscribers share one pattern. On success the returned item
     * replaces basketItems[itemIndex], itemIndex advances, and the next item is sent, or the order
     * list is fetched after the last one. Errors stop the chain and hide progress.
     */
    private class ProductCreateSubscriber extends ObserverErrorHandler<Order> {

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Order item) {
            onProductCreated(item);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            // Only a RetrofitException of a kind other than NETWORK shows its message here. A
            // NETWORK failure shows no message, and handleNetworkError offers the retry instead.
            if (e instanceof RetrofitException &&
                    ((RetrofitException) e).getKind() != Kind.NETWORK) {
                getView().showMessage(e.getMessage());
            }
        }

        protected void onProductCreated(Order item) {
            if (!isViewAttached()) {
                return;
            }
            // Overwrites the slot with the returned copy, so later steps, such as the order list
            // comparison on getShippedAt, see the returned values.
            basketItems.set(itemIndex, item);
            itemIndex++;
            if (!processNextItem()) {
                fetchOrderList();
            }
        }

        /**
         * The retry reuses productAddRetry, which processNextItem set for this item.
         */
        @Override
        public void handleNetworkError(RetrofitException exception) {
            if (!isViewAttached()) {
                return;
            }
            getView().showRetry(new RetryAction(productAddRetry),
                    RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Gift card counterpart of ProductCreateSubscriber, retried through giftCardAddRetry.
     */
    private class GiftCardCreateSubscriber extends ObserverErrorHandler<Order> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Order item) {
            onGiftCardCreated(item);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            if (e instanceof RetrofitException &&
                    ((RetrofitException) e).getKind() != Kind.NETWORK) {
                getView().showMessage(e.getMessage());
            }
        }

        protected void onGiftCardCreated(Order item) {
            if (!isViewAttached()) {
                return;
            }
            basketItems.set(itemIndex, item);
            itemIndex++;
            if (!processNextItem()) {
                fetchOrderList();
            }
        }

        @Override
        public void handleNetworkError(RetrofitException exception) {
            if (!isViewAttached()) {
                return;
            }
            getView().showRetry(new RetryAction(giftCardAddRetry),
                    RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Product update step of the same chain, retried through productUpdateRetry.
     */
    private class ProductUpdateSubscriber extends ObserverErrorHandler<Order> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Order item) {
            onProductUpdated(item);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            if (e instanceof RetrofitException &&
                    ((RetrofitException) e).getKind() != Kind.NETWORK) {
                getView().showMessage(e.getMessage());
            }
        }

        protected void onProductUpdated(Order item) {
            if (!isViewAttached()) {
                return;
            }
            basketItems.set(itemIndex, item);
            itemIndex++;
            if (!processNextItem()) {
                fetchOrderList();
            }
        }

        @Override
        public void handleNetworkError(RetrofitException exception) {
            if (!isViewAttached()) {
                return;
            }
            getView().showRetry(new RetryAction(productUpdateRetry),
                    RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Gift card update step of the same chain, retried through giftCardUpdateRetry.
     */
    private class GiftCardUpdateSubscriber extends ObserverErrorHandler<Order> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Order item) {
            onGiftCardUpdated(item);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            if (e instanceof RetrofitException &&
                    ((RetrofitException) e).getKind() != Kind.NETWORK) {
                getView().showMessage(e.getMessage());
            }
        }

        protected void onGiftCardUpdated(Order item) {
            if (!isViewAttached()) {
                return;
            }
            basketItems.set(itemIndex, item);
            itemIndex++;
            if (!processNextItem()) {
                fetchOrderList();
            }
        }

        @Override
        public void handleNetworkError(RetrofitException exception) {
            if (!isViewAttached()) {
                return;
            }
            getView().showRetry(new RetryAction(giftCardUpdateRetry),
                    RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Handles one fetch from pendingOrderIds. Each emitted order replaces currentOrder, so after
     * the last fetch the order state is that of the final reply.
     */
    private class OrderFetchSubscriber extends ObserverErrorHandler<Order2> {

        @Override
        protected void onStart() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Order2 item) {
            onOrderFetched(item);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            if (e instanceof RetrofitException &&
                    ((RetrofitException) e).getKind() != Kind.NETWORK) {
                getView().showMessage(e.getMessage());
            }
        }

        protected void onOrderFetched(Order2 order) {
            currentOrder = order;
            // remove(0) resolves to the index overload, so it drops the head id just fetched, not
            // a Long equal to 0.
            pendingOrderIds.remove(0);
            if (!fetchNextOrder()) {
                getView().setProgressVisible(false);
                // Once the queue is drained, reports the voucher with summary's address and
                // latitude and the order's discount code, or null when the order has no discount.
                getView().showVoucherApplied(summary.getAddress(), summary.getLatitude(),
                        currentOrder.getDiscount() == null ?
                                null : currentOrder.getDiscount().getCode());
            }
        }

        @Override
        public void handleNetworkError(RetrofitException exception) {
            if (!isViewAttached()) {
                return;
            }
            getView().showRetry(new RetryAction(orderFetchRetry),
                    RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Fetches the current order once the send chain ends, then decides which order items still
     * need individual fetches.
     */
    private class OrderListSubscriber extends ObserverErrorHandler<Order2> {

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Order2 item) {
            onOrderListFetched(item);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logger.info("Error: " + e.getLocalizedMessage());
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            if (e instanceof RetrofitException &&
                    ((RetrofitException) e).getKind() != Kind.NETWORK) {
                getView().showMessage(e.getMessage());
            }
        }

        /**
         * Replaces currentOrder and rebuilds pendingOrderIds from scratch. For example, order
         * items 10, 11 and 12 against basket items whose getShippedAt values are 10 and 12 leave
         * pending as [11], which fetchNextOrder then fetches.
         */
        protected void onOrderListFetched(Order2 order) {
            currentOrder = order;
            pendingOrderIds = new ArrayList<>();
            logger.info("Order: " + order.getId() + ", status: " + order.getStatus());
            // Collect the order items that have no matching basket item
            for (OrderItem2 orderItem: order.getItems()) {
                // Linear search per order item, so the cost grows with order items times basket
                // items.
                boolean isPresent = false;
                for (Order item: basketItems) {
                    if (orderItem.getId() == item.getShippedAt()) {
                        isPresent = true;
                        break;
                    }
                }
                if (!isPresent) {
                    pendingOrderIds.add(orderItem.getId());
                }
            }
            // When nothing is pending, the voucher is reported at once with the same arguments
            // OrderFetchSubscriber uses.
            if (!fetchNextOrder()) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setProgressVisible(false);
                getView().showVoucherApplied(summary.getAddress(), summary.getLatitude(),
                        currentOrder.getDiscount() == null ?
                                null : currentOrder.getDiscount().getCode());
            }
        }

        @Override
        public void handleNetworkError(RetrofitException exception) {
            if (!isViewAttached()) {
                return;
            }
            getView().showRetry(new RetryAction(orderListRetry),
                    RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }
}
