/*
 * Declares template fetching through callbacks instead of RxJava; results go to a ResultCallback,
 * which has separate hooks for success, completion and error.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.presentation.model.TranslationBundle;

import java.util.List;

public interface TemplateRepository {
  void fetchTemplate(TranslationBundle bundle, String name,
                     ResultCallback<TranslationBundle> callback);

  void fetchTemplates(String name,
                      ResultCallback<List<TranslationBundle>> callback);

  interface ResultCallback<T> {
    void onSuccess(T result);
    void onComplete();
    void onError(Throwable throwable);
  }
}
