/*
 * Builds a Single that removes an address through AddressRepository.removeAddress, with the chosen
 * id wrapped in a DeleteAddressRequest. Call setAddressId before buildTask runs; until then
 * request is null, and that null is what the repository receives.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.data.network.model.request.DeleteAddressRequest;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Single;

public class DeleteAddressTask extends SchedulingUseCase<Single> {

    private final AddressRepository repository;

    private DeleteAddressRequest request;

    public DeleteAddressTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setAddressId(long addressId) {
        // A new request is made on every call, so only the most recently set id is sent.
        request = new DeleteAddressRequest();
        request.setAddressId(addressId);
    }

    @Override
    protected Single buildTask() {
        return repository.removeAddress(request);
    }
}
