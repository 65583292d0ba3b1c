// Replacement API server: one request, its form-urlencoded fields or multipart parts (as okhttp/Retrofit send them).
package apiserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    /** A multipart part: its field name, file name (may be null), content type and bytes. */
    public static final class Upload {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    private final ApiServer server;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final Map<String, List<Upload>> files = new LinkedHashMap<>();

    Req(ApiServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.path = ex.getRequestURI().getPath();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, boundary(ct));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A form field or multipart text part (the first when repeated); null when absent. */
    public String f(String name) {
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Every value of a repeated field (e.g. a Retrofit @Field List), empty when absent. */
    public List<String> fs(String name) {
        List<String> v = fields.get(name);
        return v == null ? Collections.emptyList() : v;
    }

    /** The names of the fields sent. */
    public java.util.Set<String> names() {
        return fields.keySet();
    }

    /** The fields and file parts, for the trace. */
    String fieldsText() {
        StringBuilder b = new StringBuilder(fields.toString());
        for (Map.Entry<String, List<Upload>> e : files.entrySet()) b.append(' ').append(e.getKey()).append("=<").append(e.getValue().size()).append(" file(s)>");
        return b.toString();
    }

    /** A multipart file part by its field name; null when absent. */
    public Upload file(String part) {
        List<Upload> v = files.get(part);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Every file part under that name. */
    public List<Upload> files(String part) {
        List<Upload> v = files.get(part);
        return v == null ? Collections.emptyList() : v;
    }

    /** The user of the "token" field; an unknown or revoked token fails the call with "Invalid token". */
    public JsonObject user() {
        String t = f("token");
        JsonObject u = t == null ? null : server.state.tokens.get(t);
        if (u == null) throw new Api.Failure("Invalid token");
        return u;
    }

    public ApiServer server() {
        return server;
    }

    public State state() {
        return server.state;
    }

    private void add(String k, String v) {
        fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseForm(String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String ct) {
        for (String p : ct.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // CRLF before the boundary
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                boolean isFile = filename != null || (type != null && !type.startsWith("text/")
                        && !type.startsWith("application/json") && !type.startsWith("multipart/"));
                if (isFile) {
                    files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Upload(name, filename, type, content));
                } else {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }
}
