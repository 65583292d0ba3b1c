/*
 * Calls the e-way bill view model directly against the test server. The immediate scheduler makes
 * each observable run on the test thread, so toBlocking().first() returns its single result. The
 * test checks the states list, reads a Part-B update back through the Part-B view model, and
 * checks that an unknown state code is refused.
 */
package ewb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import auth.pojo.FinalResultObj;

import ewb.model.EwbInteractorImpl;
import ewb.model.PartBInteractorImpl;
import ewb.pojo.EwbStates;
import ewb.pojo.PartB.Datum;
import ewb.viewModel.EwbViewModel;
import ewb.viewModel.PartBUpdateViewModel;

import java.util.List;

import org.junit.Test;

import rx.schedulers.Schedulers;

import testsupport.AppTest;

/** EwbViewModel.getstates and updateewb, which no screen calls: e-way bill states and a Part-B update. */
public class EwbViewModelTest extends AppTest {
    @Test
    public void statesAndPartBUpdate() {
        String token = loginToken("9876543211");
        EwbViewModel vm = new EwbViewModel(new EwbInteractorImpl(), Schedulers.immediate());

        List<EwbStates> states = vm.getstates(token).toBlocking().first().getData();
        boolean maharashtra = false;
        // ORs over every state, so any entry named Maharashtra with code 27 makes the check pass.
        for (EwbStates s : states) maharashtra |= "Maharashtra".equals(s.getName()) && s.getEwaybillCode() == 27;
        assertTrue(maharashtra);

        FinalResultObj r = vm.updateewb(token, "3", null, "63", "MH 31 AB 4455", null, "Nagpur", "27", "2", "Changed truck").toBlocking().first();
        assertEquals(1, (int) r.getResult());
        List<Datum> updates = new PartBUpdateViewModel(new PartBInteractorImpl(), Schedulers.immediate())
                .getPartBUpdateDetail(token, "63").toBlocking().first().getData();
        // The newest update is taken from the list's end; the spaced vehicle number comes back
        // without spaces, and state code 27 comes back as Maharashtra.
        Datum last = updates.get(updates.size() - 1);
        assertEquals("MH31AB4455", last.getVehicleNo());
        assertEquals("Maharashtra", last.getFromState().getName());
        assertEquals("Due to Transhipment", last.getVehicleUpdateReason());

        // The same call with state code 99 fails with result 0 and a state error.
        r = vm.updateewb(token, "3", null, "63", "MH 31 AB 4455", null, "Nagpur", "99", "2", "").toBlocking().first();
        assertEquals(0, (int) r.getResult());
        assertEquals("Select the state", String.valueOf(r.getErrors().get(0)));
    }
}
