/*
 * Voucher DAO whose replaceAll calls deleteAll and then insertAll and hands back the list it
 * received. The order matters: deleting second would remove the new rows.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Voucher;

import java.util.List;

public abstract class CountryDao extends BaseDao<Voucher> {

    public List<Voucher> replaceAll(List<Voucher> vouchers) {
        deleteAll();
        insertAll(vouchers);
        return vouchers;
    }

    public abstract io.reactivex.Maybe<List<Voucher>> observeAll();

    public abstract void deleteAll();
}
