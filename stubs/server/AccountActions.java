// Part of the replacement backend: the sign-in, version, home page and account endpoints.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountActions {
    static void register(Backend b) {
        b.on("user!login", q -> {
            Map<String, Object> user = user(b, q.get("account"), q.get("role"));
            if (user == null || !String.valueOf(user.get("password")).equals(q.get("password"))) {
                throw new Refusal("用户名或密码错误");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            for (String key : new String[]{"userId", "name", "avator", "rzStatus", "tel", "rzType", "companyMy", "cph", "wxLogin"}) {
                reply.put(key, user.get(key) == null ? "" : String.valueOf(user.get(key)));
            }
            return reply;
        });
    }

    /** The user with this account (compared trimmed, case-insensitive) and role, or null. */
    static Map<String, Object> user(Backend b, String account, String role) {
        for (Map<String, Object> user : b.table("users")) {
            if (account != null && String.valueOf(user.get("account")).equalsIgnoreCase(account.trim())
                    && String.valueOf(user.get("role")).equals(role)) {
                return user;
            }
        }
        return null;
    }

    /** The user with this userId, or null. */
    static Map<String, Object> byId(Backend b, String userId) {
        for (Map<String, Object> user : b.table("users")) {
            if (String.valueOf(user.get("userId")).equals(userId)) {
                return user;
            }
        }
        return null;
    }
}
