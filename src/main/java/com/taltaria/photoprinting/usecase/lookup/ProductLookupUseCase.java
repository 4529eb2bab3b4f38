/*
 * Looks up one product's details by id through the detail repository; setProductId must be called
 * before buildObservable, which passes the stored id as it is, null included.
 */
package com.taltaria.photoprinting.usecase.lookup;

import com.taltaria.photoprinting.domain.repository.DetailRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class ProductLookupUseCase extends SchedulingUseCase
{

    private String productId;

    private final DetailRepository catalogRepository;

    /**
     * Constructor of <code>ProductLookupUseCase</code> class.
     * @param catalogRepository Catalog repository.
     */
    public ProductLookupUseCase(DetailRepository catalogRepository)
    {
        this.catalogRepository = catalogRepository;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    /**
     * The id is read when the stream is built, so a later setProductId affects only streams built
     * afterwards.
     */
    @Override
    protected Observable buildObservable()
    {
        return catalogRepository.getProductDetail(productId);
    }

}
