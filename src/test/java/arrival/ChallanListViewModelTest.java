/*
 * Creates two dispatched trips through ArrivalScreens, each from office 2 to office 1, then
 * queries them through the view model's filters. Schedulers.immediate and toBlocking().first()
 * make every call synchronous, so each assertion reads the first emitted result directly.
 */
package arrival;

import org.junit.Test;

import java.util.List;

import recordArrival.model.RecordArrivalInteractorIMPL;
import recordArrival.recordArrivalPojo.Datum;
import recordArrival.recordArrivalPojo.RecordArrivalObject;
import recordArrival.viewModel.RecordArrivalViewModel;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/** RecordArrivalViewModel.getdispatchtrip, which no screen calls: the dispatched challans to receive at a branch. */
public class ChallanListViewModelTest extends ArrivalScreens {
    @Test
    public void challansToReceiveWithTheirLrs() {
        dispatchedTrip("CL-1");
        dispatchedTrip("CL-2");
        String token = loginToken(RAVI);
        // With an immediate scheduler, observeOn delivers on the test thread.
        RecordArrivalViewModel vm = new RecordArrivalViewModel(new RecordArrivalInteractorIMPL(), Schedulers.immediate());

        List<Datum> all = vm.getdispatchtrip(token, "1", null, null, "1", null, null, null, null, null, null).toBlocking().first().getData();
        // Office 1 is the delivery office of both CL-1 and CL-2.
        assertEquals(2, all.size());
        // The lower-case "cl-2" still finds CL-2, so the challan filter ignores case.
        List<Datum> one = vm.getdispatchtrip(token, "1", null, null, "1", null, null, null, null, "cl-2", null).toBlocking().first().getData();
        assertEquals(1, one.size());
        assertEquals("LR-CL-2", one.get(0).getLr().get(0).getLrNo());
        // 8 is the 5 boxes plus the 3 bags on the trip's single LR.
        assertEquals(8, (int) one.get(0).getLrPackageCount());
        // Matches the consignor name "Traders CL-1" in lower case.
        assertEquals(1, vm.getdispatchtrip(token, "1", null, null, "1", "traders cl-1", null, null, null, null, null).toBlocking().first().getData().size());
        // Office 2 dispatched both trips but receives neither, so nothing is listed.
        assertEquals(0, vm.getdispatchtrip(token, "2", null, null, "1", null, null, null, null, null, null).toBlocking().first().getData().size());
        // The from date of 10 Dec is after the to date of 1 Dec, so the answer has result 0 and an
        // error instead of data.
        RecordArrivalObject reversed = vm.getdispatchtrip(token, "1", "2026-12-10", "2026-12-01", "1", null, null, null, null, null, null).toBlocking().first();
        assertEquals(0, (int) reversed.getResult());
        assertEquals("From date cannot be after to date", reversed.getErrors().get(0));
    }
}
