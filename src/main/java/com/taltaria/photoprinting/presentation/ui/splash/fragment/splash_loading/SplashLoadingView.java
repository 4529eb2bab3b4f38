/*
 * Display operations the splash-loading screen offers to SplashLoadingPresenter, on top of the
 * retry support inherited from RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface SplashLoadingView extends RetryableView<SplashLoadingPresenter> {

  void showLoading();

  void showLoadingTime(long delay);

  void navigateToHome();
}
