/*
 * Implements EwbInteractor over HTTP with Retrofit. Each instance builds its own Retrofit client
 * when constructed, using QuickPreferences.BASE_URL, Gson to turn JSON replies into the result
 * types and the RxJava adapter so calls return Observables, then creates an EwbService proxy from
 * it. Every method forwards its arguments unchanged to one EwbService call and returns that call's
 * Observable.
 */
package ewb.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import ewb.pojo.EwbCreatedPojo;
import ewb.pojo.EwbListDetailsPojo;
import ewb.pojo.EwbResultObject;
import ewb.pojo.EwbStates;
import ewb.pojo.HSNResultObject;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class EwbInteractorImpl implements EwbInteractor {
  /**
   * RxJavaCallAdapterFactory.create() adds no scheduler, so a request runs on whichever thread
   * subscribes; callers choose one with subscribeOn. No request is sent until the Observable is
   * subscribed.
   */
  Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(QuickPreferences.BASE_URL)
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();

  /**
   * Field initializers run in order, so retrofit is already built when this proxy is created; with
   * the two fields swapped, retrofit would still be null here and create would throw a
   * NullPointerException.
   */
  EwbService service = retrofit.create(EwbService.class);
  @Override
  public Observable<FinalResultObj<List<EwbListDetailsPojo>>>  getewblist(String token, String user_office_pk, String trip_pk, String lr_pk, String dorvatro_trips) {
    return service.getEWBList(token,user_office_pk,trip_pk,lr_pk,dorvatro_trips);
  }
  /**
   * Argument order matches EwbService.getEWBDetails, where login_source precedes user_office_pk.
   */
  @Override
  public Observable<FinalResultObj<EwbResultObject>> getewbdetails(String token, String ewb_pk, String ewb_no, String login_source, String user_office_pk) {
    return service.getEWBDetails(token,ewb_pk,ewb_no,login_source,user_office_pk);
  }

  /**
   * login_source, the interface's eighth argument, is posted as the
   * login_source field.
   */
  @Override
  public Observable<FinalResultObj> addewbtolr(String token, String user_office_pk, String trip_pk,
                                               String trip_lr_pk, String ewb_numbers,
                                               String freight_type,
                                               String query_choice,
                                               String login_source) {
    return service.addEWBToLR(
            token,  user_office_pk,  trip_pk,
            trip_lr_pk,  ewb_numbers,
            freight_type,
            query_choice,
            login_source);
  }

  @Override
  public Observable<FinalResultObj<List<EwbCreatedPojo>>> getewbcreated( String token, String user_office_pk, String trip_pk) {
    return service.getEWBCreated(token,user_office_pk, trip_pk);
  }

  @Override
  public Observable<FinalResultObj> removefromlr(String token, String eway_bill_pk, String lr_pk, String user_office_pk, String trip_pk, String login_source) {
    return service.removeFromLR(token,eway_bill_pk,
            lr_pk,
            user_office_pk,
            trip_pk,
            login_source);
  }

  /**
   * Passes all ten arguments by position; since every one is a String, a swap here would still
   * compile and send values under the wrong field names.
   */
  @Override
  public Observable<FinalResultObj> updateewb(String token, String user_office_pk, String trip_pk, String ewb_pk, String vehicle_no, String lr_pk, String from_place_id, String from_state, String reason_code, String reason_rem) {
    return service.updateEWB(
            token,
            user_office_pk,
            trip_pk,
            ewb_pk,
            vehicle_no,
            lr_pk,
            from_place_id,
            from_state,
            reason_code,
            reason_rem
    );

  }

  @Override
  public Observable<FinalResultObj<List<EwbStates>>>  getstates(String token) {
    return service.getStates(token);
    }

  @Override
  public Observable< HSNResultObject> gethsndetails(String token, String user_office_pk, String ewb_pk, String page_no) {
    return service.getHSNDetails(token,user_office_pk,ewb_pk,page_no);
  }

}
