/*
 * Checks MyApplication's signed-in user and held stock list directly, with no screen: setting a
 * new user replaces the old one and null clears it. Adding a held line again replaces it in place,
 * and deleting one by id keeps the order of the rest.
 */
package com.calrira.app.zhonglin;

import com.calrira.app.zhonglin.bean.KcInfo;
import com.calrira.app.zhonglin.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules of MyApplication's store that signing in and the outbound plan screens rest on.
 */
@RunWith(BoxRunner.class)
public class StoreTest {

    /**
     * Builds a bare user with only id and userId set, enough for the replacement check.
     */
    private static UserBean user(String userId) {
        UserBean bean = new UserBean();
        bean.setId(0L);
        bean.setUserId(userId);
        return bean;
    }

    @Test
    public void signingInAgainReplacesTheUserAndSigningOutClearsIt() {
        MyApplication.sApp.setUserInfo(user("1"));
        MyApplication.sApp.setUserInfo(user("2"));
        assertEquals("2", MyApplication.sApp.getUserInfo().getUserId());
        MyApplication.sApp.setUserInfo(null);
        assertNull(MyApplication.sApp.getUserInfo());
    }

    @Test
    public void aHeldStockLineIsReplacedAndRemovingOneLeavesTheOthers() {
        for (String kcId : new String[]{"a", "b", "c"}) {
            KcInfo line = new KcInfo();
            line.setKcId(kcId);
            line.setJs("1");
            MyApplication.sApp.addKcInfo(line);
        }
        KcInfo held = MyApplication.sApp.getKcInfo().get(1);
        held.setJs("5");
        // Adding the line already held, now with js 5, keeps the size at 3 and changes row 1 in
        // place.
        MyApplication.sApp.addKcInfo(held);
        List<KcInfo> lines = MyApplication.sApp.getKcInfo();
        assertEquals(3, lines.size());
        assertEquals("5", lines.get(1).getJs());

        // Deleting by the first line's id removes only it; b and c keep their order.
        MyApplication.sApp.getdelKcInfo(lines.get(0).getId());
        lines = MyApplication.sApp.getKcInfo();
        assertEquals(2, lines.size());
        assertEquals("b", lines.get(0).getKcId());
        assertEquals("c", lines.get(1).getKcId());
    }
}
