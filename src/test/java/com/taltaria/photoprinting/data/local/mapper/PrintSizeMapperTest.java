/*
 * Checks how PrintSizeMapper turns a domain Contact into a Config entity. A Contact with no name
 * yields the shared Config.DEFAULT instance. A named Contact yields a new Config with its fields
 * copied across.
 */
package com.taltaria.photoprinting.data.local.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.domain.model.Contact;

import io.reactivex.Single;

import org.junit.Test;

public class PrintSizeMapperTest {

    // ProductRepositoryImpl tells a missing category apart by comparing with Config.DEFAULT by reference.
    @Test
    public void aCategoryWithoutNameBecomesTheSharedDefault() {
        PrintSizeMapper mapper = new PrintSizeMapper();
        Contact unnamed = new Contact();
        unnamed.setCode("ignored");
        // The code is set yet ignored, so the name alone decides whether DEFAULT is returned.
        assertSame(Config.DEFAULT, Single.just(unnamed).compose(mapper.toDataTransformer()).blockingGet());

        Contact named = new Contact();
        named.setName("Prints");
        named.setCode("Photo prints");
        named.setSortOrder(2);
        // name goes to settingKey, code to settingDetail and sortOrder to settingValue, so sort
        // order 2 reads back as 2.
        Config config = Single.just(named).compose(mapper.toDataTransformer()).blockingGet();
        assertNotSame(Config.DEFAULT, config);
        assertEquals("Prints", config.getSettingKey());
        assertEquals("Photo prints", config.getSettingDetail());
        assertEquals(2, config.getSettingValue());
    }
}
