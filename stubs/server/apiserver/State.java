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
    /** stubs/places.json (the Places stand-in's table) as loaded at start. */
    public final JsonObject places;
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
        this.seed = load("seed.json");
        this.places = load("places.json");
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

    /** Back to the seed: drops every table (re-copied from the seed on next use), token, OTP and image. */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        otps.clear();
        images.clear();
    }

    /** The row of a table whose field equals value (compared as strings), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        synchronized (table(table)) {
            for (JsonObject o : table(table)) {
                if (o.has(field) && o.get(field).isJsonPrimitive() && value.equals(o.get(field).getAsString())) return o;
            }
        }
        return null;
    }

    /** The rows of a table whose field equals value (compared as strings); none when value is null. */
    public List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        if (value == null) return rows;
        synchronized (table(table)) {
            for (JsonObject o : table(table)) {
                if (o.has(field) && o.get(field).isJsonPrimitive() && value.equals(o.get(field).getAsString())) rows.add(o);
            }
        }
        return rows;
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

    /**
     * A place of stubs/places.json by the place id the app sends, in the app's place shape
     * (place_id, place_name, name, address, state, latitude, longitude as strings); null when unknown.
     */
    public JsonObject place(String placeId) {
        if (placeId == null || !places.has("places")) return null;
        for (JsonElement e : places.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!placeId.equals(p.get("id").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("place_id", placeId);
            o.add("place_name", p.get("name"));
            o.add("name", p.get("name"));
            o.add("address", p.get("address"));
            o.add("state", p.get("state"));
            o.addProperty("latitude", p.get("lat").getAsString());
            o.addProperty("longitude", p.get("lng").getAsString());
            return o;
        }
        return null;
    }

    /** A JSON file of stubs/ (system property of its name, else stubs/NAME from the working directory). */
    private static JsonObject load(String name) {
        String p = System.getProperty(name);
        File f = p != null ? new File(p) : null;
        if (f == null || !f.isFile()) {
            for (String c : new String[]{"stubs/" + name, "../stubs/" + name, name}) {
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
