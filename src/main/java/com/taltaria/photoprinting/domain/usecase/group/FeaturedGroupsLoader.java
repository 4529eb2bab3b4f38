/*
 * Loads featured groups from GroupRepository as a SchedulingUseCase task. createTask returns the
 * Observable that fetch gets from getFeaturedGroups, and no setup call is needed first.
 */
package com.taltaria.photoprinting.domain.usecase.group;

import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class FeaturedGroupsLoader extends SchedulingUseCase {

    private final GroupRepository service;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public FeaturedGroupsLoader(GroupRepository service) {
        this.service = service;
    }

    protected Observable fetch() {
        return service.getFeaturedGroups();
    }
}
