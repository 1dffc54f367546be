// Part of the replacement backend: one request's form or multipart fields and uploaded files.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private final Map<String, String> fields;
    private final Map<String, List<Upload>> uploads;

    Req(Map<String, String> fields, Map<String, List<Upload>> uploads) {
        this.fields = fields;
        this.uploads = uploads;
    }

    /** A form or multipart text field, or null when it was not sent. */
    public String get(String name) {
        return fields.get(name);
    }

    public List<Upload> files(String part) {
        return uploads.getOrDefault(part, new ArrayList<>());
    }

    static Req parse(String contentType, byte[] body, String query) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        Map<String, List<Upload>> uploads = new HashMap<>();
        if (query != null) {
            form(query, fields);
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            multipart(contentType.substring(contentType.indexOf("boundary=") + 9), body, fields, uploads);
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1), fields);
        }
        return new Req(fields, uploads);
    }

    private static void form(String text, Map<String, String> fields) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(String boundary, byte[] body, Map<String, String> fields, Map<String, List<Upload>> uploads) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    uploads.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Upload(filename.group(1), content));
                } else {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
