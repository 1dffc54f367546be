/*
 * Writes UserBean objects through an ObjectBox cursor. put reads each String field and passes the
 * fields in three batches of four to collect400000, then writes the id that the store returns back
 * onto the entity. Property ids are cached from UserBean_ when the class loads, and Factory lets
 * the store create this cursor for a transaction.
 */
package com.calrira.app.zhonglin.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserBeanCursor extends Cursor<UserBean> {
  /**
   * Shared with UserBean_, so getId here also turns a null id into 0.
   */
  private static final UserBean_.UserBeanIdGetter ID_GETTER = UserBean_.__ID_GETTER;

  /**
   * Model ids read from UserBean_; for example, role resolves to 12 and wxLogin to 19. They must
   * match the ids in MyObjectBox.getModel.
   */
  private final static int __ID_userId = UserBean_.userId.id;
  private final static int __ID_role = UserBean_.role.id;
  private final static int __ID_avatar = UserBean_.avatar.id;
  private final static int __ID_name = UserBean_.name.id;
  private final static int __ID_tel = UserBean_.tel.id;
  private final static int __ID_renzheng = UserBean_.renzheng.id;
  private final static int __ID_rzType = UserBean_.rzType.id;
  private final static int __ID_companyMy = UserBean_.companyMy.id;
  private final static int __ID_cph = UserBean_.cph.id;
  private final static int __ID_password = UserBean_.password.id;
  private final static int __ID_account = UserBean_.account.id;
  private final static int __ID_wxLogin = UserBean_.wxLogin.id;

  public UserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, UserBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(UserBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(UserBean entity) {
    String userId = entity.getUserId();
    // A null field is sent with id 0 instead of its property id, so that slot in the batch carries
    // no value. Every field below follows the same pattern.
    int __id1 = userId != null ? __ID_userId : 0;
    String role = entity.getRole();
    int __id12 = role != null ? __ID_role : 0;
    String avatar = entity.getAvatar();
    int __id4 = avatar != null ? __ID_avatar : 0;
    String name = entity.getName();
    int __id5 = name != null ? __ID_name : 0;
    // The first batch carries PUT_FLAG_FIRST and an object id of 0; only the final call passes the
    // real id and yields the assigned one.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, userId, __id12, role, __id4, avatar, __id5, name);
    String tel = entity.getTel();
    int __id13 = tel != null ? __ID_tel : 0;
    String renzheng = entity.getRenzheng();
    int __id8 = renzheng != null ? __ID_renzheng : 0;
    String rzType = entity.getRzType();
    int __id14 = rzType != null ? __ID_rzType : 0;
    String companyMy = entity.getCompanyMy();
    int __id15 = companyMy != null ? __ID_companyMy : 0;
    // This middle batch carries no flag, because it falls between the first and the completing
    // call for the same object.
    collect400000(cursor, 0, 0, __id13, tel, __id8, renzheng, __id14, rzType, __id15, companyMy);
    Long id = entity.getId();
    String cph = entity.getCph();
    int __id16 = cph != null ? __ID_cph : 0;
    String password = entity.getPassword();
    int __id17 = password != null ? __ID_password : 0;
    String account = entity.getAccount();
    int __id18 = account != null ? __ID_account : 0;
    String wxLogin = entity.getWxLogin();
    int __id19 = wxLogin != null ? __ID_wxLogin : 0;
    // The last batch carries PUT_FLAG_COMPLETE and the entity's id, with a null id sent as 0.
    // ObjectBox treats id 0 as a new object and returns a fresh id; an existing id comes back as
    // given.
    long __assignedId = collect400000(cursor, id != null ? id.longValue() : 0, PUT_FLAG_COMPLETE, __id16, cph, __id17, password, __id18, account, __id19, wxLogin);
    // Writing the returned id back means a later put of the same object updates it instead of
    // inserting another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<UserBean> {
    @Override
    public Cursor<UserBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new UserBeanCursor(tx, cursor, boxStore);
    }
  }
}
