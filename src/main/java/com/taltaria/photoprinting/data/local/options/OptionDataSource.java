package com.taltaria.photoprinting.data.local.options;

import com.taltaria.photoprinting.domain.model.Recipient;

import io.reactivex.l;

import java.util.List;

/**
 * Local store of recipients, mirroring ItemDataSource with the same insert and read contract.
 */
public interface OptionDataSource {

    l<List<Recipient>> insertAll(List<Recipient> data);

    l<List<Recipient>> getAll();

}
