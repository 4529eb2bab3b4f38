/*
 * Dagger factory for FaqParser: create returns one shared factory, and each get builds a new
 * parser.
 */
package com.taltaria.photoprinting.data.html;

import dagger.internal.Factory;

public final class FaqParserFactory implements Factory<FaqParser> {
  private static final FaqParserFactory INSTANCE = new FaqParserFactory();

  @Override
  public FaqParser get() {
    return newFaqParser();
  }

  public FaqParser newFaqParser() {
    return new FaqParser();
  }

  public static Factory<FaqParser> create() {
    return INSTANCE;
  }
}
