/*
 * Runs a use case's reactive task off the main thread. execute asks the subclass for its task
 * through createTask, picks a subscribe helper by the task's RxJava type, and returns the caller's
 * observer so it can be disposed later. Each helper subscribes on the io scheduler and delivers
 * callbacks on the Android main thread. The observer passed in must be the Disposable observer
 * kind that matches the task type.
 */
package com.taltaria.photoprinting.usecase.base;

import io.reactivex.Completable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public abstract class BaseRequest<T, O> extends TaskDispatcher<T, O> {
    /**
     * Extends the dispatcher's plain subscribe with a null check, a Maybe branch and thread
     * switching. T is both the observer type and the return type, because subscribeWith hands back
     * the observer it was given.
     */
    @Override
    public T execute(T observer) {
        T disposableObject;

        // createTask runs on every execute, so any parameters a subclass stored before this call
        // are read now. A null task fails fast instead of falling through to the type checks.
        O task = createTask();
        if (task == null) {
            throw new RuntimeException("ResponseError request not declared");
        } else {
            // The observer cast is unchecked. For example, passing a DisposableObserver with a
            // Completable task throws ClassCastException at the cast in the Completable branch.
            if (task instanceof Single) {
                disposableObject = (T) subscribeSingle((Single) task, (DisposableSingleObserver) observer);
            } else if (task instanceof Observable) {
                disposableObject = (T) subscribeObservable((Observable) task, (DisposableObserver) observer);
            } else if (task instanceof Completable) {
                disposableObject = (T) subscribeCompletable((Completable) task, (DisposableCompletableObserver) observer);
            } else if (task instanceof Maybe) {
                // Maybe tasks go through subscribeFlowable, which takes a DisposableMaybeObserver.
                disposableObject = (T) subscribeFlowable((Maybe) task, (DisposableMaybeObserver) observer);
            } else {
                // Any other task type, such as a Flowable, is rejected here.
                throw new RuntimeException("Not allowed task type");
            }
        }
        return disposableObject;
    }

    /**
     * subscribeOn moves the subscription and upstream work to the io pool. observeOn then posts
     * the success or error callback to the main thread, so the observer can update views.
     */
    private <T extends Single, O extends DisposableSingleObserver> O subscribeSingle(T single, O observable) {
        return (O) single.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observable);
    }

    private <T extends Observable, O extends DisposableObserver> O subscribeObservable(T observable, O observer) {
        return (O) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    private <T extends Completable, O extends DisposableCompletableObserver> O subscribeCompletable(T completable, O observer) {
        return (O) completable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    private <T extends Maybe, O extends DisposableMaybeObserver> O subscribeFlowable(T flowable, O subscriber) {
        return (O) flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }
}
