/*
 * Builds a Retrofit client with Gson and RxJava adapters at QuickPreferences.BASE_URL, creates a
 * PartBService from it, and forwards getPartBUpdateDetail unchanged; no request is sent until the
 * Observable is subscribed.
 */
package ewb.model;

import helper.QuickPreferences;
import ewb.pojo.PartB.PartBUpdateResultObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class PartBInteractorImpl implements PartBInteractor {

  Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(QuickPreferences.BASE_URL)
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();

  PartBService service = retrofit.create(PartBService.class);

  @Override
  public Observable<PartBUpdateResultObject> getPartBUpdateDetail(String token, String ewb_pk)
  {
     return service.getPartBUpdateDetail(token,ewb_pk);
  }
}
