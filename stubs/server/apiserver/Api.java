// Replacement API server: the answer shapes the app reads (result, message, errors, data).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Api {
    private Api() { }

    public static JsonObject ok(Object data) {
        return ok(null, data);
    }

    public static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        if (message != null) o.addProperty("message", message);
        if (data != null) o.add("data", ApiServer.GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String... errors) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        JsonArray a = new JsonArray();
        for (String e : errors) a.add(e);
        o.add("errors", a);
        return o;
    }

    /** The items of a bracketed list as the app sends it ("[1, 2]", "1,2", "null" or "[]" = none). */
    public static java.util.List<String> list(String text) {
        java.util.List<String> l = new java.util.ArrayList<>();
        if (text == null) return l;
        for (String p : text.replaceAll("[\\[\\]\"]", "").split(",")) {
            p = p.trim();
            if (!p.isEmpty() && !p.equals("null")) l.add(p);
        }
        return l;
    }

    /** A string member of o, or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    /** Thrown by a handler (or Req.user()) to answer {"result":0,"errors":[...]} at once. */
    public static final class Failure extends RuntimeException {
        public final String[] errors;

        public Failure(String... errors) {
            super(errors.length > 0 ? errors[0] : "error");
            this.errors = errors;
        }
    }
}
