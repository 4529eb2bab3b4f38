/*
 * Converts a card network response into a PageSize domain object, and a PageSize into an Address
 * for presentation, with each step exposed as an RxJava transformer. The response path runs on
 * Single: it unwraps the nested data and copies its fields. The presentation path runs on
 * Observable. A response with no data becomes the shared PageSize.DEFAULT, which the presentation
 * path turns into Address.EMPTY, so an empty card passes through both steps as a sentinel instead
 * of null.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.CardResponse;
import com.taltaria.photoprinting.domain.model.PageSize;
import com.taltaria.photoprinting.presentation.model.Address;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

public final class CardMapper {

    // Response to Domain
    private static SingleSource<PageSize> mapCardResponses(Single<CardResponse> upstream) {
        // flatMap is used because mapCardResponse returns a whole Single: either the DEFAULT
        // sentinel or the mapped data.
        return upstream.flatMap(new Function<CardResponse, SingleSource<PageSize>>() {
            @Override
            public SingleSource<PageSize> apply(CardResponse response) throws Exception {
                return mapCardResponse(response);
            }
        });
    }

    public SingleTransformer<CardResponse, PageSize> cardTransformer() {
        return t -> mapCardResponses(t);
    }

    // A missing card is emitted as the DEFAULT instance, since the stream cannot carry null
    private static SingleSource<PageSize> mapCardResponse(CardResponse response) {
        if (response.getData() == null)
            return Single.just(PageSize.DEFAULT);

        // toCardModel reads the nested data object, not the outer response.
        return Single.just(response.getData())
                .map(new Function<CardResponse, PageSize>() {
                    @Override
                    public PageSize apply(CardResponse response) throws Exception {
                        return toCardModel(response);
                    }
                });
    }

    /**
     * Copies id, brand, last4, expiry month and expiry year into the name, code, description,
     * width and height slots of PageSize. toCardPresentation reads these same slots back.
     */
    private static PageSize toCardModel(CardResponse response) {
        PageSize card = new PageSize();
        card.setName(response.getId());
        card.setCode(response.getBrand());
        card.setDescription(response.getLast4());
        card.setWidth(response.getExpMonth());
        card.setHeight(response.getExpYear());
        return card;
    }

    // Domain to Presentation
    private static ObservableSource<Address> mapCardsObservable(Observable<PageSize> upstream) {
        return upstream.flatMap(new Function<PageSize, ObservableSource<Address>>() {
            @Override
            public ObservableSource<Address> apply(PageSize card) throws Exception {
                return mapCardData(card);
            }
        });
    }

    public ObservableTransformer<PageSize, Address> cardListTransformer() {
        return t -> mapCardsObservable(t);
    }

    private static ObservableSource<Address> mapCardData(PageSize card) {
        // This is an identity test. Only the shared DEFAULT instance maps to Address.EMPTY; a
        // separately built PageSize with equal fields is copied field by field.
        if (card == PageSize.DEFAULT)
            return Observable.just(Address.EMPTY);

        return Observable.just(card)
                .map(new Function<PageSize, Address>() {
                    @Override
                    public Address apply(PageSize steeCard) throws Exception {
                        return toCardPresentation(steeCard);
                    }
                });
    }

    /**
     * Carries the slots forward: name to name, code to line1, description to city, width to
     * countryId, and height to regionId.
     */
    private static Address toCardPresentation(PageSize steeCard) {
        Address address = new Address();
        address.setName(steeCard.getName());
        address.setLine1(steeCard.getCode());
        address.setCity(steeCard.getDescription());
        address.setCountryId(steeCard.getWidth());
        address.setRegionId(steeCard.getHeight());
        return address;
    }
}
