/*
 * Loads a page template by name. setPageName stores the name, and createTask returns the
 * Observable from PageRepository.getPageTemplate for it.
 */
package com.taltaria.photoprinting.usecase.page;

import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class LoadPageUseCase extends SchedulingUseCase {

    /**
     * Null until setPageName runs; it is passed to the repository unchanged.
     */
    private String pageName;

    private final PageRepository repository;

    public LoadPageUseCase(PageRepository pageRepository) {
        this.repository = pageRepository;
    }

    public void setPageName(String name) {
        this.pageName = name;
    }

    @Override
    protected Object createTask() {
        return loadPage();
    }

    protected Observable loadPage() {
        return this.repository.getPageTemplate(pageName);
    }
}
