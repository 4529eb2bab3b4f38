package com.taltaria.photoprinting.presentation.ui.base.presenter;

/**
 * A presenter whose work belongs to one screen's lifetime.
 */
public abstract class ScopedPresenter<V> extends BasePresenter<V> {
}
