/*
 * Describes the UserBean entity to ObjectBox in the same shape as KcInfo_. Thirteen Property
 * constants map fields to an index in __ALL_PROPERTIES and a model id. The EntityInfo methods
 * expose these constants together with the id getter and UserBeanCursor's factory. MyObjectBox
 * registers __INSTANCE, UserBeanCursor reads its property ids and id getter from here, and the ids
 * must match those in MyObjectBox.getModel.
 */
package com.calrira.app.zhonglin.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserBean_ implements EntityInfo<UserBean> {

  public static final String __DB_NAME = "UserBean";

  /**
   * Matches the id 1 that MyObjectBox.getModel gives UserBean.
   */
  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "UserBean";

  public static final Class<UserBean> __ENTITY_CLASS = UserBean.class;

  public static final CursorFactory<UserBean> __CURSOR_FACTORY = new UserBeanCursor.Factory();

  @Internal
  static final UserBeanIdGetter __ID_GETTER = new UserBeanIdGetter();

  /**
   * Declared before the properties because static fields initialize in textual order and each
   * Property takes this instance.
   */
  public final static UserBean_ __INSTANCE = new UserBean_();

  /**
   * The id is a boxed Long, so an entity may carry no id at all; UserBeanIdGetter maps that case
   * to 0.
   */
  public static final Property<UserBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  public static final Property<UserBean> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

  /**
   * Index 2 in __ALL_PROPERTIES but model id 12, because model ids are not contiguous.
   */
  public static final Property<UserBean> role = new Property<>(__INSTANCE, 2, 12, String.class, "role");

  public static final Property<UserBean> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

  public static final Property<UserBean> name = new Property<>(__INSTANCE, 4, 5, String.class, "name");

  public static final Property<UserBean> tel = new Property<>(__INSTANCE, 5, 13, String.class, "tel");

  public static final Property<UserBean> renzheng = new Property<>(__INSTANCE, 6, 8, String.class, "renzheng");

  public static final Property<UserBean> rzType = new Property<>(__INSTANCE, 7, 14, String.class, "rzType");

  public static final Property<UserBean> companyMy = new Property<>(__INSTANCE, 8, 15, String.class, "companyMy");

  public static final Property<UserBean> cph = new Property<>(__INSTANCE, 9, 16, String.class, "cph");

  public static final Property<UserBean> password = new Property<>(__INSTANCE, 10, 17, String.class, "password");

  public static final Property<UserBean> account = new Property<>(__INSTANCE, 11, 18, String.class, "account");

  public static final Property<UserBean> wxLogin = new Property<>(__INSTANCE, 12, 19, String.class, "wxLogin");

  /**
   * Entries follow each property's second constructor argument, 0 through 12. The array comes
   * after the properties, so none of its entries is null.
   */
  @SuppressWarnings("unchecked")
  public static final Property<UserBean>[] __ALL_PROPERTIES = new Property[]{
      id,
      userId,
      role,
      avatar,
      name,
      tel,
      renzheng,
      rzType,
      companyMy,
      cph,
      password,
      account,
      wxLogin
  };

  public static final Property<UserBean> __ID_PROPERTY = id;

  @Override
  public Class<UserBean> getEntityClass() {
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
  public Property<UserBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<UserBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UserBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UserBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class UserBeanIdGetter implements IdGetter<UserBean> {
    @Override
    public long getId(UserBean object) {
      Long id = object.getId();
      // Unboxing a null Long would throw, so the check returns 0 instead; a new UserBean with no
      // id yields 0, the same value UserBeanCursor.put sends for it.
      return id != null ? id : 0;
    }
  }
}
