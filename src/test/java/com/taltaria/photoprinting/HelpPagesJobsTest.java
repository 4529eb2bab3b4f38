/*
 * Robolectric jobs that open help pages from the side menu and check their text against the pages
 * the app synced. The FAQ job registers a mail app, expands a category and a question, then
 * follows the intro's mail link and Contact us. It reads both mail intents from start.outside in
 * the order they were sent. The terms job opens Terms and conditions and then Privacy policy on
 * the same TermsPrivacyActivity class, waits each time for a non-empty list, and compares both
 * lists in full.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.tap;
import static com.taltaria.photoprinting.AppStart.text;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.taltaria.photoprinting.presentation.ui.page.faq.FaqActivity;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The side menu's help pages from the synced pages: FAQ with its mail link, contact us, terms and privacy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpPagesJobsTest {

    /**
     * Starts the app and records the intents it sends outside itself in start.outside.
     */
    @Rule
    public final AppStart start = new AppStart();

    @Test
    @Config(qualifiers = "h891dp")
    public void faqExpandsASectionToItsAnswersInTheirOrderItsIntroMailsAndContactUsMailsTheDeviceDetails() throws Exception {
        // This must run before the links are tapped, so the mailto intents find an activity to go
        // to.
        mailApp();
        SideMenuActivity menu = start.openMenu();
        tap(menu.findViewById(R.id.container_faq));
        // The title stays empty until the synced page is loaded, so the wait is on its text.
        FaqActivity faq = start.follow(FaqActivity.class, 20, screen -> !text(screen, R.id.text_view_title).isEmpty());
        assertEquals("Frequently asked questions", text(faq, R.id.text_view_title));
        // A category click expands its questions and a question click expands its answers. Both
        // are needed before the answers show.
        click(faq.findViewById(R.id.recycler_view_faq), "Ordering");
        click(faq.findViewById(R.id.recycler_view_faq), "How do I order?");
        List<String> answers = texts(faq.findViewById(R.id.recycler_view_faq));
        assertTrue(answers.containsAll(Arrays.asList("Ordering", "How do I order?",
                "Choose a product, add photos and check out.", "Pick a product", "Select photos", "Pay")));
        // Only positions are compared: the last step must come before the closing sentence.
        assertTrue(answers.indexOf("Pay") < answers.indexOf("Then follow it under My orders."));

        TextView intro = faq.findViewById(R.id.text_view_description);
        assertEquals("Can't find an answer? Email help@printstudio.example", intro.getText().toString());
        Spanned spans = (Spanned) intro.getText();
        // The first clickable span in the intro is the mail link, and its start and end must cover
        // exactly the address.
        ClickableSpan link = spans.getSpans(0, spans.length(), ClickableSpan.class)[0];
        assertEquals("help@printstudio.example", spans.subSequence(spans.getSpanStart(link), spans.getSpanEnd(link)).toString());
        // Clicking the span sends the first outside intent, a mailto link to the address.
        link.onClick(intro);
        start.follow(FaqActivity.class, 5).onBackPressed();
        assertEquals("mailto:help@printstudio.example", start.outside.get(0).getDataString());

        tap(start.follow(SideMenuActivity.class, 20).findViewById(R.id.container_contact_us));
        // Waits until Contact us has sent a second intent.
        start.follow(SideMenuActivity.class, 20, screen -> start.outside.size() == 2);
        Intent mail = start.outside.get(1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + menu.getString(R.string.contact_us_mail), mail.getDataString());
        // The attachment's Uri path is read straight from disk as UTF-8, so EXTRA_STREAM must
        // point at a file.
        String details = new String(Files.readAllBytes(Paths.get(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())),
                StandardCharsets.UTF_8);
        // The details text itself is the failure message. Only its start and its last line are
        // checked.
        assertTrue(details, details.startsWith("Device: ") && details.endsWith("Localization settings: en-us\n"));
    }

    @Test
    public void termsAndPrivacyEachListTheSectionsOfTheirSyncedPage() throws Exception {
        tap(start.openMenu().findViewById(R.id.container_terms_conditions));
        // Waits until the list is not empty, that is, until the page content has been parsed.
        TermsPrivacyActivity terms = start.follow(TermsPrivacyActivity.class, 20, screen -> !listed(screen).isEmpty());
        assertEquals(Arrays.asList("Terms and conditions", "1. About us", "Print Studio makes photo products.", "2. Orders",
                "Prices include VAT.", "Orders are final once paid.", "Questions: legal@printstudio.example"), listed(terms));
        terms.onBackPressed();
        tap(start.follow(SideMenuActivity.class, 20).findViewById(R.id.container_privacy_policy));
        // screen != terms skips the Terms activity that was just left, because both pages use the
        // same activity class.
        TermsPrivacyActivity privacy = start.follow(TermsPrivacyActivity.class, 20, screen -> screen != terms && !listed(screen).isEmpty());
        assertEquals(Arrays.asList("Privacy policy", "We keep your photos only to print your order.", "No data is sold.",
                "Contact: privacy@printstudio.example"), listed(privacy));
    }

    /** The device has a mail app that takes mailto links. */
    private static void mailApp() {
        // A compose activity registered with the shadow package manager, with a SENDTO filter on
        // the mailto scheme. The filter also needs the default category, because implicit intents
        // sent with startActivity only resolve to activities that carry it.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, mailto);
    }

    /**
     * Every text in the page's list, in the order texts returns them.
     */
    private static List<String> listed(TermsPrivacyActivity page) {
        return texts(page.findViewById(R.id.recycler_view_terms_privacy));
    }
}
