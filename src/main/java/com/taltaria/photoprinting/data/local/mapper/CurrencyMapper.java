package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.domain.model.DomainCurrency;

import io.reactivex.b.f;
import io.reactivex.l;
import io.reactivex.o;
import io.reactivex.p;
import io.reactivex.s;
import io.reactivex.u;
import io.reactivex.v;

import java.util.List;

/**
 * Maps currencies between the domain model and the Currency2 entity. List transformers map each
 * item and collect them back into one list, so an empty input yields an empty list.
 */
public class CurrencyMapper {
  private o toDomainCurrencyListObservable2(l observable) {
    return observable.b((f<List, o>) this::flatMapToLocalCurrencies);
  }

  public p<List<DomainCurrency>, List<com.taltaria.photoprinting.data.local.entity.Currency2>> toLocalCurrencyListTransformer() {
    return upstream -> toDomainCurrencyListObservable2(upstream);
  }

  private o flatMapToLocalCurrencies(List<DomainCurrency> domainCurrencies) {
    return l.a(domainCurrencies)
        .b(this::toLocalCurrencyObservable)
        .h()
        .d();
  }

  private o toLocalCurrencyObservable(DomainCurrency domainCurrency) {
    return s.a(domainCurrency)
        .a(toLocalCurrencyTransformer())
        .d();
  }

  private static u toLocalCurrencySingle(s upstream) {
    return upstream.c((f<DomainCurrency, com.taltaria.photoprinting.data.local.entity.Currency2>)
        CurrencyMapper::toLocalCurrency);
  }

  public v<DomainCurrency, com.taltaria.photoprinting.data.local.entity.Currency2> toLocalCurrencyTransformer() {
    return upstream -> toLocalCurrencySingle(upstream);
  }

  private static com.taltaria.photoprinting.data.local.entity.Currency2 toLocalCurrency(
      DomainCurrency currency) {
    com.taltaria.photoprinting.data.local.entity.Currency2 localCurrency = new com.taltaria.photoprinting.data.local.entity.Currency2();
    localCurrency.a(currency.a());
    localCurrency.a(currency.b());
    localCurrency.c(currency.c());
    localCurrency.b(currency.d());
    return localCurrency;
  }

  private o toDomainCurrencyListObservable(l observable) {
    return observable.b((f<List, o>) this::flatMapToDomainCurrencies);
  }

  public p<List<com.taltaria.photoprinting.data.local.entity.Currency2>, List<DomainCurrency>> toDomainCurrencyListTransformer() {
    return upstream -> toDomainCurrencyListObservable(upstream);
  }

  private o flatMapToDomainCurrencies(List<com.taltaria.photoprinting.data.local.entity.Currency2> currencies) {
    return l.a(currencies)
        .b(this::toDomainCurrencyObservable)
        .h()
        .d();
  }

  private o toDomainCurrencyObservable(com.taltaria.photoprinting.data.local.entity.Currency2 localCurrency) {
    return s.a(localCurrency)
        .a(toDomainCurrencyTransformer())
        .d();
  }

  private static u toDomainCurrencySingle(s upstream) {
    return upstream.c((f<com.taltaria.photoprinting.data.local.entity.Currency2, DomainCurrency>)
        CurrencyMapper::toDomainCurrency);
  }

  public v<com.taltaria.photoprinting.data.local.entity.Currency2, DomainCurrency> toDomainCurrencyTransformer() {
    return upstream -> toDomainCurrencySingle(upstream);
  }

  private static DomainCurrency toDomainCurrency(com.taltaria.photoprinting.data.local.entity.Currency2 localCurrency) {
    DomainCurrency domainCurrency = new DomainCurrency();
    domainCurrency.a(localCurrency.a());
    domainCurrency.a(localCurrency.b());
    // The local getters d() and c() are swapped here to undo the pairing made in toLocalCurrency.
    domainCurrency.b(localCurrency.d());
    domainCurrency.c(localCurrency.c());
    return domainCurrency;
  }
}
