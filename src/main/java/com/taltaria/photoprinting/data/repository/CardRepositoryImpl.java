/*
 * Wraps the card endpoints of the network API as RxJava streams: adding a card, reading it and
 * removing it. Every call is resubscribed through a SessionRetryFlowable built from the shared
 * SessionApi and OrderUploadRepository, which decides from the error stream whether to try again.
 * Additions and reads then pass through the CardMapper transformer.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.network.api.CardApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.CardMapper;
import com.taltaria.photoprinting.data.network.model.request.AddCardRequest;
import com.taltaria.photoprinting.data.repository.session.SessionRetryFlowable;
import com.taltaria.photoprinting.domain.model.PageSize;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.SyncRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

public class CardRepositoryImpl implements SyncRepository {
	private final CardApi cardApi;
	private final CardMapper cardSchedulerProvider;
	private final SessionApi apiErrorMapper;
	private final OrderUploadRepository cacheManager;

	public CardRepositoryImpl(CardApi cardApi, CardMapper cardSchedulerProvider, SessionApi apiErrorMapper,
							  OrderUploadRepository cacheManager) {
		this.cardApi = cardApi;
		this.cardSchedulerProvider = cardSchedulerProvider;
		this.apiErrorMapper = apiErrorMapper;
		this.cacheManager = cacheManager;
	}

	@Override
	public Single<Object> syncImages(String cardImage, String cardNumber, int expirationMonth, int expirationYear) {
		// The retry handler sits before the transformer, so only the raw API call is repeated and
		// only the final result is mapped. The cast widens that result to the Object the interface
		// returns.
		return cardApi.addCard(new AddCardRequest(cardImage, cardNumber, expirationMonth, expirationYear))
				.retryWhen(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.compose(cardSchedulerProvider.cardTransformer())
				.cast(Object.class);
	}

	@Override
	public Observable<PageSize> getSyncState() {
		return cardApi.getCard()
				.retryWhen(new SessionRetryFlowable(apiErrorMapper, cacheManager))
				.compose(cardSchedulerProvider.cardTransformer())
				.toObservable();
	}

	@Override
	public Single<Object> startSync() {
		// Removal gets the same retry handler but no transformer, so the API's own result is
		// emitted unchanged.
		return cardApi.removeCard()
				.retryWhen(new SessionRetryFlowable(apiErrorMapper, cacheManager));
	}
}
