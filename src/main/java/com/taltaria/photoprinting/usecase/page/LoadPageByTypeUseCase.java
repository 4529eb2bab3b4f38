/*
 * Fetches page content for a page type and id. setPage records both values, and createTask returns
 * the Observable from PageRepository.getPageContent called with them.
 */
package com.taltaria.photoprinting.usecase.page;

import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;
import com.taltaria.photoprinting.presentation.enums.PageType;

import io.reactivex.Observable;

public class LoadPageByTypeUseCase extends SchedulingUseCase {
    private PageType pageType;
    private String pageId;

    private final PageRepository repository;

    public LoadPageByTypeUseCase(PageRepository pageRepository) {
        this.repository = pageRepository;
    }

    /**
     * Sets both fields in one call, so they are replaced as a pair. Each field stays null until
     * this runs.
     */
    public void setPage(PageType pageType, String pageId) {
        this.pageType = pageType;
        this.pageId = pageId;
    }

    @Override
    protected Object createTask() {
        return loadPageByType();
    }

    protected Observable loadPageByType() {
        return this.repository.getPageContent(pageType, pageId);
    }
}
