/*
 * Writes Customer values into the product_details table of a RoomDatabase and can empty that
 * table. The constructor builds two reusable statements. The first is an insertion adapter whose
 * bind maps each Customer getter to a placeholder by position. The second is a shared DELETE. Each
 * public method runs its statement inside a begin, mark-successful, end transaction sequence. If
 * an exception is thrown before the transaction is marked successful, endTransaction rolls the
 * change back and the table is left as it was.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.taltaria.photoprinting.data.local.entity.Customer;

@SuppressWarnings("unchecked")
public class ProductDetailDaoImpl extends ProductDetailDao {
  /**
   * Supplies the transactions and compiles both statements. It is set once in the constructor and
   * shared by every method.
   */
  private final RoomDatabase __db;

  /**
   * Held as a raw type, so calls through it produce unchecked warnings, which the class-level
   * annotation silences.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomer;

  /**
   * Compiled DELETE that each deleteAll call borrows with acquire and returns with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an existing row with the same key is replaced instead of raising a
        // constraint error. The query lists 33 columns and 33 placeholders, and their order must
        // match bind indices 1 to 33 below.
        return "INSERT OR REPLACE INTO `product_details`(`product_details_id`,`product_details_has_mount`,`product_details_has_wrap`,`product_details_has_message_top`,`product_details_format`,`product_details_has_wrap_colour`,`product_details_has_wrap_image`,`product_details_has_mount_colour`,`product_details_has_mount_pattern`,`product_details_message_top_font`,`product_details_message_bottom_font`,`product_details_frame_colour`,`product_details_delivery`,`product_details_description_title`,`product_details_detail_title`,`product_details_size_title`,`product_details_size_description`,`product_details_shipping_title`,`product_details_shipping_description`,`product_details_packaging_title`,`product_details_packaging_description`,`product_details_customisation_title`,`product_details_colour_pattern_title`,`product_details_colour_pattern_description`,`product_details_message_title`,`product_details_message_description`,`product_details_finish_title`,`product_details_finish_description`,`product_details_inspirational_title`,`product_details_inspirational_description`,`product_details_shop_title`,`product_details_shop_description`,`product_details_options`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // Bound directly as a long with no null check, unlike the text columns below.
        stmt.bindLong(1, value.getCustomerNumber());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. For example, an
        // opted-in value puts 1 at index 2.
        _tmp = value.isNewsletterOptIn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEmailVerified() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPhoneVerified() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // A null string is bound as SQL NULL because bindString rejects null. Every text column
        // from index 10 to 33 follows this same check.
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        final int _tmp_3;
        // Indices 6 to 9 repeat the boolean-to-integer mapping for four more flags.
        _tmp_3 = value.isTermsAccepted() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMarketingOptIn() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        if (value.getFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStreet());
        }
        if (value.getHouseNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHouseNumber());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPostalCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRegion());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountryCode());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompanyName());
        }
        if (value.getVatNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVatNumber());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLanguage());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLocale());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTimezone());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAvatarUrl());
        }
        if (value.getBio() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBio());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNickname());
        }
        if (value.getWebsiteUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWebsiteUrl());
        }
        if (value.getFacebookId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFacebookId());
        }
        if (value.getTwitterHandle() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTwitterHandle());
        }
        if (value.getInstagramHandle() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getInstagramHandle());
        }
        if (value.getReferralCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getReferralCode());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNotes());
        }
        if (value.getLastLoginIp() == null) {
          stmt.bindNull(33);
        } else {
          // Last of the 33 placeholders, matching the final column named in the query.
          stmt.bindString(33, value.getLastLoginIp());
        }
      }
    };
    // The DELETE is compiled once here and can be reused by later deleteAll calls instead of being
    // recompiled each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM product_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(Customer obj) {
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfCustomer.insert(obj);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards that
      // count.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
