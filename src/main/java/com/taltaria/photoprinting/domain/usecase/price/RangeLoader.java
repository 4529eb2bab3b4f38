/*
 * Loads a price list for a range from PriceRepository as a SchedulingUseCase task. setRange stores
 * both bounds, and fetch passes them to getPriceList as from, then to.
 */
package com.taltaria.photoprinting.domain.usecase.price;

import com.taltaria.photoprinting.domain.repository.PriceRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class RangeLoader extends SchedulingUseCase {

    private final PriceRepository service;

    private long from;
    private long to;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public RangeLoader(PriceRepository service) {
        this.service = service;
    }

    /**
     * Both bounds stay 0 until this is called. fetch forwards whatever is stored at the moment it
     * runs, so this call must come first.
     */
    public void setRange(long from, long to) {
        this.from = from;
        this.to = to;
    }

    protected Observable fetch() {
        return service.getPriceList(from, to);
    }
}
