/*
 * One Robolectric test walks a user's path from Home through a product's details and its more-info
 * screen to the gallery. It uses the AppStart helpers: texts collects visible strings, click
 * presses the view showing a given text, and follow waits for the next activity. It ends by
 * reading the item the details screen passes to the gallery.
 */
package com.taltaria.photoprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Browsing the catalogue: Home lists the catalogue; a product's details list its sizes and finishes; Create opens the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueJobTest {

    /**
     * JUnit builds a fresh AppStart for each test instance.
     */
    @Rule
    public final AppStart start = new AppStart();

    @Test
    public void fromHomeAProductsDetailsListItsSizesAndFinishesAndCreateOpensTheGalleryWithTheChosenOnes() throws Exception {
        Activity home = start.run(HomeActivity.class, 60);
        List<String> homeTexts = texts(home.getWindow().getDecorView());
        // The RecyclerView binds only the rows in view. Scrolling to the last row and idling binds
        // the lower rows, such as the gift card's, and their texts are added to those read before
        // the scroll.
        RecyclerView rows = home.findViewById(R.id.recycler_home);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        homeTexts.addAll(texts(rows));
        // Group titles from the products' categories; the gift card's row shows its lowest amount.
        assertTrue(homeTexts.toString(), homeTexts.containsAll(Arrays.asList(
                "Prints", "Classic photo prints", "From $6.49", "Gift card", "From $35.00")));

        // The list is scrolled back to the top so the "Photo prints" row is bound again and can be
        // found by click.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(home.getWindow().getDecorView(), "Photo prints");
        ProductDetailsListActivity details = start.follow(ProductDetailsListActivity.class, 20);
        View detailsView = details.getWindow().getDecorView();
        assertTrue(texts(detailsView).containsAll(Arrays.asList("Prints", "Photo prints", "Your photos on premium paper",
                "3-5 working days", "6x4", "15.2 x 10.2 cm", "$6.49 / 10 prints", "7x5", "17.8 x 12.7 cm", "Gloss", "Matte")));

        click(detailsView, "See more info");
        MoreInfoActivity moreInfo = start.follow(MoreInfoActivity.class, 20);
        assertTrue(texts(moreInfo.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Prints", "About", "Lustre photo paper prints.", "Delivery", "Tracked delivery")));
        moreInfo.onBackPressed();
        // detailsView still holds the earlier decor view, so the clicks below assume the details
        // screen was resumed, not recreated.
        start.follow(ProductDetailsListActivity.class, 20);

        // Tapping "in" switches the size unit, so 6x4 is shown again as "6.0 x 4.0 in".
        click(detailsView, "in");
        assertTrue(texts(detailsView).containsAll(Arrays.asList("6.0 x 4.0 in", "7.0 x 5.0 in")));
        click(detailsView, "7x5");
        click(detailsView, "Matte");
        click(detailsView, "Create");
        GalleryActivity gallery = start.follow(GalleryActivity.class, 20);
        // The extra's key must match the one the details screen uses when it starts the gallery.
        OrderItem chosen = gallery.getIntent().getParcelableExtra("com.taltaria.photoprinting.gallery_properties_extra");
        assertEquals(12, chosen.getWidthMm());
        assertEquals(ProductFinish.SATIN, chosen.getFinish());
        // The unit follows the "in" tap made before Create.
        assertEquals(SizeUnit.IN, chosen.getSizeUnit());
    }
}
