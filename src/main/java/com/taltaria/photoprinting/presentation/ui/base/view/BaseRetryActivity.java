package com.taltaria.photoprinting.presentation.ui.base.view;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

/**
 * A screen without a toolbar that offers its presenter the retry prompt of BaseActivity.
 */
public abstract class BaseRetryActivity<P extends BasePresenter> extends BaseActivity<P> {
}
