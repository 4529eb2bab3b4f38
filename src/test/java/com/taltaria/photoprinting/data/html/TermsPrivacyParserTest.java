/*
 * Checks that TermsPrivacyParser turns an entity-encoded HTML page into an ordered list of typed
 * items. The page is wrapped in a CartItem and pushed through the parser's Observable transformer.
 * The items of the first emitted result are then compared by type, text and link.
 */
package com.taltaria.photoprinting.data.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.TextUtils;

import com.taltaria.photoprinting.data.terms.model.TermsPrivacyItem;
import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.presentation.enums.TermsPrivacyItemType;

import io.reactivex.Observable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TermsPrivacyParserTest {

    /**
     * Seven blocks go in but five items come out: the h3 holding only a number and the closing
     * paragraph of digits carry no letters and are dropped.
     */
    private static final String PAGE = "<h2>Terms and conditions</h2><h3>1.</h3>"
            + "<p>Write to <a href=\"mailto:legal@printstudio.example\">legal@printstudio.example</a></p>"
            + "<p>See <a href=\"https://printstudio.example/help\">our site</a></p>"
            + "<h3>Refunds</h3><ul><li>Within 14 days</li></ul><p>2024</p>";

    @Test
    public void keepsHeadersParagraphsAndListItemsWithLettersInOrder() {
        CartItem content = new CartItem();
        // The markup is escaped with htmlEncode before it is stored, so the transformer is
        // exercised on encoded input rather than on raw tags.
        content.setContent(TextUtils.htmlEncode(PAGE));

        List<TermsPrivacyItem> items = Observable.just(content)
                .compose(new TermsPrivacyParser().termsTransformer()).blockingFirst().getItems();

        assertEquals(5, items.size());
        assertItem(items.get(0), TermsPrivacyItemType.HEADER, "Terms and conditions");
        assertItem(items.get(1), TermsPrivacyItemType.SIMPLE, "Write to legal@printstudio.example");
        // A mailto anchor yields a link with the mailto scheme stripped, leaving only the address.
        assertEquals("legal@printstudio.example", items.get(1).getLink());
        assertItem(items.get(2), TermsPrivacyItemType.SIMPLE, "See our site");
        // An https anchor yields no link; only its visible text is kept in the paragraph.
        assertNull(items.get(2).getLink());
        assertItem(items.get(3), TermsPrivacyItemType.HEADER, "Refunds");
        // A list item comes out as a CHECKED item, not as SIMPLE.
        assertItem(items.get(4), TermsPrivacyItemType.CHECKED, "Within 14 days");
    }

    private static void assertItem(TermsPrivacyItem item, TermsPrivacyItemType type, String text) {
        assertEquals(type, item.getType());
        assertEquals(text, item.getText());
    }
}
