/*
 * Looks up a preset from the preset repository by the key stored with setPriceKey, which must be
 * called before buildObservable; an unset key is passed on as null.
 */
package com.taltaria.photoprinting.usecase.price;

import com.taltaria.photoprinting.domain.repository.PresetRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class PriceLookupUseCase extends SchedulingUseCase
{

    private String priceKey;

    /**
     * Not final, unlike the repository fields in the other use cases, though only the constructor
     * assigns it.
     */
    private PresetRepository priceRepository;

    /**
     * Constructor of <code>PriceLookupUseCase</code> class.
     * @param priceRepository Price repository.
     */
    public PriceLookupUseCase(PresetRepository priceRepository)
    {
        this.priceRepository = priceRepository;
    }

    public void setPriceKey(String priceKey)
    {
        this.priceKey = priceKey;
    }

    /**
     * The key is read when the stream is built, so a later setPriceKey affects only streams built
     * afterwards.
     */
    @Override
    protected Observable buildObservable()
    {
        return priceRepository.getPreset(priceKey);
    }

}
