// Part of the replacement backend: the sign-in, version, home page and account endpoints.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        b.on("user!getVersionInfo", q -> {
            for (Map<String, Object> version : b.table("versions")) {
                if (String.valueOf(version.get("type")).equals(q.get("type"))) {
                    Map<String, Object> reply = new LinkedHashMap<>();
                    for (String key : new String[]{"verCode", "updateFlag", "verInfo"}) {
                        reply.put(key, String.valueOf(version.get(key)));
                    }
                    reply.put("url", b.keep(pack(version), "apk"));
                    return reply;
                }
            }
            throw new Refusal("没有该类型的版本信息");
        });
        b.on("main!homepageNew", q -> {
            Map<String, Object> user = byId(b, q.get("userId"));
            if (user == null) {
                throw new Refusal("用户不存在");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            List<Map<String, Object>> banners = new ArrayList<>(), companies = new ArrayList<>();
            for (Map<String, Object> row : b.table("banners")) {
                Map<String, Object> banner = new LinkedHashMap<>(row);
                banner.put("picUrl", b.url() + row.get("picUrl"));
                banners.add(banner);
            }
            // The customer's home lists the companies that the directory tags 推荐 (CompanyAdapter: isRecommend "0").
            for (Map<String, Object> row : "1".equals(user.get("role")) ? b.table("companyDirectory") : new ArrayList<Map<String, Object>>()) {
                if ("0".equals(row.get("isRecommend"))) {
                    Map<String, Object> company = new LinkedHashMap<>();
                    for (String key : new String[]{"name", "des", "content", "jumpType"}) {
                        company.put(key, String.valueOf(row.get(key)));
                    }
                    company.put("comImg", b.url() + row.get("imgUrl"));
                    companies.add(company);
                }
            }
            reply.put("banner", banners);
            reply.put("companyList", companies);
            String notice = "";
            for (Map<String, Object> row : b.table("notices")) {
                if ("1".equals(String.valueOf(row.get("type")))) {
                    notice = String.valueOf(row.get("content"));
                    break;
                }
            }
            reply.put("notice", notice);
            for (String key : new String[]{"hqcx", "ckgl", "kccx", "rkgl", "sjfx", "kzcgj", "hdcgj"}) {
                reply.put(key, user.get(key) == null ? "0" : String.valueOf(user.get(key)));
            }
            reply.put("rzStatus", String.valueOf(user.get("rzStatus")));
            return reply;
        });
        b.on("user!registerK", q -> {
            Map<String, Object> user = newUser(b, q, "1");
            user.put("name", q.get("name"));
            user.put("tel", q.get("account"));
            for (String key : new String[]{"hqcx", "ckgl", "kccx", "rkgl", "sjfx", "kzcgj", "hdcgj"}) {
                user.put(key, "1");
            }
            return "注册成功";
        });
        b.on("user!registerSNew", q -> {
            List<Req.Upload> idPhoto = q.files("idPhoto"), agreement = q.files("proAgreement");
            if (blank(q.get("cph")) || idPhoto.isEmpty()) {
                throw new Refusal("请填写车牌号并上传身份证照片");
            }
            Map<String, Object> user = newUser(b, q, "2");
            user.put("name", q.get("name"));
            user.put("tel", q.get("account"));
            user.put("cph", q.get("cph").trim().toUpperCase());
            user.put("idPhoto", b.keep(idPhoto.get(0)));
            user.put("proAgreement", agreement.isEmpty() ? "" : b.keep(agreement.get(0)));
            return "注册成功";
        });
        b.on("user!passwordForgot", q -> {
            if (blank(q.get("password"))) {
                throw new Refusal("请输入新密码");
            }
            int changed = 0;
            for (Map<String, Object> user : b.table("users")) {
                if (q.get("account") != null && String.valueOf(user.get("account")).equalsIgnoreCase(q.get("account").trim())
                        && String.valueOf(user.get("tel")).equals(q.get("tel"))) {
                    user.put("password", q.get("password"));
                    changed++;
                }
            }
            if (changed == 0) {
                throw new Refusal("账号与手机号不匹配");
            }
            return "密码已重置，请使用新密码登录";
        });
        b.on("user!passwordChange", q -> {
            Map<String, Object> user = byId(b, q.get("userId"));
            if (user == null || !String.valueOf(user.get("password")).equals(q.get("oldPassword"))) {
                throw new Refusal("原密码错误");
            }
            if (blank(q.get("newPassword"))) {
                throw new Refusal("请输入新密码");
            }
            user.put("password", q.get("newPassword"));
            return "密码修改成功";
        });
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Adds a user of this role from the form's account and password; an account already taken is refused. */
    private static Map<String, Object> newUser(Backend b, Req q, String role) throws Refusal {
        if (blank(q.get("account")) || blank(q.get("password")) || blank(q.get("name"))) {
            throw new Refusal("请填写完整信息");
        }
        if (user(b, q.get("account"), role) != null) {
            throw new Refusal("该账号已注册");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", b.nextId("users"));
        user.put("account", q.get("account").trim().toUpperCase());
        user.put("password", q.get("password"));
        user.put("role", role);
        user.put("avator", "");
        user.put("rzStatus", "0");
        user.put("rzType", "");
        user.put("companyMy", "");
        user.put("cph", "");
        user.put("wxLogin", "0");
        b.table("users").add(user);
        return user;
    }

    /** The update package served for a version row: a small zip naming the version it carries. */
    private static byte[] pack(Map<String, Object> version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("verCode=" + version.get("verCode") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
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
        return Backend.find(b.table("users"), "userId", userId);
    }
}
