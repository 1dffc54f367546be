/*
 * Describes the KcInfo entity to ObjectBox. Each Property pairs a KcInfo field with its position
 * in __ALL_PROPERTIES and its model id. The EntityInfo methods hand these constants, the id getter
 * and the cursor factory to the store. MyObjectBox registers __INSTANCE with the store builder,
 * and the model ids here must agree with the ids MyObjectBox writes into the model, or values are
 * matched to the wrong fields. Every member is static and final and is set once when the class
 * loads.
 */
package com.calrira.app.zhonglin.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class KcInfo_ implements EntityInfo<KcInfo> {

  public static final String __DB_NAME = "KcInfo";

  /**
   * Must equal the entity id that MyObjectBox.getModel gives KcInfo, which is 2.
   */
  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "KcInfo";

  public static final Class<KcInfo> __ENTITY_CLASS = KcInfo.class;

  /**
   * Cursors for KcInfo are created through this factory, which getCursorFactory hands to the
   * store.
   */
  public static final CursorFactory<KcInfo> __CURSOR_FACTORY = new KcInfoCursor.Factory();

  @Internal
  static final KcInfoIdGetter __ID_GETTER = new KcInfoIdGetter();

  /**
   * Declared before every Property because static fields initialize in textual order. If it moved
   * below them, each Property would be built with a null entity.
   */
  public final static KcInfo_ __INSTANCE = new KcInfo_();

  /**
   * The second argument is the index in __ALL_PROPERTIES and the third is the model id, so id has
   * index 0 and model id 1. The trailing true marks it as the id property, and it is typed as
   * primitive long.
   */
  public static final Property<KcInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Model ids are not contiguous: 5 and 15 to 17 are unused. The highest is 29 (byJs), which
   * equals lastPropertyId in the model.
   */
  public static final Property<KcInfo> num = new Property<>(__INSTANCE, 1, 18, String.class, "num");

  public static final Property<KcInfo> kcId = new Property<>(__INSTANCE, 2, 2, String.class, "kcId");

  public static final Property<KcInfo> brand = new Property<>(__INSTANCE, 3, 3, String.class, "brand");

  public static final Property<KcInfo> bh = new Property<>(__INSTANCE, 4, 4, String.class, "bh");

  public static final Property<KcInfo> breed = new Property<>(__INSTANCE, 5, 6, String.class, "breed");

  public static final Property<KcInfo> level = new Property<>(__INSTANCE, 6, 7, String.class, "level");

  public static final Property<KcInfo> width = new Property<>(__INSTANCE, 7, 8, String.class, "width");

  public static final Property<KcInfo> thickness = new Property<>(__INSTANCE, 8, 9, String.class, "thickness");

  public static final Property<KcInfo> length = new Property<>(__INSTANCE, 9, 10, String.class, "length");

  public static final Property<KcInfo> ps = new Property<>(__INSTANCE, 10, 11, String.class, "ps");

  public static final Property<KcInfo> js = new Property<>(__INSTANCE, 11, 12, String.class, "js");

  public static final Property<KcInfo> cw = new Property<>(__INSTANCE, 12, 13, String.class, "cw");

  /**
   * The only boolean property; every other property except id is a String.
   */
  public static final Property<KcInfo> isSelect = new Property<>(__INSTANCE, 13, 14, boolean.class, "isSelect");

  public static final Property<KcInfo> square = new Property<>(__INSTANCE, 14, 19, String.class, "square");

  public static final Property<KcInfo> lastjs = new Property<>(__INSTANCE, 15, 20, String.class, "lastjs");

  public static final Property<KcInfo> lastfs = new Property<>(__INSTANCE, 16, 21, String.class, "lastfs");

  public static final Property<KcInfo> squareShow = new Property<>(__INSTANCE, 17, 22, String.class, "squareShow");

  public static final Property<KcInfo> standard = new Property<>(__INSTANCE, 18, 23, String.class, "standard");

  public static final Property<KcInfo> oldJs = new Property<>(__INSTANCE, 19, 24, String.class, "oldJs");

  public static final Property<KcInfo> oldFs = new Property<>(__INSTANCE, 20, 25, String.class, "oldFs");

  public static final Property<KcInfo> kcjs = new Property<>(__INSTANCE, 21, 26, String.class, "kcjs");

  public static final Property<KcInfo> kcfs = new Property<>(__INSTANCE, 22, 27, String.class, "kcfs");

  public static final Property<KcInfo> originalJs = new Property<>(__INSTANCE, 23, 28, String.class, "originalJs");

  public static final Property<KcInfo> byJs = new Property<>(__INSTANCE, 24, 29, String.class, "byJs");

  /**
   * Entries must follow each property's second constructor argument, from 0 through 24 for 25
   * entries. The array sits after the properties, so it holds initialized values and no nulls.
   */
  @SuppressWarnings("unchecked")
  public static final Property<KcInfo>[] __ALL_PROPERTIES = new Property[]{
      id,
      num,
      kcId,
      brand,
      bh,
      breed,
      level,
      width,
      thickness,
      length,
      ps,
      js,
      cw,
      isSelect,
      square,
      lastjs,
      lastfs,
      squareShow,
      standard,
      oldJs,
      oldFs,
      kcjs,
      kcfs,
      originalJs,
      byJs
  };

  /**
   * Must come after id for the same textual-order reason as __INSTANCE; getIdProperty returns it.
   */
  public static final Property<KcInfo> __ID_PROPERTY = id;

  @Override
  public Class<KcInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<KcInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<KcInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<KcInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<KcInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class KcInfoIdGetter implements IdGetter<KcInfo> {
    /**
     * Reads the id directly through getId, with no null handling, unlike UserBeanIdGetter;
     * getIdGetter hands this getter out.
     */
    @Override
    public long getId(KcInfo object) {
      return object.getId();
    }
  }
}
