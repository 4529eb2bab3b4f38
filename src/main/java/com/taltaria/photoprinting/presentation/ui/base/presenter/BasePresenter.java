package com.taltaria.photoprinting.presentation.ui.base.presenter;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the subscriptions, which end when the view detaches.
 */
public abstract class BasePresenter<V> {

    /**
     * Package-private so BasePresenter_MembersInjector can set it. It is null until injected, and
     * translate then returns the text unchanged.
     */
    TranslationCache translationCache;
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // clear() disposes the current subscriptions but keeps the container usable after the next
        // attachView.
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Takes what a use case's execute() returns: the observer it subscribed, a Disposable.
     */
    public void addDisposable(Object disposable) {
        // Anything that is not a Disposable is ignored.
        if (disposable instanceof Disposable) {
            disposables.add((Disposable) disposable);
        }
    }

    public String translate(String text) {
        return translationCache != null ? translationCache.translate(text) : text;
    }
}
