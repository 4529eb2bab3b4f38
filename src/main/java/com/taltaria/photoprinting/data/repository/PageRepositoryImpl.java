/*
 * Serves page content in two ways: a network fetch that saves pages into the local ItemRepository,
 * and lookups in that same store that are parsed into FAQ or legal content models. Each lookup is
 * keyed by a page type's text and a template name. It runs a parser transformer and then a mapper
 * transformer, in that order. Only the legal content lookup is wrapped in the session retry
 * handler.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.html.FaqParser;
import com.taltaria.photoprinting.data.html.TermsPrivacyParser;
import com.taltaria.photoprinting.data.mapper.BasketMapper;
import com.taltaria.photoprinting.data.mapper.RecordMapper;
import com.taltaria.photoprinting.data.local.repository.item.ItemRepository;
import com.taltaria.photoprinting.data.network.api.PageApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.PageMapper;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.presentation.enums.PageType;
import com.taltaria.photoprinting.presentation.model.faq.FaqPage;
import com.taltaria.photoprinting.presentation.model.legal.LegalContent;

import io.reactivex.Observable;

import java.util.List;

public class PageRepositoryImpl implements PageRepository {
	private final PageApi pageApi;
	private final PageMapper schedulerProvider;
	private final ItemRepository localStore;
	private final FaqParser faqTransformer;
	private final BasketMapper errorTransformer;
	private final TermsPrivacyParser resultTransformer;
	private final RecordMapper threadTransformer;
	private final SessionApi apiErrorMapper;
	private final OrderUploadRepository cacheManager;

	public PageRepositoryImpl(PageApi pageApi, PageMapper schedulerProvider, ItemRepository localStore,
							  FaqParser faqTransformer, BasketMapper errorTransformer,
							  TermsPrivacyParser resultTransformer, RecordMapper threadTransformer,
							  SessionApi apiErrorMapper, OrderUploadRepository cacheManager) {
		this.pageApi = pageApi;
		this.schedulerProvider = schedulerProvider;
		this.localStore = localStore;
		this.faqTransformer = faqTransformer;
		this.errorTransformer = errorTransformer;
		this.resultTransformer = resultTransformer;
		this.threadTransformer = threadTransformer;
		this.apiErrorMapper = apiErrorMapper;
		this.cacheManager = cacheManager;
	}

	@Override
	public Observable<List<CartItem>> getPages() {
		// The PageMapper transformer converts the response before saveItems. The store therefore
		// receives mapped items, and the stream emits whatever saveItems emits rather than the raw
		// response.
		return pageApi.getPages()
				.compose(schedulerProvider.transformPageMap())
				.flatMap(localStore::saveItems);
	}

	@Override
	public Observable<FaqPage> getPageTemplate(String pageTemplate) {
		// FAQ pages are keyed by the text of PageType.FAQ. No retry handler is attached here, so a
		// failed lookup errors straight to the caller.
		return localStore.getItem(PageType.FAQ.getText(), pageTemplate)
				.compose(faqTransformer.faqTransformer())
				.compose(errorTransformer.basketTransformer());
	}

	@Override
	public Observable<LegalContent> getPageContent(PageType type, String pageTemplate) {
		// Same lookup as the FAQ one but keyed by the caller's type, with the terms parser run
		// before the record mapper.
		return localStore.getItem(type.getText(), pageTemplate)
				.retryWhen(new SessionRetryObservable(apiErrorMapper, cacheManager))
				.compose(resultTransformer.termsTransformer())
				.compose(threadTransformer.recordTransformer());
	}
}
