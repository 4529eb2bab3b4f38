package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.a.f;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.c;
import android.arch.persistence.room.j;

import com.taltaria.photoprinting.data.local.entity.ProductSpec;

import java.util.List;

public class ProductSizeDaoImpl extends ProductSizeDao {
    private final RoomDatabase __database;
    private final c __insertionAdapter;
    private final b_2 __deletionAdapter;
    private final b_2 __updateAdapter;
    private final j __deleteAllStatement;

    public ProductSizeDaoImpl(RoomDatabase database) {
        this.__database = database;
        this.__insertionAdapter = new c<ProductSpec>(database) {
            public void a(f statement, ProductSpec size) {
                statement.a(1, size.getId());
                if (size.getName() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, size.getName());
                }

                if (size.getSku() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, size.getSku());
                }

                statement.a(4, size.getWidth());
                statement.a(5, size.getHeight());
                statement.a(6, size.getImageBleed());
                statement.a(7, size.getWrapDepth());
                statement.a(8, size.getMountBleed());
                statement.a(9, size.getMountWidth());
                statement.a(10, size.getMountHeight());
                statement.a(11, size.getFrameWidth());
                statement.a(12, size.getFrameHeight());
                statement.a(13, size.getFrameDepth());
                statement.a(14, size.getFrameThickness());
                statement.a(15, size.getMinSet());
                statement.a(16, size.getMinWidth());
                statement.a(17, size.getMinHeight());
                statement.a(18, size.getMinDpi());
                statement.a(19, size.getBorderTop());
                statement.a(20, size.getBorderRight());
                statement.a(21, size.getBorderBottom());
                statement.a(22, size.getBorderLeft());
                if (size.getBorderColour() == null) {
                    statement.a(23);
                } else {
                    statement.a(23, size.getBorderColour());
                }

                statement.a(24, (long) (size.isLowQuality() ? 1 : 0));
                statement.a(25, size.getProductId());
            }

            public String a() {
                return "INSERT OR REPLACE INTO `product_size`(`product_size_id`,`product_size_name`,`product_size_sku`,`product_size_width`,`product_size_height`,`product_size_image_bleed`,`product_size_wrap_depth`,`product_size_mount_bleed`,`product_size_mount_width`,`product_size_mount_height`,`product_size_frame_width`,`product_size_frame_height`,`product_size_frame_depth`,`product_size_frame_thickness`,`product_size_min_set`,`product_size_min_width`,`product_size_min_height`,`product_size_min_dpi`,`product_size_border_top`,`product_size_border_right`,`product_size_border_bottom`,`product_size_border_left`,`product_size_border_colour`,`product_size_is_low_quality`,`product_size_product_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapter = new b_2<ProductSpec>(database) {
            public void a(f statement, ProductSpec size) {
                statement.a(1, size.getId());
            }

            public String a() {
                return "DELETE FROM `product_size` WHERE `product_size_id` = ?";
            }
        };
        this.__updateAdapter = new b_2<ProductSpec>(database) {
            public void a(f statement, ProductSpec size) {
                statement.a(1, size.getId());
                if (size.getName() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, size.getName());
                }

                if (size.getSku() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, size.getSku());
                }

                statement.a(4, size.getWidth());
                statement.a(5, size.getHeight());
                statement.a(6, size.getImageBleed());
                statement.a(7, size.getWrapDepth());
                statement.a(8, size.getMountBleed());
                statement.a(9, size.getMountWidth());
                statement.a(10, size.getMountHeight());
                statement.a(11, size.getFrameWidth());
                statement.a(12, size.getFrameHeight());
                statement.a(13, size.getFrameDepth());
                statement.a(14, size.getFrameThickness());
                statement.a(15, size.getMinSet());
                statement.a(16, size.getMinWidth());
                statement.a(17, size.getMinHeight());
                statement.a(18, size.getMinDpi());
                statement.a(19, size.getBorderTop());
                statement.a(20, size.getBorderRight());
                statement.a(21, size.getBorderBottom());
                statement.a(22, size.getBorderLeft());
                if (size.getBorderColour() == null) {
                    statement.a(23);
                } else {
                    statement.a(23, size.getBorderColour());
                }

                statement.a(24, (long) (size.isLowQuality() ? 1 : 0));
                statement.a(25, size.getProductId());
                // id again for the WHERE clause
                statement.a(26, size.getId());
            }

            public String a() {
                return "UPDATE OR ABORT `product_size` SET `product_size_id` = ?,`product_size_name` = ?,`product_size_sku` = ?,`product_size_width` = ?,`product_size_height` = ?,`product_size_image_bleed` = ?,`product_size_wrap_depth` = ?,`product_size_mount_bleed` = ?,`product_size_mount_width` = ?,`product_size_mount_height` = ?,`product_size_frame_width` = ?,`product_size_frame_height` = ?,`product_size_frame_depth` = ?,`product_size_frame_thickness` = ?,`product_size_min_set` = ?,`product_size_min_width` = ?,`product_size_min_height` = ?,`product_size_min_dpi` = ?,`product_size_border_top` = ?,`product_size_border_right` = ?,`product_size_border_bottom` = ?,`product_size_border_left` = ?,`product_size_border_colour` = ?,`product_size_is_low_quality` = ?,`product_size_product_id` = ? WHERE `product_size_id` = ?";
            }
        };
        this.__deleteAllStatement = new j(database) {
            public String a() {
                return "DELETE FROM product_size";
            }
        };
    }

    @Override
    public List<Long> insertAll(List<ProductSpec> sizes) {
        this.__database.f();

        List ids;
        try {
            ids = this.__insertionAdapter.a(sizes);
            this.__database.h();
        } finally {
            this.__database.g();
        }

        return ids;
    }

    @Override
    public long insert(ProductSpec size) {
        this.__database.f();

        long id;
        try {
            id = this.__insertionAdapter.b(size);
            this.__database.h();
        } finally {
            this.__database.g();
        }

        return id;
    }

    @Override
    public int update(ProductSpec size) {
        this.__database.f();

        int count;
        try {
            count = this.__updateAdapter.a(size) + 0;
            this.__database.h();
        } finally {
            this.__database.g();
        }

        return count;
    }

    @Override
    public void deleteAll() {
        f statement = this.__deleteAllStatement.c();
        this.__database.f();

        try {
            statement.a();
            this.__database.h();
        } finally {
            this.__database.g();
            this.__deleteAllStatement.a(statement);
        }
    }
}
