// Part of the replacement backend: the notice, news, analysis and company directory endpoints.
package server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InfoActions {
    static void register(Backend b) {
        b.on("main!noticeList", q -> Backend.page(rows(b, "notices", "type", q.get("type"),
                "name", "state", "date", "content"), q));
        b.on("main!news", q -> Backend.page(pictures(b, rows(b, "news", "type", q.get("type"),
                "id", "category", "url", "pic", "title", "info"), "pic"), q));
        b.on("main!newsDetail", q -> {
            List<Map<String, Object>> found = pictures(b, rows(b, "news", "id", q.get("id"),
                    "title", "issueDate", "issuer", "info", "pic"), "pic");
            if (found.isEmpty()) throw new Refusal("该资讯不存在");
            return found.get(0);
        });
        b.on("main!companyInfo", q -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("imgUrls", pictures(b, rows(b, "directoryBanners", "type", q.get("type"),
                    "img", "jumpType", "url"), "img"));
            reply.put("companyInfo", pictures(b, rows(b, "companyDirectory", "type", q.get("type"),
                    "name", "des", "imgUrl", "content", "jumpType", "isRecommend"), "imgUrl"));
            return reply;
        });
        b.on("main!rxdt", q -> {
            String tdh = q.get("tdh") == null ? "" : q.get("tdh").trim();
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Map<String, Object> bill : rows(b, "ladingBills", "userId", q.get("userId"),
                    "id", "tdh", "companyMy", "companyKz", "platform", "jfDate")) {
                if (!String.valueOf(bill.get("tdh")).contains(tdh)) continue;
                List<Map<String, Object>> boxes = rows(b, "ladingBoxes", "planId", (String) bill.get("id"), "completiontime");
                long done = boxes.stream().filter(box -> !"".equals(box.get("completiontime"))).count();
                bill.put("gs", String.valueOf(boxes.size()));
                bill.put("rkcnt", String.valueOf(done));
                bill.put("wrcnt", String.valueOf(boxes.size() - done));
                reply.add(bill);
            }
            return reply;
        });
        b.on("main!bxSituation", q -> {
            List<Map<String, Object>> bill = rows(b, "ladingBills", "id", q.get("planId"), "userId");
            if (bill.isEmpty() || !bill.get(0).get("userId").equals(q.get("userId"))) throw new Refusal("提单不存在");
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Map<String, Object> box : rows(b, "ladingBoxes", "planId", q.get("planId"),
                    "boxNum", "platform", "singntime", "completiontime")) {
                boolean done = !"".equals(box.get("completiontime"));
                if ("0".equals(q.get("type")) && !done || "1".equals(q.get("type")) && done) continue;
                reply.add(box);
            }
            return reply;
        });
        b.on("tallying!rkpd", q -> {
            List<Map<String, Object>> reply = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> bill : rows(b, "ladingBills", "userId", q.get("userId"), "id")) {
                for (Map<String, Object> box : rows(b, "ladingBoxes", "planId", (String) bill.get("id"), "platform")) {
                    if (seen.contains(box.get("platform"))) continue;
                    seen.add(box.get("platform"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("plaName", box.get("platform"));
                    reply.add(row);
                }
            }
            return reply;
        });
        b.on("main!analysis", q -> analysis(rows(b, "stockFlows", "userId", q.get("userId"),
                "brand", "fs", "inDate", "outDate"), LocalDate.now()));
    }

    /** The customer's figures in 方 as of today: this and last month's in and out, stock now and at last month's end. */
    static Map<String, Object> analysis(List<Map<String, Object>> flows, LocalDate today) {
        LocalDate month = today.withDayOfMonth(1), lastMonth = month.minusMonths(1);
        double[] sums = new double[6];
        Map<String, Double> brands = new LinkedHashMap<>();
        Map<String, Double> ages = new LinkedHashMap<>();
        for (String bucket : new String[]{"0-3月", "4-6月", "7-12月", "12月以上"}) ages.put(bucket, 0d);
        for (Map<String, Object> flow : flows) {
            double fs = Double.parseDouble(String.valueOf(flow.get("fs")));
            LocalDate in = LocalDate.parse(String.valueOf(flow.get("inDate")));
            String outText = String.valueOf(flow.get("outDate"));
            LocalDate out = outText.isEmpty() ? null : LocalDate.parse(outText);
            sums[0] += in.isBefore(month) && !in.isBefore(lastMonth) ? fs : 0;
            sums[1] += !in.isBefore(month) ? fs : 0;
            sums[2] += out != null && out.isBefore(month) && !out.isBefore(lastMonth) ? fs : 0;
            sums[3] += out != null && !out.isBefore(month) ? fs : 0;
            sums[4] += in.isBefore(month) && (out == null || !out.isBefore(month)) ? fs : 0;
            if (out != null) continue;
            sums[5] += fs;
            brands.merge(String.valueOf(flow.get("brand")), fs, Double::sum);
            long months = ChronoUnit.MONTHS.between(in, today);
            String bucket = months < 3 ? "0-3月" : months < 6 ? "4-6月" : months < 12 ? "7-12月" : "12月以上";
            ages.merge(bucket, fs, Double::sum);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        String[] keys = {"inLastMou", "inStock", "outLastMou", "outStock", "stockLastMou", "stock"};
        for (int i = 0; i < keys.length; i++) reply.put(keys[i], sums[i]);
        reply.put("brandList", named(brands));
        reply.put("stockAgeList", named(ages));
        return reply;
    }

    private static List<Map<String, Object>> named(Map<String, Double> values) {
        List<Map<String, Object>> list = new ArrayList<>();
        values.forEach((name, value) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", name);
            row.put("value", value);
            list.add(row);
        });
        return list;
    }

    /** Copies of the rows of a table whose key equals value, with just these fields (strings, "" when absent). */
    static List<Map<String, Object>> rows(Backend b, String table, String key, String value, String... fields) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : b.table(table)) {
            if (!String.valueOf(row.get(key)).equals(value)) continue;
            Map<String, Object> copy = new LinkedHashMap<>();
            for (String field : fields) copy.put(field, row.get(field) == null ? "" : String.valueOf(row.get(field)));
            list.add(copy);
        }
        return list;
    }

    /** Seed pictures are named relative to the server: their addresses on this machine. */
    private static List<Map<String, Object>> pictures(Backend b, List<Map<String, Object>> rows, String field) {
        for (Map<String, Object> row : rows) {
            String pic = (String) row.get(field);
            if (!pic.isEmpty() && !pic.startsWith("http")) row.put(field, b.url() + pic);
        }
        return rows;
    }
}
