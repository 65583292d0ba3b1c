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

/**
 * Thin wrapper over EwbInteractor. Every method passes its arguments through unchanged and
 * delivers emissions on the scheduler given at construction.
 */
public class EwbViewModel {

    private EwbInteractor interactor;
    private Scheduler scheduler;

    /**
     * The scheduler decides which thread runs onNext, onError and onCompleted. HSNActivity passes
     * the main thread so its observers can update views.
     */
    public EwbViewModel(EwbInteractor interactor, Scheduler scheduler) {
        this.interactor = interactor;
        this.scheduler = scheduler;
    }

    public Observable<FinalResultObj<List<EwbListDetailsPojo>>> getewblist(String accessToken, String tranporterPk,String officePk,String pageSearchText,String page){
        return interactor.getewblist(accessToken,tranporterPk,officePk,pageSearchText,page).observeOn(scheduler);
    }

    /**
     * Forwards to the interactor's getewbdetails. Only the case of the name differs.
     */
    public Observable<FinalResultObj<EwbResultObject>> getEWBDetails(String token, String ewb_id, String puid, String step, String other){
        return interactor.getewbdetails(token,ewb_id,puid,step,other).observeOn(scheduler);
    }

    public Observable<FinalResultObj> addewbtolr(String accessToken, String exp_tranporter_gstin,
                                                String exp_trans_doc_no, String exp_trans_doc_date, String nGDSConsignor,
                                                String nGDSConsignee, String nHSN, String nQty){
        return interactor.addewbtolr(accessToken,exp_tranporter_gstin,exp_trans_doc_no,exp_trans_doc_date,nGDSConsignor,nGDSConsignee,nHSN,nQty).observeOn(scheduler);
    }

    public Observable<FinalResultObj<List<EwbCreatedPojo>>> getewbcreated(String token,String trans_id,String page){
        return interactor.getewbcreated(token,trans_id,page).observeOn(scheduler);
    }

    public Observable<FinalResultObj> removefromlr(String token, String trans_id, String goods, String item,String state,String form_id){
        return interactor.removefromlr(token,trans_id,goods,item,state,form_id).observeOn(scheduler);
    }

    public Observable<FinalResultObj> updateewb(String accessToken,String ewb_id, String unitcode , String dist , String transpoter_id , String mode ,
            String way_bill_no ,String way_bill_date,String delivery_challan_no , String delivery_challan_date){
        return interactor.updateewb(accessToken,ewb_id,unitcode,dist,transpoter_id,mode,way_bill_no,way_bill_date,delivery_challan_no,
                delivery_challan_date).observeOn(scheduler);
    }

    public Observable<FinalResultObj<List<EwbStates>>> getstates(String token){
        return interactor.getstates(token).observeOn(scheduler);
    }

    /**
     * In HSNActivity, page is a 1-based number sent as a string. Its response type is
     * HSNResultObject, not FinalResultObj.
     */
    public Observable<HSNResultObject> gethsndetails(String token,String trans_id,String search,String page){
        return interactor.gethsndetails(token,trans_id,search,page).observeOn(scheduler);
    }

}
