// Replacement API server: area A's endpoints (login, statics, profile, branches, searches, validations,
// trip / LR deletion). Users come from table "users" (seed), tokens and OTPs live in State.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer s) {
        State st = s.state;

        s.post("/api/v2/tls_login/send_otp/", r -> {
            String mobile = r.f("mobile");
            if (mobile == null || !mobile.matches("\\d{10}")) return Api.fail("Enter a valid 10 digit mobile number");
            if (st.find("users", "mobile", mobile) == null) return Api.fail("Mobile number is not registered");
            sendOtp(s, mobile);
            return Api.ok("OTP sent to " + mobile, null);
        });

        s.post("/api/v2/tls_login/login/", r -> {
            String mobile = r.f("mobile");
            JsonObject u = st.find("users", "mobile", mobile);
            if (u == null) return Api.fail("Mobile number is not registered");
            String otp = st.otps.get(mobile);
            if (otp == null || !otp.equals(r.f("otp"))) return Api.fail("Invalid OTP");
            st.otps.remove(mobile);
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, u);
            JsonObject d = session(st, u, token);
            d.add("branches", branches(st, u));
            return Api.ok("Logged in", d);
        });

        s.post("/api/v2/tls_login/verify_tls/", r -> {
            JsonObject u = r.user();
            return Api.ok(session(st, u, r.f("token")));
        });

        s.post("/api/v2/tls_login/tls_logout/", r -> {
            r.user();
            st.tokens.remove(r.f("token"));
            return Api.ok("Logged out", null);
        });

        s.post("/api/eway_bill/ewb_static/get_all_eway_statics/", r -> {
            JsonObject u = r.user();
            JsonObject d = new JsonObject();
            d.add("all_states", rows(st.table("states"), "pk", "name", "ewaybill_code"));
            d.add("all_Units", rows(st.table("units"), "pk", "description"));
            d.add("all_body_types", rows(st.table("body_types"), "pk", "name", "body_type_photo"));
            d.add("branches", branches(st, u));
            return Api.ok(d);
        });

        s.post("/api/static_data/all_units/", r -> {
            JsonObject d = new JsonObject();
            JsonArray units = rows(st.table("units"), "pk", "description");
            d.add("all_unit_types", units);
            d.add("all_dimension_types", new JsonArray());
            d.add("all_temperature_types", new JsonArray());
            d.add("all_truck_types", new JsonArray());
            d.add("all_body_types", rows(st.table("body_types"), "pk", "name", "body_type_photo"));
            d.add("all_weight_types", new JsonArray());
            d.add("all_transport_association_types", new JsonArray());
            return Api.ok(d);
        });

        // Profile
        s.post("/api/v2/tls_profile/get_tls_profile/", r -> {
            JsonObject u = r.user();
            JsonObject company = company(st, u);
            JsonArray offices = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("branch_pks")) {
                String pk = e.getAsString();
                if (r.f("user_office_pk") != null && !pk.equals(r.f("user_office_pk")) && u.getAsJsonArray("branch_pks").size() > 1) continue;
                JsonObject b = st.find("branches", "pk", pk);
                JsonObject o = new JsonObject();
                o.add("pk", b.get("pk"));
                o.add("branch_name", b.get("branch_name"));
                o.add("city", b.get("city"));
                JsonObject c = new JsonObject();
                c.add("pk", company.get("pk"));
                c.add("company_name", company.get("company_name"));
                c.add("company_logo", company.get("company_logo"));
                c.add("freight_type", u.get("freight_type"));
                o.add("company", c);
                offices.add(o);
            }
            JsonObject d = tls(u);
            d.add("transporter_office", offices);
            return Api.ok(d);
        });

        s.post("/api/v2/tls_profile/edit_tls_mobile_number/", r -> {
            JsonObject u = r.user();
            String mobile = r.f("mobile");
            if (mobile == null || !mobile.matches("\\d{10}")) return Api.fail("Enter a valid 10 digit mobile number");
            if (st.find("users", "mobile", mobile) != null) return Api.fail("Mobile number is already registered");
            sendOtp(s, mobile);
            u.addProperty("pending_mobile", mobile);
            return Api.ok("OTP sent to " + mobile, null);
        });

        s.post("/api/v2/tls_profile/verify_tls_new_mobile/", r -> {
            JsonObject u = r.user();
            String mobile = r.f("new_mobile");
            if (mobile == null || !mobile.equals(Api.str(u, "pending_mobile"))) return Api.fail("Request an OTP for this number first");
            String otp = st.otps.get(mobile);
            if (otp == null || !otp.equals(r.f("otp"))) return Api.fail("Invalid OTP");
            st.otps.remove(mobile);
            u.remove("pending_mobile");
            u.addProperty("mobile", mobile);
            return Api.ok("Mobile number updated", null);
        });

        s.post("/api/v2/tls_profile/edit_tls_profile_photo/", r -> {
            JsonObject u = r.user();
            Req.Upload photo = r.file("tls_photo");
            if (photo == null || photo.bytes.length == 0) return Api.fail("Attach a photo");
            u.addProperty("photo", st.saveImage(photo.bytes, photo.filename));
            return Api.ok("Photo updated", tls(u));
        });

        // Branches
        s.post("/api/transporter_settings_branch/all_company_branches_less_self/", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject b : st.table("branches")) {
                if (b.get("company_pk").getAsInt() == u.get("company_pk").getAsInt()
                        && !b.get("pk").getAsString().equals(r.f("branch_pk"))) list.add(branch(b));
            }
            JsonObject d = new JsonObject();
            d.add("branch_list", list);
            return Api.ok(d);
        });

        s.post("/api/transporter_settings_branch/get_relevant_branch_locations/", r -> {
            r.user();
            JsonObject self = st.find("branches", "pk", r.f("branch_location_pk"));
            if (self == null) return Api.fail("Unknown branch location");
            JsonArray list = new JsonArray();
            for (JsonElement e : self.getAsJsonArray("associated_branch_pks")) {
                list.add(branch(st.find("branches", "pk", e.getAsString())));
            }
            JsonObject d = new JsonObject();
            d.add("operationally_associated_offices", list);
            return Api.ok(d);
        });

        // Searches
        s.post("/api/v2/tls_trips_second/search_fleet_owner/", r -> {
            JsonObject u = r.user();
            return Api.ok(search(st.table("brokers"), u, r.f("search_value"), null,
                    "contact_name", "company_name", "contact_mobile"));
        });

        s.post("/api/v2/tls_trips_second/search_truck_tls/", r -> {
            JsonObject u = r.user();
            String own = r.f("own_truck");
            Boolean ownTruck = own == null ? null : "1".equals(own) || "true".equalsIgnoreCase(own);
            JsonArray trucks = search(st.table("trucks"), u, r.f("search_value"), ownTruck, "truck_number");
            for (JsonElement e : trucks) e.getAsJsonObject().remove("registration");
            return Api.ok(trucks);
        });

        s.post("/api/v2/tls_trips_second/search_driver_tls/", r -> {
            JsonObject u = r.user();
            return Api.ok(search(st.table("drivers"), u, r.f("search_value"), null,
                    "name", "mobile", "licence_number"));
        });

        // Validations against the registries the seed stands for
        s.post("/api/platform_central/truck_driver_validate/validate_truck_driver/", r -> {
            r.user();
            String type = r.f("type");
            if ("Truck".equalsIgnoreCase(type)) {
                String no = plain(r.f("truck_no"));
                if (no.isEmpty()) return Api.fail("Enter the truck number");
                JsonObject t = st.find("trucks", "truck_number", no);
                if (t == null || !t.has("registration") || t.get("registration").isJsonNull()) {
                    return Api.fail("No registration record found for " + no);
                }
                JsonObject o = Api.ok(null);
                o.addProperty("validated_truck", true);
                o.add("truck_validate_object", t.get("registration"));
                return o;
            }
            if ("Driver".equalsIgnoreCase(type)) {
                String licence = plain(r.f("driver_licence"));
                if (licence.isEmpty()) return Api.fail("Enter the driving licence number");
                JsonObject d = st.find("drivers", "licence_number", licence);
                if (d == null) return Api.fail("No licence found for " + licence);
                if (!sameDate(Api.str(d, "date_of_birth"), r.f("driver_dob"))) {
                    return Api.fail("Date of birth does not match the licence");
                }
                JsonObject v = new JsonObject();
                v.add("name", d.get("name"));
                v.add("date_of_birth", d.get("date_of_birth"));
                v.addProperty("status", "Active");
                v.add("cov_array", new JsonArray());
                JsonObject o = Api.ok(null);
                o.addProperty("validated_driver", true);
                o.add("driver_validate_object", v);
                return o;
            }
            return Api.fail("Unknown validation type " + type);
        });

        s.post("/api/platform_central/pan/pan_validation/", r -> {
            r.user();
            String pan = r.f("pan") == null ? "" : r.f("pan").trim().toUpperCase();
            if (!pan.matches("[A-Z]{5}\\d{4}[A-Z]")) return Api.fail("Invalid PAN " + pan);
            JsonObject holder = st.find("pan_holders", "pan", pan);
            if (holder == null) return Api.fail("PAN " + pan + " not found");
            JsonObject o = Api.ok(null);
            o.addProperty("validated_pan", true);
            o.add("pan_validate_object", holder.deepCopy());
            return o;
        });

        // Trip and LR removal (rows of TripApi's "trips" and LrApi's "lrs"; an LR row's "trip_pk" links it to its trip)
        s.post("/api/v2/tls_trips_second/delete_trip/", r -> {
            r.user();
            JsonObject trip = st.find("trips", "pk", r.f("trip_pk"));
            if (trip == null) return Api.fail("Trip not found");
            st.table("trips").remove(trip);
            for (JsonObject lr : lrsOf(st, r.f("trip_pk"))) lr.add("trip_pk", null);
            return Api.ok("Trip deleted", null);
        });

        s.post("/api/transporter_book_truck/remove_lrs_from_trip/", r -> {
            r.user();
            String tripPk = r.f("trip_pk");
            if (st.find("trips", "pk", tripPk) == null) return Api.fail("Trip not found");
            List<String> pks = Api.list(r.f("lr_pks"));
            if (pks.isEmpty()) return Api.fail("Select what to remove");
            boolean packages = "Packages".equalsIgnoreCase(r.f("lr_pks_type"));
            int removed = 0;
            for (JsonObject lr : lrsOf(st, tripPk)) {
                if (!packages) {
                    if (pks.contains(lr.get("pk").getAsString())) {
                        lr.add("trip_pk", null);
                        removed++;
                    }
                    continue;
                }
                if (!lr.has("lr_packages") || !lr.get("lr_packages").isJsonArray()) continue;
                int before = removed;
                for (Iterator<JsonElement> it = lr.getAsJsonArray("lr_packages").iterator(); it.hasNext(); ) {
                    if (pks.contains(it.next().getAsJsonObject().get("pk").getAsString())) {
                        it.remove();
                        removed++;
                    }
                }
                if (removed > before) LrApi.totals(lr);
                if (lr.getAsJsonArray("lr_packages").size() == 0) lr.add("trip_pk", null);
            }
            if (removed == 0) return Api.fail(packages ? "Package not found on this trip" : "LR not found on this trip");
            return Api.ok(packages ? "Packages removed from trip" : "LRs removed from trip", null);
        });

        s.post("/api/transporter_e_lr_crete_lr/lr_delete/", r -> {
            r.user();
            JsonObject lr = st.find("lrs", "pk", r.f("lr_pk"));
            if (lr == null) return Api.fail("LR not found");
            if (lr.has("deletable") && lr.get("deletable").isJsonPrimitive() && lr.get("deletable").getAsInt() == 0) {
                return Api.fail("LR " + Api.str(lr, "lr_no") + " can't be deleted");
            }
            st.table("lrs").remove(lr);
            return Api.ok("LR deleted", null);
        });
    }

    private static void sendOtp(ApiServer s, String mobile) {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        s.state.otps.put(mobile, otp);
        s.out.println("SMS to " + mobile + ": " + otp);
    }

    private static JsonObject company(State st, JsonObject u) {
        return st.find("companies", "pk", u.get("company_pk").getAsString());
    }

    private static JsonObject tls(JsonObject u) {
        JsonObject t = new JsonObject();
        t.add("pk", u.get("pk"));
        t.add("mobile", u.get("mobile"));
        t.add("name", u.get("name"));
        t.add("photo", u.get("photo"));
        return t;
    }

    /** The login / verify_tls data: token, tls, company name and logo, freight type. */
    private static JsonObject session(State st, JsonObject u, String token) {
        JsonObject c = company(st, u);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("tls", tls(u));
        d.add("company_name", c.get("company_name"));
        d.add("company_logo", c.get("company_logo"));
        d.add("freight_type", u.get("freight_type"));
        return d;
    }

    /** A branch as the app reads it: pk and branch_name. */
    static JsonObject branch(JsonObject b) {
        JsonObject o = new JsonObject();
        o.add("pk", b.get("pk"));
        o.add("branch_name", b.get("branch_name"));
        return o;
    }

    private static JsonArray branches(State st, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("branch_pks")) a.add(branch(st.find("branches", "pk", e.getAsString())));
        return a;
    }

    private static JsonArray rows(List<JsonObject> table, String... keys) {
        JsonArray a = new JsonArray();
        synchronized (table) {
            for (JsonObject row : table) {
                JsonObject o = new JsonObject();
                for (String k : keys) o.add(k, row.get(k));
                a.add(o);
            }
        }
        return a;
    }

    /** The user's company's rows (own_truck as asked) whose fields contain the search value, copied. */
    private static JsonArray search(List<JsonObject> table, JsonObject u, String value, Boolean ownTruck, String... fields) {
        String v = value == null ? "" : value.trim().toLowerCase();
        JsonArray a = new JsonArray();
        synchronized (table) {
            for (JsonObject row : table) {
                if (row.has("company_pk") && row.get("company_pk").getAsInt() != u.get("company_pk").getAsInt()) continue;
                if (ownTruck != null && row.get("own_truck").getAsBoolean() != ownTruck) continue;
                boolean hit = v.isEmpty();
                for (String f : fields) {
                    String x = Api.str(row, f);
                    if (x != null && (x.toLowerCase().contains(v) || plain(x).contains(plain(v)) && !plain(v).isEmpty())) hit = true;
                }
                if (hit) a.add(row.deepCopy());
            }
        }
        return a;
    }

    private static List<JsonObject> lrsOf(State st, String tripPk) {
        return st.findAll("lrs", "trip_pk", tripPk);
    }

    /** Upper case without spaces or dashes ("mh 12 ab-1234" -> "MH12AB1234"). */
    private static String plain(String s) {
        return s == null ? "" : s.replaceAll("[\\s-]", "").toUpperCase();
    }

    /** Dates "y-M-d" compared by value, so "1985-6-15" matches "1985-06-15". */
    private static boolean sameDate(String a, String b) {
        if (a == null || b == null) return false;
        String[] x = a.trim().split("-"), y = b.trim().split("-");
        if (x.length != 3 || y.length != 3) return false;
        try {
            for (int i = 0; i < 3; i++) if (Integer.parseInt(x[i]) != Integer.parseInt(y[i])) return false;
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
