/*
 * Turns each emitted CartItem's HTML content into a flat TermsPrivacyPage list of header,
 * paragraph and bullet items in document order. termsTransformer returns transformFlow, which maps
 * every upstream item through parseTerms. Content is decoded with Html.fromHtml before Jsoup
 * parses it, so only markup that survives as text is selected.
 */
package com.taltaria.photoprinting.data.html;

import android.text.Html;

import com.taltaria.photoprinting.data.terms.model.TermsPrivacyItem;
import com.taltaria.photoprinting.data.terms.model.TermsPrivacyPage;
import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.presentation.enums.TermsPrivacyItemType;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TermsPrivacyParser {
    public ObservableTransformer<CartItem, TermsPrivacyPage> termsTransformer() {
        return TermsPrivacyParser::transformFlow;
    }

    private static ObservableSource transformFlow(Observable cartItemLoad) {
        return cartItemLoad
                .map((Function<CartItem, TermsPrivacyPage>) TermsPrivacyParser::parseTerms);
    }

    // Keeps headers, paragraphs and list items that contain at least one Latin letter.
    private static TermsPrivacyPage parseTerms(CartItem result) {
        Document document = Jsoup.parse(Html.fromHtml(result.getContent()).toString());
        // List items directly inside an ordered list are not selected.
        Elements itemsList = document.select("h2, h3, p, ul > li");

        List<TermsPrivacyItem> termsList = new ArrayList<>();

        for (int i = 0; i < itemsList.size(); i++) {
            Element item = itemsList.get(i);
            // Elements with no ASCII letter, such as ones holding only digits, spaces or
            // punctuation, are skipped.
            boolean itemHasContent = Pattern.compile("[a-zA-Z]")
                    .matcher(item.text())
                    .find();

            if (itemHasContent) {
                if (item.tagName().equals("h3") || item.tagName().equals("h2")) {
                    TermsPrivacyItem destItem = new TermsPrivacyItem();
                    destItem.setType(TermsPrivacyItemType.HEADER);
                    destItem.setText(item.text());
                    termsList.add(destItem);
                } else if (item.tagName().equals("p") || item.tagName().equals("li")) {
                    TermsPrivacyItem destItem = new TermsPrivacyItem();

                    // The outer branch already limits the tag to p or li, so one of these two
                    // types is always set.
                    if (item.tagName().equals("p")) {
                        destItem.setType(TermsPrivacyItemType.SIMPLE);
                    } else if (item.tagName().equals("li")) {
                        destItem.setType(TermsPrivacyItemType.CHECKED);
                    }

                    destItem.setText(item.text());

                    // A link is kept only when the element holds exactly one anchor whose href
                    // contains mailto and the mail domain checked here; the anchor's visible text,
                    // not its href, becomes the link.
                    Elements links = item.select("a");
                    if (links.size() == 1) {
                        Element link = links.get(0);
                        String address = link.attr("href");
                        if (address.contains("mailto") && address.contains("@printstudio.example")) {
                            destItem.setLink(link.text());
                        }
                    }

                    termsList.add(destItem);
                }
            }
        }

        TermsPrivacyPage terms = new TermsPrivacyPage();
        terms.setItems(termsList);

        return terms;
    }
}
