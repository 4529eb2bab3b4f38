/*
 * Fetches the product catalogue from the network into the local product store and reads it back,
 * either grouped by category or as product details. getProductGroups pairs every emission of all
 * stored products with the stored category list. It emits one group per category that has
 * products, followed by one single-item group per product that matched no category. The other
 * lookups read the store by name, id or type through a ProductMapper transformer.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.network.api.ProductApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper;
import com.taltaria.photoprinting.data.network.model.request.ProductParamRequest;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.Contact;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.presentation.model.ProductDetails;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ProductRepositoryImpl2 implements ProductRepository {
	private final ProductApi productApi;
	private final ProductMapper productSchedulerProvider;
	private final com.taltaria.photoprinting.data.local.repository.product.ProductRepository productLocalStore;
	private final SessionApi apiErrorMapper;
	private final OrderUploadRepository cacheManager;

	public ProductRepositoryImpl2(ProductApi productApi, ProductMapper productSchedulerProvider,
								  com.taltaria.photoprinting.data.local.repository.product.ProductRepository productLocalStore, SessionApi apiErrorMapper,
								  OrderUploadRepository cacheManager) {
		this.productApi = productApi;
		this.productSchedulerProvider = productSchedulerProvider;
		this.productLocalStore = productLocalStore;
		this.apiErrorMapper = apiErrorMapper;
		this.cacheManager = cacheManager;
	}

	@Override
	public Observable<List<Product>> getProducts() {
		// A default ProductParamRequest is sent. The response goes through the session retry
		// handler, is mapped and then saved, and the stream emits what saveProducts emits.
		return productApi.getProducts(new ProductParamRequest())
				.retryWhen(new SessionRetryObservable(apiErrorMapper, cacheManager))
				.compose(productSchedulerProvider.listResponseTransformer())
				.flatMap(productLocalStore::saveProducts);
	}

	@Override
	public Observable<List<List<Product>>> getProductGroups() {
		return productLocalStore.getAllProducts()
				.flatMap(products -> attachCategories(products));
	}

	private ObservableSource attachCategories(List<Product> attachProductPrimary) {
		return productLocalStore.getAllPrices()
				.flatMap(abstractPrices -> this.groupProducts(attachProductPrimary, abstractPrices));
	}

	/**
	 * Example with categories A, B, C and products p1(A), p2(C), p3(B), p4(no match), p5(A): A
	 * collects p1 and p5, B collects p3, C collects p2, and p4 is left over, giving
	 * [[p1,p5],[p3],[p2],[p4]].
	 */
	private static ObservableSource groupProducts(List<Product> productList, List<Contact> categoryList) {
		@SuppressWarnings("unchecked")
		List<List<Product>> result = new ArrayList<>();
		@SuppressWarnings("UnnecessaryLocalVariable")
		List vitrinaProductList = productList;
		for (int i = 0; i < categoryList.size(); i++) {
			Contact category = categoryList.get(i);
			// categories without products add no group, so this category's group goes at the current end
			int groupIndex = result.size();
			for (int j = 0; j < vitrinaProductList.size(); j++) {
				Product product = (Product) vitrinaProductList.get(j);
				// Names are compared with equals, so matching is case-sensitive, and a product
				// whose category name is null never matches. A repeated category name finds its
				// products already removed and adds no group.
				if (product.getCategory().getName() != null && product.getCategory().getName().equals(category.getName())) {
					List<Product> vitrinaProductList2;
					if (result.size() > groupIndex) {
						vitrinaProductList2 = result.get(groupIndex);
					}
					else {
						vitrinaProductList2 = new ArrayList<>();
						result.add(vitrinaProductList2);
					}

					vitrinaProductList2.add(product);
					vitrinaProductList.remove(j);
					// The removal shifts the next product into index j, so j is stepped back to
					// examine it.
					j--;
				}
			}
		}

		List<List<Product>> leftProducts = new ArrayList<>();
		for (Product product : productList) {
			List<Product> list = new ArrayList<>();
			list.add(product);
			leftProducts.add(list);
		}

		result.addAll(leftProducts);
		return Observable.fromIterable(result).toList().toObservable();
	}

	@Override
	public Observable<List<ProductDetails>> getProductsByCategory(String category) {
		return productLocalStore.getProductsByName(category)
				.compose(productSchedulerProvider.productsTransformer());
	}

	@Override
	public Observable<ProductDetails> getProduct(long productId) {
		return productLocalStore.getProduct(productId)
				.compose(productSchedulerProvider.productTransformer());
	}

	@Override
	public Observable<ProductDetails> getProductByType(ProductType productType) {
		return productLocalStore.getProductByType(productType)
				.compose(productSchedulerProvider.productTransformer());
	}
}
