/*
 * Builds a stream that pairs the gift card product from the product repository with the list the
 * country repository returns for the stored order id, and maps each pair into a PhotoGroup.
 * setOrderId must run before buildObservable, because the id is passed to the repository while the
 * stream is being built.
 */
package com.taltaria.photoprinting.usecase.giftcard;

import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;
import com.taltaria.photoprinting.presentation.model.PhotoGroup;
import com.taltaria.photoprinting.presentation.model.ProductDetails;

import java.util.List;

import io.reactivex.Observable;

public class GiftCardOrderUseCase extends SchedulingUseCase
{
    /**
     * Read only in buildObservable; it stays null until setOrderId is called, and a null id is
     * passed on as it is.
     */
    private String orderId;

    private final ProductRepository productRepository;

    private final CountryRepository giftCardRepository;

    public GiftCardOrderUseCase(ProductRepository productRepository, CountryRepository giftCardRepository)
    {
        this.productRepository = productRepository;
        this.giftCardRepository = giftCardRepository;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    /**
     * combineLatest emits nothing until both sources have emitted once, then emits again whenever
     * either one emits, using the latest value from each.
     */
    @Override
    protected Observable buildObservable()
    {
        // Combines the gift card product with the list loaded for the order id.
        return Observable.combineLatest(productRepository.getProductByType(ProductType.GIFTCARD),
                giftCardRepository.getCountriesByRegion(orderId),
                (giftCardWrapper, giftCard) -> toOrderSummary(giftCardWrapper, giftCard));
    }

    /**
     * Maps one combined pair: the product id becomes the project id, the list becomes the images
     * and the canvases become the pages; a new PhotoGroup is made for every emission.
     */
    private static PhotoGroup toOrderSummary(ProductDetails giftCardWrapper, List giftCardRegions)
    {
        PhotoGroup photoGroup = new PhotoGroup();
        photoGroup.setProjectId(giftCardWrapper.getProductId());
        photoGroup.setImages(giftCardRegions);
        photoGroup.setPages(giftCardWrapper.getCanvases());
        return photoGroup;
    }
}
