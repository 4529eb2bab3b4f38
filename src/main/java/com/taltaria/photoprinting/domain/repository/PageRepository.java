/*
 * Declares page reads: the page list as CartItem objects, legal content for a PageType and code,
 * and an FAQ page for a code.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.presentation.enums.PageType;
import com.taltaria.photoprinting.presentation.model.faq.FaqPage;
import com.taltaria.photoprinting.presentation.model.legal.LegalContent;

import java.util.List;

public interface PageRepository {
  io.reactivex.Observable<List<CartItem>> getPages();

  io.reactivex.Observable<LegalContent> getPageContent(PageType page, String code);

  io.reactivex.Observable<FaqPage> getPageTemplate(String code);
}
