/*
 * Builds an Observable from AddressRepository.getAddress for the stored name, logging that name at
 * debug level first. Call setName beforehand; otherwise "buildTask: null" is logged and null is
 * passed on.
 */
package com.taltaria.photoprinting.usecase;

import android.util.Log;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class FetchByNameTask extends SchedulingUseCase<Observable> {

    private final AddressRepository repository;

    private String name;

    public FetchByNameTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected Observable buildTask() {
        Log.d("WWW", "buildTask: " + name);
        return repository.getAddress(name);
    }
}
