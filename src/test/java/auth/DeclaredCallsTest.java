/*
 * Calls the branch-lookup, unit-type, truck, driver and PAN view models and interactors directly,
 * with no screen involved, and checks a success and a refusal from each where both exist. Each
 * view model gets Schedulers.immediate(), and toBlocking().single() waits for the one result its
 * Observable emits. A token from a real login is passed to every call that takes one. A result of
 * 1 comes with data, and 0 comes with an error list.
 */
package auth;

import org.junit.Test;

import AllUnits.model.AllUnitsInteractorImpl;
import AllUnits.pojo.AllUnitTypesResult;
import auth.pojo.FinalResultObj;
import validation.DriverValidationPojo.DriverValidateResultObject;
import validation.TruckValidatePojo.TruckValidateResultObject;
import validation.model.PanValidationInteractorIMPL;
import validation.model.TruckDriverValidInteractorIMPL;
import validation.panValidationPOJO.PanValidationResultObject;
import validation.viewModel.PanValidationViewModel;
import validation.viewModel.TruckDriverValidateViewModel;
import deliveryBranch.model.DeliveryBranchInteractorImpl;
import deliveryBranch.pojo.DeliveryBranchResultObject;
import deliveryBranch.viewModel.DeliveryBranchViewModel;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/** Issue 14: the calls of area a's packages that no screen makes yet, through their view models. */
public class DeclaredCallsTest extends AuthScreens {

    @Test
    public void relevantBranchesOfABranch() {
        // The scheduler given here is immediate, so whatever the view model schedules on it runs
        // on the test thread.
        DeliveryBranchViewModel vm = new DeliveryBranchViewModel(new DeliveryBranchInteractorImpl(), Schedulers.immediate());
        String token = loginToken("9876543211");
        // single() fails the test if the Observable emits no item or more than one, so each call
        // must answer exactly once.
        DeliveryBranchResultObject r = vm.getRelevantBranchLocations(token, "2", "TLS").toBlocking().single();
        assertEquals(1, (int) r.getResult());
        assertEquals("Pune Hub", r.getData().getRelevantBranches().get(0).getBranchName());
        // Same token, unknown branch id: the call still completes normally, with result 0 and an
        // error message rather than an exception.
        r = vm.getRelevantBranchLocations(token, "99", "TLS").toBlocking().single();
        assertEquals(0, (int) r.getResult());
        assertEquals("Unknown branch location", r.getErrors().get(0));
    }

    @Test
    public void allUnits() {
        // The unit-type call takes no token and no view model; the interactor's Observable is read
        // directly.
        FinalResultObj<AllUnitTypesResult> r = new AllUnitsInteractorImpl().getCodes().toBlocking().single();
        assertEquals(1, (int) r.getResult());
        assertEquals(5, r.getData().getAllUnitTypes().size());
        assertEquals(1, (int) r.getData().getAllUnitTypes().get(0).getPk());
    }

    @Test
    public void truckAndDriverValidation() {
        TruckDriverValidateViewModel vm = new TruckDriverValidateViewModel(new TruckDriverValidInteractorIMPL(), Schedulers.immediate());
        String token = loginToken("9876543211");
        // The truck check fills the sixth argument with the vehicle number and leaves the last two
        // null. The driver checks below do the reverse and pass a licence number and a birth date.
        TruckValidateResultObject truck = vm.getTruckAndDriver(token, "3", "TLS", null, "Truck", "MH12AB1234", null, null).toBlocking().single();
        assertEquals(1, (int) truck.getResult());
        assertEquals("Sahyadri Roadways", truck.getTruckValidateObject().getOwnerName());
        assertEquals(0, (int) vm.getTruckAndDriver(token, "3", "TLS", null, "Truck", "XX00ZZ0000", null, null).toBlocking().single().getResult());

        // Same office, same org code and the same null fourth argument as the truck checks; only
        // the type label and the filled slots change.
        DriverValidateResultObject driver = vm.getValideDriver(token, "3", "TLS", null, "Driver", null, "MH1220110012345", "1985-6-15").toBlocking().single();
        assertEquals(1, (int) driver.getResult());
        assertEquals("Suresh Jadhav", driver.getDriverValidateObject().getName());
        // Differs from the accepted call above only by one day in the birth date, so the refusal
        // comes from the date alone.
        driver = vm.getValideDriver(token, "3", "TLS", null, "Driver", null, "MH1220110012345", "1985-6-16").toBlocking().single();
        assertEquals("Date of birth does not match the licence", driver.getErrors().get(0));
    }

    @Test
    public void panValidation() {
        PanValidationViewModel vm = new PanValidationViewModel(new PanValidationInteractorIMPL(), Schedulers.immediate());
        String token = loginToken("9876543211");
        // The accepted PAN and the refused one below differ only in their digits, so each result
        // follows from the lookup of that number.
        PanValidationResultObject pan = vm.getPanValidation(token, "3", "ABCPK4321L", "TLS", null).toBlocking().single();
        assertEquals(1, (int) pan.getResult());
        assertEquals("Kiran Patel", pan.getPanValidateObject().getName());
        assertEquals(0, (int) vm.getPanValidation(token, "3", "ABCPK0000L", "TLS", null).toBlocking().single().getResult());
    }
}
