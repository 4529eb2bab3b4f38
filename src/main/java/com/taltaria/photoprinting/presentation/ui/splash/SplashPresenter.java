/*
 * Empty presenter that only ties BasePresenter to SplashView.
 */
package com.taltaria.photoprinting.presentation.ui.splash;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView> {
}
