package arrival;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import home.view.HomeActivity;
import testsupport.AppTest;

/** Area e's test base: a dispatched trip made over the server's own calls, Home, list rows and toasts. */
public abstract class ArrivalScreens extends AppTest {
    static final String RAVI = "9876543210";

    /** A PTL trip of Mumbai Bhiwandi (2) delivered to Pune Hub (1), dispatched (see below). */
    static String dispatchedTrip(String challan) {
        return dispatchedTrip(challan, "2", "1");
    }

    /** A PTL trip of office to delivery, dispatched as below. */
    static String dispatchedTrip(String challan, String office, String delivery) {
        return dispatchedTrip(challan, office, "freight_type", "PTL", "delivery_office", delivery,
                "from_door_delivery", "false", "to_door_delivery", "false");
    }

    /**
     * A trip of office with the given freight type and ends, with one LR (LR-challan, consignor
     * "Traders challan") of 5 boxes and 3 bags, dispatched; answers its pk.
     */
    static String dispatchedTrip(String challan, String office, String... ends) {
        String token = loginToken(RAVI);
        List<String> fields = new ArrayList<>(List.of(ends));
        fields.addAll(List.of("token", token, "user_office_pk", office, "challan_no", challan, "challan_date", "2026-12-16",
                "truck_number", "MH12AB1234", "own_trucks", "1",
                "driver_name", "Ramesh Kale", "driver_mobile", "9822012345", "driver_licence", "MH1220200001234", "driver_dob", "1985-1-1"));
        JsonObject trip = ok(post("/api/v2/tls_trips_second/create_edit_trip/", fields.toArray(new String[0])));
        String pk = trip.getAsJsonObject("trip_processed").get("pk").getAsString();
        ok(post("/api/v2/tls_lr_second/create_edit_lr_with_lr_no/", "token", token, "lr_no", "LR-" + challan, "trip_pk", pk,
                "user_office_pk", office, "freight_type", "PTL", "urp_consignor", "1", "lr_consignor_name", "Traders " + challan,
                "lr_consignor_facility_state_pk", "1", "lr_consignor_facility_pincode", "400601", "urp_consignee", "1",
                "lr_consignee_name", "Pune Traders", "lr_consignee_facility_state_pk", "1", "lr_consignee_facility_pincode", "411001",
                "lr_packages", "[{\"no_of_packages\":\"5\",\"packaging_method\":\"Boxes\",\"actual_weight\":\"50\",\"charged_weight\":\"50\"},{\"no_of_packages\":\"3\",\"packaging_method\":\"Bags\",\"actual_weight\":\"30\",\"charged_weight\":\"30\"}]"));
        ok(post("/api/v2/tls_trips_second/dispatch_trip/", "token", token, "trip_pk", pk, "truck_details_verified", "1",
                "driver_details_verified", "1", "input_physical_data", "1", "agree_to_t_c", "1"));
        return pk;
    }

    HomeActivity home() {
        return next(startAsUser(RAVI).get());
    }

    /** Waits for row i of a RecyclerView and answers its view. */
    static View row(RecyclerView list, int i) {
        waitFor("row " + i, () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
