// Replacement API server: the in-memory state (seed, tables, tokens, uploaded images).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {
    /** stubs/seed.json as loaded at start. */
    public final JsonObject seed;
    /** Uploaded images by file name, served back by GET {baseUrl}images/{name}. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Issued tokens -> the user (a row of table "users"). */
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Pending OTPs by mobile. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicInteger pk = new AtomicInteger(1000);
    private final ApiServer server;

    State(ApiServer server) {
        this.server = server;
        this.seed = loadSeed();
    }

    /** A table of rows, created on first use from the seed's array of that name (copied), else empty. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> {
            List<JsonObject> rows = java.util.Collections.synchronizedList(new ArrayList<>());
            if (seed.has(k) && seed.get(k).isJsonArray()) {
                for (JsonElement e : seed.getAsJsonArray(k)) rows.add(e.getAsJsonObject().deepCopy());
            }
            return rows;
        });
    }

    /** The row of a table whose field equals value (compared as strings), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        synchronized (table(table)) {
            for (JsonObject o : table(table)) {
                if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
            }
        }
        return null;
    }

    public int nextPk() {
        return pk.incrementAndGet();
    }

    /** Keeps an uploaded image and answers its absolute URL under baseUrl. */
    public String saveImage(byte[] bytes, String name) {
        String n = nextPk() + "_" + (name == null || name.isEmpty() ? "image.jpg" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        images.put(n, bytes);
        return server.baseUrl() + "images/" + n;
    }

    private static JsonObject loadSeed() {
        String p = System.getProperty("seed.json");
        File f = p != null ? new File(p) : null;
        if (f == null || !f.isFile()) {
            for (String c : new String[]{"stubs/seed.json", "../stubs/seed.json", "seed.json"}) {
                if (new File(c).isFile()) { f = new File(c); break; }
            }
        }
        if (f == null || !f.isFile()) return new JsonObject();
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }
}
