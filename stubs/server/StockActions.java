// Part of the replacement backend: the stock query, ownership (bill of lading) and outbound plan endpoints.
package server;

import static server.Backend.find;
import static server.Backend.s;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class StockActions {
    /** The option groups of the stock filter, each with the stock column it narrows. */
    private static final String[] GROUPS = {"brand", "breed", "level", "thickness", "width", "length", "companyKz", "standard"};

    static void register(Backend b) {
        b.on("main!stock", q -> {
            List<Map<String, Object>> rows = filter(b, q.get("userId"), condition(q.get("condition")), true);
            List<Map<String, Object>> list = new ArrayList<>();
            long js = 0;
            double fs = 0;
            for (Map<String, Object> row : rows) {
                js += num(row.get("js")).longValue();
                fs += num(row.get("square")).doubleValue();
            }
            for (Map<String, Object> row : Backend.page(rows, q)) {
                Map<String, Object> out = stockRow(row);
                out.put("fs", s(row, "square"));
                list.add(out);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("js", String.valueOf(js));
            reply.put("fs", round(fs));
            reply.put("stockList", list);
            return reply;
        });
        b.on("main!stockNew", q -> {
            Set<String> ids = new LinkedHashSet<>(Arrays.asList(str(q.get("ids")).split(",")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : filter(b, q.get("userId"), condition(q.get("condition")), true)) {
                if (!ids.contains(s(row, "id"))) rows.add(row);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : Backend.page(rows, q)) {
                long free = free(b, row, q.get("id"));
                Map<String, Object> out = stockRow(row);
                out.put("js", String.valueOf(free));
                out.put("square", volume(row, free));
                list.add(out);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("stockList", list);
            return reply;
        });
        b.on("main!stockCondition", q -> options(b, q.get("userId"), new LinkedHashMap<>()));
        b.on("main!stockConditionJoin", q -> options(b, q.get("userId"), condition(q.get("condition"))));

        b.on("main!hqcx", q -> {
            List<Map<String, Object>> bills = new ArrayList<>();
            for (Map<String, Object> bill : b.table("hqBills")) {
                if (s(bill, "userId").equals(q.get("userId")) && s(bill, "orderNumber").contains(str(q.get("orderNumber")))
                        && (str(q.get("kzgs")).isEmpty() || s(bill, "companyKzId").equals(q.get("kzgs")))) {
                    bills.add(bill);
                }
            }
            double in = 0, out = 0, fh = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> bill : bills) {
                double released = 0;
                for (Map<String, Object> r : b.table("hqReleases")) {
                    if (s(r, "billId").equals(s(bill, "id"))) released += num(r.get("fhfs")).doubleValue();
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", s(bill, "id"));
                row.put("orderNumber", s(bill, "orderNumber"));
                row.put("rkfs", round(num(bill.get("rkfs")).doubleValue()));
                row.put("ckfs", round(num(bill.get("ckfs")).doubleValue()));
                row.put("fhfs", round(released));
                row.put("syfs", round(num(bill.get("rkfs")).doubleValue() - num(bill.get("ckfs")).doubleValue() - released));
                in += num(bill.get("rkfs")).doubleValue();
                out += num(bill.get("ckfs")).doubleValue();
                fh += released;
                rows.add(row);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("instock", round(in));
            reply.put("outstock", round(out));
            reply.put("fh", round(fh));
            reply.put("rest", round(in - out - fh));
            reply.put("hqList", Backend.page(rows, q));
            return reply;
        });
        b.on("main!fhmx", q -> {
            String tdh = str(q.get("tdh")), search = str(q.get("search"));
            String from = str(q.get("dateStart")), to = str(q.get("dateEnd"));
            List<Map<String, Object>> rows = new ArrayList<>();
            long js = 0;
            double fs = 0;
            for (Map<String, Object> r : b.table("hqReleases")) {
                String date = s(r, "dateZh");
                if (s(r, "billId").equals(tdh) && (search.equals(tdh) || s(r, "orderNumber").contains(search))
                        && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"orderNumber", "companyKz", "dateZh", "fhjs", "fhfs"}) row.put(key, s(r, key));
                    rows.add(row);
                    js += num(r.get("fhjs")).longValue();
                    fs += num(r.get("fhfs")).doubleValue();
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("js", String.valueOf(js));
            reply.put("fs", round(fs));
            reply.put("fhList", Backend.page(rows, q));
            return reply;
        });

        b.on("main!outPlan0", q -> {
            String plate = str(q.get("plateNumer")).toUpperCase();
            String from = str(q.get("dateStart")), to = str(q.get("dateEnd"));
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> plans = new ArrayList<>(b.table("outPlans"));
            plans.sort((x, y) -> s(y, "dateOut").compareTo(s(x, "dateOut")));
            for (Map<String, Object> plan : plans) {
                String date = s(plan, "dateOut").length() >= 10 ? s(plan, "dateOut").substring(0, 10) : s(plan, "dateOut");
                if (s(plan, "userId").equals(q.get("userId")) && s(plan, "plateNumber").contains(plate)
                        && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"id", "statusShenhe", "pic", "plateNumber", "dateOut", "kzgsfx", "statusPlan", "statusCar"}) {
                        row.put(key, s(plan, key));
                    }
                    row.put("isEdit", editable(plan) ? "1" : "0");
                    row.put("mygsfx", "1".equals(s(plan, "fx")) ? "已放行" : "未放行");
                    rows.add(row);
                }
            }
            Map<String, Object> rights = rights(b, q.get("userId"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("data", Backend.page(rows, q));
            reply.put("isFxqx", s(rights, "isFxqx").isEmpty() ? "0" : s(rights, "isFxqx"));
            reply.put("isXbqx", s(rights, "isXbqx").isEmpty() ? "0" : s(rights, "isXbqx"));
            return reply;
        });
        b.on("main!getListDataInfo", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            long js = 0;
            double fs = 0;
            for (Map<String, Object> line : lines(b, q.get("id"))) {
                Map<String, Object> stock = find(b.table("stock"), "id", s(line, "kcId"));
                if (stock == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("brand", s(stock, "brand"));
                row.put("parcelNum", s(stock, "bh"));
                row.put("variety", s(stock, "breed"));
                row.put("rank", s(stock, "level"));
                row.put("piece", s(stock, "ps"));
                row.put("dwl", s(stock, "thickness") + "*" + s(stock, "width") + "*" + s(stock, "length"));
                row.put("square", s(line, "square"));
                row.put("standard", s(stock, "standard"));
                row.put("quantity", s(line, "js"));
                rows.add(row);
                js += num(line.get("js")).longValue();
                fs += num(line.get("square")).doubleValue();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("data", rows);
            reply.put("js", String.valueOf(js));
            reply.put("fs", round(fs));
            return reply;
        });
        b.on("main!outPlanDetailKc", q -> {
            Map<String, Object> plan = plan(b, q.get("userId"), q.get("planId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            long js = 0;
            double fs = 0;
            for (Map<String, Object> line : lines(b, s(plan, "id"))) {
                Map<String, Object> stock = find(b.table("stock"), "id", s(line, "kcId"));
                if (stock == null) continue;
                long free = free(b, stock, s(plan, "id"));
                Map<String, Object> row = stockRow(stock);
                row.put("storageLocationName", s(stock, "cw"));
                row.put("js", s(line, "js"));
                row.put("square", s(line, "square"));
                row.put("kcjs", String.valueOf(free));
                row.put("kcfs", volume(stock, free));
                rows.add(row);
                js += num(line.get("js")).longValue();
                fs += num(line.get("square")).doubleValue();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("js", String.valueOf(js));
            reply.put("fs", round(fs));
            reply.put("stockList", rows);
            return reply;
        });
        b.on("main!outPlanDetailKcEdit", q -> {
            Map<String, Object> stock = find(b.table("stock"), "id", q.get("id"));
            if (stock == null) throw new Refusal("库存不存在");
            long js = parseCount(q.get("js"));
            if (js > free(b, stock, q.get("planId"))) throw new Refusal("出库件数不能大于库存总数");
            return volume(stock, js);
        });
        b.on("main!outPlanAddNew2", q -> {
            if (AccountActions.byId(b, q.get("userId")) == null) throw new Refusal("用户不存在");
            if (str(q.get("plateNumber")).trim().isEmpty()) throw new Refusal("请输入车牌号");
            List<Map<String, Object>> lines = checkLines(b, q.get("kcDate"), null);
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", b.nextId("outPlans"));
            plan.put("userId", q.get("userId"));
            plan.put("dateOut", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            plan.put("statusShenhe", "0");
            plan.put("statusPlan", "未受理");
            plan.put("statusCar", "未放行");
            plan.put("kzgsfx", "未放行");
            List<String> pics = new ArrayList<>();
            for (Req.Upload upload : q.files("upFiles")) pics.add(b.keep(upload));
            plan.put("pic", String.join(",", pics));
            plan.put("pic2", "");
            save(b, plan, q, lines);
            b.table("outPlans").add(plan);
            return "操作成功";
        });
        b.on("main!outPlanDetail0", q -> {
            Map<String, Object> plan = plan(b, q.get("userId"), q.get("planId"));
            Map<String, Object> reply = new LinkedHashMap<>();
            for (String key : new String[]{"companyMy", "plateNumber", "tel", "fx", "sendDate", "remark", "pic2"}) {
                reply.put(key, s(plan, key));
            }
            reply.put("contact", s(plan, "zkTel"));
            // The seed names its loading pictures relative to the server: their addresses on this machine.
            List<String> pic2 = new ArrayList<>();
            for (String pic : s(plan, "pic2").split(",")) {
                if (!pic.isEmpty()) pic2.add(b.url() + pic);
            }
            reply.put("pic2", String.join(",", pic2));
            List<Map<String, Object>> ckdata = new ArrayList<>();
            for (Map<String, Object> line : lines(b, s(plan, "id"))) {
                Map<String, Object> stock = find(b.table("stock"), "id", s(line, "kcId"));
                if (stock == null) continue;
                Map<String, Object> row = stockRow(stock);
                row.put("storageLocationName", s(stock, "cw"));
                row.put("js", s(line, "js"));
                row.put("square", s(line, "square"));
                row.put("lastjs", s(line, "js"));
                row.put("lastfs", s(line, "square"));
                long free = free(b, stock, s(plan, "id"));
                row.put("kcjs", String.valueOf(free));
                row.put("kcfs", volume(stock, free));
                ckdata.add(row);
            }
            reply.put("ckdata", ckdata);
            return reply;
        });
        b.on("main!outPlanEdit", q -> {
            Map<String, Object> plan = plan(b, q.get("userId"), q.get("id"));
            if (!editable(plan)) throw new Refusal("出库计划已受理，不能修改");
            if (str(q.get("plateNumber")).trim().isEmpty()) throw new Refusal("请输入车牌号");
            save(b, plan, q, checkLines(b, q.get("kcDate"), s(plan, "id")));
            return "修改成功";
        });
        b.on("main!fangxing", q -> {
            Map<String, Object> plan = plan(b, q.get("userId"), q.get("planId"));
            if (!"1".equals(s(rights(b, q.get("userId")), "isFxqx"))) throw new Refusal("没有放行权限");
            if ("1".equals(s(plan, "fx"))) throw new Refusal("该出库计划已放行");
            plan.put("fx", "1");
            return "放行成功";
        });
    }

    /** Writes the form's fields and the plan's lines (replacing those it held). */
    private static void save(Backend b, Map<String, Object> plan, Req q, List<Map<String, Object>> lines) {
        for (String key : new String[]{"companyMy", "plateNumber", "tel", "zkTel", "sendDate", "remark"}) {
            plan.put(key, str(q.get(key)));
        }
        plan.put("plateNumber", str(q.get("plateNumber")).trim().toUpperCase());
        plan.put("fx", "1".equals(q.get("isFx")) ? "1" : "0");
        b.table("outPlanLines").removeIf(line -> s(line, "planId").equals(s(plan, "id")));
        for (Map<String, Object> line : lines) {
            line.put("planId", s(plan, "id"));
            b.table("outPlanLines").add(line);
        }
    }

    /** Reads kcDate ([{kcId, js, square}]) and refuses an empty list, unknown stock or more pieces than are free. */
    private static List<Map<String, Object>> checkLines(Backend b, String kcDate, String planId) throws Refusal {
        List<Map<String, Object>> sent;
        try {
            sent = Backend.GSON.fromJson(str(kcDate), new TypeToken<List<Map<String, Object>>>() {}.getType());
        } catch (RuntimeException e) {
            throw new Refusal("出库单格式错误");
        }
        if (sent == null || sent.isEmpty()) throw new Refusal("请选择出库单");
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> item : sent) {
            Map<String, Object> stock = find(b.table("stock"), "id", s(item, "kcId"));
            if (stock == null) throw new Refusal("库存不存在");
            long js = parseCount(s(item, "js"));
            if (js <= 0) throw new Refusal("请填写出库件数");
            if (js > free(b, stock, planId)) throw new Refusal("出库件数不能大于库存总数");
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("id", b.nextId("outPlanLines"));
            line.put("kcId", s(stock, "id"));
            line.put("js", String.valueOf(js));
            line.put("square", volume(stock, js));
            lines.add(line);
        }
        return lines;
    }

    /** The signed-in user's plan, or a refusal. */
    private static Map<String, Object> plan(Backend b, String userId, String planId) throws Refusal {
        Map<String, Object> plan = find(b.table("outPlans"), "id", planId);
        if (plan == null || !s(plan, "userId").equals(userId)) throw new Refusal("出库计划不存在");
        return plan;
    }

    /** A plan may be changed until the warehouse accepts it. */
    private static boolean editable(Map<String, Object> plan) {
        return "未受理".equals(s(plan, "statusPlan"));
    }

    private static Map<String, Object> rights(Backend b, String userId) {
        for (Map<String, Object> row : b.table("outPlanRights")) {
            if (s(row, "userId").equals(userId)) return row;
        }
        return new LinkedHashMap<>();
    }

    private static List<Map<String, Object>> lines(Backend b, String planId) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : b.table("outPlanLines")) {
            if (s(line, "planId").equals(planId)) lines.add(line);
        }
        return lines;
    }

    /** Pieces of a stock row not held by plans other than exceptPlan. */
    private static long free(Backend b, Map<String, Object> stock, String exceptPlan) {
        long held = 0;
        for (Map<String, Object> line : b.table("outPlanLines")) {
            if (s(line, "kcId").equals(s(stock, "id")) && !s(line, "planId").equals(str(exceptPlan))) {
                held += num(line.get("js")).longValue();
            }
        }
        return Math.max(0, num(stock.get("js")).longValue() - held);
    }

    /** The volume of pieces pieces of a stock row, in proportion to its whole. */
    private static String volume(Map<String, Object> stock, long pieces) {
        long js = num(stock.get("js")).longValue();
        return js == 0 ? "0" : round(num(stock.get("square")).doubleValue() * pieces / js);
    }

    private static Map<String, Object> stockRow(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[]{"id", "num", "bh", "brand", "breed", "level", "width", "thickness", "length", "ps", "js", "cw", "square", "standard"}) {
            out.put(key, s(row, key));
        }
        return out;
    }

    /** The user's stock rows matching the condition; companyKz holds ids when byId, else names. */
    private static List<Map<String, Object>> filter(Backend b, String userId, Map<String, String> condition, boolean byId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : b.table("stock")) {
            if (s(row, "userId").equals(userId) && s(row, "bh").contains(str(condition.get("parcelnum")))
                    && matches(row, condition, null, byId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether the row fits every group's selection but the skipped one. */
    private static boolean matches(Map<String, Object> row, Map<String, String> condition, String skip, boolean byId) {
        for (String group : GROUPS) {
            List<String> chosen = chosen(condition.get(group));
            if (group.equals(skip) || chosen.isEmpty()) continue;
            String value = "companyKz".equals(group) && byId ? s(row, "companyKzId") : s(row, group);
            if (!chosen.contains(value)) return false;
        }
        return true;
    }

    /** Each group's options still possible under the other groups' selections; chosen ones carry index "1". */
    private static Map<String, Object> options(Backend b, String userId, Map<String, String> condition) {
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String group : GROUPS) {
            List<String> chosen = chosen(condition.get(group));
            Map<String, Map<String, Object>> options = new LinkedHashMap<>();
            for (Map<String, Object> row : b.table("stock")) {
                if (!s(row, "userId").equals(userId) || !matches(row, condition, group, false)) continue;
                String name = s(row, group);
                if (name.isEmpty() || options.containsKey(name)) continue;
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", "companyKz".equals(group) ? s(row, "companyKzId") : name);
                option.put("name", name);
                option.put("index", chosen.contains(name) ? "1" : "0");
                options.put(name, option);
            }
            reply.put(group, new ArrayList<>(options.values()));
        }
        return reply;
    }

    private static Map<String, String> condition(String json) {
        Map<String, String> map = null;
        try {
            map = Backend.GSON.fromJson(str(json), new TypeToken<Map<String, String>>() {}.getType());
        } catch (RuntimeException ignored) {
        }
        return map == null ? new LinkedHashMap<>() : map;
    }

    private static List<String> chosen(String text) {
        List<String> list = new ArrayList<>();
        for (String part : str(text).split(",")) {
            if (!part.trim().isEmpty()) list.add(part.trim());
        }
        return list;
    }

    private static long parseCount(String text) throws Refusal {
        try {
            return Long.parseLong(str(text).trim());
        } catch (NumberFormatException e) {
            throw new Refusal("请填写出库件数");
        }
    }

    private static String round(double value) {
        return BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static Number num(Object value) {
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }
}
