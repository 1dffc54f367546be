// Part of the replacement backend: the inbound, driver instruction, history and rating endpoints.
package server;

import static server.Backend.find;
import static server.Backend.s;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RecordActions {
    /** Grade codes as the rating form sends them, and the words the comment list shows. */
    private static final List<String> GRADES = Arrays.asList("满意", "一般", "不满意");
    /** The plan status columns, one per staff post. */
    private static final String[] POSTS = {"fork", "tally", "qdz", "shz"};

    static void register(Backend b) {
        b.on("main!rkdt", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : b.table("inOrders")) {
                if (s(order, "userId").equals(q.get("userId")) && s(order, "orderNumber").contains(str(q.get("orderNumber")))) {
                    rows.add(order);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : Backend.page(rows, q)) {
                int waiting = 0, entered = 0;
                for (Map<String, Object> box : b.table("boxes")) {
                    if (s(box, "orderNumber").equals(s(order, "orderNumber"))) {
                        if ("未入库".equals(s(box, "status"))) waiting++;
                        else entered++;
                    }
                }
                Map<String, Object> out = pick(order, "orderNumber", "platform");
                out.put("wrcnt", String.valueOf(waiting));
                out.put("rkcnt", String.valueOf(entered));
                list.add(out);
            }
            return list;
        });
        b.on("main!xdt", q -> {
            String wanted = "2".equals(q.get("status")) ? "已入库" : "3".equals(q.get("status")) ? "已出库" : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> order = find(b.table("inOrders"), "orderNumber", q.get("orderNumberId"));
            for (Map<String, Object> box : b.table("boxes")) {
                if (order != null && s(order, "userId").equals(q.get("userId"))
                        && s(box, "orderNumber").equals(s(order, "orderNumber"))
                        && s(box, "boxNumber").contains(str(q.get("boxNumber")))
                        && (wanted == null || wanted.equals(s(box, "status")))) {
                    rows.add(pick(box, "boxNumber", "dateIn", "status", "area"));
                }
            }
            return Backend.page(rows, q);
        });
        b.on("main!rkxInfo", q -> {
            Map<String, Object> box = find(b.table("boxes"), "boxNumber", q.get("boxId"));
            Map<String, Object> order = box == null ? null : find(b.table("inOrders"), "orderNumber", s(box, "orderNumber"));
            List<Map<String, Object>> rows = new ArrayList<>();
            long js = 0;
            BigDecimal fs = BigDecimal.ZERO;
            for (Map<String, Object> item : b.table("boxItems")) {
                if (order != null && s(order, "userId").equals(q.get("userId")) && s(item, "boxNumber").equals(q.get("boxId"))) {
                    rows.add(pick(item, "brand", "bh", "breed", "level", "width", "thickness", "length", "ps", "js"));
                    js += Long.parseLong(s(item, "js"));
                    fs = fs.add(new BigDecimal(s(item, "fs")));
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("js", String.valueOf(js));
            reply.put("fs", fs.stripTrailingZeros().toPlainString());
            reply.put("dataList", Backend.page(rows, q));
            return reply;
        });
        b.on("driver!rkzl", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String search = str(q.get("search"));
            for (Map<String, Object> job : b.table("inJobs")) {
                if (s(job, "userId").equals(q.get("userId"))
                        && (s(job, "orderNumber").contains(search) || s(job, "boxNumber").contains(search))) {
                    rows.add(pick(job, "orderNumber", "boxNumber", "shpt", "stateSign", "date"));
                }
            }
            return Backend.page(rows, q);
        });
        b.on("driver!qd", q -> {
            for (Map<String, Object> job : b.table("inJobs")) {
                if (s(job, "userId").equals(q.get("userId")) && s(job, "boxNumber").equals(q.get("boxNumber"))
                        && s(job, "orderNumber").equals(q.get("tdh"))) {
                    if ("已签到".equals(s(job, "stateSign"))) throw new Refusal("该箱已签到");
                    job.put("stateSign", "已签到");
                    job.put("signDate", now());
                    return "签到成功";
                }
            }
            throw new Refusal("未找到该入库指令");
        });
        b.on("driver!rkHistory", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : b.table("inJobs")) {
                if (s(job, "userId").equals(q.get("userId")) && "已签到".equals(s(job, "stateSign")) && within(s(job, "signDate"), q)) {
                    Map<String, Object> box = find(b.table("boxes"), "boxNumber", s(job, "boxNumber"));
                    Map<String, Object> out = pick(job, "orderNumber", "boxNumber", "shpt");
                    out.put("status", box == null || "未入库".equals(s(box, "status")) ? "待完成" : "已完成");
                    out.put("date", s(job, "signDate"));
                    rows.add(out);
                }
            }
            rows.sort((x, y) -> s(y, "date").compareTo(s(x, "date")));
            return Backend.page(rows, q);
        });
        b.on("driver!ckzl", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : b.table("outJobs")) {
                if (s(job, "userId").equals(q.get("userId")) && !"已出库".equals(s(job, "statePlate")) && within(s(job, "date"), q)) {
                    rows.add(pick(job, "companyMy", "statePlate", "date", "stateKz", "stateMy", "phone", "name"));
                }
            }
            return Backend.page(rows, q);
        });
        b.on("driver!ckHistory", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : b.table("outJobs")) {
                if (s(job, "userId").equals(q.get("userId")) && within(s(job, "date"), q)) {
                    Map<String, Object> out = pick(job, "companyMy", "name", "date");
                    out.put("status", "已出库".equals(s(job, "statePlate")) ? "已完成" : "待完成");
                    rows.add(out);
                }
            }
            rows.sort((x, y) -> s(y, "date").compareTo(s(x, "date")));
            return Backend.page(rows, q);
        });
        b.on("main!saveSafetyNotice", q -> {
            if (AccountActions.byId(b, q.get("userId")) == null) throw new Refusal("用户不存在");
            Map<String, Object> read = new LinkedHashMap<>();
            read.put("userId", q.get("userId"));
            read.put("plateNumber", str(q.get("plateNumber")));
            read.put("date", now());
            b.table("safetyNotices").add(read);
            return "";
        });
        b.on("user!ckPlanList", q -> {
            String owner = "1".equals(q.get("type")) ? "customerId" : "driverId";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> plan : b.table("plans")) {
                if (s(plan, owner).equals(q.get("userId"))) {
                    Map<String, Object> out = pick(plan, "id", "plers", "title");
                    for (String post : POSTS) out.put(post, "未评论");
                    for (Map<String, Object> c : b.table("comments")) {
                        Map<String, Object> staff = find(b.table("staff"), "id", s(c, "staffId"));
                        if (staff != null && s(c, "planId").equals(s(plan, "id")) && s(c, "userId").equals(q.get("userId"))) {
                            out.put(s(staff, "post"), "已评论");
                        }
                    }
                    rows.add(out);
                }
            }
            return Backend.page(rows, q);
        });
        b.on("user!staffList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : str(q.get("ids")).split(",")) {
                Map<String, Object> staff = find(b.table("staff"), "id", id.trim());
                if (staff == null) continue;
                int[] counts = counts(b, id.trim());
                Map<String, Object> out = pick(staff, "id", "name", "des", "imgHead");
                out.put("satisfiedNum", String.valueOf(counts[0]));
                out.put("commonlyNum", String.valueOf(counts[1]));
                out.put("dissatisfiedNum", String.valueOf(counts[2]));
                rows.add(out);
            }
            return Backend.page(rows, q);
        });
        b.on("user!commentList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : b.table("comments")) {
                if (s(c, "staffId").equals(q.get("staffId")) && ("3".equals(q.get("grade")) || s(c, "grade").equals(q.get("grade")))) {
                    Map<String, Object> user = AccountActions.byId(b, s(c, "userId"));
                    String name = user == null ? "" : s(user, "name");
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("name", "1".equals(s(c, "key")) && !name.isEmpty() ? name.charAt(0) + "**" : name);
                    out.put("des", s(c, "content"));
                    out.put("grade", GRADES.get(Integer.parseInt(s(c, "grade"))));
                    out.put("commentDate", s(c, "commentDate"));
                    out.put("pics", s(c, "pics"));
                    rows.add(out);
                }
            }
            rows.sort((x, y) -> s(y, "commentDate").compareTo(s(x, "commentDate")));
            int[] counts = counts(b, q.get("staffId"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("my", counts[0]);
            reply.put("yb", counts[1]);
            reply.put("bmy", counts[2]);
            reply.put("datalist", Backend.page(rows, q));
            return reply;
        });
        b.on("user!jumpRelease", q -> {
            try {
                checkRating(b, q);
                return "";
            } catch (Refusal r) {
                return r.getMessage();
            }
        });
        b.on("user!release", q -> {
            checkRating(b, q);
            if (!Arrays.asList("0", "1", "2").contains(q.get("grade"))) throw new Refusal("请选择评价等级");
            List<Req.Upload> pics = q.files("pics");
            if (pics.size() > 9) throw new Refusal("最多上传9张图片");
            List<String> urls = new ArrayList<>();
            for (Req.Upload pic : pics) urls.add(b.keep(pic));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", b.nextId("comments"));
            c.put("planId", q.get("id"));
            c.put("staffId", q.get("staffId"));
            c.put("userId", q.get("userId"));
            c.put("type", q.get("type"));
            c.put("grade", q.get("grade"));
            c.put("key", "1".equals(q.get("key")) ? "1" : "0");
            c.put("content", str(q.get("content")));
            c.put("pics", String.join(",", urls));
            c.put("commentDate", now());
            b.table("comments").add(c);
            return "评论成功";
        });
    }

    /** Refuses a rating of a staff member who is not on the plan, or one the user already gave for it. */
    private static void checkRating(Backend b, Req q) throws Refusal {
        Map<String, Object> plan = find(b.table("plans"), "id", q.get("id"));
        if (plan == null || !Arrays.asList(s(plan, "plers").split(",")).contains(q.get("staffId"))) {
            throw new Refusal("该人员不在此计划中");
        }
        for (Map<String, Object> c : b.table("comments")) {
            if (s(c, "planId").equals(q.get("id")) && s(c, "staffId").equals(q.get("staffId")) && s(c, "userId").equals(q.get("userId"))) {
                throw new Refusal("您已评价过该人员");
            }
        }
    }

    /** How many satisfied, average and dissatisfied ratings a staff member has. */
    private static int[] counts(Backend b, String staffId) {
        int[] counts = new int[3];
        for (Map<String, Object> c : b.table("comments")) {
            if (s(c, "staffId").equals(staffId)) counts[Integer.parseInt(s(c, "grade"))]++;
        }
        return counts;
    }

    /** Whether a "yyyy-MM-dd..." date lies in the request's dateStart..dateEnd (either may be empty). */
    private static boolean within(String date, Req q) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        String start = str(q.get("dateStart")), end = str(q.get("dateEnd"));
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) out.put(key, s(row, key));
        return out;
    }

    private static String str(String value) {
        return value == null ? "" : value.trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
