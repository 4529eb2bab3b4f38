/*
 * Base for use cases: a subclass supplies its reactive task through createTask, and execute
 * subscribes the caller's observer to it, on whatever scheduler the task already uses, returning
 * that same observer.
 */
package com.taltaria.photoprinting.usecase.base;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Observable;
import io.reactivex.Single;

public abstract class TaskDispatcher<T, O> {
    /**
     * Supports Single, Observable and Completable tasks, and the observer must match the task kind
     * or the cast fails. A null task ends in the final throw, because instanceof is false for
     * null.
     */
    public T execute(/* Observer */ T observer) {

        O task = createTask();
        if (task instanceof Single) {
            return (T) ((Single) task).subscribeWith((DisposableSingleObserver) observer);
        } else if (task instanceof Observable) {
            return (T) ((Observable) task).subscribeWith((DisposableObserver) observer);
        } else if (task instanceof Completable) {
            return (T) ((Completable) task).subscribeWith((CompletableObserver) observer);
        } else {
            throw new RuntimeException("Not allowed task type");
        }
    }

    /**
     * Called once per execute to build the task to run.
     */
    protected abstract O createTask();
}
