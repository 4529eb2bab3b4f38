/*
 * Writes country rows and address rows into a newly created database and reads the addresses back
 * joined to their country. Countries are stored as Voucher rows and addresses as Basket rows.
 * getAll returns OrderLink pairs of a Basket and the Voucher whose id matches its variant code, or
 * a null spec when no such row exists. The pairs are ordered newest print date first.
 */
package com.taltaria.photoprinting.data.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.Basket;
import com.taltaria.photoprinting.data.local.entity.Voucher;
import com.taltaria.photoprinting.data.local.model.OrderLink;
import com.taltaria.photoprinting.di.module.AppDatabaseFactory;
import com.taltaria.photoprinting.di.module.DatabaseModule;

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
public class AddressDaoTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the database file first makes every test start with no rows, whatever an
        // earlier run left behind.
        context.deleteDatabase("super_snaps.sqlite3");
        // The factory is given a provider lambda that always returns the Robolectric application
        // context.
        db = AppDatabaseFactory.createAppDatabaseFactory(new DatabaseModule(), () -> context).get();
    }

    @After
    public void tearDown() {
        // Each test opens its own database in setUp, so each must close it here.
        db.close();
    }

    @Test
    public void readsAddressesBackWithTheirCountryNewestFirst() {
        Voucher country = new Voucher();
        country.setId(44L);
        country.setCode("United Kingdom");
        country.setTitle("GB");
        country.setDescription("EU");
        country.setValidUntil(3L);
        // The country row is written before the addresses. The address pointing at country 99
        // therefore has no matching row.
        db.getCountryDao().insertAll(Collections.singletonList(country));
        Basket home = address("Ann", 44, new Date(2000));
        home.setNote("user-1");
        home.setCreatedTime(12);
        home.setPrinted(true);
        // The address dated 1000 is inserted first and the one dated 2000 second. Reading the
        // later one back first shows the order follows the print date, not the insert order.
        List<Long> ids = db.getAddressDao().insertAll(Arrays.asList(address("Bob", 99, new Date(1000)), home));

        List<OrderLink> links = db.getAddressDao().getAll().blockingGet();

        assertEquals(2, links.size());
        Basket read = links.get(0).getBasket();
        // The id returned for the second insert comes back through getLastModified, so that getter
        // reads the row key.
        assertEquals((long) ids.get(1), read.getLastModified());
        assertEquals("Ann", read.getPaperType());
        assertEquals("Smith", read.getFinish());
        assertEquals("1 High St", read.getFrame());
        assertEquals("SW1 1AA", read.getMount());
        assertEquals(44, read.getVariantCode());
        assertEquals("user-1", read.getNote());
        assertEquals(12, read.getCreatedTime());
        assertEquals(true, read.isPrinted());
        assertEquals(new Date(2000), read.getPrintDate());
        // Every Voucher field round-trips, including the Long values, which are compared boxed
        // with Long.valueOf.
        Voucher readCountry = links.get(0).getSpec();
        assertEquals(Long.valueOf(44), readCountry.getId());
        assertEquals("United Kingdom", readCountry.getCode());
        assertEquals("GB", readCountry.getTitle());
        assertEquals("EU", readCountry.getDescription());
        assertEquals(Long.valueOf(3), readCountry.getValidUntil());
        assertEquals("Bob", links.get(1).getBasket().getPaperType());
        // The address whose country id has no row is still returned, with a null spec, rather than
        // being dropped from the join.
        assertNull(links.get(1).getSpec());
    }

    /**
     * Only the name, country id and print date vary; the other three text fields are the same for
     * every address built here.
     */
    private static Basket address(String firstName, long countryId, Date lastUsed) {
        Basket address = new Basket();
        address.setPaperType(firstName);
        address.setFinish("Smith");
        address.setFrame("1 High St");
        address.setMount("SW1 1AA");
        address.setVariantCode(countryId);
        address.setPrintDate(lastUsed);
        return address;
    }
}
