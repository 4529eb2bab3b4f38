/*
 * Dagger factory for TermsPrivacyParser: create always returns the same static instance, while
 * each get call builds a fresh parser.
 */
package com.taltaria.photoprinting.data.html;

import dagger.internal.Factory;

public final class TermsPrivacyParserFactory implements Factory<TermsPrivacyParser> {
  private static final TermsPrivacyParserFactory INSTANCE = new TermsPrivacyParserFactory();

  @Override
  public TermsPrivacyParser get() {
    return newTermsPrivacyParser();
  }

  public TermsPrivacyParser newTermsPrivacyParser() {
    return new TermsPrivacyParser();
  }

  public static Factory<TermsPrivacyParser> create() {
    return INSTANCE;
  }
}
