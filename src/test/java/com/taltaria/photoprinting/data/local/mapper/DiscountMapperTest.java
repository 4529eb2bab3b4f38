/*
 * Checks that DiscountMapper packs a domain discount's list of apply-to types into one text column
 * of the local entity and unpacks it again.
 */
package com.taltaria.photoprinting.data.local.mapper;

import static org.junit.Assert.assertEquals;

import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.domain.model.Discount;

import io.reactivex.Single;

import java.util.Arrays;

import org.junit.Test;

public class DiscountMapperTest {

    @Test
    public void applyToTypesAreStoredAsOneJoinedColumnAndReadBack() {
        DiscountMapper mapper = new DiscountMapper();
        Discount discount = new Discount();
        discount.setApplyTo(Arrays.asList(DiscountApplyToType.SHIPPING, DiscountApplyToType.PRODUCT));

        // The 9 given to the transformer becomes the stored product id.
        com.taltaria.photoprinting.data.local.entity.Discount stored =
                Single.just(discount).compose(mapper.toLocalSingleTransformer(9L)).blockingGet();
        // The types are joined with commas in list order, with no spaces.
        assertEquals("SHIPPING,PRODUCT", stored.getNote());
        assertEquals(Long.valueOf(9), stored.getProductId());
        // Reading back yields an equal list, so the order is kept.
        assertEquals(discount.getApplyTo(),
                Single.just(stored).compose(mapper.toDomainSingleTransformer()).blockingGet().getApplyTo());

        stored.setNote(null);
        // A null column reads back as an empty list, not as null.
        assertEquals(0, Single.just(stored).compose(mapper.toDomainSingleTransformer()).blockingGet().getApplyTo().size());
    }
}
