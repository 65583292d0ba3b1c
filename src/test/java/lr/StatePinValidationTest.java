/*
 * Calls the state-pincode check through its view model against the test server and compares the
 * answers for a matching and a non-matching state.
 */
package lr;

import org.junit.Test;

import createLr.StatePincodeValidation.model.GetStatePinValidationImpl;
import createLr.StatePincodeValidation.pojo.StatePinResult;
import createLr.StatePincodeValidation.viewModel.GetStatePinValidationViewModel;
import rx.schedulers.Schedulers;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;

/** Issue 14: check_state_pincode through its view model (no screen calls it). */
public class StatePinValidationTest extends AppTest {

    @Test
    public void aPincodeIsCheckedAgainstItsState() {
        // Schedulers.immediate runs the request on the calling thread, so toBlocking().single()
        // just returns the one result.
        GetStatePinValidationViewModel vm = new GetStatePinValidationViewModel(new GetStatePinValidationImpl(), Schedulers.immediate());
        String token = loginToken("9876543210");
        assertEquals(1, (int) vm.getStatePinValid(token, "1", "411001").toBlocking().single().getResult());
        // The same pincode checked against state 2 answers result 0, with the error text as the
        // first entry.
        StatePinResult r = vm.getStatePinValid(token, "2", "411001").toBlocking().single();
        assertEquals(0, (int) r.getResult());
        assertEquals("Pincode 411001 is not in Gujarat", r.getErrors().get(0));
    }
}
