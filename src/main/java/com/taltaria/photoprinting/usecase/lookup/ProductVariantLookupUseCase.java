/*
 * Fetches one variant of a product from the detail repository using the product and variant ids
 * stored by setProductAndVariant, which must run before buildObservable.
 */
package com.taltaria.photoprinting.usecase.lookup;

import com.taltaria.photoprinting.domain.repository.DetailRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class ProductVariantLookupUseCase extends SchedulingUseCase
{

    private String productId;

    private String variantId;

    private final DetailRepository catalogRepository;

    /**
     * Constructor of <code>ProductVariantLookupUseCase</code> class.
     * @param catalogRepository Catalog repository.
     */
    public ProductVariantLookupUseCase(DetailRepository catalogRepository)
    {
        this.catalogRepository = catalogRepository;
    }

    /**
     * Both ids are set in one call, so the pair passed to getVariant always comes from the same
     * call.
     */
    public void setProductAndVariant(String productId, String variantId)
    {
        this.productId = productId;
        this.variantId = variantId;
    }

    /**
     * Ids that were never set reach the repository as null.
     */
    @Override
    protected Observable buildObservable()
    {
        return catalogRepository.getVariant(productId, variantId);
    }

}
