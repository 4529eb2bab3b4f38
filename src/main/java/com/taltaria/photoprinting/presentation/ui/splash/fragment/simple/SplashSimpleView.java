/*
 * View contract for the first splash fragment; every method comes from RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.simple;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface SplashSimpleView extends RetryableView {
}
