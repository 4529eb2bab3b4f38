/*
 * Checks that LoganSquare parses a product list into ProductListResponse, including nested lists,
 * nested maps and enum values. The JSON holds one fully populated product and one nearly empty
 * one. This covers both the full field mapping and the handling of absent and null values.
 */
package com.taltaria.photoprinting.data.network.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.LoganSquare;
import com.taltaria.photoprinting.data.local.enums.ProductType;

import java.util.List;

import org.junit.Test;

public class ProductListResponseMappingTest {

    /**
     * The second product has only an id, a name and an explicit null for images.
     */
    private static final String JSON = "{\"status_code\":0,\"data\":[{\"id\":7,\"name\":\"Prints\",\"type\":\"giftcard\","
            + "\"is_base\":true,\"category_name\":\"Photo prints\",\"options\":[\"finish\",\"size\"],\"finish\":\"gloss,satin\","
            + "\"images\":[{\"url\":\"http://localhost/a.png\"},{\"url\":\"http://localhost/b.png\"}],"
            + "\"sizes\":[{\"id\":3,\"name\":\"6x4\",\"width\":6.0,\"min_set\":10,"
            + "\"price\":[{\"price\":4.5,\"extra_print_price\":0.3,\"currency_code\":\"GBP\"}],"
            + "\"shipping_cost\":{\"GB\":{\"GBP\":[{\"id\":1,\"name\":\"Standard\",\"price\":2.99}]}},"
            + "\"patterns\":{\"portrait\":[{\"pattern_id\":5,\"image_filename\":\"p.png\"}],\"landscape\":[]}}]},"
            + "{\"id\":8,\"name\":\"Canvas\",\"images\":null}]}";

    @Test
    public void parsesProductsWithNestedListsAndMaps() throws Exception {
        ProductListResponse response = LoganSquare.parse(JSON, ProductListResponse.class);

        List<ProductFullResponse> products = response.getProducts();
        assertEquals(2, products.size());
        ProductFullResponse prints = products.get(0);
        assertEquals(7, prints.getProductId());
        assertEquals("Prints", prints.getName());
        // The lower-case type string maps to the GIFTCARD constant.
        assertEquals(ProductType.GIFTCARD, prints.getType());
        assertEquals(true, prints.isBase());
        assertEquals("Photo prints", prints.getCategoryName());
        // options is a JSON array of two strings and is read as a list of size 2. finish stays one
        // comma-separated string.
        assertEquals(2, prints.getOptions().size());
        assertEquals("gloss,satin", prints.getFinish());
        assertEquals("http://localhost/b.png", prints.getImages().get(1).getUrl());

        ProductSizeResponse size = prints.getSizes().get(0);
        assertEquals(3, size.getId());
        assertEquals(6.0f, size.getWidth(), 0f);
        assertEquals(10, size.getMinSet());
        // Prices are compared as exact doubles with delta 0, which holds because the values are
        // parsed, not computed.
        assertEquals(4.5, size.getPrices().get(0).getPrice(), 0);
        assertEquals("GBP", size.getPrices().get(0).getCurrencyCode());
        // shipping_cost is keyed first by country and then by currency, and each entry is a list
        // of options.
        ShippingCostResponse standard = size.getShippingCosts().get("GB").get("GBP").get(0);
        assertEquals("Standard", standard.getShippingName());
        assertEquals(2.99, standard.getPrice(), 0);
        assertEquals(5, size.getPatterns().getPortrait().get(0).getPatternId());
        // An empty landscape array gives an empty list, not null.
        assertEquals(0, size.getPatterns().getLandscape().size());

        assertEquals("Canvas", products.get(1).getName());
        // The explicit null for images reads back as an empty list, while the absent type reads
        // back as null.
        assertEquals(0, products.get(1).getImages().size());
        assertNull(products.get(1).getType());
    }
}
