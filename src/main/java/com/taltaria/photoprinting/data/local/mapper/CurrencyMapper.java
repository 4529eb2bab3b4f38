/*
 * Converts currency lists and single currencies between the domain DomainCurrency and the local
 * Currency2 entity as RxJava transformers. The list transformers flatten each emitted list,
 * convert every element through the Single-based item transformer and rebuild the list with
 * toList, so one list in gives one list out, empty lists included. The single-item transformers
 * are public and can be composed on their own. No state is kept.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.domain.model.DomainCurrency;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.List;

public class CurrencyMapper {
  private ObservableSource toDomainCurrencyListObservable2(Observable observable) {
    // Serves toLocalCurrencyListTransformer: each emitted list of domain currencies becomes one
    // list of Currency2 entities.
    return observable.flatMap((Function<List, ObservableSource>) this::flatMapToLocalCurrencies);
  }

  public ObservableTransformer<List<DomainCurrency>, List<com.taltaria.photoprinting.data.local.entity.Currency2>> toLocalCurrencyListTransformer() {
    return upstream -> toDomainCurrencyListObservable2(upstream);
  }

  private ObservableSource flatMapToLocalCurrencies(List<DomainCurrency> domainCurrencies) {
    // Elements convert synchronously, so order is kept; the rebuilt list is emitted only after the
    // source list is exhausted.
    return Observable.fromIterable(domainCurrencies)
        .flatMap(this::toLocalCurrencyObservable)
        .toList()
        .toObservable();
  }

  private ObservableSource toLocalCurrencyObservable(DomainCurrency domainCurrency) {
    return Single.just(domainCurrency)
        .compose(toLocalCurrencyTransformer())
        .toObservable();
  }

  private static SingleSource toLocalCurrencySingle(Single upstream) {
    return upstream.map((Function<DomainCurrency, com.taltaria.photoprinting.data.local.entity.Currency2>)
        CurrencyMapper::toLocalCurrency);
  }

  /**
   * Public so one currency can be converted without wrapping it in a list.
   */
  public SingleTransformer<DomainCurrency, com.taltaria.photoprinting.data.local.entity.Currency2> toLocalCurrencyTransformer() {
    return upstream -> toLocalCurrencySingle(upstream);
  }

  private static com.taltaria.photoprinting.data.local.entity.Currency2 toLocalCurrency(
      DomainCurrency currency) {
    com.taltaria.photoprinting.data.local.entity.Currency2 localCurrency = new com.taltaria.photoprinting.data.local.entity.Currency2();
    localCurrency.setId(currency.getId());
    // The entity's code column receives the domain name and its name column the domain code; the
    // native name is stored as the symbol.
    localCurrency.setCode(currency.getName());
    localCurrency.setName(currency.getCode());
    localCurrency.setSymbol(currency.getNameNative());
    return localCurrency;
  }

  private ObservableSource toDomainCurrencyListObservable(Observable observable) {
    return observable.flatMap((Function<List, ObservableSource>) this::flatMapToDomainCurrencies);
  }

  public ObservableTransformer<List<com.taltaria.photoprinting.data.local.entity.Currency2>, List<DomainCurrency>> toDomainCurrencyListTransformer() {
    return upstream -> toDomainCurrencyListObservable(upstream);
  }

  private ObservableSource flatMapToDomainCurrencies(List<com.taltaria.photoprinting.data.local.entity.Currency2> currencies) {
    return Observable.fromIterable(currencies)
        .flatMap(this::toDomainCurrencyObservable)
        .toList()
        .toObservable();
  }

  private ObservableSource toDomainCurrencyObservable(com.taltaria.photoprinting.data.local.entity.Currency2 localCurrency) {
    return Single.just(localCurrency)
        .compose(toDomainCurrencyTransformer())
        .toObservable();
  }

  private static SingleSource toDomainCurrencySingle(Single upstream) {
    return upstream.map((Function<com.taltaria.photoprinting.data.local.entity.Currency2, DomainCurrency>)
        CurrencyMapper::toDomainCurrency);
  }

  public SingleTransformer<com.taltaria.photoprinting.data.local.entity.Currency2, DomainCurrency> toDomainCurrencyTransformer() {
    return upstream -> toDomainCurrencySingle(upstream);
  }

  private static DomainCurrency toDomainCurrency(com.taltaria.photoprinting.data.local.entity.Currency2 localCurrency) {
    DomainCurrency domainCurrency = new DomainCurrency();
    domainCurrency.setId(localCurrency.getId());
    // Reverses toLocalCurrency for name and native name: entity code returns to name and symbol to
    // nameNative, while entity name fills isoCode. Example: a domain name "Euro" is saved as code
    // "Euro" and read back as name "Euro".
    domainCurrency.setName(localCurrency.getCode());
    domainCurrency.setIsoCode(localCurrency.getName());
    domainCurrency.setNameNative(localCurrency.getSymbol());
    return domainCurrency;
  }
}
