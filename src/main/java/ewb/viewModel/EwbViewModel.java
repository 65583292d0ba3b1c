/*
 * Thin layer over EwbInteractor for e-way bill calls. Each method passes its arguments unchanged
 * and in the same order to the interactor method of the same name, ignoring case, and adds only
 * observeOn with the scheduler given at construction. Subscribers therefore receive results,
 * errors and completion on that scheduler. HSNActivity passes the Android main thread, so its
 * observers can update views. The class keeps no state beyond its two constructor arguments.
 */
package ewb.viewModel;

import auth.pojo.FinalResultObj;

import ewb.model.EwbInteractor;
import ewb.pojo.EwbCreatedPojo;
import ewb.pojo.EwbListDetailsPojo;
import ewb.pojo.EwbResultObject;
import ewb.pojo.EwbStates;
import ewb.pojo.HSNResultObject;

import java.util.List;

import rx.Observable;
import rx.Scheduler;

public class EwbViewModel {

    private EwbInteractor interactor;
    private Scheduler scheduler;

    /**
     * The scheduler decides only where callbacks are delivered, not where the interactor does its
     * work.
     */
    public EwbViewModel(EwbInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<FinalResultObj<List<EwbListDetailsPojo>>> getewblist(String token, String user_office_pk,String trip_pk,String lr_pk,String dorvatro_trips){
        return interactor.getewblist(token,user_office_pk,trip_pk,lr_pk,dorvatro_trips).observeOn(scheduler);
    }

    public Observable<FinalResultObj<EwbResultObject>> getEWBDetails(String token, String ewb_pk, String ewb_no, String login_source, String user_office_pk){
        return interactor.getewbdetails(token,ewb_pk,ewb_no,login_source,user_office_pk).observeOn(scheduler);
    }

    /**
     * addewbtolr, removefromlr and updateewb return the raw FinalResultObj with no type argument,
     * so callers get the object with no compile-time payload type.
     */
    public Observable<FinalResultObj> addewbtolr(String token, String user_office_pk,
                                                String trip_pk, String trip_lr_pk, String ewb_numbers,
                                                String freight_type, String query_choice, String login_source){
        return interactor.addewbtolr(token,user_office_pk,trip_pk,trip_lr_pk,ewb_numbers,freight_type,query_choice,login_source).observeOn(scheduler);
    }

    public Observable<FinalResultObj<List<EwbCreatedPojo>>> getewbcreated(String token,String user_office_pk,String trip_pk){
        return interactor.getewbcreated(token,user_office_pk,trip_pk).observeOn(scheduler);
    }

    public Observable<FinalResultObj> removefromlr(String token, String eway_bill_pk, String lr_pk, String user_office_pk,String trip_pk,String login_source){
        return interactor.removefromlr(token,eway_bill_pk,lr_pk,user_office_pk,trip_pk,login_source).observeOn(scheduler);
    }

    public Observable<FinalResultObj> updateewb(String token,String user_office_pk, String trip_pk , String ewb_pk , String vehicle_no , String lr_pk ,
            String from_place_id ,String from_state,String reason_code , String reason_rem){
        return interactor.updateewb(token,user_office_pk,trip_pk,ewb_pk,vehicle_no,lr_pk,from_place_id,from_state,reason_code,
                reason_rem).observeOn(scheduler);
    }

    public Observable<FinalResultObj<List<EwbStates>>> getstates(String token){
        return interactor.getstates(token).observeOn(scheduler);
    }

    /**
     * The page number is passed as a string, and HSNActivity builds it with
     * String.valueOf(currentPage).
     */
    public Observable<HSNResultObject> gethsndetails(String token,String user_office_pk,String ewb_pk,String page_no){
        return interactor.gethsndetails(token,user_office_pk,ewb_pk,page_no).observeOn(scheduler);
    }

}
