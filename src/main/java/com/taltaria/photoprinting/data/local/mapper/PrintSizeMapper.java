/*
 * Converts between stored Config entries and Contact models. Stored entries can be mapped one at a
 * time or as a list; the list path splits the list, maps each entry through toAppTransformer and
 * gathers the results with toList. The write direction handles one model at a time and substitutes
 * a default entry when the model has no name.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.domain.model.Contact;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.List;

public final class PrintSizeMapper {

    public SingleTransformer<Config, Contact> toAppTransformer() {
        return upstream -> upstream.map(PrintSizeMapper::toAppSize);
    }

    private static Contact toAppSize(Config configData) {
        Contact configModel = new Contact();
        configModel.setName(configData.getSettingKey());
        configModel.setCode(configData.getSettingDetail());
        configModel.setSortOrder(configData.getSettingValue());
        return configModel;
    }

    public SingleTransformer<Contact, Config> toDataTransformer() {
        return upstream -> upstream.map(PrintSizeMapper::toDataSize);
    }

    private static Config toDataSize(Contact configModel) {
        // An entry without a key maps to the shared default entry.
        if (configModel.getName() == null) {
            // Every nameless model returns this same Config.DEFAULT object, so its code and
            // sortOrder are dropped.
            return Config.DEFAULT;
        }
        Config configData = new Config();
        configData.a(configModel.getName());
        configData.b(configModel.getCode());
        configData.a(configModel.getSortOrder());
        return configData;
    }

    public ObservableTransformer<List<Config>, List<Contact>> toAppListTransformer() {
        return upstream -> upstream.flatMap(this::mapDataList);
    }

    /**
     * Each entry maps synchronously, so the output list keeps the input order. An empty list maps
     * to an empty list.
     */
    private Observable<List<Contact>> mapDataList(List<Config> configs) {
        return Observable.fromIterable(configs)
                .flatMap(this::mapDataItem)
                .toList()
                .toObservable();
    }

    private Observable<Contact> mapDataItem(Config configData) {
        return Single.just(configData).compose(toAppTransformer()).toObservable();
    }
}
