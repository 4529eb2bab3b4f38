package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.network.model.response.DiscountResponse;
import com.taltaria.photoprinting.domain.model.Discount;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps discount responses to Discount, tagging every item with the DiscountType given by the
 * caller.
 */
public final class DiscountMapper {

    private io.reactivex.o convertDiscountList(final DiscountType type, final io.reactivex.l dataStream) {
        // The type is captured by the lambda, so one transformer tags every list it handles with
        // the same type.
        return dataStream.b((io.reactivex.b.f<List<DiscountResponse>, io.reactivex.o<? extends List<Discount>>>) dataList -> discountListToModels(type, dataList));
    }

    public io.reactivex.p<List<DiscountResponse>, List<Discount>> toDiscountListModel(final DiscountType type) {
        return dataStream -> convertDiscountList(type, dataStream);
    }

    private io.reactivex.o<List<Discount>> discountListToModels(final DiscountType type, final List<DiscountResponse> dataList) {
        // Maps per item and collects, so one response list yields one list; an empty list yields
        // an empty list.
        return io.reactivex.l.a(dataList)
                .b(dataItem -> discountResponseToModel(type, dataItem))
                .h()
                .d();
    }

    private io.reactivex.o<Discount> discountResponseToModel(final DiscountType type, final DiscountResponse dataItem) {
        return io.reactivex.s.a(dataItem).a(toDiscountModel(type)).d();
    }

    private io.reactivex.u convertDiscountResponseSingle(DiscountType type, final io.reactivex.s dataSingle) {
        return dataSingle.c((io.reactivex.b.f<DiscountResponse, Discount>) dataItem -> discountResponseToEntity(type, dataItem));
    }

    private io.reactivex.v<DiscountResponse, Discount> toDiscountModel(final DiscountType type) {
        return singleStream -> convertDiscountResponseSingle(type, singleStream);
    }

    /**
     * The setter names differ from the getters in several places; any reverse mapping must follow
     * these exact pairings.
     */
    private Discount discountResponseToEntity(final DiscountType type, final DiscountResponse dataItem) {
        final Discount entity = new Discount();
        entity.setDiscountId(dataItem.getId());
        entity.setCode(dataItem.getCode());
        entity.setAmount(dataItem.getAmount());
        entity.setAmountType(dataItem.getType());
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
     * Matching is case-insensitive on the input only, because each string is upper-cased before
     * valueOf; an unknown name throws IllegalArgumentException and a null list throws
     * NullPointerException, either of which fails the whole stream.
     */
    private List<DiscountApplyToType> parseApplyToTypes(final List<String> value) {
        List<DiscountApplyToType> result = new ArrayList<>();
        for (String s: value) {
            // toUpperCase() uses the default locale, so some locales can turn letters into forms
            // that valueOf does not match.
            result.add(DiscountApplyToType.valueOf(s.toUpperCase()));
        }

        return result;
    }
}
