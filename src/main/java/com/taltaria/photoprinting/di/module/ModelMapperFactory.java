/*
 * Wraps RepositoryProviders.createTemplateRepository as an injectable factory fed by one
 * FacebookPhotosMapper provider. The static create method builds the factory, and get returns the
 * non-null repository from provideMapper.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.model.mapper.FacebookPhotosMapper;
import com.taltaria.photoprinting.domain.repository.TemplateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelMapperFactory implements Factory
{
  private final Provider<FacebookPhotosMapper> mapperModel;

  public ModelMapperFactory(Provider<FacebookPhotosMapper> mapperModel)
  {
    assert mapperModel != null;
    this.mapperModel = mapperModel;
  }

  @Override
  public Object get()
  {
    return provideMapper();
  }

  public TemplateRepository provideMapper()
  {
    // Resolves the mapper on every call. A null repository from the creator throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(RepositoryProviders.createTemplateRepository(mapperModel.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateRepository> create(Provider<FacebookPhotosMapper> mapperModel)
  {
    return new ModelMapperFactory(mapperModel);
  }
}
