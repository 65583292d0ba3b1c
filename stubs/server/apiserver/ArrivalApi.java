// Replacement API server: area E's endpoints (record arrival of dispatched trips, money receipts and their gate passes).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Arrivals live in table "arrivals" {pk, trip_pk, arrival_location_branch, arrival_date, remarks,
 * total_packages_received, received {package pk: count}, complete}; a trip whose arrivals are complete
 * (or hold every package) gets "dorvatro_complete": true. LRs are rows of table "lrs" with trip_pk and lr_packages. Gate passes live in table "gatepasses"
 * {pk, gatepass_no, mr_pk, ..., counts {lr invoice pk: count}}; money receipts come from the seed.
 */
final class ArrivalApi {
    private static final String MOBILE = "^[6-9][0-9]{9}$";

    static void register(ApiServer s) {
        s.post("/api/ptl_trip_arrival/get_record_arrivals_against_challan/", r -> {
            r.user();
            JsonObject trip = trip(r);
            JsonArray list = new JsonArray();
            for (JsonObject a : arrivals(r, trip)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"pk", "total_packages_received", "arrival_location_branch", "arrival_date", "remarks"}) {
                    o.add(k, a.get(k));
                }
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.add("recorded_arrivals", list);
            o.addProperty("packages_left_to_be_recorded", !complete(r, trip));
            return o;
        });
        s.post("/api/ptl_trip_arrival/get_challan_details_at_dorvatro/", r -> {
            r.user();
            JsonObject trip = trip(r);
            JsonObject arrival = arrival(r, trip, r.f("dorvatro_pk"));
            JsonObject details = new JsonObject();
            for (String k : new String[]{"pk", "truck_number", "dispatch_date_time", "vhc_no", "from_place", "to_place"}) {
                details.add(k, trip.has(k) ? trip.get(k) : JsonNull.INSTANCE);
            }
            details.add("transporter_office", office(r, pkOf(trip.get("transporter_office")), false));
            details.add("delivery_office", office(r, pkOf(trip.get("delivery_office")), true));
            JsonArray rows = new JsonArray();
            Map<Integer, Integer> left = left(r, trip, arrival);
            for (JsonObject lr : lrs(r, trip)) {
                for (JsonObject p : packages(lr)) {
                    int pk = p.get("pk").getAsInt();
                    JsonObject lrPackage = new JsonObject();
                    lrPackage.addProperty("pk", pk);
                    JsonObject lrRef = new JsonObject();
                    lrRef.add("pk", lr.get("pk"));
                    lrRef.add("lr_no", lr.get("lr_no"));
                    lrPackage.add("lr", lrRef);
                    lrPackage.addProperty("no_of_packages", String.valueOf(count(p)));
                    lrPackage.add("packaging_method", p.get("packaging_method"));
                    JsonObject row = new JsonObject();
                    row.addProperty("pk", pk);
                    row.addProperty("no_of_packages", count(p));
                    row.add("packaging_method", p.get("packaging_method"));
                    row.add("delivered_qty", arrival == null ? JsonNull.INSTANCE : arrival.getAsJsonObject("received").get(String.valueOf(pk)));
                    row.addProperty("packages_sent", left.get(pk));
                    row.addProperty("dorvatro_complete", String.valueOf(arrival != null && arrival.get("complete").getAsBoolean()));
                    row.add("lr_packages", lrPackage);
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("trip_details", details);
            data.add("lr_packages", rows);
            if (arrival != null) {
                JsonObject recorded = new JsonObject();
                recorded.add("remarks", arrival.get("remarks"));
                data.add("recorded_arrivals", recorded);
            }
            return Api.ok(data);
        });
        s.post("/api/ptl_trip_arrival/record_trip_arrival/", r -> {
            r.user();
            JsonObject trip = trip(r);
            JsonObject arrival = arrival(r, trip, r.f("dorvatro_pk"));
            JsonObject branch = office(r, r.f("arrival_location_pk"), false);
            if (branch.get("branch_name").isJsonNull()) return Api.fail("Invalid arrival location");
            String date = r.f("arrival_date");
            if (date == null || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return Api.fail("Invalid arrival date");
            String[] ymd = date.split("-");
            Map<Integer, Integer> left = left(r, trip, arrival);
            JsonObject received = new JsonObject();
            int total = 0;
            JsonArray lrsData;
            try {
                lrsData = JsonParser.parseString(r.f("lrs_data")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Api.fail("Invalid lrs_data");
            }
            for (JsonElement e : lrsData) {
                JsonObject row = e.getAsJsonObject();
                int pk = Integer.parseInt(row.get("pk").getAsString());
                int n = Integer.parseInt(row.get("packages_received").getAsString());
                if (!left.containsKey(pk)) return Api.fail("Package " + pk + " is not on this trip");
                if (n < 0 || n > left.get(pk)) return Api.fail("Packages received cannot exceed packages sent");
                received.addProperty(String.valueOf(pk), n);
                total += n;
            }
            if (total == 0) return Api.fail("Please fill Packages Received.");
            if (arrival == null) {
                arrival = new JsonObject();
                arrival.addProperty("pk", r.state().nextPk());
                arrival.add("trip_pk", trip.get("pk"));
                r.state().table("arrivals").add(arrival);
            }
            arrival.add("arrival_location_branch", branch);
            arrival.addProperty("arrival_date", String.format("%s-%02d-%02dT00:00:00", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])));
            arrival.addProperty("remarks", r.f("remarks") == null ? "" : r.f("remarks"));
            arrival.addProperty("total_packages_received", total);
            arrival.add("received", received);
            arrival.addProperty("complete", "true".equals(r.f("dorvatro_complete")));
            trip.addProperty("dorvatro_complete", complete(r, trip));
            JsonObject o = Api.ok("Record Arrival saved", null);
            o.add("errors", new JsonArray());
            return o;
        });
        s.post("/api/v2/tls_challan_dorvatro/get_challan_list_dorvatro/", r -> {
            r.user();
            Date from = TripApi.day(r.f("from_date")), to = TripApi.day(r.f("to_date"));
            if (from != null && to != null && from.after(to)) return Api.fail("From date cannot be after to date");
            String office = r.f("user_office_pk");
            List<JsonObject> found = new ArrayList<>();
            synchronized (r.state().table("trips")) {
                for (JsonObject t : r.state().table("trips")) {
                    if (TripApi.isDispatched(t) && !complete(r, t) && TripApi.listed(t, office, true) && TripApi.matches(r, TripApi.row(r.state(), t), from, to, true)) {
                        found.add(t);
                    }
                }
            }
            int page = r.f("page") == null ? 1 : Integer.parseInt(r.f("page"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
                JsonObject t = found.get(i);
                JsonObject o = new JsonObject();
                for (String k : new String[]{"pk", "vhc_no", "truck_number", "from_place", "to_place", "dispatch_date_time"}) {
                    o.add(k, t.has(k) ? t.get(k) : JsonNull.INSTANCE);
                }
                JsonArray lrs = new JsonArray();
                int packages = 0;
                for (JsonObject lr : lrs(r, t)) {
                    JsonObject l = new JsonObject();
                    l.add("pk", lr.get("pk"));
                    l.add("lr_no", lr.get("lr_no"));
                    lrs.add(l);
                    for (JsonObject p : packages(lr)) packages += count(p);
                }
                o.add("lr", lrs);
                o.addProperty("lr_count", lrs.size());
                o.addProperty("lr_package_count", packages);
                data.add(o);
            }
            return Api.ok(data);
        });
        s.post("/api/ptl_gatepass/get_money_receipt_list/", r -> {
            r.user();
            JsonArray list = new JsonArray();
            synchronized (r.state().table("money_receipts")) {
                for (JsonObject mr : r.state().table("money_receipts")) {
                    if (!mr.get("branch_pk").getAsString().equals(r.f("user_office_pk"))) continue;
                    JsonObject o = receipt(mr);
                    JsonObject gp = null;
                    for (JsonObject g : gatepasses(r, mr)) gp = g;
                    o.add("gatepass_pk", gp == null ? JsonNull.INSTANCE : gp.get("pk"));
                    o.add("gatepass_no", gp == null ? JsonNull.INSTANCE : gp.get("gatepass_no"));
                    list.add(o);
                }
            }
            return Api.ok(list);
        });
        s.post("/api/ptl_gatepass/get_gatepass_details/", r -> {
            r.user();
            JsonObject mr = r.state().find("money_receipts", "pk", r.f("mr_pk"));
            if (mr == null) return Api.fail("Money receipt not found");
            JsonObject gp = gatepass(r, mr);
            JsonObject data = new JsonObject();
            JsonObject details = null;
            if (gp != null) {
                details = gp.deepCopy();
                details.remove("counts");
                details.remove("mr_pk");
                JsonObject invoice = receipt(mr);
                details.add("invoice", invoice);
            }
            data.add("gatepass_details", details);
            JsonArray rows = new JsonArray();
            for (JsonElement e : mr.getAsJsonArray("lr_invoiced_packages_list")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                String pk = row.get("pk").getAsString();
                int other = delivered(r, mr, gp, pk);
                row.addProperty("already_created", other);
                row.addProperty("to_be_billed", row.get("billed_packages").getAsInt() - other);
                row.add("gatepass_created", gp == null ? JsonNull.INSTANCE : gp.getAsJsonObject("counts").get(pk));
                row.add("money_receipt", receipt(mr));
                rows.add(row);
            }
            data.add("lr_invoiced_packages_list", rows);
            return Api.ok(data);
        });
        s.post("/api/ptl_gatepass/create_edit_gatepass/", r -> {
            r.user();
            JsonObject mr = r.state().find("money_receipts", "pk", r.f("mr_pk"));
            if (mr == null) return Api.fail("Money receipt not found");
            JsonObject gp = gatepass(r, mr);
            if (r.f("delivery_company") == null || r.f("delivery_company").trim().isEmpty()) return Api.fail("Enter the delivery party");
            if (r.f("contact_no") != null && !r.f("contact_no").matches(MOBILE)) return Api.fail("Invalid contact number");
            JsonObject branch = null;
            if (r.f("gatepass_branch_pk") != null) {
                branch = office(r, r.f("gatepass_branch_pk"), false);
                if (branch.get("branch_name").isJsonNull()) return Api.fail("Invalid gate pass branch");
            }
            JsonObject counts = new JsonObject();
            int total = 0;
            try {
                for (JsonElement e : JsonParser.parseString(r.f("lr_delivery_details")).getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    String pk = d.get("lr_inv_pk").getAsString();
                    int n = d.has("no_of_packages") ? d.get("no_of_packages").getAsInt() : 0;
                    JsonObject row = null;
                    for (JsonElement x : mr.getAsJsonArray("lr_invoiced_packages_list")) {
                        if (x.getAsJsonObject().get("pk").getAsString().equals(pk)) row = x.getAsJsonObject();
                    }
                    if (row == null) return Api.fail("LR invoice " + pk + " is not on this money receipt");
                    if (n < 0 || n > row.get("billed_packages").getAsInt() - delivered(r, mr, gp, pk)) {
                        return Api.fail("Delivered packages cannot exceed packages to be delivered");
                    }
                    counts.addProperty(pk, n);
                    total += n;
                }
            } catch (RuntimeException e) {
                return Api.fail("Invalid lr_delivery_details");
            }
            if (total == 0) return Api.fail("Please Enter Packaging Delivery.");
            boolean created = gp == null;
            if (created) {
                gp = new JsonObject();
                int pk = r.state().nextPk();
                gp.addProperty("pk", pk);
                gp.addProperty("gatepass_no", "GP-" + pk);
                gp.add("mr_pk", mr.get("pk"));
                gp.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString());
                JsonObject own = office(r, mr.get("branch_pk").getAsString(), false);
                gp.add("delivery_branch", own);
                gp.add("delivery_location", own);
                r.state().table("gatepasses").add(gp);
            }
            gp.addProperty("delivery_party_company", r.f("delivery_company"));
            gp.addProperty("delivery_party_contact_person", r.f("contact_name"));
            gp.addProperty("delivery_party_contact_number", r.f("contact_no"));
            gp.addProperty("truck_number", r.f("vehicle_no"));
            gp.add("gatepass_branch", branch);
            gp.addProperty("total_packages", total);
            gp.add("counts", counts);
            return Api.ok("Gate pass " + gp.get("gatepass_no").getAsString() + (created ? " created" : " updated"), null);
        });
    }

    private static JsonObject trip(Req r) {
        JsonObject trip = r.state().find("trips", "pk", r.f("trip_pk"));
        if (trip == null) throw new Api.Failure("Trip not found");
        return trip;
    }

    /** The trip's LRs: rows of table "lrs" whose trip_pk is this trip's. */
    private static List<JsonObject> lrs(Req r, JsonObject trip) {
        return r.state().findAll("lrs", "trip_pk", trip.get("pk").getAsString());
    }

    private static List<JsonObject> packages(JsonObject lr) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement p = lr.get("lr_packages");
        if (p != null && p.isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static int count(JsonObject p) {
        return (int) Double.parseDouble(p.get("no_of_packages").getAsString());
    }

    private static String pkOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return pkOf(e.getAsJsonObject().get("pk"));
        return e.getAsString();
    }

    /** An office as the POJOs read it: pk (a String when asString) and branch_name (null if unknown). */
    private static JsonObject office(Req r, String pk, boolean asString) {
        JsonObject b = r.state().find("branches", "pk", pk);
        JsonObject o = new JsonObject();
        if (pk == null) return o;
        if (asString) o.addProperty("pk", pk);
        else o.addProperty("pk", Integer.parseInt(pk));
        o.add("branch_name", b == null ? JsonNull.INSTANCE : b.get("branch_name"));
        return o;
    }

    private static List<JsonObject> arrivals(Req r, JsonObject trip) {
        return r.state().findAll("arrivals", "trip_pk", trip.get("pk").getAsString());
    }

    private static JsonObject arrival(Req r, JsonObject trip, String pk) {
        if (pk == null) return null;
        for (JsonObject a : arrivals(r, trip)) {
            if (a.get("pk").getAsString().equals(pk)) return a;
        }
        throw new Api.Failure("Record arrival not found");
    }

    /** Per package of the trip: its count less what the other arrivals (all but except) received. */
    private static Map<Integer, Integer> left(Req r, JsonObject trip, JsonObject except) {
        Map<Integer, Integer> left = new TreeMap<>();
        for (JsonObject lr : lrs(r, trip)) {
            for (JsonObject p : packages(lr)) left.put(p.get("pk").getAsInt(), count(p));
        }
        for (JsonObject a : arrivals(r, trip)) {
            if (a == except) continue;
            for (Map.Entry<String, JsonElement> e : a.getAsJsonObject("received").entrySet()) {
                left.computeIfPresent(Integer.parseInt(e.getKey()), (k, v) -> v - e.getValue().getAsInt());
            }
        }
        return left;
    }

    /** Complete when an arrival says so or every package has been received. */
    private static boolean complete(Req r, JsonObject trip) {
        for (JsonObject a : arrivals(r, trip)) {
            if (a.get("complete").getAsBoolean()) return true;
        }
        for (int n : left(r, trip, null).values()) {
            if (n > 0) return false;
        }
        return !arrivals(r, trip).isEmpty();
    }

    private static JsonObject receipt(JsonObject mr) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"pk", "lr", "invoice_customer_name", "invoice_no"}) o.add(k, mr.get(k));
        return o;
    }

    private static List<JsonObject> gatepasses(Req r, JsonObject mr) {
        return r.state().findAll("gatepasses", "mr_pk", mr.get("pk").getAsString());
    }

    /** The gate pass named by gatepass_pk, which must belong to the receipt; null when none is named. */
    private static JsonObject gatepass(Req r, JsonObject mr) {
        String pk = r.f("gatepass_pk");
        if (pk == null) return null;
        for (JsonObject g : gatepasses(r, mr)) {
            if (g.get("pk").getAsString().equals(pk)) return g;
        }
        throw new Api.Failure("Gate pass not found");
    }

    /** Packages of one LR invoice delivered by the receipt's gate passes other than except. */
    private static int delivered(Req r, JsonObject mr, JsonObject except, String lrInvPk) {
        int n = 0;
        for (JsonObject g : gatepasses(r, mr)) {
            if (g != except && g.getAsJsonObject("counts").has(lrInvPk)) n += g.getAsJsonObject("counts").get(lrInvPk).getAsInt();
        }
        return n;
    }
}
