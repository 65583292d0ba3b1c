// Replacement API server: area D's endpoints (e-way bills from the seed standing for the government
// e-way bill system, their links to LRs, HSN rows, Part-B updates, LR images, dispatch of a trip and
// consolidated e-way bills).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class EwbApi {
    private static final String[] TRANS_MODES = {"", "Road", "Rail", "Air", "Ship"};
    private static final String[] REASONS = {"", "Due to Break Down", "Due to Transhipment", "Others", "First Time"};

    static void register(ApiServer s) {
        State st = s.state;

        s.post("/api/eway_bill/get_eway_bill/tms_get_ewb/", r -> {
            r.user();
            JsonObject e = r.f("ewb_no") != null ? st.find("eway_bills", "ewayBillNo", r.f("ewb_no").trim()) : ewb(st, r.f("ewb_pk"));
            if (e == null) return Api.fail("E-Way Bill not found");
            JsonObject d = new JsonObject();
            d.add("eway_bill", e);
            d.add("ewb_goods", e.get("goods_details"));
            d.add("ewb_vehicle_update", e.get("vehicle_updates"));
            return Api.ok(d);
        });

        // E-way bills generated for the trip's truck (the vehicle of their latest Part-B).
        s.post("/api/v2/tls_add_remove/get_ewb_created/", r -> {
            r.user();
            JsonObject t = trip(st, r.f("trip_pk"));
            String truck = plate(str(t, "truck_number"));
            JsonArray a = new JsonArray();
            for (JsonObject e : rows(st, "eway_bills")) {
                if ("ACT".equals(str(e, "eway_bill_status")) && plate(str(e, "vehicle_latest_number")).equals(truck)) a.add(brief(e));
            }
            if (a.size() == 0) return Api.fail("No E-Way Bills created for truck " + str(t, "truck_number"));
            return Api.ok(a);
        });

        s.post("/api/eway_bill/generate/accept_or_add_ewb/", r -> {
            r.user();
            JsonObject lr = lr(st, r.f("trip_lr_pk"));
            List<String> nos = numbers(r.f("ewb_numbers"));
            if (nos.isEmpty()) return Api.fail("Add an E-Way Bill");
            List<JsonObject> add = new ArrayList<>();
            for (String no : nos) {
                JsonObject e = st.find("eway_bills", "ewayBillNo", no);
                if (e == null) return Api.fail("E-Way Bill " + no + " not found");
                if (!"ACT".equals(str(e, "eway_bill_status"))) return Api.fail("E-Way Bill " + no + " is not active");
                JsonObject l = st.find("ewb_links", "ewayBillNo", no);
                if (l != null && !str(l, "lr_pk").equals(str(lr, "pk"))) {
                    return Api.fail("E-Way Bill " + no + " is already added to LR " + str(l, "lr_no"));
                }
                if (l == null) add.add(e);
            }
            for (JsonObject e : add) {
                JsonObject l = new JsonObject();
                l.addProperty("pk", st.nextPk());
                l.addProperty("lr_pk", str(lr, "pk"));
                l.addProperty("lr_no", str(lr, "lr_no"));
                l.addProperty("ewb_pk", str(e, "pk"));
                l.addProperty("ewayBillNo", str(e, "ewayBillNo"));
                st.table("ewb_links").add(l);
            }
            return Api.ok(nos.size() + " E-Way Bill(s) added to LR " + str(lr, "lr_no"), null);
        });

        // The e-way bills of an LR, or of every LR of a trip.
        s.post("/api/v2/tls_get_ewb/get_ewb_list/", r -> {
            r.user();
            List<String> lrPks = new ArrayList<>();
            if (r.f("lr_pk") != null) {
                lrPks.add(str(lr(st, r.f("lr_pk")), "pk"));
            } else {
                for (JsonObject l : lrsOf(st, trip(st, r.f("trip_pk")))) lrPks.add(str(l, "pk"));
            }
            JsonArray a = new JsonArray();
            for (JsonObject l : rows(st, "ewb_links")) {
                if (lrPks.contains(str(l, "lr_pk"))) {
                    JsonObject b = brief(ewb(st, str(l, "ewb_pk")));
                    b.addProperty("lr_pk", str(l, "lr_pk"));
                    a.add(b);
                }
            }
            return Api.ok(a);
        });

        s.post("/api/eway_bill/generate/detach_ewb/", r -> {
            r.user();
            for (JsonObject l : rows(st, "ewb_links")) {
                if (str(l, "ewb_pk").equals(r.f("eway_bill_pk")) && str(l, "lr_pk").equals(r.f("lr_pk"))) {
                    st.table("ewb_links").remove(l);
                    return Api.ok("E-Way Bill " + str(l, "ewayBillNo") + " removed from LR " + str(l, "lr_no"), null);
                }
            }
            return Api.fail("E-Way Bill is not added to this LR");
        });

        // HSN rows of an e-way bill, 10 a page (page_no from 1), with their total count.
        s.post("/api/v2/tls_get_ewb/get_hsn_ewb/", r -> {
            r.user();
            JsonObject e = ewb(st, r.f("ewb_pk"));
            if (e == null) return Api.fail("E-Way Bill not found");
            JsonArray goods = e.has("goods_details") ? e.getAsJsonArray("goods_details") : new JsonArray();
            int page = r.f("page_no") == null ? 1 : Integer.parseInt(r.f("page_no"));
            JsonArray a = new JsonArray();
            for (int i = (page - 1) * 10; i >= 0 && i < goods.size() && i < page * 10; i++) {
                JsonObject h = goods.get(i).getAsJsonObject().deepCopy();
                h.add("ewb", brief(e));
                a.add(h);
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("total_count", goods.size());
            o.add("data", a);
            return o;
        });

        s.post("/api/v2/tls_get_ewb/get_ewb_vehicle_update_details/", r -> {
            r.user();
            JsonObject e = ewb(st, r.f("ewb_pk"));
            if (e == null) return Api.fail("E-Way Bill not found");
            return Api.ok(e.has("vehicle_updates") ? e.get("vehicle_updates") : new JsonArray());
        });

        // Part-B update: a new vehicle from a place and state, for a reason.
        s.post("/api/v2/tls_update_ewb/update_ewb/", r -> {
            r.user();
            JsonObject e = ewb(st, r.f("ewb_pk"));
            if (e == null) return Api.fail("E-Way Bill not found");
            String vehicle = plate(r.f("vehicle_no"));
            if (vehicle.isEmpty()) return Api.fail("Enter the vehicle number");
            JsonObject state = st.find("states", "ewaybill_code", r.f("from_state"));
            if (state == null) return Api.fail("Select the state");
            int reason = r.f("reason_code") == null ? 0 : Integer.parseInt(r.f("reason_code"));
            if (reason < 1 || reason >= REASONS.length) return Api.fail("Select the reason");
            JsonObject u = new JsonObject();
            u.addProperty("pk", st.nextPk());
            u.addProperty("VehicleNo", vehicle);
            u.addProperty("FromPlace", r.f("from_place_id"));
            JsonObject fs = new JsonObject();
            fs.add("pk", state.get("pk"));
            fs.add("name", state.get("name"));
            u.add("FromState", fs);
            u.addProperty("TransDocNo", str(e, "transDocNo"));
            u.addProperty("TransDocDate", str(e, "transDocDate"));
            u.add("TransMode", e.get("transportation_mode"));
            u.addProperty("vehicle_update_reason", REASONS[reason]);
            u.addProperty("ReasonRem", r.f("reason_rem"));
            u.addProperty("VehicleUpdateDate", now());
            u.add("ValidUpto", e.get("validUpto"));
            if (!e.has("vehicle_updates")) e.add("vehicle_updates", new JsonArray());
            e.getAsJsonArray("vehicle_updates").add(u);
            e.addProperty("vehicle_latest_number", vehicle);
            return Api.ok("Part-B updated: vehicle " + vehicle, null);
        });

        s.post("/api/v2/tls_state_static/get_all_eway_state_static/", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonObject o : rows(st, "states")) {
                JsonObject c = new JsonObject();
                c.add("name", o.get("name"));
                c.add("code", o.has("code") ? o.get("code") : o.get("ewaybill_code"));
                c.add("ewaybill_code", o.get("ewaybill_code"));
                a.add(c);
            }
            return Api.ok(a);
        });

        s.post("/api/v2/tls_trips_second/get_all_lr_images_list/", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonObject lr : lrsOf(st, trip(st, r.f("trip_pk")))) {
                JsonObject o = new JsonObject();
                o.add("pk", lr.get("pk"));
                o.add("lr_no", lr.get("lr_no"));
                o.add("lr_image", lr.get("lr_image"));
                o.add("from_place", place(lr.get("from_place")));
                o.add("to_place", place(lr.get("to_place")));
                o.add("without_ewb", lr.get("without_ewb"));
                a.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("lr_images_data", a);
            return Api.ok(d);
        });

        s.post("/api/v2/tls_lr_second/upload_lr_image/", r -> {
            r.user();
            JsonObject lr = lr(st, r.f("lr_pk"));
            Req.Upload img = r.file("lr_image");
            if (img == null || img.bytes.length == 0) return Api.fail("Attach the LR image");
            lr.addProperty("lr_image", st.saveImage(img.bytes, img.filename == null ? "lr.jpg" : img.filename));
            return Api.ok("LR image uploaded", null);
        });

        s.post("/api/v2/tls_trips_second/check_details_filled_before_lr_image_check/", r -> {
            r.user();
            JsonObject t = openTrip(st, r.f("trip_pk"));
            if (str(t, "truck_number").isEmpty()) return Api.fail("Add the truck to the trip before dispatch");
            if (lrsOf(st, t).isEmpty()) return Api.fail("Add an LR to the trip before dispatch");
            return Api.ok(null);
        });

        s.post("/api/v2/tls_trips_second/check_details_filled_after_lr_image_check/", r -> {
            JsonObject u = r.user();
            JsonObject t = openTrip(st, r.f("trip_pk"));
            String missing = missingImage(st, t, u);
            if (missing != null) {
                JsonObject o = Api.fail("LR " + missing + " has no LR image. Attach it before dispatch.");
                o.addProperty("message", "image error");
                return o;
            }
            return Api.ok(null);
        });

        s.post("/api/v2/tls_trips_second/dispatch_trip/", r -> {
            JsonObject u = r.user();
            JsonObject t = openTrip(st, r.f("trip_pk"));
            if (lrsOf(st, t).isEmpty()) return Api.fail("Add an LR to the trip before dispatch");
            if (missingImage(st, t, u) != null) return Api.fail("Attach the LR images before dispatch");
            for (String f : new String[]{"truck_details_verified", "driver_details_verified", "input_physical_data", "agree_to_t_c"}) {
                if (!"1".equals(r.f(f))) return Api.fail("Confirm the dispatch instructions");
            }
            t.addProperty("dispatch_date_time", now());
            t.addProperty("dispatch_address", r.f("address"));
            t.addProperty("dispatch_latitude", r.f("latitude"));
            t.addProperty("dispatch_longitude", r.f("longitude"));
            return Api.ok("Trip " + str(t, "vhc_no") + " dispatched", null);
        });

        // A consolidated e-way bill over the given numbers, else over the e-way bills of the trip's LRs.
        s.post("/api/eway_bill/generate/generate_consolidated_ewb/", r -> {
            r.user();
            JsonObject t = openTrip(st, r.f("trip_pk"));
            if (t.has("consolidated_ewb") && t.get("consolidated_ewb").isJsonObject()) {
                return Api.fail("Trip already has Consolidated E-Way Bill " + str(t.getAsJsonObject("consolidated_ewb"), "consEwayBillNo"));
            }
            List<String> nos = numbers(r.f("ewb_numbers"));
            if (nos.isEmpty()) {
                for (JsonObject lr : lrsOf(st, t)) {
                    for (JsonObject l : rows(st, "ewb_links")) if (str(l, "lr_pk").equals(str(lr, "pk"))) nos.add(str(l, "ewayBillNo"));
                }
            }
            if (nos.isEmpty()) return Api.fail("No E-Way Bills on this trip's LRs");
            String vehicle = plate(r.f("vehicle_no") != null ? r.f("vehicle_no") : str(t, "truck_number"));
            if (vehicle.isEmpty()) return Api.fail("Enter the vehicle number");
            JsonArray ewbs = new JsonArray();
            for (String no : nos) {
                JsonObject e = st.find("eway_bills", "ewayBillNo", no);
                if (e == null) return Api.fail("E-Way Bill " + no + " not found");
                ewbs.add(brief(e));
            }
            int mode = r.f("trans_mode") == null ? 1 : Integer.parseInt(r.f("trans_mode"));
            JsonObject c = new JsonObject();
            int pk = st.nextPk();
            c.addProperty("pk", pk);
            c.addProperty("consEwayBillNo", String.valueOf(331000000000L + pk));
            c.add("ewb", ewbs);
            c.addProperty("eway_bill_status", "ACT");
            c.addProperty("fromPlace", r.f("from_place"));
            JsonObject state = st.find("states", "ewaybill_code", r.f("from_state_code"));
            if (state != null) c.add("fromStateCode", state);
            JsonObject tm = new JsonObject();
            tm.addProperty("pk", mode);
            tm.addProperty("description", TRANS_MODES[mode < TRANS_MODES.length ? mode : 1]);
            c.add("transportation_mode", tm);
            c.addProperty("transDocNo", r.f("trans_doc_no"));
            c.addProperty("transDocDate", r.f("trans_doc_date"));
            c.addProperty("VehicleNo", vehicle);
            c.addProperty("enteredDate", now());
            c.addProperty("created_at", now());
            c.add("trip_pk", t.get("pk"));
            st.table("consolidated_ewbs").add(c);
            t.add("consolidated_ewb", c);
            return Api.ok("Consolidated E-Way Bill " + str(c, "consEwayBillNo") + " generated", null);
        });

        s.post("/api/eway_bill/get_eway_bill/fetch_consolidated_ewb/", r -> {
            r.user();
            JsonObject c = r.f("cons_ewb_pk") != null ? st.find("consolidated_ewbs", "pk", r.f("cons_ewb_pk"))
                    : st.find("consolidated_ewbs", "consEwayBillNo", r.f("consEwayBillNo"));
            if (c == null) return Api.fail("Consolidated E-Way Bill not found");
            return consEwb(c, null);
        });

        s.post("/api/eway_bill/generate/attach_consolidated_ewb/", r -> {
            r.user();
            JsonObject t = openTrip(st, r.f("trip_pk"));
            JsonObject c = st.find("consolidated_ewbs", "pk", r.f("cons_ewb_pk"));
            if (c == null) return Api.fail("Consolidated E-Way Bill not found");
            JsonObject old = trip(st, str(c, "trip_pk").isEmpty() ? null : str(c, "trip_pk"), false);
            if (old != null && old != t) old.add("consolidated_ewb", JsonNull.INSTANCE);
            c.add("trip_pk", t.get("pk"));
            t.add("consolidated_ewb", c);
            return consEwb(c, "Consolidated E-Way Bill " + str(c, "consEwayBillNo") + " attached to the trip");
        });
    }

    private static JsonObject consEwb(JsonObject c, String message) {
        JsonObject d = new JsonObject();
        d.add("consildated_ewb", c);
        return Api.ok(message, d);
    }

    /** The number of an LR of an FTL trip that has no image yet, else null. */
    private static String missingImage(State st, JsonObject trip, JsonObject user) {
        String ft = trip.has("freight_type") ? str(trip, "freight_type") : str(user, "freight_type");
        if (!"FTL".equals(ft)) return null;
        for (JsonObject lr : lrsOf(st, trip)) if (str(lr, "lr_image").isEmpty()) return str(lr, "lr_no");
        return null;
    }

    private static JsonObject ewb(State st, String pk) {
        return st.find("eway_bills", "pk", pk);
    }

    /** The e-way bill fields a list row shows. */
    private static JsonObject brief(JsonObject e) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"pk", "ewayBillNo", "ewayBillDate", "validUpto", "eway_bill_status", "docNo", "fromTrdName",
                "toTrdname", "fromPlace", "toPlace", "totalValue", "transDocNo", "transDistance", "vehicle_latest_number"}) {
            if (e.has(k)) b.add(k, e.get(k));
        }
        return b;
    }

    private static JsonObject trip(State st, String pk) {
        return trip(st, pk, true);
    }

    private static JsonObject trip(State st, String pk, boolean required) {
        JsonObject t = st.find("trips", "pk", pk);
        if (t == null && required) throw new Api.Failure("Trip not found");
        return t;
    }

    private static JsonObject openTrip(State st, String pk) {
        JsonObject t = trip(st, pk);
        if (TripApi.isDispatched(t)) throw new Api.Failure("Trip is already dispatched");
        return t;
    }

    private static JsonObject lr(State st, String pk) {
        JsonObject lr = st.find("lrs", "pk", pk);
        if (lr == null) throw new Api.Failure("LR not found");
        return lr;
    }

    /** The LRs of a trip: rows of "lrs" whose trip_pk is the trip's pk. */
    private static List<JsonObject> lrsOf(State st, JsonObject trip) {
        return st.findAll("lrs", "trip_pk", str(trip, "pk"));
    }

    private static List<JsonObject> rows(State st, String table) {
        synchronized (st.table(table)) {
            return new ArrayList<>(st.table(table));
        }
    }

    /** "[111111111111, 222222222222]" (Java's List.toString) or a comma list -> the numbers. */
    private static List<String> numbers(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String n : s.replace("[", "").replace("]", "").split(",")) if (!n.trim().isEmpty()) out.add(n.trim());
        return out;
    }

    /** A place as the LR row holds it (an object, or a name) -> an object with place_name. */
    private static JsonElement place(JsonElement p) {
        if (p != null && p.isJsonObject()) {
            JsonObject o = p.getAsJsonObject().deepCopy();
            if (!o.has("place_name") && o.has("address")) o.add("place_name", o.get("address"));
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("place_name", p == null || p.isJsonNull() ? "" : p.getAsString());
        return o;
    }

    private static String plate(String s) {
        return s == null ? "" : s.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
