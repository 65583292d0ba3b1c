/*
 * Sends the customer search through Retrofit on the app's base URL, with Gson decoding the reply
 * into a ResultObject delivered as an RxJava Observable.
 */
package createLr.CustomerDetail.model;

import helper.QuickPreferences;
import createLr.CustomerDetail.pojo.ResultObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class GetCustomerDetailImpl implements GetCustomerDetailInteractor {
    /**
     * Field initializers run in order, so retrofit must stay above services or create would be
     * called on null.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    GetCustomerDetailServices services = retrofit.create(GetCustomerDetailServices.class);

    @Override
    public Observable<ResultObject> customerSearch(String token, String userOfficePk, String searchValue, String keyword) {
        return services.customerSearch(token, userOfficePk, searchValue, keyword);
    }
}
