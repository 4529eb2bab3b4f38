/*
 * Drives the order list and the reorder flow, in which each asynchronous use case's result starts
 * the next step. Loading fetches the user, then the order list. A reorder loads the order's
 * details by address id and user id, creates a basket item and receives its id, builds photo
 * records by reading each image's size over the network, saves them under that id, fetches an
 * Order by that id and hands it to the view's address book. The fields orders, userId and order
 * carry state between steps. Each failure handler in the reorder chain releases the view's lock
 * when the view is attached.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.impl.MaybeIdFetchUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCase;
import com.taltaria.photoprinting.usecase.order.OrderDetailsUseCase;
import com.taltaria.photoprinting.usecase.order.OrderTotalUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoListUseCase;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import com.taltaria.photoprinting.presentation.model.CartItem2;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.OrderSummary;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

import io.reactivex.functions.Action;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class OrderHistoryPresenter extends BasePresenter<OrderHistoryView> {

	private static final String TAG = "b";

	/**
	 * Null until the first list arrives or setOrders restores one. reorder indexes into it, so it
	 * must be set and hold the tapped position.
	 */
	private List<OrderSummary> orders;

	private final OrderTotalUseCase orderUseCase;
	private final OrderDetailsUseCase orderRequestUseCase;
	private final CompletableRequest userUseCase;
	private final MaybeRequestUseCase basketUseCase;
	private final PhotoListUseCase imageUseCase;
	private final MaybeIdFetchUseCase addressUseCase;

	/**
	 * Set on every reorder. A network retry of the detail load reruns orderRequestUseCase with
	 * whatever keys were set last.
	 */
	private Action retryLoadAction;
	private String userId;
	/**
	 * The order whose details were loaded, kept from prepareBasket so that the image conversion
	 * can read its items, layout and other order-level values.
	 */
	private CartItem2 order;

	public OrderHistoryPresenter(OrderTotalUseCase orderUseCase, OrderDetailsUseCase orderRequestUseCase, CompletableRequest userUseCase, MaybeRequestUseCase basketUseCase, PhotoListUseCase imageUseCase, MaybeIdFetchUseCase addressUseCase) {
		this.orderUseCase = orderUseCase;
		this.orderRequestUseCase = orderRequestUseCase;
		this.userUseCase = userUseCase;
		this.basketUseCase = basketUseCase;
		this.imageUseCase = imageUseCase;
		this.addressUseCase = addressUseCase;
		// The list retry reruns only the order list use case, skipping the user load, so userId
		// keeps its earlier value.
		this.reloadAction = () -> addDisposable(orderUseCase.execute(new OrderListSubscriber()));
	}

	/**
	 * Entry point for a fresh screen. UserSubscriber sets userId and then starts the list load.
	 */
	public void loadUser() {
		addDisposable(userUseCase.execute(new UserSubscriber()));
	}

	public void reorder(int position) {
		// List.get throws if orders is null or the position is out of range.
		OrderSummary order = orders.get(position);
		// userId is null for ANONIMUS users, and it is passed through unchanged.
		orderRequestUseCase.setOrderKeys(order.getAddressId(), userId);
		retryLoadAction = () -> loadOrders();
		addDisposable(orderRequestUseCase.execute(new OrderLoadSubscriber()));
	}

	private void loadOrders() {
		// Sets no keys of its own, so it repeats the request for the order chosen by the last
		// reorder.
		addDisposable(orderRequestUseCase.execute(new OrderLoadSubscriber()));
	}

	public List<OrderSummary> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderSummary> orders) {
		this.orders = orders;
	}

	private Action reloadAction;

	/**
	 * Builds a single OrderItem with product id 0 and zero totals. Copies is the number of item
	 * specs and page count is the order's getCopies, so an order with 3 specs gives copies 3. The
	 * basket use case answers with a Long id that OrderIdSubscriber passes to saveImagesForOrder.
	 */
	private void prepareBasket(CartItem2 order) {
		this.order = order;
		OrderItem item = new OrderItem();
		item.setProductId(0L);
		item.setProductType(ProductType.PRODUCT);
		item.setVariantId(order.getModifiedAt());
		item.setFileName(order.getLayout().getTitle());
		item.setWidthMm(order.getCreatedAt());
		item.setSizeUnit(SizeUnit.CM);
		item.setFinish(order.getFinish());
		item.setCopies(order.getItems().size());
		item.setPageCount(order.getCopies());
		item.setTotalCents(0L);
		item.setDiscountCents(0L);

		basketUseCase.setRequest(item);

		addDisposable(basketUseCase.execute(new OrderIdSubscriber()));
	}

	private void saveImagesForOrder(long id) {
		// The conversion runs on the io scheduler because toImage opens a network connection for
		// each spec. Results and errors arrive on the main thread, where the view can be touched.
		Observable.just(order.getItems())
			.flatMap( list -> convertImages(id, list) )
			.subscribeOn( io.reactivex.schedulers.Schedulers.io() )
			.observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
			.subscribe(new io.reactivex.observers.DefaultObserver<List<ProductItem>>() {
				@Override
				public void onNext(List<ProductItem> productItems) {
					// The whole converted list is saved under the basket id in one request.
					// ImageSaveSubscriber keeps the id for the address step that follows.
					imageUseCase.setPhotos(productItems, id);
					addDisposable(imageUseCase.execute(new ImageSaveSubscriber(id)));
				}

				@Override
				public void onError(Throwable e) {
					Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
					// A failed conversion hides the progress indicator and releases the lock.
					if (!isViewAttached()) return;
					getView().setProgressVisible(false);
					getView().resetReorderLock();
				}

				@Override
				public void onComplete() {
					// onNext has already started the save, which is asynchronous, so the progress
					// indicator is hidden before that save reports back.
					if (!isViewAttached()) return;
					getView().setProgressVisible(false);
				}
			});
	}

	/**
	 * Emits exactly one list, with records in spec order, once every spec has been mapped. Any
	 * exception from toImage ends the stream with onError, so a single failed image stops the
	 * whole reorder.
	 */
	private io.reactivex.ObservableSource convertImages(long id, List<CartItem2.ItemSpec> list) {
		return Observable.fromIterable(list)
					.map(spec -> toImage(id, spec))
					.toList()
					.toObservable();
	}

	/**
	 * With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth and
	 * outHeight, or sets them to -1 if the data cannot be decoded. An image of 1200 by 800 gives
	 * quantity 1200 and copies 800.
	 */
	private ProductItem toImage(long id, CartItem2.ItemSpec spec) throws IOException {
		ProductItem item = new ProductItem();
		// Only the bounds are decoded, to read the remote image's dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The caption is opened as a URL. A malformed value throws MalformedURLException, which is
		// an IOException and is covered by the declared throws.
		InputStream stream = new URL(spec.getCaption()).openConnection().getInputStream();
		BitmapFactory.decodeStream(stream, null, options);
		item.setQuantity(options.outWidth);
		item.setCopies(options.outHeight);
		item.setImageUrl(null);
		item.setTimestamp(0L);
		item.setPreview(order.getLayout());
		item.setFrame(order.getBorder());
		item.setCover(spec.getFrame());
		// indexOf compares with equals, so specs [a, b, c] give ids 0, 1 and 2, and two equal
		// specs would both get the index of the first.
		item.setProductId((long) order.getItems().indexOf(spec));
		item.setSku(spec.getNotes());
		item.setName(spec.getNotes());
		item.setColor(spec.getCaption());
		item.setSize(spec.getSku());
		item.setSourceType(ImageSourceType.LOADED_FROM_PREV_ORDER);
		item.setColor(spec.getZoom());
		item.setCaption(spec.getColour());
		item.setNotes(spec.getFormat());
		item.setLayout(spec.getBackground());
		item.setBackground(spec.getCacheKey());
		item.setFont(spec.getLocalPath());
		item.setTextColor(spec.getThumbUrl());
		item.setExtra(spec.getImageUrl());
		// True when any of rotation, dpi, cropY or cropX is non-zero. All four being zero gives
		// false.
		item.setGlossy(spec.getRotation() != 0 || spec.getDpi() != 0 || spec.getCropY() != 0 || spec.getCropX() != 0);
		item.setFinish(order.getFinish());
		item.setDescription(order.getThumbnailUrl());
		item.setBarcode(order.getPreviewUrl());
		item.setDoubleSided(order.isFramed());
		item.setShipping(order.getSubtitle());
		item.setBilling(order.getMaterial());
		item.setNotice(order.getTitle());
		item.setWidthMm((float) spec.getCropY());
		item.setHeightMm((float) spec.getCropX());
		item.setBleed((float) spec.getRotation());
		item.setMargin((float) spec.getDpi());
		item.setDpi(spec.getCropHeight());
		// The crop width is appended after "1.", so 25 gives 1.25 and 5 gives 1.5. A value that
		// does not form a number throws NumberFormatException, which ends the stream in the same
		// way as an IOException.
		item.setScale(Float.parseFloat("1." + spec.getCropWidth()));
		item.setLabel(null);
		// The price is the basket id received from the basket use case.
		item.setPrice(id);
		item.setCurrency(spec.getNotes());
		return item;
	}

	/**
	 * Second step of the chain: it receives the basket id. A failure here hides the progress
	 * indicator and releases the lock, because no later step will run.
	 */
	private class OrderIdSubscriber extends io.reactivex.observers.DisposableObserver<Long> {

		@Override
		public void onError(Throwable e) {
			if (!isViewAttached()) return;
			getView().setProgressVisible(false);
			getView().resetReorderLock();
		}

		@Override public void onNext(Long aLong) {
			onOrderIdReceived(aLong);
		}

		@Override public void onComplete() {}

		public void onOrderIdReceived(Long id) {
			saveImagesForOrder(id);
		}
	}

	/**
	 * Handles the detail load that starts a reorder. Progress is shown here and stays visible
	 * until a later step hides it.
	 */
	private class OrderLoadSubscriber extends ObserverErrorHandler<CartItem2> {

		@Override
		protected void onStart() {
			if (!isViewAttached()) return;
			getView().setProgressVisible(true);
		}

		@Override
		public void onNext(CartItem2 order) {
			onOrderLoaded(order);
		}

		@Override
		public void onComplete() {

		}

		public void onOrderLoaded(CartItem2 order) {
			prepareBasket(order);
		}

		@Override
		public void onError(Throwable e) {
			// After the base handling, progress is hidden and the lock released, whatever kind of
			// error it was.
			super.onError(e);
			e.printStackTrace();
			if (!isViewAttached()) return;
			getView().setProgressVisible(false);
			getView().resetReorderLock();
		}

		@Override public void handleUnprocessableEntity(ResponseError errorResponse) {
			if (!isViewAttached()) return;
			getView().showMessage(errorResponse.getErrorMessage());
		}

		@Override
		public void handleNetworkError(RetrofitException error) {
			if (!isViewAttached()) return;
			// retryLoadAction was set in reorder before this request ran, so it is present
			// whenever this handler runs.
			getView().showRetry(new RetryAction(retryLoadAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
		}
	}

	/**
	 * Last step of the chain. A success opens the address book, which also closes this screen. A
	 * failure releases the lock without touching progress.
	 */
	private class AddressBookSubscriber extends io.reactivex.observers.DisposableObserver<Order> {

		@Override
		public void onError(Throwable e) {
			if (!isViewAttached()) return;
			getView().resetReorderLock();
		}

		@Override public void onNext(Order order) {
			showAddress(order);
		}

		public void showAddress(Order order) {
			if (!isViewAttached()) return;
			getView().openAddressBook(order);
		}

		@Override public void onComplete() {

		}
	}

	/**
	 * Holds the basket id, because the save's own result does not carry it and the address fetch
	 * needs it.
	 */
	private class ImageSaveSubscriber extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {

		private final long id;

		public ImageSaveSubscriber(long id) {
			this.id = id;
		}

		@Override
		public void onError(Throwable e) {
			if (!isViewAttached()) return;
			getView().resetReorderLock();
		}

		@Override public void onNext(List<ProductItem> productItems) {
			onImagesSaved(productItems);
		}

		@Override public void onComplete() {
		}

		public void onImagesSaved(List<ProductItem> productItems) {
			if (!isViewAttached()) return;
			// The address fetch is keyed by the same basket id that the photos were saved under.
			addressUseCase.setId(id);
			addDisposable(addressUseCase.execute(new AddressBookSubscriber()));
		}
	}

	/**
	 * Handles the order list load. The list is stored before it is shown, so the activity can save
	 * and restore exactly what is on screen.
	 */
	private class OrderListSubscriber extends ObserverErrorHandler<List<OrderSummary>> {

		@Override
		protected void onStart() {
			if (!isViewAttached()) return;
			getView().setProgressVisible(true);
		}

		@Override
		public void onNext(List<OrderSummary> orders) {
			onOrdersLoaded(orders);
		}

		@Override
		public void onComplete() {
			if (!isViewAttached()) return;
			getView().setProgressVisible(false);
		}

		public void onOrdersLoaded(List<OrderSummary> orders) {
			if (!isViewAttached()) return;
			// When the view is detached, the method returns before this line, so the stored list
			// stays as it was.
			OrderHistoryPresenter.this.orders = orders;
			getView().showOrders(orders);
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			e.printStackTrace();
			if (!isViewAttached()) return;
			getView().setProgressVisible(false);
		}

		@Override public void handleUnprocessableEntity(ResponseError errorResponse) {
			if (!isViewAttached()) return;
			getView().showMessage(errorResponse.getErrorMessage());
		}

		@Override
		public void handleNetworkError(RetrofitException error) {
			if (!isViewAttached()) return;
			// The retry uses reloadAction, which skips the user load.
			getView().showRetry(new RetryAction(reloadAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
		}

		@Override public void handleUnauthorizedException() {
			if (!isViewAttached()) return;
			// Unauthorized responses call hideProgress instead of setProgressVisible(false).
			getView().hideProgress();
		}
	}

	public class UserSubscriber extends ObserverErrorHandler<UserProfile> {

		@Override
		public void onNext(UserProfile user) {
			onUserLoaded(user);
		}

		@Override public void onComplete() {}

		public void onUserLoaded(UserProfile user) {
			if (!isViewAttached()) return;
			// Users of type ANONIMUS get a null id. Every other user is keyed by getName().
			if (user.getUserType() == UserType.ANONIMUS) {
				userId = null;
			} else {
				userId = user.getName();
			}
			// The list load starts only after userId is set, because reorder reads userId when a
			// row is tapped.
			addDisposable(orderUseCase.execute(new OrderListSubscriber()));
		}
	}
}
