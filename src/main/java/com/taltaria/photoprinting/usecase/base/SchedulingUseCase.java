package com.taltaria.photoprinting.usecase.base;

import io.reactivex.Observable;

/**
 * BaseRequest whose task comes from one of the hooks the use cases override: createTask,
 * buildTask (typed O) or buildObservable.
 */
public abstract class SchedulingUseCase<O> extends BaseRequest<Object, Object> {

    @Override
    protected Object createTask() {
        Object task = buildTask();
        // buildTask wins. buildObservable is asked only when buildTask gives null, and with
        // neither overridden the task is null.
        return task != null ? task : buildObservable();
    }

    protected O buildTask() {
        return null;
    }

    protected Observable buildObservable() {
        return null;
    }
}
