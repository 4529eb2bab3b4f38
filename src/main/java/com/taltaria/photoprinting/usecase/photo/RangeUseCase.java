/*
 * Hands a start and end value to removeItem and exposes the returned Completable as the task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class RangeUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private long start;
    private long end;

    @Override
    protected Object createTask() {
        return buildCompletable();
    }

    public RangeUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Both bounds are stored as given with no ordering check, so a start greater than end reaches
     * removeItem unchanged; if unset, both are 0.
     */
    public void setRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    protected Completable buildCompletable() {
        return this.gateway.removeItem(this.start, this.end);
    }
}
