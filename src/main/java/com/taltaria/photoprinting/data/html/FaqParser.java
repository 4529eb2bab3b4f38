/*
 * Turns each emitted CartItem's HTML content into an FaqPage built from a two-level accordion:
 * top-level header and content divs become categories, header and content divs inside each
 * category become sections, and paragraphs and list items inside each section become items.
 * faqTransformer hands back transformFlow, which maps every upstream item through parseFaq, so the
 * parse runs once per emission. Headers and contents are paired by position, and the page title
 * and footer come from the first h2, paragraph and paragraph link of the whole document.
 */
package com.taltaria.photoprinting.data.html;

import android.text.Html;

import com.taltaria.photoprinting.data.faq.model.FaqCategory;
import com.taltaria.photoprinting.data.faq.model.FaqFooter;
import com.taltaria.photoprinting.data.faq.model.FaqItem;
import com.taltaria.photoprinting.data.faq.model.FaqPage;
import com.taltaria.photoprinting.data.faq.model.FaqSection;
import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.presentation.enums.FaqItemType;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FaqParser {
    public ObservableTransformer<CartItem, FaqPage> faqTransformer() {
        return FaqParser::transformFlow;
    }

    private static ObservableSource transformFlow(Observable cartItemLoad) {
        return cartItemLoad
                .map((Function<CartItem, FaqPage>) FaqParser::parseFaq);
    }

    // Builds the FAQ page from the accordion headers and contents of the HTML content.
    private static FaqPage parseFaq(CartItem result) {
        // Html.fromHtml turns real tags into spans that toString drops, while markup written as
        // escaped entities comes out as plain text that Jsoup then parses as tags.
        Document document = Jsoup.parse(Html.fromHtml(result.getContent()).toString());

        Elements categoriesTitles = document.select("div.accordion > div.header");
        // The i-th content div is read for the i-th header, so there must be at least as many
        // contents as headers or get throws.
        Elements categoriesContents = document.select("div.accordion > div.content");

        int categoriesCount = categoriesTitles.size();
        List<FaqCategory> categoryList = new ArrayList<>();

        for (int i = 0; i < categoriesCount; i++) {
            Document categoryContent = Jsoup.parse(categoriesContents.get(i).html());

            // These selectors match at any depth inside the category, not only direct children.
            Elements sectionsTitles = categoryContent.select("div.header");
            Elements sectionsContents = categoryContent.select("div.content");

            int sectionsCount = sectionsTitles.size();
            List<FaqSection> sectionList = new ArrayList<>();

            for (int j = 0; j < sectionsCount; j++) {
                Document sectionContent = Jsoup.parse(sectionsContents.get(j).html());

                Elements paragraphs = sectionContent.select("p");
                Elements numberedItems = sectionContent.select("ol > li");
                Elements checkedItems = sectionContent.select("ul > li");
                // The combined selector returns elements in document order, and the three
                // selectors above together match exactly these elements, so every slot below gets
                // filled.
                Elements allItems = sectionContent.select("p, ol > li, ul > li");

                // Each item takes the place of its element in the HTML, so paragraphs and list
                // items keep the order they have there.
                List<FaqItem> itemList = new ArrayList<>(Collections.nCopies(allItems.size(), (FaqItem) null));

                for (int k = 0; k < paragraphs.size(); k++) {
                    FaqItem paragraphItem = new FaqItem();
                    paragraphItem.setType(FaqItemType.SIMPLE);
                    paragraphItem.setText(paragraphs.get(k).text());
                    itemList.set(allItems.indexOf(paragraphs.get(k)), paragraphItem);
                }
                for (int k = 0; k < numberedItems.size(); k++) {
                    FaqItem numberedItem = new FaqItem();
                    numberedItem.setType(FaqItemType.NUMBERED);
                    numberedItem.setText(numberedItems.get(k).text());
                    // Numbering counts across every ordered list in the section, so two lists of
                    // two items each are numbered 1, 2, 3, 4.
                    numberedItem.setNumber(k + 1);
                    itemList.set(allItems.indexOf(numberedItems.get(k)), numberedItem);
                }
                for (int k = 0; k < checkedItems.size(); k++) {
                    FaqItem checkedItem = new FaqItem();
                    checkedItem.setType(FaqItemType.CHECKED);
                    checkedItem.setText(checkedItems.get(k).text());
                    itemList.set(allItems.indexOf(checkedItems.get(k)), checkedItem);
                }

                FaqSection section = new FaqSection();
                section.setTitle(sectionsTitles.get(j).text());
                section.setItems(itemList);

                sectionList.add(section);
            }

            // A category with no sections marks none, and a last section with no items marks no item.
            if (!sectionList.isEmpty()) {
                sectionList.get(0).setFirst(true);
                FaqSection lastSection = sectionList.get(sectionList.size() - 1);
                lastSection.setLast(true);
                List<FaqItem> lastSectionItems = lastSection.getItems();
                if (!lastSectionItems.isEmpty()) {
                    lastSectionItems.get(lastSectionItems.size() - 1).setLast(true);
                }
            }

            FaqCategory category = new FaqCategory();
            category.setTitle(categoriesTitles.get(i).text());
            category.setSections(sectionList);

            categoryList.add(category);
        }

        FaqFooter footer = new FaqFooter();
        // The footer uses the first paragraph and the first paragraph link anywhere in the
        // document, taking the link's visible text; the document needs at least one of each, and
        // an h2, or get(0) throws.
        footer.setText(document.select("p").get(0).text());
        footer.setLink(document.select("p > a").get(0).text());

        FaqPage faq = new FaqPage();
        faq.setTitle(document.select("h2").get(0).text());
        faq.setFooter(footer);
        faq.setCategories(categoryList);

        return faq;
    }
}
