// Replacement API server: area C's endpoints (LR create / edit / details, customers by GSTIN,
// state-pincode check, packages). LRs are rows of table "lrs" under createLr.pojo.Data's
// JSON names, with "trip_pk" = the trip they ride on (or null).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class LrApi {
    static void register(ApiServer s) {
        State st = s.state;

        s.post("/api/v2/tls_state_static/tls_customer_search/", r -> {
            r.user();
            String prefix = r.f("search_value") == null ? "" : r.f("search_value").toUpperCase();
            JsonArray found = new JsonArray();
            synchronized (st.table("customers")) {
                for (JsonObject c : st.table("customers")) {
                    if (!Api.str(c, "gst_number").startsWith(prefix)) continue;
                    JsonObject d = c.deepCopy();
                    d.add("pan_number", c.get("pan"));
                    d.add("customer_place", st.place(Api.str(c, "place_id")));
                    found.add(d);
                }
            }
            return Api.ok(found);
        });

        s.post("/api/v2/tls_lr_second/check_state_pincode/", r -> {
            r.user();
            JsonObject state = st.find("states", "pk", r.f("state_pk"));
            if (state == null) return Api.fail("Select a state");
            String pin = r.f("pincode");
            if (pin == null || !pin.matches("\\d{6}")) return Api.fail("Enter a valid 6 digit pincode");
            int p = Integer.parseInt(pin);
            if (p < state.get("pincode_from").getAsInt() || p > state.get("pincode_to").getAsInt()) {
                return Api.fail("Pincode " + pin + " is not in " + Api.str(state, "name"));
            }
            return Api.ok("Pincode is valid", null);
        });

        s.post("/api/v2/tls_lr_second/create_edit_lr_with_lr_no/", r -> save(st, r));

        s.post("/api/v2/tls_lr_second/get_lr_details/", r -> {
            r.user();
            JsonObject lr = st.find("lrs", "pk", r.f("lr_pk"));
            if (lr == null) return Api.fail("LR not found");
            // An LR on a dispatched trip can no longer be changed or deleted.
            JsonObject trip = st.find("trips", "pk", Api.str(lr, "trip_pk"));
            boolean dispatched = trip != null && TripApi.isDispatched(trip);
            lr.addProperty("deletable", dispatched ? 0 : 1);
            return Api.ok(lr);
        });

        s.post("/api/transporter_e_lr_goods_invoices/delete_packages_from_lr/", r -> {
            r.user();
            JsonObject lr = st.find("lrs", "pk", r.f("pk_lr"));
            if (lr == null) return Api.fail("LR not found");
            JsonArray packages = lr.getAsJsonArray("lr_packages");
            if (packages.size() == 1) return Api.fail("An LR needs at least one package");
            for (Iterator<JsonElement> it = packages.iterator(); it.hasNext(); ) {
                if (Api.str(it.next().getAsJsonObject(), "pk").equals(r.f("packages_pk"))) {
                    it.remove();
                    totals(lr);
                    return Api.ok("Package deleted", null);
                }
            }
            return Api.fail("Package not found on this LR");
        });
    }

    /** Creates an LR, or edits the one of lr_pk, from the form's parts. */
    private static Object save(State st, Req r) {
        JsonObject user = r.user();
        String lrNo = r.f("lr_no") == null ? "" : r.f("lr_no").trim().toUpperCase();
        if (lrNo.isEmpty()) return Api.fail("Enter the LR number");
        JsonObject old = r.f("lr_pk") == null ? null : st.find("lrs", "pk", r.f("lr_pk"));
        if (r.f("lr_pk") != null && old == null) return Api.fail("LR not found");
        JsonObject same = st.find("lrs", "lr_no", lrNo);
        if (same != null && same != old) return Api.fail("LR number " + lrNo + " already exists");
        String tripPk = r.f("trip_pk");
        if (tripPk != null && st.find("trips", "pk", tripPk) == null) return Api.fail("Trip not found");

        JsonObject lr = new JsonObject();
        lr.addProperty("pk", old == null ? st.nextPk() : old.get("pk").getAsInt());
        lr.addProperty("lr_no", lrNo);
        lr.addProperty("trip_pk", tripPk != null ? tripPk : old == null ? null : Api.str(old, "trip_pk"));
        lr.addProperty("user_office_pk", r.f("user_office_pk"));
        lr.addProperty("freight_type", r.f("freight_type"));
        lr.addProperty("user_lr_created_date", r.f("user_lr_created_date"));
        lr.addProperty("created_at", old == null ? LocalDateTime.now().withNano(0).toString() : Api.str(old, "created_at"));
        lr.addProperty("payment_basis", r.f("payment_basis"));
        lr.addProperty("customer_reference_number", r.f("customer_reference_number"));
        lr.addProperty("billing_branch_pk", r.f("billing_branch_pk"));
        lr.addProperty("delivery_location_pk", r.f("delivery_location_pk"));
        lr.addProperty("from_door_delivery", r.f("from_door_delivery"));
        lr.addProperty("to_door_delivery", r.f("to_door_delivery"));
        for (String side : new String[]{"from", "to"}) {
            String id = r.f(side + "_city_place_id");
            if (id != null && st.place(id) == null) return Api.fail("Unknown place " + id);
            lr.add(side + "_place", st.place(id));
        }
        for (String party : new String[]{"consignor", "consignee"}) {
            String error = party(st, r, lr, party);
            if (error != null) return Api.fail(error);
        }
        lr.addProperty("without_ewb", !"false".equals(r.f("without_ewb")));
        lr.add("eway_bill", old == null ? new JsonArray() : old.get("eway_bill"));
        lr.add("lr_image", old == null ? null : old.get("lr_image"));
        lr.addProperty("deletable", 1);

        JsonArray packages = new JsonArray();
        Set<String> oldPackages = new HashSet<>();
        if (old != null) for (JsonElement e : old.getAsJsonArray("lr_packages")) oldPackages.add(Api.str(e.getAsJsonObject(), "pk"));
        for (JsonElement e : array(r.f("lr_packages"))) {
            JsonObject in = e.getAsJsonObject();
            String count = Api.str(in, "no_of_packages");
            if (count == null || !count.matches("\\d+") || Integer.parseInt(count) < 1) return Api.fail("Enter the number of packages");
            JsonObject p = new JsonObject();
            p.addProperty("pk", oldPackages.contains(Api.str(in, "pk")) ? Integer.parseInt(Api.str(in, "pk")) : st.nextPk());
            p.addProperty("no_of_packages", count);
            p.addProperty("packaging_method", Api.str(in, "packaging_method"));
            p.addProperty("private_markers", Api.str(in, "private_markers"));
            p.addProperty("actual_weight", number(Api.str(in, "actual_weight")));
            p.addProperty("charged_weight", number(Api.str(in, "charged_weight")));
            packages.add(p);
        }
        if (packages.size() == 0) return Api.fail("Add the packages of the LR");
        lr.add("lr_packages", packages);

        JsonArray invoices = new JsonArray();
        Set<String> numbers = new HashSet<>();
        for (JsonElement e : array(r.f("invoice_array"))) {
            JsonObject in = e.getAsJsonObject();
            String number = Api.str(in, "goods_invoice_number");
            if (number == null || !numbers.add(number)) return Api.fail("Invoice number " + number + " is repeated");
            JsonObject inv = new JsonObject();
            inv.addProperty("pk", st.nextPk());
            inv.addProperty("goods_invoice_number", number);
            inv.addProperty("goods_invoice_value", Math.round(number(Api.str(in, "goods_invoice_value"))));
            JsonArray hsns = new JsonArray();
            for (JsonElement h : in.getAsJsonArray("lr_goods_hsn")) {
                JsonObject hin = h.getAsJsonObject();
                String code = Api.str(hin, "hsnCode");
                if (code == null || !code.matches("\\d{4,8}")) return Api.fail("HSN code " + code + " must have 4 to 8 digits");
                JsonObject hsn = new JsonObject();
                hsn.addProperty("pk", st.nextPk());
                hsn.addProperty("hsnCode", Integer.parseInt(code));
                hsn.addProperty("quantity", Api.str(hin, "quantity"));
                JsonObject unit = st.find("units", "pk", Api.str(hin, "qtyUnit"));
                if (unit == null) return Api.fail("Select the unit of HSN code " + code);
                hsn.add("qtyUnit", unit.deepCopy());
                hsns.add(hsn);
            }
            inv.add("lr_goods_hsn", hsns);
            invoices.add(inv);
        }
        lr.add("lr_goods_invoices", invoices);
        totals(lr);

        if (old != null) st.table("lrs").remove(old);
        st.table("lrs").add(lr);
        JsonObject answer = Api.ok(old == null ? "LR created" : "LR updated", null);
        answer.add("lr_processed", lr);
        return answer;
    }

    /** Checks and copies one party (consignor / consignee); answers the error or null. */
    private static String party(State st, Req r, JsonObject lr, String party) {
        String who = party.substring(0, 1).toUpperCase() + party.substring(1);
        boolean urp = "1".equals(r.f("urp_" + party));
        String gstin = r.f("lr_" + party + "_gstin");
        String name = r.f("lr_" + party + "_name");
        String pin = r.f("lr_" + party + "_facility_pincode");
        JsonObject state = st.find("states", "pk", r.f("lr_" + party + "_facility_state_pk"));
        if (!urp && (gstin == null || !gstin.matches("[0-9]{2}[A-Z0-9]{13}"))) return "Enter a valid " + who + " GSTIN";
        if (name == null || name.trim().isEmpty()) return "Enter the " + who + " name";
        if (state == null) return "Select the " + who + " state";
        if (pin == null || !pin.matches("\\d{6}")) return "Enter a valid " + who + " pincode";
        lr.addProperty("urp_" + party, urp);
        lr.addProperty("lr_" + party + "_gstin", urp ? null : gstin);
        lr.addProperty("lr_" + party + "_pan", r.f("lr_" + party + "_pan"));
        lr.addProperty("lr_" + party + "_name", name.trim());
        JsonObject s = new JsonObject();
        s.add("pk", state.get("pk"));
        s.add("name", state.get("name"));
        lr.add("lr_" + party + "_facility_state", s);
        JsonObject p = new JsonObject();
        p.addProperty("pin_code", pin);
        lr.add("lr_" + party + "_facility_pincode", p);
        String placeId = r.f("lr_" + party + "_place_id");
        JsonObject place = st.place(placeId);
        lr.add(party + "_place", place);
        return placeId != null && place == null ? "Unknown place " + placeId : null;
    }

    /** The LR's package count and weights, summed over its packages. */
    static void totals(JsonObject lr) {
        int count = 0;
        double actual = 0, charged = 0;
        for (JsonElement e : lr.getAsJsonArray("lr_packages")) {
            JsonObject p = e.getAsJsonObject();
            count += Integer.parseInt(Api.str(p, "no_of_packages"));
            actual += p.get("actual_weight").getAsDouble();
            charged += p.get("charged_weight").getAsDouble();
        }
        lr.addProperty("no_of_packages", count);
        lr.addProperty("actual_weight_value", actual);
        lr.addProperty("charged_weight_value", charged);
    }

    private static JsonArray array(String json) {
        return json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            throw new Api.Failure("Enter a number instead of " + text);
        }
    }
}
