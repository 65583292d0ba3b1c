// Replacement API server: area B's endpoints (trips: list, create/edit, details, LRs attached to a trip,
// the consolidated e-way bill check). delete_trip is in AuthApi.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Trips live in table "trips" under the app's JSON names (tripList.pojo.Trip, tripDetails.pojo.TripDetails):
 * pk, company_pk, freight_type, transporter_office and delivery_office {pk, branch_name}, from_place /
 * to_place {place_id, place_name, address, latitude, longitude}, from_city / to_city {pk, name},
 * from_door_delivery / to_door_delivery ("true"/"false"), vhc_no, challan_date, truck_number, own_trucks,
 * fleet_service_provider_*, driver_*, truck_in_time / truck_out_time (UTC), created_at, consolidated_ewb.
 * A trip is dispatched once it has a dispatch_date_time; "dorvatro_complete" marks its arrivals recorded.
 * An LR (table "lrs") is on a trip when its trip_pk is the trip's pk.
 */
final class TripApi {
    private static final String PAN = "^[A-Z]{3}[CPHFATBLJG][A-Z][0-9]{4}[A-Z]$";

    static void register(ApiServer s) {
        State st = s.state;

        s.post("/api/v2/tls_trips_second/list_trips/", r -> {
            JsonObject u = r.user();
            String office = r.f("user_office_pk");
            boolean dispatched = "true".equals(r.f("dispatched_boolean"));
            boolean arrivals = "true".equals(r.f("dorvatro_trips"));
            Date from = day(r.f("from_date")), to = day(r.f("to_date"));
            if (from != null && to != null && from.after(to)) return Api.fail("From date cannot be after to date");
            List<JsonObject> found = new ArrayList<>();
            synchronized (st.table("trips")) {
                for (JsonObject t : st.table("trips")) {
                    if (!sameCompany(t, u) || isDispatched(t) != dispatched || !listed(t, office, arrivals)) continue;
                    JsonObject row = row(st, t);
                    if (matches(r, row, from, to, dispatched)) found.add(0, row);
                }
            }
            int page = r.f("page") == null ? 1 : Integer.parseInt(r.f("page"));
            JsonArray trips = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) trips.add(found.get(i));
            JsonObject d = new JsonObject();
            d.add("trips", trips);
            d.addProperty("trip_display_count", found.size());
            return Api.ok(d);
        });

        s.post("/api/v2/tls_trips_second/create_edit_trip/", r -> {
            JsonObject u = r.user();
            String office = r.f("user_office_pk");
            JsonObject branch = userBranch(st, u, office);
            if (branch == null) return Api.fail("Select your branch");
            JsonObject t;
            if (r.f("trip_pk") != null) {
                t = trip(st, r.f("trip_pk"), u);
                if (isDispatched(t)) return Api.fail("Trip is already dispatched");
            } else {
                t = new JsonObject();
            }
            boolean ptl = "PTL".equals(r.f("freight_type"));
            String challan = trim(r.f("challan_no"));
            if (challan == null) return Api.fail("Enter the challan number");
            synchronized (st.table("trips")) {
                for (JsonObject o : st.table("trips")) {
                    if (o != t && challan.equalsIgnoreCase(Api.str(o, "vhc_no")) && office(o, "transporter_office", office)) {
                        return Api.fail("Challan number " + challan + " already exists");
                    }
                }
            }
            if (day(r.f("challan_date")) == null) return Api.fail("Select the challan date");
            boolean fromDoor = !ptl || "true".equals(r.f("from_door_delivery"));
            boolean toDoor = !ptl || "true".equals(r.f("to_door_delivery"));
            JsonObject fromPlace = st.place(r.f("from_city_place_id")), toPlace = st.place(r.f("to_city_place_id"));
            if (r.f("from_city_place_id") != null && fromPlace == null || r.f("to_city_place_id") != null && toPlace == null) {
                return Api.fail("Unknown place");
            }
            if (!ptl && (fromPlace == null || toPlace == null)) return Api.fail("Enter From Place and To Place");
            if (ptl && (fromDoor || toDoor) && fromPlace == null && toPlace == null) return Api.fail("Enter the door pickup or delivery place");
            JsonObject delivery = null;
            if (ptl) {
                JsonObject b = st.find("branches", "pk", r.f("delivery_office"));
                if (b == null || !sameCompany(b, u) || b.get("pk").getAsString().equals(office)) return Api.fail("Select the delivery branch");
                delivery = AuthApi.branch(b);
            }
            String truck = trim(r.f("truck_number"));
            if (truck == null) return Api.fail("Enter the truck number");
            boolean own = "1".equals(sent(r, t, "own_trucks"));
            if (!own && (trim(sent(r, t, "fleet_service_provider_name")) == null || !String.valueOf(sent(r, t, "fleet_service_provider_mobile")).matches("[0-9]{10}"))) {
                return Api.fail("Enter the broker's name and 10-digit mobile");
            }
            for (String f : new String[]{"truck_owner_pan", "fleet_service_provider_pan"}) {
                if (trim(r.f(f)) != null && !r.f(f).matches(PAN)) return Api.fail("Enter a valid PAN");
            }
            if (r.f("body_type_pk") != null && st.find("body_types", "pk", r.f("body_type_pk")) == null) return Api.fail("Select the body type");
            if (trim(sent(r, t, "driver_name")) == null || !String.valueOf(sent(r, t, "driver_mobile")).matches("[0-9]{10}")
                    || trim(sent(r, t, "driver_licence")) == null || day(sent(r, t, "driver_dob")) == null) {
                return Api.fail("Enter the driver's name, mobile, licence and date of birth");
            }
            String in = r.f("truck_in_time"), out = r.f("truck_out_time");
            if (in != null && out != null && utc(in).after(utc(out))) return Api.fail("Truck out time is before truck in time");

            if (t.has("consolidated_ewb") && !t.get("consolidated_ewb").isJsonNull() && !truck.equalsIgnoreCase(Api.str(t, "truck_number"))) {
                t.add("consolidated_ewb", JsonNull.INSTANCE);
            }
            if (!t.has("pk")) {
                t.addProperty("pk", st.nextPk());
                t.add("company_pk", u.get("company_pk"));
                t.add("transporter_office", AuthApi.branch(branch));
                t.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                t.addProperty("trip_progress", "Created");
                t.add("consolidated_ewb", JsonNull.INSTANCE);
                t.add("dispatch_date_time", JsonNull.INSTANCE);
                st.table("trips").add(t);
            }
            t.addProperty("freight_type", r.f("freight_type"));
            t.add("delivery_office", delivery == null ? JsonNull.INSTANCE : delivery);
            t.addProperty("from_door_delivery", String.valueOf(fromDoor));
            t.addProperty("to_door_delivery", String.valueOf(toDoor));
            t.add("from_place", fromPlace == null ? JsonNull.INSTANCE : fromPlace);
            t.add("to_place", toPlace == null ? JsonNull.INSTANCE : toPlace);
            t.add("from_city", city(fromPlace, branch));
            t.add("to_city", city(toPlace, delivery == null ? null : st.find("branches", "pk", delivery.get("pk").getAsString())));
            t.addProperty("vhc_no", challan);
            t.addProperty("truck_number", truck.toUpperCase());
            String[] copied = {"challan_date", "body_type_pk", "own_trucks", "fleet_service_provider_company",
                    "fleet_service_provider_name", "fleet_service_provider_mobile", "fleet_service_provider_pan",
                    "truck_owner_pan", "declaration", "truck_owner_pan_bool", "driver_name", "driver_mobile", "driver_licence",
                    "driver_dob", "truck_in_time", "truck_out_time"};
            for (String f : copied) t.addProperty(f, sent(r, t, f));
            for (String f : new String[]{"declaration", "truck_owner_pan_bool"}) if (Api.str(t, f) == null) t.addProperty(f, "0");
            attach(st, t, Api.list(r.f("lr_pks")));
            JsonObject o = Api.ok("Trip has been saved", null);
            JsonObject processed = new JsonObject();
            processed.add("pk", t.get("pk"));
            o.add("trip_processed", processed);
            return o;
        });

        s.post("/api/v2/tls_trips_second/trip_details/", r -> {
            JsonObject t = trip(st, r.f("trip_pk"), r.user());
            JsonArray lrs = new JsonArray();
            for (JsonObject lr : lrsOf(st, t)) lrs.add(lrRow(st, lr));
            JsonObject d = new JsonObject();
            d.add("trip_details", row(st, t));
            d.add("lrs", lrs);
            return Api.ok(d);
        });

        s.post("/api/transporter_book_truck/attach_lr_to_challan/", r -> {
            JsonObject t = trip(st, r.f("trip_pk"), r.user());
            if (isDispatched(t)) return Api.fail("Trip is already dispatched");
            List<String> pks = Api.list(r.f("lr_pks"));
            if (pks.isEmpty()) return Api.fail("Select the LRs to attach");
            String missing = attach(st, t, pks);
            if (missing != null) return Api.fail("LR " + missing + " not found");
            if (t.has("consolidated_ewb") && !t.get("consolidated_ewb").isJsonNull()) t.add("consolidated_ewb", JsonNull.INSTANCE);
            return Api.ok("LRs attached to challan " + Api.str(t, "vhc_no"), null);
        });

        s.post("/api/v2/tls_trips_second/check_for_consolidated_ewb_trip/", r -> {
            JsonObject t = trip(st, r.f("trip_pk"), r.user());
            if (t.has("consolidated_ewb") && t.get("consolidated_ewb").isJsonObject()) {
                JsonObject o = Api.fail();
                o.addProperty("message", "warning_detach_consolidated_ewb");
                return o;
            }
            JsonObject o = Api.ok("no_consolidated_ewb", null);
            JsonArray e = new JsonArray();
            e.add("This trip has no consolidated e-way bill any more: refresh the list");
            o.add("errors", e);
            return o;
        });
    }

    /** The trip as the lists and details read it: its row plus booked_load (its bookings and its LRs' consignors), lr_count and lr_package_count. */
    /** Whether office lists trip t: its own trips, or with arrivals those it is to receive. */
    static boolean listed(JsonObject t, String office, boolean arrivals) {
        // Arrivals are recorded at the delivery branch, or at the trip's own branch when it has none (FTL).
        String at = t.has("delivery_office") && t.get("delivery_office").isJsonObject() ? "delivery_office" : "transporter_office";
        return arrivals ? !Boolean.TRUE.equals(bool(t, "dorvatro_complete")) && office(t, at, office) : office(t, "transporter_office", office);
    }

    static JsonObject row(State st, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonArray booked = t.has("booked_load") && t.get("booked_load").isJsonArray() ? t.getAsJsonArray("booked_load").deepCopy() : new JsonArray();
        int packages = 0;
        List<JsonObject> lrs = lrsOf(st, t);
        for (JsonObject lr : lrs) {
            JsonObject b = new JsonObject();
            b.add("customer_company_name", lr.get("lr_consignor_name"));
            b.add("consignor_name", lr.get("lr_consignor_name"));
            booked.add(b);
            packages += packages(lr);
        }
        o.add("booked_load", booked);
        o.addProperty("lr_count", lrs.size());
        o.addProperty("lr_package_count", packages);
        return o;
    }

    /** An LR of a trip as tripDetails.pojo.TripLr reads it. */
    private static JsonObject lrRow(State st, JsonObject lr) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"pk", "lr_no", "status", "lr_image", "created_at", "user_lr_created_date"}) {
            if (lr.has(k) && lr.get(k).isJsonPrimitive()) o.add(k, lr.get(k));
        }
        for (String k : new String[]{"from_place", "to_place"}) if (lr.has(k) && lr.get(k).isJsonObject()) o.add(k, lr.get(k));
        o.addProperty("total_lr_packages_count", packages(lr));
        JsonArray ewbs = new JsonArray();
        synchronized (st.table("ewb_links")) {
            for (JsonObject l : st.table("ewb_links")) {
                if (lr.get("pk").getAsString().equals(Api.str(l, "lr_pk"))) {
                    JsonObject e = new JsonObject();
                    e.add("pk", l.get("pk"));
                    e.add("ewayBillNo", l.get("ewayBillNo"));
                    ewbs.add(e);
                }
            }
        }
        o.add("eway_bill", ewbs);
        o.addProperty("ewb_count", ewbs.size());
        return o;
    }

    /** Puts the LRs (by LR pk, or by the pk of one of their packages) on the trip; answers a pk not found, else null. */
    private static String attach(State st, JsonObject t, List<String> pks) {
        for (String pk : pks) {
            JsonObject lr = st.find("lrs", "pk", pk);
            if (lr == null) {
                synchronized (st.table("lrs")) {
                    for (JsonObject l : st.table("lrs")) {
                        if (l.has("lr_packages") && l.get("lr_packages").isJsonArray()) {
                            for (JsonElement p : l.getAsJsonArray("lr_packages")) {
                                if (p.isJsonObject() && pk.equals(Api.str(p.getAsJsonObject(), "pk"))) lr = l;
                            }
                        }
                    }
                }
            }
            if (lr == null) return pk;
            lr.add("trip_pk", t.get("pk"));
        }
        return null;
    }

    private static List<JsonObject> lrsOf(State st, JsonObject t) {
        return st.findAll("lrs", "trip_pk", t.get("pk").getAsString());
    }

    private static int packages(JsonObject lr) {
        int n = 0;
        if (lr.has("lr_packages") && lr.get("lr_packages").isJsonArray()) {
            for (JsonElement p : lr.getAsJsonArray("lr_packages")) {
                String c = p.isJsonObject() ? Api.str(p.getAsJsonObject(), "no_of_packages") : null;
                if (c != null && !c.isEmpty()) n += (int) Double.parseDouble(c);
            }
        }
        return n;
    }

    static boolean matches(Req r, JsonObject t, Date from, Date to, boolean dispatched) {
        String[][] filters = {{"challan_number", "vhc_no"}, {"broker_name", "fleet_service_provider_name"},
                {"driver_name", "driver_name"}, {"truck_number", "truck_number"}};
        for (String[] f : filters) {
            String v = r.f(f[0]);
            if (v != null && !plain(Api.str(t, f[1])).contains(plain(v))) return false;
        }
        String customer = r.f("customer_name");
        if (customer != null) {
            boolean hit = false;
            for (JsonElement b : t.getAsJsonArray("booked_load")) {
                if (plain(Api.str(b.getAsJsonObject(), "customer_company_name")).contains(plain(customer))) hit = true;
            }
            if (!hit) return false;
        }
        // From place: the name the lists show, from_city (the from place's name, else the branch's city).
        String fromPlace = r.f("from_place");
        JsonElement fromCity = t.get("from_city");
        if (fromPlace != null && !plain(fromCity != null && fromCity.isJsonObject() ? Api.str(fromCity.getAsJsonObject(), "name") : null)
                .contains(plain(fromPlace))) return false;
        String when = Api.str(t, dispatched ? "dispatch_date_time" : "created_at");
        Date d = when == null ? null : day(when.substring(0, 10));
        return (from == null || d != null && !d.before(from)) && (to == null || d != null && !d.after(to));
    }

    private static JsonObject trip(State st, String pk, JsonObject u) {
        JsonObject t = st.find("trips", "pk", pk);
        if (t == null || !sameCompany(t, u)) throw new Api.Failure("Trip not found");
        return t;
    }

    static boolean isDispatched(JsonObject t) {
        return t.has("dispatch_date_time") && !t.get("dispatch_date_time").isJsonNull();
    }

    private static Boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? Boolean.valueOf(o.get(k).getAsString()) : null;
    }

    private static boolean sameCompany(JsonObject row, JsonObject u) {
        return !row.has("company_pk") || row.get("company_pk").getAsString().equals(u.get("company_pk").getAsString());
    }

    private static boolean office(JsonObject t, String key, String office) {
        return t.has(key) && t.get(key).isJsonObject() && t.getAsJsonObject(key).get("pk").getAsString().equals(office);
    }

    private static JsonObject userBranch(State st, JsonObject u, String office) {
        for (JsonElement e : u.getAsJsonArray("branch_pks")) if (e.getAsString().equals(office)) return st.find("branches", "pk", office);
        return null;
    }

    /** The city of a trip's end: the place's name, else the branch's city. */
    private static JsonElement city(JsonObject place, JsonObject branch) {
        if (place != null) {
            JsonObject c = new JsonObject();
            c.add("name", place.get("place_name"));
            return c;
        }
        return branch != null && branch.has("city") ? branch.get("city").deepCopy() : JsonNull.INSTANCE;
    }

    /** A "y-M-d" day, or null when absent or not a date. */
    static Date day(String s) {
        if (s == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("y-M-d");
        f.setLenient(false);
        try {
            return f.parse(s.trim());
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static Date utc(String s) {
        SimpleDateFormat f = new SimpleDateFormat("y-M-d'T'H:m:s");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(s);
        } catch (java.text.ParseException e) {
            throw new Api.Failure("Enter the truck in and out times");
        }
    }

    /** A field as sent; on an edit, a field not sent keeps the trip's value. */
    private static String sent(Req r, JsonObject t, String f) {
        return r.f(f) != null || !t.has("pk") ? r.f(f) : Api.str(t, f);
    }

    private static String trim(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static String plain(String s) {
        return s == null ? "" : s.replaceAll("[\\s-]", "").toUpperCase();
    }
}
