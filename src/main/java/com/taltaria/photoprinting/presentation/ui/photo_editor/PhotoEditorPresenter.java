/*
 * Drives the photo editor screen for one order. Each action sets parameters on one of five use
 * cases, starts it, and hands the subscription to addDisposable; inner observer classes then turn
 * the results into view calls. Several observers share and replace presenter state, chiefly
 * photoItems, selectedItem and history. The order id must therefore be set before any load, and
 * selectedItem before a pack edit or applyChanges. The same paged use case serves update, apply
 * and save; only the observer that receives its output differs.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor;

import com.taltaria.photoprinting.usecase.photo.PagedPhotoUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoDeleteUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoIdUseCase;
import com.taltaria.photoprinting.usecase.photo.PhotoKeysUseCase;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.Reminder;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.ScopedPresenter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.states.PhotoEditorActivityState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class PhotoEditorPresenter extends ScopedPresenter<PhotoEditorView> {

  /**
   * Shared by updateItems, applyChanges and saveItems, each of which sets the photos and order id
   * right before executing it.
   */
  private final PagedPhotoUseCase applyItemsUseCase;
  private final PhotoByKeyUseCase editsUseCase;
  private final PhotoDeleteUseCase deleteItemUseCase;
  private final PhotoKeysUseCase updateItemsUseCase;
  private final PhotoIdUseCase addHistoryUseCase;
  /**
   * Key for the edits load and the order passed with every paged save; stays 0 until setOrderId is
   * called.
   */
  private long orderId;
  /**
   * Item edited as packs; LoadItemsObserver replaces it with a copy of the matching reloaded item.
   */
  private ProductItem selectedItem;

  /**
   * addToHistory puts new entries at the front and trims the list to five, while each loaded edits
   * bundle replaces it outright.
   */
  private List<Reminder> history;

  /**
   * Only set and returned here; nothing in this class reads it.
   */
  private List<ProductItem> pendingItems;
  /**
   * Replaced by each items or edits load, and changed in place by RemoveItemObserver.
   */
  private List<ProductItem> photoItems;
  /**
   * Chooses how LoadEditsObserver presents a loaded bundle.
   */
  private PhotoEditorActivityState state;

  // Constructors -----------------------------------------------------------------------------

  public PhotoEditorPresenter(
          PhotoByKeyUseCase editsUseCase,
          PhotoDeleteUseCase deleteItemUseCase,
          PagedPhotoUseCase applyItemsUseCase,
          PhotoKeysUseCase updateItemsUseCase,
          PhotoIdUseCase addHistoryUseCase) {
    // Parameter order differs from field order; the factory passes the use cases by position in
    // parameter order.
    this.editsUseCase = editsUseCase;
    this.deleteItemUseCase = deleteItemUseCase;
    this.updateItemsUseCase = updateItemsUseCase;
    this.addHistoryUseCase = addHistoryUseCase;
    this.applyItemsUseCase = applyItemsUseCase;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public long getOrderId() {
    return orderId;
  }

  public List<ProductItem> getPhotoItems() {
    return photoItems;
  }

  public List<ProductItem> getPendingItems() {
    return pendingItems;
  }

  /**
   * Results land in SaveItemsObserver, which keeps photoItems as they are.
   */
  public void updateItems(List<ProductItem> items) {
    applyItemsUseCase.setPhotos(items, orderId);
    // The use case runs with the parameters just set, and its result goes to SaveItemsObserver.
    addDisposable(applyItemsUseCase.execute(new SaveItemsObserver()));
  }

  /**
   * The state is stored before the load starts because LoadEditsObserver reads it only when the
   * bundle arrives; the load is keyed by orderId, so setOrderId must come first.
   */
  public void changeState(PhotoEditorActivityState state) {
    this.state = state;

    editsUseCase.setKey(orderId);
    addDisposable(editsUseCase.execute(new LoadEditsObserver()));

  }

  /**
   * After saving, LoadItemsObserver takes the returned list as photoItems and shows the selected
   * item split into single pages.
   */
  public void applyChanges(List<ProductItem> items) {
    applyItemsUseCase.setPhotos(items, orderId);
    addDisposable(applyItemsUseCase.execute(new LoadItemsObserver()));
  }

  public void deleteItem(ProductItem item) {
    deleteItemUseCase.setPhoto(item);
    // Only a failure reaches the view; success leaves the presenter state unchanged.
    addDisposable(deleteItemUseCase.execute(new DeleteItemObserver()));
  }

  public ProductItem getSelectedItem() {
    return selectedItem;
  }

  public void setSelectedItem(ProductItem selectedItem) {
    this.selectedItem = selectedItem;
  }

  public void saveItems(List<ProductItem> items) {
    applyItemsUseCase.setPhotos(items, orderId);
    // Each emitted result makes ApplyItemsObserver call hideLoading.
    addDisposable(applyItemsUseCase.execute(new ApplyItemsObserver()));
  }

  public void setPendingItems(List<ProductItem> items) {
    pendingItems = items;
  }

  /**
   * A null text is ignored entirely. The use case runs even without an attached view, but the view
   * update and the in-memory history only change while a view is attached.
   */
  public void addToHistory(int itemPosition, String text) {
    if (text == null) {
      return;
    }

    addHistoryUseCase.setPhotoId(text);
    addDisposable(addHistoryUseCase.execute(new AddHistoryObserver()));

    if (!isViewAttached()) {
      return;
    }

    getView().showTextAdded(itemPosition, text);
    // The newest entry goes first; history must already have been filled by an edits load before
    // this runs.
    history.add(0, new Reminder(new Date().getTime(), text, new Date()));

    // Caps the list at five. With five entries, the insert makes six and remove(5) drops the
    // oldest, which now sits at index 5.
    if (history.size() > 5) {
      history.remove(5);
    }
  }

  public List<Reminder> getHistory() {
    return history;
  }

  /**
   * Null is ignored. The item's id is sent as a one-element key list together with its price.
   */
  public void removeItem(ProductItem item) {
    if (item == null) {
      return;
    }

    List<Long> cartItems = new ArrayList<>();
    cartItems.add(item.getItemId());
    updateItemsUseCase.setKeys(cartItems, item.getPrice());
    addDisposable(updateItemsUseCase.execute(new RemoveItemObserver(item)));
  }

  // Private classes --------------------------------------------------------------------------

  private class SaveItemsObserver extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {

    @Override
    public void onNext(final List<ProductItem> items) {
      onItemsUpdated(items);
    }

    public void onItemsUpdated(List<ProductItem> items) {
      // photoItems stay the objects the screen goes on editing, so later edits and removals
      // reach the list saved on close; the stored copies returned here are not taken.
    }

    /**
     * Errors are shown as a message only while a view is attached; completion causes no further
     * action.
     */
    @Override
    public void onError(Throwable t) {
      if (!isViewAttached()) {
        return;
      }

      getView().showMessage(t.getLocalizedMessage());
    }

    @Override
    public void onComplete() {
      if (!isViewAttached()) {
        return;
      }
    }
  }

  private class LoadItemsObserver extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {

    @Override
    public void onNext(final List<ProductItem> items) {
      onItemsLoaded(items);
    }

    /**
     * Takes the returned list as photoItems, then replaces selectedItem with a copy of the first
     * equivalent item, leaving it as it was if none matches. It then builds pageCount single-page
     * copies; for example, a selected item with pageCount 3 yields three items with pageCount 1
     * each. Item ids are kept here, unlike in the pack branch of LoadEditsObserver.
     */
    public void onItemsLoaded(List<ProductItem> items) {
      photoItems = items;
      for (final ProductItem item : photoItems) {
        if (item.isEquivalentTo(selectedItem)) {
          selectedItem = new ProductItem(item);
          break;
        }
      }

      final int pageCount = selectedItem.getPageCount();
      items = new ArrayList<>();

      for (int index = 0; index < pageCount; ++index) {
        ProductItem product = new ProductItem(selectedItem);
        product.setPageCount(1);
        items.add(product);
      }

      getView().showItems(items);
    }

    @Override
    public void onError(Throwable t) {
      if (!isViewAttached()) {
        return;
      }

      getView().showMessage(t.getLocalizedMessage());
    }

    @Override
    public void onComplete() {

    }
  }

  private class LoadEditsObserver extends io.reactivex.observers.DisposableObserver<OrderUploadBundle> {

    /**
     * Progress is shown when the subscription starts and hidden on completion or error.
     */
    @Override
    protected void onStart() {
      if (!isViewAttached()) {
        return;
      }

      getView().setProgressVisible(true);
    }

    @Override
    public void onNext(final OrderUploadBundle bundle) {
      onEditsLoaded(bundle);
    }

    /**
     * When the view is detached nothing is stored, not even photoItems. STATE_EDIT_ALL shows the
     * bundle items as they are. STATE_EDIT_PACKS expands selectedItem into pageCount single-page
     * copies with item id 0 and the selected product id, so pageCount 2 gives two entries. Any
     * other state only updates photoItems.
     */
    public void onEditsLoaded(OrderUploadBundle bundle) {
      if (!isViewAttached()) {
        return;
      }

      photoItems = bundle.getItems();

      if (state == PhotoEditorActivityState.STATE_EDIT_ALL) {
        history = bundle.getTasks();
        getView().showItems(bundle.getItems());
      } else if (state == PhotoEditorActivityState.STATE_EDIT_PACKS) {
        final int pageCount = selectedItem.getPageCount();
        final List<ProductItem> itemPacks = new ArrayList<>();

        for (int index = 0; index < pageCount; ++index) {
          ProductItem product = new ProductItem(selectedItem);
          product.setPageCount(1);
          product.setItemId(0L);
          product.setProductId(selectedItem.getProductId());
          itemPacks.add(product);
        }

        history = bundle.getTasks();
        getView().showItems(itemPacks);
      }
    }

    @Override
    public void onError(Throwable t) {
      if (!isViewAttached()) {
        return;
      }

      getView().setProgressVisible(false);
    }

    @Override
    public void onComplete() {
      if (!isViewAttached()) {
        return;
      }

      getView().setProgressVisible(false);
    }
  }

  /**
   * The outcome of the history save is ignored on both success and failure.
   */
  private class AddHistoryObserver extends io.reactivex.observers.DisposableCompletableObserver {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable t) {

    }
  }

  private class DeleteItemObserver extends io.reactivex.observers.DisposableCompletableObserver {

    @Override
    public void onComplete() {
      if (!isViewAttached()) {
        return;
      }


    }

    @Override
    public void onError(Throwable t) {
      if (!isViewAttached()) {
        return;
      }

      getView().showMessage(t.getLocalizedMessage());
    }
  }

  private class ApplyItemsObserver extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {

    @Override
    public void onNext(final List<ProductItem> items) {
      onItemsSaved(items);
    }

    /**
     * hideLoading is called once for every list emitted.
     */
    public void onItemsSaved(List<ProductItem> items) {
      getView().hideLoading();
    }

    @Override
    public void onError(Throwable t) {
      if (!isViewAttached()) {
        return;
      }

      getView().showMessage(t.getLocalizedMessage());
    }

    @Override
    public void onComplete() {

    }
  }

  /**
   * Bound to the one item being removed; each result drops that item from photoItems and passes it
   * to showItem.
   */
  private class RemoveItemObserver extends io.reactivex.observers.DisposableObserver<List<ProductItem>> {

    final ProductItem item;

    @Override
    protected void onStart() {
      if (!isViewAttached()) {
        return;
      }

      getView().setProgressVisible(true);
    }

    @Override
    public void onNext(final List<ProductItem> items) {
      onItemRemoved(items);
    }

    public void onItemRemoved(List<ProductItem> items) {
      // photoItems is updated before the attach check, so the list stays current even when no view
      // is present.
      photoItems.remove(item);

      if (!isViewAttached()) {
        return;
      }

      getView().showItem(item);
    }

    /**
     * Progress is hidden before the error message is shown.
     */
    @Override
    public void onError(Throwable t) {
      if (!isViewAttached()) {
        return;
      }

      getView().setProgressVisible(false);
      getView().showMessage(t.getLocalizedMessage());
    }

    @Override
    public void onComplete() {
      if (!isViewAttached()) {
        return;
      }

      getView().setProgressVisible(false);
    }

    private RemoveItemObserver(ProductItem item) {
      this.item = item;
    }
  }


}
