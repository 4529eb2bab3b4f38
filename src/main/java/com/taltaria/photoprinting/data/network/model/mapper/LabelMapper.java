/*
 * Flattens the nested label data of a LabelListResponse into a flat list of Address objects
 * through an ObservableTransformer. It makes one Address for each innermost key/value pair and
 * emits one list per response.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.LabelListResponse;
import com.taltaria.photoprinting.domain.model.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapps the label response model received from the backend api to the domain model that is used
 * inside the application
 */
public final class LabelMapper {

    // region LABEL TO MODEL LIST

    public io.reactivex.ObservableTransformer<LabelListResponse, List<Address>> labelListTransformer() {
        return LabelMapper::mapLabelFlow;
    }

    private static io.reactivex.ObservableSource mapLabelFlow(io.reactivex.Observable src) {
        return src.map((io.reactivex.functions.Function<LabelListResponse, List>) LabelMapper::labelResponseToModels);
    }

    private static List labelResponseToModels(LabelListResponse response) {
        List<Address> labels = new ArrayList<>();
        // The outer key goes into zip, each inner key into line2 and its value into region. For
        // example, outer "en" holding [{"a":"A","b":"B"}] yields two Addresses, both with zip
        // "en". Empty inner lists or maps add nothing, and an empty data map emits an empty list.
        for (HashMap.Entry<String, ArrayList<HashMap<String, String>>> set : response.getData().entrySet()) {

            String key = set.getKey();
            List<HashMap<String, String>> list = set.getValue();
            for (HashMap<String, String> map : list) {
                for (HashMap.Entry<String, String> entry : map.entrySet()) {

                    String _key = entry.getKey();
                    String _val = entry.getValue();

                    Address model = new Address();
                    model.setLine2(_key);
                    model.setRegion(_val);
                    model.setZip(key);

                    labels.add(model);
                }
            }
        }

        return labels;
    }

// endregion LABEL TO MODEL LIST
}
