/*
 * Exercises the basket item DAO and the image DAO together on a newly created database. OrderItem
 * rows are inserted, and UploadedImage rows point at them through basketItemId. getById returns an
 * OrderGraph bundling one item with its images. One test checks that every field, enum and date
 * round-trips and that images of other items are left out. The other checks that a status update
 * by checksum and a delete by item id report and touch only the rows they match.
 */
package com.taltaria.photoprinting.data.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.OrderItem;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;
import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.data.local.model.OrderGraph;
import com.taltaria.photoprinting.di.module.AppDatabaseFactory;
import com.taltaria.photoprinting.di.module.DatabaseModule;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketItemDaoTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Removing the database file first gives each test an empty store.
        context.deleteDatabase("super_snaps.sqlite3");
        db = AppDatabaseFactory.createAppDatabaseFactory(new DatabaseModule(), () -> context).get();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void readsABasketItemBackWithOnlyItsImages() {
        OrderItem item = new OrderItem();
        item.setOrderId(5);
        item.setProductType(ProductType.PRODUCT);
        item.setSizeUnit(SizeUnit.IN);
        item.setFinish(ProductFinish.SATIN);
        item.setQuantity(2);
        item.setName("Birthday");
        item.setStatus(OrderStatus.SHIPPED);
        item.setDeliveryDate(new Date(3000));
        long id = db.getBasketItemDao().insert(item);
        // A second, empty item exists so that an image belonging to it can be shown not to leak
        // into the first item's graph.
        long otherId = db.getBasketItemDao().insert(new OrderItem());
        UploadedImage first = image(id, "c1");
        first.setSourceType(ImageSourceType.INSTAGRAM);
        first.setFinish(ProductFinish.GLOSS);
        first.setCropTopLeftX(0.25f);
        first.setZoomFactor(1.5f);
        first.setOriginalOrientation(6);
        // Three images are stored in one call: two for the first item and one for the second.
        db.getImageTransformationDao().insertAll(Arrays.asList(first, image(id, "c2"), image(otherId, "c3")));

        OrderGraph graph = db.getBasketItemDao().getById(id).blockingGet();

        OrderItem read = graph.getOrder();
        assertEquals(id, read.getId());
        assertEquals(5, read.getOrderId());
        assertEquals(ProductType.PRODUCT, read.getProductType());
        assertEquals(SizeUnit.IN, read.getSizeUnit());
        assertEquals(ProductFinish.SATIN, read.getFinish());
        assertEquals(2, read.getQuantity());
        assertEquals("Birthday", read.getName());
        assertEquals(OrderStatus.SHIPPED, read.getStatus());
        assertEquals(new Date(3000), read.getDeliveryDate());
        // Only the two images of the first item come back, in insert order, and the first carries
        // every field set above.
        assertEquals(2, graph.getItems().size());
        UploadedImage readImage = graph.getItems().get(0);
        assertEquals("c1", readImage.getChecksum());
        assertEquals(Long.valueOf(id), readImage.getBasketItemId());
        assertEquals(ImageSourceType.INSTAGRAM, readImage.getSourceType());
        assertEquals(ProductFinish.GLOSS, readImage.getFinish());
        // A delta of 0 demands the exact float back, which holds because 0.25 and 1.5 are exactly
        // representable.
        assertEquals(0.25f, readImage.getCropTopLeftX(), 0f);
        assertEquals(1.5f, readImage.getZoomFactor(), 0f);
        assertEquals(Integer.valueOf(6), readImage.getOriginalOrientation());
        // The ADDED status set by the image helper survives storage.
        assertEquals(UploadStatus.ADDED, readImage.getUploadStatus());
        assertEquals("c2", graph.getItems().get(1).getChecksum());
        // No link row was written, so the graph's link is null.
        assertNull(graph.getLink());
    }

    @Test
    public void statusUpdateAndDeleteChangeOnlyTheirRows() {
        long id = db.getBasketItemDao().insert(new OrderItem());
        long otherId = db.getBasketItemDao().insert(new OrderItem());
        // ProductDao3 is the type the database returns for image access.
        ProductDao3 images = db.getImageTransformationDao();
        images.insertAll(Arrays.asList(image(id, "c1"), image(id, "c2"), image(otherId, "c3")));

        // The status is passed as the enum's name in text, and the call returns the number of rows
        // changed. That number is 1, since only one image has checksum c1.
        assertEquals(1, images.updateUploadStatusByChecksums("UPLOADED", Collections.singletonList("c1")));
        // Deleting by the second item's id removes its single image and reports 1.
        assertEquals(1, images.deleteByBasketItemId(otherId));

        List<UploadedImage> kept = db.getBasketItemDao().getById(id).blockingGet().getItems();
        // c1 now reads as UPLOADED while c2 keeps ADDED, so the update matched by checksum and not
        // by item.
        assertEquals(UploadStatus.UPLOADED, kept.get(0).getUploadStatus());
        assertEquals(UploadStatus.ADDED, kept.get(1).getUploadStatus());
        // The second item's graph still loads after the delete, now with no images.
        assertEquals(0, db.getBasketItemDao().getById(otherId).blockingGet().getItems().size());
    }

    /**
     * Every image built here starts as ADDED, so any later status change can be seen.
     */
    private static UploadedImage image(long basketItemId, String checksum) {
        UploadedImage image = new UploadedImage();
        image.setBasketItemId(basketItemId);
        image.setChecksum(checksum);
        image.setUploadStatus(UploadStatus.ADDED);
        return image;
    }
}
