/*
 * Presenter for the crop screen with nothing beyond what BasePresenter provides;
 * PhotoCropperActivity holds all of the screen's logic.
 */
package com.taltaria.photoprinting.presentation.ui.photo_cropper;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

public class PhotoCropperPresenter extends BasePresenter<PhotoCropperView> {
}
