// Part of the replacement backend: the verification, region, driver and bill endpoints.
package server;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PersonActions {
    static final String[] PERSON = {"name", "gender", "tel", "cardnumber"};
    static final String[] COMPANY = {"companyName", "shortName", "companyCode", "licenseNumber", "dateStart", "dateEnd",
            "PROVINCE", "CITY", "AREA", "address", "name", "phone", "khName", "khBank", "khAccount", "ic"};

    static void register(Backend b) {
        b.on("main!grrztj", q -> {
            Map<String, Object> user = user(b, q);
            Map<String, String> info = info(q, "name", "tel", "cardnumber");
            String pic = picture(b, q.get("pic"));
            Map<String, Object> row = submit(b, "grrz", user, info, PERSON);
            if (pic != null || row.get("pic") == null) {
                row.put("pic", pic == null ? "" : pic);
            }
            user.put("rzType", "0");
            return "提交成功，请等待审核";
        });
        b.on("main!grrzInfo", q -> rowOf(b, "grrz", user(b, q)));
        b.on("main!qyrztj", q -> {
            Map<String, Object> user = user(b, q);
            Map<String, String> info = info(q, "companyName", "shortName", "licenseNumber", "dateStart", "AREA",
                    "address", "name", "phone", "khName", "khBank", "khAccount");
            Map<String, Object> area = Backend.find(b.table("pcd"), "id", info.get("AREA"));
            Map<String, Object> city = area == null ? null : Backend.find(b.table("pcd"), "id", String.valueOf(area.get("parentId")));
            if (city == null || !city.get("id").equals(info.get("CITY")) || !city.get("parentId").equals(info.get("PROVINCE"))) {
                throw new Refusal("省市区不正确");
            }
            String pic = picture(b, q.get("pic"));
            if (pic == null) {
                throw new Refusal("请提交执照照片");
            }
            submit(b, "qyrz", user, info, COMPANY).put("pic", pic);
            user.put("rzType", "1");
            return "提交成功，请等待审核";
        });
        b.on("main!qyrzInfo", q -> {
            Map<String, Object> reply = rowOf(b, "qyrz", user(b, q));
            for (String key : new String[]{"PROVINCE", "CITY", "AREA"}) {
                Map<String, Object> region = Backend.find(b.table("pcd"), "id", (String) reply.get(key));
                reply.put(key + "id", reply.get(key));
                reply.put(key, region == null ? "" : region.get("name"));
            }
            return reply;
        });
        b.on("main!pcd", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> region : b.table("pcd")) {
                if (region.get("parentId").equals(q.get("id"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", region.get("id"));
                    item.put("name", region.get("name"));
                    list.add(item);
                }
            }
            return list;
        });
        b.on("driver!driverInfo", q -> {
            Map<String, Object> user = user(b, q);
            if ("1".equals(user.get("role"))) {
                throw new Refusal("暂无车辆信息");
            }
            return rowOf(b, "drivers", user);
        });
        b.on("main!billcx", q -> {
            String userId = String.valueOf(user(b, q).get("userId"));
            List<Map<String, Object>> bills = new ArrayList<>();
            for (Map<String, Object> bill : b.table("bills")) {
                if (userId.equals(bill.get("userId"))) {
                    bills.add(bill);
                }
            }
            return Backend.page(bills, q);
        });
        b.on("main!bill", q -> {
            String userId = String.valueOf(user(b, q).get("userId"));
            boolean owned = false;
            for (Map<String, Object> bill : b.table("bills")) {
                owned |= bill.get("id").equals(q.get("id")) && userId.equals(bill.get("userId"));
            }
            if (!owned) {
                throw new Refusal("账单不存在");
            }
            String from = q.get("dateStart") == null ? "" : q.get("dateStart");
            String to = q.get("dateEnd") == null ? "" : q.get("dateEnd");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : b.table("billItems")) {
                String date = String.valueOf(item.get("date"));
                if (item.get("billId").equals(q.get("id")) && (from.isEmpty() || date.compareTo(from) >= 0)
                        && (to.isEmpty() || date.compareTo(to) <= 0)) {
                    items.add(item);
                }
            }
            return Backend.page(items, q);
        });
    }

    private static Map<String, Object> user(Backend b, Req q) throws Refusal {
        Map<String, Object> user = AccountActions.byId(b, q.get("userId"));
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return user;
    }

    /** The "info" JSON of a submission; each named field must be filled. */
    private static Map<String, String> info(Req q, String... required) throws Refusal {
        Map<String, String> info;
        try {
            info = Backend.GSON.fromJson(q.get("info"), new TypeToken<Map<String, String>>() {}.getType());
        } catch (JsonParseException e) {
            info = null;
        }
        if (info == null) {
            throw new Refusal("认证信息不完整");
        }
        for (String key : required) {
            if (info.get(key) == null || info.get(key).trim().isEmpty()) {
                throw new Refusal("认证信息不完整");
            }
        }
        return info;
    }

    /** Creates or replaces the user's verification of one kind; an approved one stays. */
    private static Map<String, Object> submit(Backend b, String table, Map<String, Object> user,
                                              Map<String, String> info, String[] keys) throws Refusal {
        String userId = String.valueOf(user.get("userId"));
        Map<String, Object> row = Backend.find(b.table(table), "userId", userId);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("userId", userId);
            b.table(table).add(row);
        } else if ("3".equals(row.get("status"))) {
            throw new Refusal("认证已通过，无需重复提交");
        }
        for (String key : keys) {
            row.put(key, info.get(key) == null ? "" : info.get(key).trim());
        }
        row.put("status", "1");
        user.put("rzStatus", "1");
        return row;
    }

    /** The Base64 picture kept and its address, or null when none was sent. */
    private static String picture(Backend b, String base64) throws Refusal {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        try {
            return b.keep(Base64.getMimeDecoder().decode(base64.trim()), "jpg");
        } catch (IllegalArgumentException e) {
            throw new Refusal("图片格式不正确");
        }
    }

    /** A copy of the user's row in the table, for the reply. */
    private static Map<String, Object> rowOf(Backend b, String table, Map<String, Object> user) throws Refusal {
        Map<String, Object> row = Backend.find(b.table(table), "userId", String.valueOf(user.get("userId")));
        if (row == null) {
            throw new Refusal("暂无信息");
        }
        return new LinkedHashMap<>(row);
    }
}
