/*
 * Empty presenter that only ties BasePresenter to SplashSimpleView.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.simple;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

public class SplashSimplePresenter extends BasePresenter<SplashSimpleView> {

}
