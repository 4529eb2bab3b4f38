/*
 * Checks the fallbacks ProductMapper2 applies when it turns an UploadedImage into an OrderPhoto.
 */
package com.taltaria.photoprinting.data.local.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taltaria.photoprinting.data.local.entity.UploadedImage;
import com.taltaria.photoprinting.domain.model.OrderPhoto;

import io.reactivex.Observable;

import org.junit.Test;

public class ProductMapper2Test {

    /**
     * The conversion tested here runs with all three constructor arguments null.
     */
    private final ProductMapper2 mapper = new ProductMapper2(null, null, null);

    @Test
    public void unsetOrderOrientationAndBorderPatternOfAnImageFallBack() {
        UploadedImage image = new UploadedImage();
        image.setId(5);
        OrderPhoto photo = Observable.just(image).compose(mapper.toDomainProductTransformer()).blockingFirst();
        // With no order set, the photo's order id falls back to the image id, 5.
        assertEquals(5, photo.getOrderId());
        // An unset orientation gives quantity 0, and an unset border pattern gives no layout.
        assertEquals(0, photo.getQuantity());
        assertNull(photo.getLayout());

        image.setOrder(9);
        image.setOriginalOrientation(6);
        image.setBorderPatternId(3L);
        photo = Observable.just(image).compose(mapper.toDomainProductTransformer()).blockingFirst();
        // Once they are set, order 9, orientation 6 and pattern 3 are copied straight across.
        assertEquals(9, photo.getOrderId());
        assertEquals(6, photo.getQuantity());
        assertEquals(3, photo.getLayout().getId());
    }
}
