/*
 * Creates a BasketRepository from four providers covering gallery data, photo storage and two
 * mappers. Unlike most of the repository factories here, it takes no session or upload
 * dependencies. create builds the factory, and get delegates to provideAddressRepository, which
 * resolves every provider and calls RepositoryProviders.createBasketRepository.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.gallery.GalleryDataSource;
import com.taltaria.photoprinting.data.local.store.photo.PhotoStore;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductTypeMapper;
import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoRepositoryFactory implements Factory
{
  private final Provider<GalleryDataSource> addressDao;

  private final Provider<PhotoStore> addressStore;

  private final Provider<ProductMapper2> addressModel;

  private final Provider<ProductTypeMapper> userModel;

  /**
   * Stores the four providers unresolved, so lookup cost is paid only when a repository is
   * requested.
   */
  public PhotoRepositoryFactory(Provider<GalleryDataSource> addressDao,
      Provider<PhotoStore> addressStore,
      Provider<ProductMapper2> addressModel,
      Provider<ProductTypeMapper> userModel)
  {
    // Only enforced with assertions enabled. A null provider otherwise shows up as a
    // NullPointerException on the first get.
    assert addressDao != null;
    this.addressDao = addressDao;
    assert addressStore != null;
    this.addressStore = addressStore;
    assert addressModel != null;
    this.addressModel = addressModel;
    assert userModel != null;
    this.userModel = userModel;
  }

  @Override
  public Object get()
  {
    return provideAddressRepository();
  }

  public BasketRepository provideAddressRepository()
  {
    // Arguments go to the creator in constructor order: data source, store, then the two mappers.
    // Each call re-resolves them. If the creator returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(RepositoryProviders.createBasketRepository(addressDao.get(), addressStore.get(), addressModel.get(), userModel.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasketRepository> create(
      Provider<GalleryDataSource> addressDao,
      Provider<PhotoStore> addressStore,
      Provider<ProductMapper2> addressModel,
      Provider<ProductTypeMapper> userModel)
  {
    return new PhotoRepositoryFactory(addressDao, addressStore, addressModel, userModel);
  }
}
