/*
 * Sends product parameters to SyncRepository.syncImages. setProductParams records name, code,
 * width and height, and createTask returns the Single from syncImages called with those values.
 */
package com.taltaria.photoprinting.usecase.product;

import com.taltaria.photoprinting.domain.repository.SyncRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Single;

public class SaveProductUseCase extends SchedulingUseCase {
    private final SyncRepository repository;

    private String productName;
    private String productCode;
    /**
     * Width and height default to 0 and the strings to null until setProductParams runs; no range
     * checks are made.
     */
    private int width;
    private int height;

    public SaveProductUseCase(SyncRepository repository) {
        this.repository = repository;
    }

    public void setProductParams(String name, String code, int width, int height) {
        this.productName = name;
        this.productCode = code;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Object createTask() {
        return saveProduct();
    }

    protected Single<Object> saveProduct() {
        return this.repository.syncImages(productName, productCode, width, height);
    }
}
