/*
 * Checks the two CardMapper steps: a CardResponse becomes a PageSize, and a PageSize becomes an
 * Address. Missing data flows through shared sentinels, checked by reference. An empty response
 * gives PageSize.DEFAULT, which in turn gives Address.EMPTY.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.taltaria.photoprinting.data.network.model.response.CardResponse;
import com.taltaria.photoprinting.domain.model.PageSize;
import com.taltaria.photoprinting.presentation.model.Address;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.junit.Test;

public class CardMapperTest {

    private final CardMapper mapper = new CardMapper();

    @Test
    public void onlyAMissingCardBecomesTheEmptyAddress() {
        PageSize missing = Single.just(new CardResponse()).compose(mapper.cardTransformer()).blockingGet();
        assertSame(PageSize.DEFAULT, missing);
        assertSame(Address.EMPTY, Observable.just(missing).compose(mapper.cardListTransformer()).blockingFirst());

        // A new but empty PageSize is not the sentinel, so it maps to a fresh Address rather than
        // to EMPTY.
        assertNotSame(Address.EMPTY, Observable.just(new PageSize()).compose(mapper.cardListTransformer()).blockingFirst());
        CardResponse response = new CardResponse();
        CardResponse card = new CardResponse();
        card.setId("card_1");
        card.setLast4("4242");
        card.setExpYear(2030);
        response.setData(card);
        // Both steps are chained here, with the Single turned into an Observable in between.
        Address address = Single.just(response).compose(mapper.cardTransformer()).toObservable()
                .compose(mapper.cardListTransformer()).blockingFirst();
        // The card id lands in name, last4 in city and the expiry year in regionId.
        assertEquals("card_1", address.getName());
        assertEquals("4242", address.getCity());
        assertEquals(2030, address.getRegionId());
    }
}
