/*
 * Dagger factory for CardMapper. One shared factory object's get delegates to newInstance, so
 * every call builds a new CardMapper, which has no fields.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class CardMapperFactory implements Factory<CardMapper> {
    private static final CardMapperFactory INSTANCE = new CardMapperFactory();

    @Override
    public CardMapper get() {
        return newInstance();
    }

    public CardMapper newInstance() {
        return new CardMapper();
    }

    public static Factory<CardMapper> getInstance() {
        return INSTANCE;
    }
}
