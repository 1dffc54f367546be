/*
 * Writes KcInfo entities into an ObjectBox store and reports their keys. put sends twenty of the
 * string properties in five groups of four through collect400000 and then makes one collect313311
 * call; the first call carries PUT_FLAG_FIRST, so within one put the calls must keep this order.
 * Property ids come from the KcInfo_ metadata, and the nested Factory lets the store build a
 * cursor for a transaction.
 */
package com.calrira.app.zhonglin.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class KcInfoCursor extends Cursor<KcInfo> {
  /**
   * ID_GETTER and the property ids below are read once from KcInfo_ when the class loads, so they
   * follow that metadata rather than fixed numbers.
   */
  private static final KcInfo_.KcInfoIdGetter ID_GETTER = KcInfo_.__ID_GETTER;

  private final static int __ID_num = KcInfo_.num.id;
  private final static int __ID_kcId = KcInfo_.kcId.id;
  private final static int __ID_brand = KcInfo_.brand.id;
  private final static int __ID_bh = KcInfo_.bh.id;
  private final static int __ID_breed = KcInfo_.breed.id;
  private final static int __ID_level = KcInfo_.level.id;
  private final static int __ID_width = KcInfo_.width.id;
  private final static int __ID_thickness = KcInfo_.thickness.id;
  private final static int __ID_length = KcInfo_.length.id;
  private final static int __ID_ps = KcInfo_.ps.id;
  private final static int __ID_js = KcInfo_.js.id;
  private final static int __ID_cw = KcInfo_.cw.id;
  private final static int __ID_isSelect = KcInfo_.isSelect.id;
  private final static int __ID_square = KcInfo_.square.id;
  private final static int __ID_lastjs = KcInfo_.lastjs.id;
  private final static int __ID_lastfs = KcInfo_.lastfs.id;
  private final static int __ID_squareShow = KcInfo_.squareShow.id;
  private final static int __ID_standard = KcInfo_.standard.id;
  private final static int __ID_oldJs = KcInfo_.oldJs.id;
  private final static int __ID_oldFs = KcInfo_.oldFs.id;
  private final static int __ID_kcjs = KcInfo_.kcjs.id;
  private final static int __ID_kcfs = KcInfo_.kcfs.id;
  private final static int __ID_originalJs = KcInfo_.originalJs.id;
  private final static int __ID_byJs = KcInfo_.byJs.id;

  /**
   * Passing KcInfo_.__INSTANCE tells the base Cursor which entity metadata this cursor serves.
   */
  public KcInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, KcInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(KcInfo entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(KcInfo entity) {
    String num = entity.getNum();
    // A null string is sent with id 0 instead of its property id, so that slot carries no value
    // for the record.
    int __id1 = num != null ? __ID_num : 0;
    String kcId = entity.getKcId();
    int __id7 = kcId != null ? __ID_kcId : 0;
    String brand = entity.getBrand();
    int __id2 = brand != null ? __ID_brand : 0;
    String bh = entity.getBh();
    int __id3 = bh != null ? __ID_bh : 0;
    // The first group holds num, kcId, brand and bh, passes 0 as the entity id and the
    // PUT_FLAG_FIRST flag; the real id goes only into the final call.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, num, __id7, kcId, __id2, brand, __id3, bh);
    String breed = entity.getBreed();
    int __id4 = breed != null ? __ID_breed : 0;
    String level = entity.getLevel();
    int __id5 = level != null ? __ID_level : 0;
    String width = entity.getWidth();
    int __id6 = width != null ? __ID_width : 0;
    String thickness = entity.getThickness();
    int __id8 = thickness != null ? __ID_thickness : 0;
    // Middle groups pass flag 0, neither first nor complete, and add four more strings each: here
    // breed, level, width and thickness.
    collect400000(cursor, 0, 0, __id4, breed, __id5, level, __id6, width, __id8, thickness);
    String length = entity.getLength();
    int __id9 = length != null ? __ID_length : 0;
    String ps = entity.getPs();
    int __id10 = ps != null ? __ID_ps : 0;
    String js = entity.getJs();
    int __id11 = js != null ? __ID_js : 0;
    String cw = entity.getCw();
    int __id12 = cw != null ? __ID_cw : 0;
    collect400000(cursor, 0, 0, __id9, length, __id10, ps, __id11, js, __id12, cw);
    String square = entity.getSquare();
    int __id13 = square != null ? __ID_square : 0;
    String lastjs = entity.getLastjs();
    int __id14 = lastjs != null ? __ID_lastjs : 0;
    String lastfs = entity.getLastfs();
    int __id15 = lastfs != null ? __ID_lastfs : 0;
    String squareShow = entity.getSquareShow();
    int __id16 = squareShow != null ? __ID_squareShow : 0;
    collect400000(cursor, 0, 0, __id13, square, __id14, lastjs, __id15, lastfs, __id16, squareShow);
    String standard = entity.getStandard();
    int __id17 = standard != null ? __ID_standard : 0;
    String oldJs = entity.getOldJs();
    int __id18 = oldJs != null ? __ID_oldJs : 0;
    String oldFs = entity.getOldFs();
    int __id19 = oldFs != null ? __ID_oldFs : 0;
    String kcjs = entity.getKcjs();
    int __id20 = kcjs != null ? __ID_kcjs : 0;
    // This fifth group brings the count to twenty strings: standard, oldJs, oldFs and kcjs.
    collect400000(cursor, 0, 0, __id17, standard, __id18, oldJs, __id19, oldFs, __id20, kcjs);
    String kcfs = entity.getKcfs();
    int __id21 = kcfs != null ? __ID_kcfs : 0;
    String originalJs = entity.getOriginalJs();
    int __id22 = originalJs != null ? __ID_originalJs : 0;
    String byJs = entity.getByJs();
    int __id23 = byJs != null ? __ID_byJs : 0;
    // The last call closes the record with PUT_FLAG_COMPLETE. It carries the three remaining strings
    // and isSelect as 1 or 0, and zero or null fills the unused slots. An entity id of 0 asks the
    // store to assign one.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id21, kcfs, __id22, originalJs, __id23, byJs, 0, null, __ID_isSelect, entity.isSelect() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the key back into the entity makes a later put of the same object update this record
    // instead of adding a new one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<KcInfo> {
    @Override
    public Cursor<KcInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new KcInfoCursor(tx, cursor, boxStore);
    }
  }
}
