/*
 * Writes the upload-enabled flag through the repository as a Completable, so execute needs a
 * DisposableCompletableObserver such as CompletableErrorHandler.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.Completable;

public class CompletableFlagUseCase extends BaseRequest {
    private final OrderUploadRepository settingsRepository;
    /**
     * Read only when execute calls createTask, so setFlag must come first. It is false until set.
     */
    private boolean flag;

    @Override
    protected Object createTask() {
        return updateFlag();
    }

    public CompletableFlagUseCase(OrderUploadRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    protected Completable updateFlag() {
        return settingsRepository.setUploadEnabled(flag);
    }
}
