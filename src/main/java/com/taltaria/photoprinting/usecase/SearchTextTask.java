/*
 * Builds an Observable from AddressRepository.getAddressesByCountry using the stored query text.
 * Call setQuery before buildTask; with no query set, null is passed as the argument.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class SearchTextTask extends SchedulingUseCase<Observable> {

    private final AddressRepository repository;

    private String query;

    public SearchTextTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    protected Observable buildTask() {
        return repository.getAddressesByCountry(query);
    }
}
