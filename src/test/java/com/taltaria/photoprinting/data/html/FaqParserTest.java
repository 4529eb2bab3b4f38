/*
 * Runs FaqParser's RxJava transformer on one page whose markup is HTML-escaped, as page content
 * arrives. It asserts the title, the footer's text and link, and the categories, sections and
 * items the parser builds, in their order. The accordion's outer headers become categories and its
 * inner headers become sections. Each section's lists and paragraphs become typed items.
 */
package com.taltaria.photoprinting.data.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.taltaria.photoprinting.data.faq.model.FaqCategory;
import com.taltaria.photoprinting.data.faq.model.FaqItem;
import com.taltaria.photoprinting.data.faq.model.FaqPage;
import com.taltaria.photoprinting.data.faq.model.FaqSection;
import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.presentation.enums.FaqItemType;

import io.reactivex.Observable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Uses the plain Application instead of the app's own, while Robolectric supplies TextUtils.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaqParserTest {

    // The page content arrives with its markup escaped as text (backend.md section 7).
    private static final String PAGE = "<h2>Frequently asked questions</h2>"
            + "<p>Email <a href=\"mailto:help@printstudio.example\">help@printstudio.example</a></p>"
            + "<div class=\"accordion\"><div class=\"header\">Ordering</div><div class=\"content\">"
            + "<div class=\"header\">How do I order?</div><div class=\"content\">"
            + "<ul><li>Pick photos</li></ul><p>It is easy.</p><ol><li>Choose</li><li>Pay</li></ol></div>"
            + "<div class=\"header\">Can I cancel?</div><div class=\"content\"><p>Yes.</p></div></div>"
            + "<div class=\"header\">Contact us</div><div class=\"content\">"
            + "<div class=\"header\">Get in touch</div><div class=\"content\"><p>Write to us.</p></div></div></div>";

    @Test
    public void parsesTitleFooterAndAccordionIntoItemsInTheirOrder() {
        CartItem content = new CartItem();
        // htmlEncode escapes the markup, so the parser has to unescape the content before it can
        // read any tags.
        content.setContent(TextUtils.htmlEncode(PAGE));

        // The transformer is applied to a one-item stream, and its first result is taken
        // synchronously.
        FaqPage page = Observable.just(content).compose(new FaqParser().faqTransformer()).blockingFirst();

        assertEquals("Frequently asked questions", page.getTitle());
        // The footer's text is the paragraph with its tags removed. Its link is the anchor's
        // address without the mailto: prefix.
        assertEquals("Email help@printstudio.example", page.getFooter().getText());
        assertEquals("help@printstudio.example", page.getFooter().getLink());
        List<FaqCategory> categories = page.getCategories();
        assertEquals(2, categories.size());
        assertEquals("Ordering", categories.get(0).getTitle());
        assertEquals("Contact us", categories.get(1).getTitle());
        FaqSection order = categories.get(0).getSections().get(0);
        FaqSection cancel = categories.get(0).getSections().get(1);
        assertEquals("How do I order?", order.getTitle());
        // First and last flags are set within each category. The order question is first, the
        // cancel question is last, and Contact us's single section is both.
        assertTrue(order.isFirst());
        assertFalse(order.isLast());
        List<FaqItem> items = order.getItems();
        assertEquals(4, items.size());
        // Bullet items are CHECKED and paragraphs SIMPLE, both numbered 0. Ordered list items are
        // NUMBERED counting from 1.
        assertItem(items.get(0), FaqItemType.CHECKED, "Pick photos", 0);
        assertItem(items.get(1), FaqItemType.SIMPLE, "It is easy.", 0);
        assertItem(items.get(2), FaqItemType.NUMBERED, "Choose", 1);
        assertItem(items.get(3), FaqItemType.NUMBERED, "Pay", 2);
        // The last item of a section that is not last in its category is not marked last. The only
        // item of the last section is marked last.
        assertFalse(items.get(3).isLast());
        assertFalse(cancel.isFirst());
        assertTrue(cancel.isLast());
        assertTrue(cancel.getItems().get(0).isLast());
        FaqSection contact = categories.get(1).getSections().get(0);
        assertEquals("Get in touch", contact.getTitle());
        assertTrue(contact.isFirst() && contact.isLast());
    }

    private static void assertItem(FaqItem item, FaqItemType type, String text, int number) {
        assertEquals(type, item.getType());
        assertEquals(text, item.getText());
        assertEquals(number, item.getNumber());
    }
}
