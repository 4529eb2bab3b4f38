/*
 * Dagger factory that returns a fresh RecordMapper from each get() call, handing out one shared
 * factory instance through getFactory.
 */
package com.taltaria.photoprinting.data.mapper;

import dagger.internal.Factory;

public final class RecordMapperFactory implements Factory<RecordMapper> {
    private static final RecordMapperFactory INSTANCE = new RecordMapperFactory();

    @Override
    public RecordMapper get() {
        return createRecordMapper();
    }

    public RecordMapper createRecordMapper() {
        return new RecordMapper();
    }

    public static Factory<RecordMapper> getFactory() {
        return INSTANCE;
    }
}
