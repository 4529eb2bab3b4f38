package com.taltaria.photoprinting.usecase.base;

import io.reactivex.a_2;
import io.reactivex.c.b;
import io.reactivex.c.c;
import io.reactivex.c.d;
import io.reactivex.c.e;
import io.reactivex.i;
import io.reactivex.l;
import io.reactivex.s;

/**
 * Turns the task from createTask into a subscription, choosing the subscribe path by the task's
 * runtime type; the observer must match that type or the cast fails.
 */
public abstract class BaseRequest<T, O> extends TaskDispatcher<T, O> {
    @Override
    public T execute(T observer) {
        T disposableObject;

        O task = createTask();
        // A null task cannot be dispatched, so it fails here with a clear message rather than
        // later with a null dereference.
        if (task == null) {
            throw new RuntimeException("ResponseError request not declared");
        } else {
            if (task instanceof s) {
                disposableObject = (T) subscribeSingle((s) task, (e) observer);
            } else if (task instanceof l) {
                disposableObject = (T) subscribeObservable((l) task, (d) observer);
            } else if (task instanceof a_2) {
                disposableObject = (T) subscribeCompletable((a_2) task, (b) observer);
            } else if (task instanceof i) {
                disposableObject = (T) subscribeFlowable((i) task, (c) observer);
            } else {
                // Only the four handled types may be returned by createTask; any other type
                // throws.
                throw new RuntimeException("Not allowed task type");
            }
        }
        return disposableObject;
    }

    /**
     * Each subscribe helper applies b and then a to the stream before subscribing with c, and
     * returns what c returns, cast to the observer's type.
     */
    private <T extends s, O extends e> O subscribeSingle(T single, O observable) {
        return (O) single.b(io.reactivex.e.a_2.a())
                .a(io.reactivex.a.b.a_2.a())
                .c(observable);
    }

    private <T extends l, O extends d> O subscribeObservable(T observable, O observer) {
        return (O) observable.b(io.reactivex.e.a_2.a())
                .a(io.reactivex.a.b.a_2.a())
                .c(observer);
    }

    private <T extends a_2, O extends b> O subscribeCompletable(T completable, O observer) {
        return (O) completable.b(io.reactivex.e.a_2.a())
                .a(io.reactivex.a.b.a_2.a())
                .c(observer);
    }

    private <T extends i, O extends c> O subscribeFlowable(T flowable, O subscriber) {
        return (O) flowable.b(io.reactivex.e.a_2.a())
                .a(io.reactivex.a.b.a_2.a())
                .c(subscriber);
    }
}
