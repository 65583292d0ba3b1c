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

    /** Thrown by a handler (or Req.user()) to answer {"result":0,"errors":[...]} at once. */
    public static final class Failure extends RuntimeException {
        public final String[] errors;

        public Failure(String... errors) {
            super(errors.length > 0 ? errors[0] : "error");
            this.errors = errors;
        }
    }
}
