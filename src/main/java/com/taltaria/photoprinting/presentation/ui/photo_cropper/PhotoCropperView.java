/*
 * Cropper screen contract that adds nothing to RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.photo_cropper;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

interface PhotoCropperView extends RetryableView {

}
