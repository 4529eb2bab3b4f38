/*
 * Converts address records among four shapes with RxJava transformers: address-book response data,
 * PrintOptions entities, CartItem views, and add or update request bodies. Address parts travel
 * through fields with unrelated names, for example name in paperType, city in coating, county in
 * corner, postcode in mount and the address id in createdTime, and every conversion keeps that
 * placement. Converting between entities and views also turns the entity's ProductSpec into the
 * view's Price and back, using the CountryMapper given at construction. List conversions send each
 * element down the single-item path and gather the results with toList.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.request.AddAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateAddressRequest;
import com.taltaria.photoprinting.data.network.model.response.AddressBookResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderDetailsResponse;
import com.taltaria.photoprinting.domain.model.PrintOptions;
import com.taltaria.photoprinting.domain.model.ProductSpec;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.Price;

import java.util.Date;
import java.util.List;

public final class AddressMapper {
    /**
     * Supplies the ProductSpec-to-Price and Price-to-ProductSpec transformers used by loadState
     * and loadCountry.
     */
    private final CountryMapper repository;

    public AddressMapper(CountryMapper repository) {
        this.repository = repository;
    }

    /**
     * Each emitted list becomes one emitted list of views, via mapAddressList.
     */
    private io.reactivex.ObservableSource flatMapAddressLists(io.reactivex.Observable o) {
        return o.flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) (it) -> {
            return this.mapAddressList(it);
        });
    }

    /**
     * Entry point for whole lists: each incoming list of entities is emitted as one list of
     * CartItem views.
     */
    public io.reactivex.ObservableTransformer<List<PrintOptions>, List<CartItem>> addressListTransformer() {
        return it -> this.flatMapAddressLists(it);
    }

    /**
     * Each entity goes through the single-item path; toList waits for completion and emits one
     * list, which is empty when the input list is empty.
     */
    private io.reactivex.ObservableSource mapAddressList(List addressList) {
        return io.reactivex.Observable.fromIterable(addressList).flatMap((io.reactivex.functions.Function<PrintOptions, io.reactivex.ObservableSource>) (addressEntity) -> {
            return this.mapAddressToView(addressEntity);
        }).toList().toObservable();
    }

    /**
     * Reuses the per-item transformer so that list and single conversions share one code path.
     */
    private io.reactivex.ObservableSource mapAddressToView(PrintOptions addressEntity) {
        return io.reactivex.Observable.just(addressEntity).compose(this.addressWithStateTransformer());
    }

    private io.reactivex.ObservableSource flatMapAddressesWithState(io.reactivex.Observable o) {
        return o.flatMap((io.reactivex.functions.Function<PrintOptions, io.reactivex.ObservableSource>) (it) -> {
            return this.convertAddressWithState(it);
        });
    }

    /**
     * Per-item conversion: for each entity the Price is resolved first, then the view is built
     * from the entity plus that price.
     */
    public io.reactivex.ObservableTransformer<PrintOptions, CartItem> addressWithStateTransformer() {
        return it -> this.flatMapAddressesWithState(it);
    }

    /**
     * addressEntity is captured so that the map step can combine the original entity with the
     * price emitted by loadState.
     */
    private io.reactivex.ObservableSource convertAddressWithState(PrintOptions addressEntity) {
        return io.reactivex.Observable.just(addressEntity).flatMap((io.reactivex.functions.Function<PrintOptions, io.reactivex.ObservableSource<Price>>) (it) -> {
            return this.loadState(it);
        }).map((io.reactivex.functions.Function<Price, CartItem>) (it) -> {
            return buildAddressView(addressEntity, it);
        });
    }

    // Falls back to the empty price when the address carries no product spec.
    private io.reactivex.ObservableSource loadState(PrintOptions addressEntity) {
        return addressEntity.getProductSpec() == null ? io.reactivex.Observable.just(Price.EMPTY) : io.reactivex.Observable.just(addressEntity.getProductSpec()).compose(this.repository.toCountryModelStream());
    }

    /**
     * Field placement mirrors buildAddress: createdTime goes to updatedAt and printDate goes to
     * createdAt, so a view converted back restores both values, including the address id held in
     * createdTime.
     */
    private static CartItem buildAddressView(PrintOptions address, Price state) {
        CartItem view = new CartItem();
        view.setItemId(address.getLastModified());
        view.setName(address.getPaperType());
        view.setThumbnailUrl(address.getFinish());
        view.setImageUrl(address.getFrame());
        view.setPreviewUrl(address.getBorder());
        view.setSku(address.getCoating());
        view.setColor(address.getCorner());
        view.setDescription(address.getMount());
        view.setOrderId(address.getVariantCode());
        view.setPrice(state);
        view.setUpdatedAt(address.getCreatedTime());
        view.setCreatedAt(address.getPrintDate());
        return view;
    }

    private io.reactivex.ObservableSource flatMapViewsToAddresses(io.reactivex.Observable o) {
        return o.flatMap((io.reactivex.functions.Function<CartItem, io.reactivex.ObservableSource>) (it) -> {
            return this.convertViewToAddress(it);
        });
    }

    /**
     * Reverse of addressWithStateTransformer: each view becomes an entity whose ProductSpec is
     * derived from the view's price.
     */
    public io.reactivex.ObservableTransformer<CartItem, PrintOptions> viewToAddressTransformer() {
        return it -> this.flatMapViewsToAddresses(it);
    }

    /**
     * The captured view supplies every field except the product spec, which comes from
     * loadCountry.
     */
    private io.reactivex.ObservableSource convertViewToAddress(CartItem addressView) {
        return io.reactivex.Observable.just(addressView).flatMap((io.reactivex.functions.Function<CartItem, io.reactivex.ObservableSource<ProductSpec>>) (it) -> {
            return this.loadCountry(it);
        }).map((io.reactivex.functions.Function<ProductSpec, PrintOptions>) (it) -> {
            return buildAddress(addressView, it);
        });
    }

    // Falls back to the default product spec when the view carries no price.
    private io.reactivex.ObservableSource loadCountry(CartItem addressView) {
        return addressView.getPrice() == null ? io.reactivex.Observable.just(ProductSpec.DEFAULT) : io.reactivex.Observable.just(addressView.getPrice()).compose(this.repository.toCountryEntity());
    }

    /**
     * Inverse of buildAddressView; the view's updatedAt becomes createdTime, which the request
     * builders send as the address id.
     */
    private static PrintOptions buildAddress(CartItem addressView, ProductSpec country) {
        PrintOptions address = new PrintOptions();
        address.setLastModified(addressView.getItemId());
        address.setPaperType(addressView.getName());
        address.setFinish(addressView.getThumbnailUrl());
        address.setFrame(addressView.getImageUrl());
        address.setBorder(addressView.getPreviewUrl());
        address.setCoating(addressView.getSku());
        address.setCorner(addressView.getColor());
        address.setMount(addressView.getDescription());
        address.setVariantCode(addressView.getOrderId());
        address.setProductSpec(country);
        address.setCreatedTime(addressView.getUpdatedAt());
        address.setPrintDate(addressView.getCreatedAt());
        return address;
    }

    private io.reactivex.ObservableSource flatMapAddressBookResponses(io.reactivex.Observable o) {
        return o.flatMap((io.reactivex.functions.Function<AddressBookResponse, io.reactivex.ObservableSource>) (it) -> {
            return this.mapAddressBookResponse(it);
        });
    }

    /**
     * Turns each server address-book response into one list of entities built from its data
     * entries.
     */
    public io.reactivex.ObservableTransformer<AddressBookResponse, List<PrintOptions>> addressBookResponseTransformer() {
        return it -> this.flatMapAddressBookResponses(it);
    }

    /**
     * A null data list makes fromIterable fail, so the stream ends with a NullPointerException; an
     * empty data list yields an empty list.
     */
    private io.reactivex.ObservableSource mapAddressBookResponse(AddressBookResponse response) {
        return io.reactivex.Observable.fromIterable(response.getData()).flatMap((io.reactivex.functions.Function<AddressBookResponse.Data, io.reactivex.ObservableSource<PrintOptions>>) (data) -> {
            return this.mapAddressData(data);
        }).toList().toObservable();
    }

    /**
     * Wraps one entry in its own stream so that the per-entry transformer can be applied.
     */
    private io.reactivex.ObservableSource mapAddressData(AddressBookResponse.Data data) {
        return io.reactivex.Observable.just(data).compose(this.addressDataTransformer());
    }

    private static io.reactivex.ObservableSource toAddressEntities(io.reactivex.Observable o) {
        return o.map((io.reactivex.functions.Function<AddressBookResponse.Data, PrintOptions>) (it) -> {
            return dataToAddress(it);
        });
    }

    private io.reactivex.ObservableTransformer<AddressBookResponse.Data, PrintOptions> addressDataTransformer() {
        return it -> AddressMapper.toAddressEntities(it);
    }

    /**
     * Server entries get no product spec and a lastModified of 0, and printDate is set to the time
     * of mapping rather than to a server value. The entry id goes into createdTime, which later
     * becomes the request's addressId.
     */
    private static PrintOptions dataToAddress(AddressBookResponse.Data data) {
        PrintOptions address = new PrintOptions();
        address.setLastModified((long) 0);
        address.setPaperType(data.getName());
        address.setFinish(data.getSurname());
        address.setFrame(data.getAddress1());
        address.setBorder(data.getAddress2());
        address.setCorner(data.getCounty());
        address.setCoating(data.getCity());
        address.setMount(data.getPostcode());
        address.setVariantCode(data.getCountryId());
        address.setProductSpec((ProductSpec) null);
        address.setCreatedTime(data.getId());
        address.setPrintDate(new Date());
        return address;
    }

    /**
     * Builds a view directly from an order's recipient address, with the same field placement that
     * dataToAddress followed by buildAddressView would give. Price is null, so converting this
     * view back through viewToAddressTransformer yields ProductSpec.DEFAULT. updatedAt is 0, so
     * the address id also becomes 0.
     */
    public CartItem recipientToView(OrderDetailsResponse.RecipientAddress recipient) {
        CartItem view = new CartItem();
        view.setItemId((long) 0);
        view.setName(recipient.getName());
        view.setThumbnailUrl(recipient.getSurname());
        view.setImageUrl(recipient.getAddress1());
        view.setPreviewUrl(recipient.getAddress2());
        view.setColor(recipient.getCounty());
        view.setSku(recipient.getCity());
        view.setDescription(recipient.getPostcode());
        view.setOrderId(recipient.getCountryId());
        view.setPrice((Price) null);
        view.setUpdatedAt((long) 0);
        view.setCreatedAt(new Date());
        return view;
    }

    private static io.reactivex.SingleSource toUpdateRequests(io.reactivex.Single single) {
        return single.map((io.reactivex.functions.Function<PrintOptions, UpdateAddressRequest>) (it) -> {
            return toUpdateRequest(it);
        });
    }

    /**
     * Maps one entity to an update request; the entity must already have a ProductSpec, or the
     * getTitle call in toUpdateRequest throws NullPointerException.
     */
    public io.reactivex.SingleTransformer<PrintOptions, UpdateAddressRequest> updateRequestTransformer() {
        return it -> AddressMapper.toUpdateRequests(it);
    }

    private static UpdateAddressRequest toUpdateRequest(PrintOptions address) {
        UpdateAddressRequest request = new UpdateAddressRequest();
        request.setName(address.getPaperType());
        request.setSurname(address.getFinish());
        request.setAddress1(address.getFrame());
        request.setAddress2(address.getBorder());
        // The third address line has no source field here, so it is always sent as null.
        request.setAddress3((String) null);
        request.setCity(address.getCoating());
        request.setCounty(address.getCorner());
        // The spec's title is sent as the country ISO code; a null spec, as left by dataToAddress,
        // fails at this call.
        request.setCountryIsoCode(address.getProductSpec().getTitle());
        request.setPostcode(address.getMount());
        // createdTime carries the server address id that dataToAddress or buildAddress put there.
        request.setAddressId(address.getCreatedTime());
        return request;
    }

    private static io.reactivex.SingleSource toAddRequests(io.reactivex.Single single) {
        return single.map((io.reactivex.functions.Function<PrintOptions, AddAddressRequest>) (it) -> {
            return toAddRequest(it);
        });
    }

    /**
     * Same mapping as the update path, used for creating addresses; it likewise needs a non-null
     * ProductSpec.
     */
    public io.reactivex.SingleTransformer<PrintOptions, AddAddressRequest> addRequestTransformer() {
        return it -> AddressMapper.toAddRequests(it);
    }

    private static AddAddressRequest toAddRequest(PrintOptions address) {
        AddAddressRequest request = new AddAddressRequest();
        request.setName(address.getPaperType());
        request.setSurname(address.getFinish());
        request.setAddress1(address.getFrame());
        request.setAddress2(address.getBorder());
        request.setAddress3((String) null);
        request.setCity(address.getCoating());
        request.setCounty(address.getCorner());
        request.setCountryIsoCode(address.getProductSpec().getTitle());
        request.setPostcode(address.getMount());
        // Even for a new address the id is copied from createdTime; for an entity built from a
        // view, it is whatever that view's updatedAt held.
        Long addressId = address.getCreatedTime();
        request.setAddressId(addressId);
        return request;
    }
}
