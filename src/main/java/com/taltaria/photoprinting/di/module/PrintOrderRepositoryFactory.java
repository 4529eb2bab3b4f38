/*
 * Supplies the PageRepository binding from nine providers: the page network API and mapper, a
 * local item repository, FAQ and terms/privacy parsers, basket and record mappers, the session API
 * and the order upload repository. providePageRepository() resolves each provider, hands the
 * values in order to RepositoryProviders.createPageRepository and throws if that returns null, and
 * get() delegates to it. The constructor and the static creator only capture the providers, so
 * nothing is resolved until get() is called.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.mapper.BasketMapper;
import com.taltaria.photoprinting.data.mapper.RecordMapper;
import com.taltaria.photoprinting.data.html.FaqParser;
import com.taltaria.photoprinting.data.html.TermsPrivacyParser;
import com.taltaria.photoprinting.data.local.repository.item.ItemRepository;
import com.taltaria.photoprinting.data.network.api.PageApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.PageMapper;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintOrderRepositoryFactory implements Factory<PageRepository> {
  private final Provider<PageApi> pageApi;

  private final Provider<PageMapper> pageMapper;

  /**
   * This ItemRepository is the data.local.repository.item type, not the domain ItemRepository that
   * SyncAdapterModule passes to the image upload adapter.
   */
  private final Provider<ItemRepository> itemDataSource;

  private final Provider<FaqParser> faqParser;

  private final Provider<BasketMapper> basketMapper;

  private final Provider<TermsPrivacyParser> termsPrivacyParser;

  private final Provider<RecordMapper> recordMapper;

  private final Provider<SessionApi> sessionApi;

  private final Provider<OrderUploadRepository> orderUploadRepository;

  /**
   * Parameter order matches the field order and the argument order of createPageRepository. Null
   * providers are caught by the asserts only when assertions are enabled.
   */
  public PrintOrderRepositoryFactory(
      Provider<PageApi> pageApiProvider,
      Provider<PageMapper> pageMapperProvider,
      Provider<ItemRepository> itemDataSourceProvider,
      Provider<FaqParser> faqParserProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<TermsPrivacyParser> termsPrivacyParserProvider,
      Provider<RecordMapper> recordMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    assert pageApiProvider != null;
    this.pageApi = pageApiProvider;
    assert pageMapperProvider != null;
    this.pageMapper = pageMapperProvider;
    assert itemDataSourceProvider != null;
    this.itemDataSource = itemDataSourceProvider;
    assert faqParserProvider != null;
    this.faqParser = faqParserProvider;
    assert basketMapperProvider != null;
    this.basketMapper = basketMapperProvider;
    assert termsPrivacyParserProvider != null;
    this.termsPrivacyParser = termsPrivacyParserProvider;
    assert recordMapperProvider != null;
    this.recordMapper = recordMapperProvider;
    assert sessionApiProvider != null;
    this.sessionApi = sessionApiProvider;
    assert orderUploadRepositoryProvider != null;
    this.orderUploadRepository = orderUploadRepositoryProvider;
  }

  /**
   * Each call fetches all nine dependencies again, left to right in the order shown, before
   * createPageRepository runs. For example, if faqParser.get() throws, basketMapper and the
   * providers after it are never asked and no repository is built. A null result raises a
   * NullPointerException carrying the message.
   */
  public PageRepository providePageRepository() {
    return Preconditions.checkNotNull(
        RepositoryProviders.createPageRepository(
            pageApi.get(),
            pageMapper.get(),
            itemDataSource.get(),
            faqParser.get(),
            basketMapper.get(),
            termsPrivacyParser.get(),
            recordMapper.get(),
            sessionApi.get(),
            orderUploadRepository.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injector entry point that keeps no instance, so repeated calls repeat the whole creation.
   */
  @Override
  public PageRepository get() {
    return providePageRepository();
  }

  /**
   * Static creator that forwards its nine providers unchanged to the constructor.
   */
  public static Factory<PageRepository> createPrintOrderRepositoryFactory(
      Provider<PageApi> pageApiProvider,
      Provider<PageMapper> pageMapperProvider,
      Provider<ItemRepository> itemDataSourceProvider,
      Provider<FaqParser> faqParserProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<TermsPrivacyParser> termsPrivacyParserProvider,
      Provider<RecordMapper> recordMapperProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    return new PrintOrderRepositoryFactory(
        pageApiProvider,
        pageMapperProvider,
        itemDataSourceProvider,
        faqParserProvider,
        basketMapperProvider,
        termsPrivacyParserProvider,
        recordMapperProvider,
        sessionApiProvider,
        orderUploadRepositoryProvider);
  }
}
