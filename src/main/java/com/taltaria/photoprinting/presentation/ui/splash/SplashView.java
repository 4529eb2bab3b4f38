/*
 * View contract for the splash activity; every method comes from RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.splash;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface SplashView extends RetryableView {
}
