package com.calrira.app.zhonglin;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrira.app.zhonglin.bean.UserBean;
import com.calrira.app.zhonglin.constant.Const;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test steps: the replacement backend, a signed-in user, and waiting for replies.
 */
public final class TestSupport {
    private static Backend backend;

    /** The backend with its seed state, and the app pointed at it. */
    public static Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        backend.reload();
        Const.sServiceUrl = backend.url();
        return backend;
    }

    /** Signs in as loginActivity does: the role, then the user built from the login reply. */
    @SuppressWarnings("unchecked")
    public static UserBean signIn(String account, String password, String role) {
        Map<String, String> form = new HashMap<>();
        form.put("account", account.trim().toUpperCase());
        form.put("password", password);
        form.put("role", role);
        Map<String, String> map;
        if (backend == null) {
            backend();
        }
        try {
            map = (Map<String, String>) Backend.GSON.fromJson(Backend.GSON.toJson(backend.call("user!login", form)), Map.class);
        } catch (server.Refusal r) {
            throw new AssertionError(r.getMessage());
        }
        MyApplication.sApp.setRole(role);
        UserBean bean = new UserBean();
        bean.setUserId(map.get("userId"));
        bean.setName(map.get("name"));
        bean.setRole(role);
        bean.setAvatar(map.get("avator"));
        bean.setRenzheng(map.get("rzStatus"));
        bean.setTel(map.get("tel"));
        bean.setAccount(account);
        bean.setRzType(map.get("rzType"));
        bean.setCompanyMy(map.get("companyMy"));
        bean.setCph(map.get("cph"));
        bean.setWxLogin(map.get("wxLogin"));
        bean.setPassword(password);
        MyApplication.sApp.setUserInfo(bean);
        return bean;
    }

    /** Runs the main looper (its clock moving on) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every text shown under a view, joined with newlines (for assertions on what a screen shows). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Runs what is posted, so that ButterKnife's debounced clicks work again in the next test. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private TestSupport() {
    }
}
