/*
 * Converts lists of network discount responses into domain Discount objects. Each Discount is
 * tagged with the DiscountType the caller passes when it asks for the transformer. The lambdas
 * capture that type and carry it through every private step down to discountResponseToEntity, so
 * one transformer always stamps the same type. Each list is split, converted element by element
 * through a Single, and gathered again with toList.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.network.model.response.DiscountResponse;
import com.taltaria.photoprinting.domain.model.Discount;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DiscountMapper {

    /**
     * Each emitted list is converted on its own. A failure in any element, such as an unknown
     * apply-to name, ends the whole stream with an error.
     */
    private io.reactivex.ObservableSource convertDiscountList(final DiscountType type, final io.reactivex.Observable dataStream) {
        return dataStream.flatMap((io.reactivex.functions.Function<List<DiscountResponse>, io.reactivex.ObservableSource<? extends List<Discount>>>) dataList -> discountListToModels(type, dataList));
    }

    public io.reactivex.ObservableTransformer<List<DiscountResponse>, List<Discount>> toDiscountListModel(final DiscountType type) {
        return dataStream -> convertDiscountList(type, dataStream);
    }

    private io.reactivex.ObservableSource<List<Discount>> discountListToModels(final DiscountType type, final List<DiscountResponse> dataList) {
        return io.reactivex.Observable.fromIterable(dataList)
                .flatMap(dataItem -> discountResponseToModel(type, dataItem))
                .toList()
                .toObservable();
    }

    private io.reactivex.ObservableSource<Discount> discountResponseToModel(final DiscountType type, final DiscountResponse dataItem) {
        return io.reactivex.Single.just(dataItem).compose(toDiscountModel(type)).toObservable();
    }

    private io.reactivex.SingleSource convertDiscountResponseSingle(DiscountType type, final io.reactivex.Single dataSingle) {
        return dataSingle.map((io.reactivex.functions.Function<DiscountResponse, Discount>) dataItem -> discountResponseToEntity(type, dataItem));
    }

    private io.reactivex.SingleTransformer<DiscountResponse, Discount> toDiscountModel(final DiscountType type) {
        return singleStream -> convertDiscountResponseSingle(type, singleStream);
    }

    /**
     * Copies the response fields onto a new Discount in the pairings shown. The type comes from
     * the caller, not from the response.
     */
    private Discount discountResponseToEntity(final DiscountType type, final DiscountResponse dataItem) {
        final Discount entity = new Discount();
        entity.setDiscountId(dataItem.getDiscountId());
        entity.setCode(dataItem.getCode());
        entity.setAmount(dataItem.getAmount());
        entity.setAmountType(dataItem.getAmountType());
        entity.setDescription(dataItem.getCurrencyCode());
        entity.setStartDate(dataItem.getFrom());
        entity.setEndDate(dataItem.getTo());
        entity.setUsageLimit(dataItem.getMinOrderTotal());
        entity.setApplyTo(parseApplyToTypes(dataItem.getApplyDiscountTo()));
        entity.setMinQuantity(dataItem.getMaxUseCount());
        entity.setMaxQuantity(dataItem.getUseCount());
        entity.setTitle(dataItem.getText1());
        entity.setNotes(dataItem.getText2());
        entity.setType(type);
        return entity;
    }

    /**
     * Upper-cases each name with Locale.ROOT before the enum lookup, so "abc" becomes "ABC"
     * whatever the device locale, with no locale-specific case rules. valueOf throws
     * IllegalArgumentException for a name with no matching constant. A null list or null element
     * throws NullPointerException. Either error reaches the stream as an error. Order and
     * duplicates are kept.
     */
    private List<DiscountApplyToType> parseApplyToTypes(final List<String> value) {
        List<DiscountApplyToType> result = new ArrayList<>();
        for (String s: value) {
            result.add(DiscountApplyToType.valueOf(s.toUpperCase(Locale.ROOT)));
        }

        return result;
    }
}
