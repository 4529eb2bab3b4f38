/*
 * Holds the state of a gift voucher form and turns it into a basket entry. loadCatalog asks the
 * gift card use case for a PhotoGroup, preselects one amount in it and hands the group to the
 * view. That amount matches the existing order when setOrder was called first, and is the first
 * page otherwise. Setters collect recipient, occasion design, background id, date and currency
 * from the view. addToBasket validates, copies that state into an OrderItem and submits it through
 * the request use case, after which SubmitSubscriber closes the screen or opens the basket.
 * Whether cartItem is set decides both the restore path and the edit-versus-new outcome.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher;

import android.view.View;

import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.ImageItem;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.model.PhotoGroup;
import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.giftcard.GiftCardOrderUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCase;

import java.util.ArrayList;
import java.util.List;

public class GiftVoucherPresenter extends BasePresenter<GiftVoucherView>
{
    private final GiftCardOrderUseCase giftVoucherUseCase;
    private final MaybeRequestUseCase basketRepository;

    /**
     * Existing basket order being edited, or null for a new voucher; it must be set before
     * loadCatalog for the saved amount to be restored, and after submit it decides closeWithResult
     * versus openBasket.
     */
    private Order cartItem;
    /**
     * Catalog from the last load, null until onCatalogLoaded runs, so addToBasket and both index
     * getters depend on a completed load.
     */
    private PhotoGroup catalog;

    /**
     * Chosen amount; it is set to a catalog page on load, and its getRecordId value goes into the
     * item's width field.
     */
    private CanvasSpec amount;
    private ImageItem design;
    private String name, email;
    /**
     * Copied into the item's unit price field by addToBasket.
     */
    private long backgroundId;
    private String date, currencyCode;

    public GiftVoucherPresenter(GiftCardOrderUseCase useCase, MaybeRequestUseCase repository)
    {
        giftVoucherUseCase = useCase;
        basketRepository = repository;
    }

    public void setAmount(CanvasSpec amount)
    {
        this.amount = amount;
    }

    public CanvasSpec getAmount()
    {
        return amount;
    }

    public void setRecipientName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public PhotoGroup getOccasionGroup()
    {
        return catalog;
    }

    public void setOccasion(ImageItem design)
    {
        this.design = design;
    }

    public ImageItem getOccasion()
    {
        return design;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setBackgroundId(long backgroundId)
    {
        this.backgroundId = backgroundId;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    /** Currency symbol shown before the amounts. */
    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public void loadCatalog(String tag)
    {
        // The tag must be stored as the use case's order id before execute so the run uses it.
        giftVoucherUseCase.setOrderId(tag);

        addDisposable((io.reactivex.disposables.Disposable) giftVoucherUseCase.execute(new ObserverErrorHandler()
        {
            @Override
            public void onNext(Object value)
            {
                // Each emission is cast to PhotoGroup; any other type throws ClassCastException
                // inside onNext.
                onCatalogLoaded((PhotoGroup) value);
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

            public void onCatalogLoaded(PhotoGroup catalog)
            {
                GiftVoucherPresenter.this.catalog = catalog;

                if(cartItem != null)
                {
                    // indexOfAmount returns -1 when no label matches, and Math.max turns that into
                    // 0. With labels [10, 25, 50], a saved label of 25 gives 1, while a saved
                    // label of 30 gives -1 and so falls back to the first page.
                    final int index = Math.max(0, indexOfAmount(catalog.getPages(), cartItem.getLayout()));
                    amount = catalog.getPages().get(index);
                    // The selected flag is what AmountAdapter reads to show this amount checked.
                    GiftVoucherPresenter.this.catalog.getPages().get(index).setSelected(true);

                    // Editing path: the view gets restoreData, while the new-voucher branch below
                    // calls showData.
                    getView().restoreData(GiftVoucherPresenter.this.catalog);
                }

                else
                {
                    // Assumes at least one page; an empty page list throws
                    // IndexOutOfBoundsException here.
                    amount = catalog.getPages().get(0);
                    GiftVoucherPresenter.this.catalog.getPages().get(0).setSelected(true);

                    getView().showData(catalog);
                }
            }
        }));
    }

    /**
     * Linear scan comparing labels with equals. Because the loop keeps overwriting result, the
     * last match wins when labels repeat. Returns -1 when nothing matches.
     */
    private int indexOfAmount(List<CanvasSpec> amounts, CanvasSpec target)
    {
        int result = -1;

        for (int i = 0; i < amounts.size(); i++)
        {
            if(amounts.get(i).getLabel().equals(target.getLabel()))
            {
                result = i;
            }
        }

        return result;
    }

    /**
     * Builds the item from presenter state plus the three text arguments, so catalog, amount and
     * design must be set; a null amount or design throws NullPointerException while the item is
     * filled.
     */
    public void addToBasket(String recipientName, View focusRecipient, String senderName, View focusSender, String recipientEmail, View focusEmail)
    {
        // Validation receives the send date here, not the recipientEmail argument.
        if(validateFields(recipientName, focusRecipient, senderName, focusSender, date, focusEmail))
        {
            final OrderItem item = new OrderItem();

            // Only an edit copies the existing order's id into the item; a new voucher leaves the
            // product id unset.
            if(cartItem != null) { item.setProductId(cartItem.getOrderId()); }
            item.setVariantId(catalog.getProjectId());
            item.setWidthMm(amount.getRecordId());
            item.setUnitPriceCents(backgroundId);
            item.setProductType(ProductType.GIFTCARD);
            item.setFileName(design.getPath());
            item.setThumbnail(recipientName);
            item.setSourcePath(senderName);
            item.setNotes(recipientEmail);
            item.setLabel(date);
            // A voucher item is always recorded as a single page.
            item.setPageCount(1);

            // setRequest precedes execute so the use case submits the item just built.
            basketRepository.setRequest(item);
            basketRepository.execute(new SubmitSubscriber());
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all errors are shown together.
     * It then scrolls to the earliest failing view in check order: recipient, sender, then the
     * last field. An empty sender adds focusSender once, because the format check below skips
     * empty values.
     */
    private boolean validateFields(String recipientName, View focusRecipient, String senderName, View focusSender, String recipientEmail, View focusEmail)
    {
        boolean result = true;

        final List<View> errorViews = new ArrayList<>();

        if(ValidationUtils.isEmpty(recipientName))
        {
            getView().showRecipientNameEmptyError();
            errorViews.add(focusRecipient);

            result = false;
        }

        if(ValidationUtils.isEmpty(senderName))
        {
            getView().showEmailEmptyError();
            errorViews.add(focusSender);

            result = false;
        }

        if(!ValidationUtils.isEmpty(senderName) && !ValidationUtils.isValidEmail(senderName))
        {
            getView().showEmailIncorrectError();
            errorViews.add(focusSender);

            result = false;
        }

        if(ValidationUtils.isEmpty(recipientEmail))
        {
            getView().showDateError();
            errorViews.add(focusEmail);

            result = false;
        }

        // Duplicate views in the list do no harm, since only the first entry is used.
        if(errorViews.size() > 0)
        {
            getView().scrollToFirstError(errorViews.get(0));
        }

        return result;
    }

    /**
     * Single-field live check, independent of validateFields; a non-empty name clears the error.
     */
    public void validateName(String name)
    {
        if (ValidationUtils.isEmpty(name))
        {
            getView().showRecipientNameEmptyError();
        }

        else
        {
            getView().clearRecipientNameError();
        }
    }

    /**
     * Checks in order empty, then malformed, then valid, so an empty value reports only the empty
     * error.
     */
    public void validateEmail(String email)
    {
        if (ValidationUtils.isEmpty(email))
        {
            getView().showEmailEmptyError();
        }

        else if (!ValidationUtils.isValidEmail(email))
        {
            getView().showEmailIncorrectError();
        }

        else
        {
            getView().clearEmailError();
        }
    }

    /**
     * Submit observer; each view call first checks isViewAttached, because the result can arrive
     * after the view has detached.
     */
    private class SubmitSubscriber extends io.reactivex.observers.DisposableObserver
    {
        @Override
        public void onNext(Object value)
        {
            // The value must be a Long, although onSubmitted ignores the id.
            onSubmitted((Long) value);
        }

        @Override
        public void onError(Throwable e)
        {
            if (isViewAttached())
            {
                getView().showMessage(e.getMessage());
            }
        }

        @Override
        public void onComplete()
        {

        }

        public void onSubmitted(Long id)
        {
            if (!isViewAttached())
            {
                return;
            }

            // An edit returns to the caller; a new voucher opens the basket.
            if(GiftVoucherPresenter.this.cartItem != null)
            {
                getView().closeWithResult();
            }

            else
            {
                getView().openBasket();
            }
        }
    }

    public void setOrder(Order cartItem)
    {
        this.cartItem = cartItem;
    }

    public Order getOrder()
    {
        return cartItem;
    }

    /**
     * Finds which background shape of the first catalog page has the existing order's product id,
     * so both catalog and cartItem must be non-null. Returns 0 when nothing matches and the last
     * index when several do.
     */
    public int getBackgroundIndex()
    {
        int index = 0;

        final List<ProductSize> sizes = catalog.getPages().get(0).getShapes();
        final long currentId = cartItem.getProductId();

        for (int i = 0; i < sizes.size(); i++)
        {
            if(sizes.get(i).getId() == currentId)
            {
                index = i;
            }
        }

        return index;
    }

    /**
     * Matches occasion designs by path against the existing order's title. Returns 0 for a new
     * voucher or when nothing matches, and the last match when paths repeat.
     */
    public int getOccasionIndex()
    {
        if(cartItem == null) { return 0; }

        int index = 0;

        final List<ImageItem> designs = catalog.getImages();
        final String currentPath = cartItem.getTitle();

        for (int i = 0; i < designs.size(); i++)
        {
            if(designs.get(i).getPath().equals(currentPath))
            {
                index = i;
            }
        }

        return index;
    }
}
