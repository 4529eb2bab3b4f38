/*
 * Converts between domain Contact objects and presentation ProductSpec objects in both directions,
 * through RxJava transformers meant for compose. Each direction copies the same three fields,
 * name, code and sort order, onto a new object. A round trip keeps those values and leaves any
 * other fields at their defaults.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.domain.model.Contact;
import com.taltaria.photoprinting.presentation.model.ProductSpec;

public final class ItemMapper {

    /**
     * map emits exactly one ProductSpec for each Contact and keeps their order.
     */
    private static io.reactivex.ObservableSource mapContactStream(final io.reactivex.Observable entityStream) {
        return entityStream.map((io.reactivex.functions.Function<Contact, ProductSpec>) ItemMapper::contactToModel);
    }

    public io.reactivex.ObservableTransformer<Contact, ProductSpec> toContactModel() {
        return ItemMapper::mapContactStream;
    }

    /**
     * Builds a new object and only reads the source Contact.
     */
    private static ProductSpec contactToModel(final Contact dataItem) {
        final ProductSpec presentationModel = new ProductSpec();
        presentationModel.setName(dataItem.getName());
        presentationModel.setCode(dataItem.getCode());
        presentationModel.setSortOrder(dataItem.getSortOrder());
        return presentationModel;
    }

    private static io.reactivex.ObservableSource modelStreamToContact(final io.reactivex.Observable modelStream) {
        return modelStream.map((io.reactivex.functions.Function<ProductSpec, Contact>) ItemMapper::modelToContact);
    }

    public io.reactivex.ObservableTransformer<ProductSpec, Contact> toContact() {
        return ItemMapper::modelStreamToContact;
    }

    private static Contact modelToContact(final ProductSpec modelItem) {
        final Contact dataItem = new Contact();
        dataItem.setName(modelItem.getName());
        dataItem.setCode(modelItem.getCode());
        dataItem.setSortOrder(modelItem.getSortOrder());
        return dataItem;
    }
}
