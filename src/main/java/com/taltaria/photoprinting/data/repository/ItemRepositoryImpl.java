/*
 * Reads the order items stored for a product and order and maps them into cart items. The lookup
 * runs through a SessionRetryObservable made from the shared SessionApi and OrderUploadRepository,
 * so its errors reach that handler before the ShippingCostMapper list transformer sees any
 * emission.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.repository.orderitem.OrderItemRepository;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.ShippingCostMapper;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PriceRepository;
import com.taltaria.photoprinting.presentation.model.CartItem3;

import io.reactivex.Observable;

import java.util.List;

public class ItemRepositoryImpl implements PriceRepository {
	private final OrderItemRepository itemLocalStore;
	private final ShippingCostMapper itemSchedulerProvider;
	private final SessionApi apiErrorMapper;
	private final OrderUploadRepository cacheManager;

	public ItemRepositoryImpl(OrderItemRepository itemLocalStore, ShippingCostMapper itemSchedulerProvider,
							  SessionApi apiErrorMapper, OrderUploadRepository cacheManager) {
		this.itemLocalStore = itemLocalStore;
		this.itemSchedulerProvider = itemSchedulerProvider;
		this.apiErrorMapper = apiErrorMapper;
		this.cacheManager = cacheManager;
	}

	@Override
	public Observable<List<CartItem3>> getPriceList(long productId, long orderId) {
		// Retry is placed before compose, so each resubscription repeats the local lookup and the
		// transformer runs only on items that get through.
		return itemLocalStore.getOrderItems(productId, orderId)
				.retryWhen(new SessionRetryObservable(apiErrorMapper, cacheManager))
				.compose(itemSchedulerProvider.listTransformer());
	}
}
