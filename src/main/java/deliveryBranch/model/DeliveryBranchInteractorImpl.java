/*
 * Fetches branch lists for the delivery branch screen by posting forms to two server endpoints. It
 * uses a Retrofit client built per instance, with Gson reading the replies. Both calls subscribe
 * on the IO scheduler and return the same result type.
 */
package deliveryBranch.model;

import helper.QuickPreferences;
import deliveryBranch.pojo.DeliveryBranchResultObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DeliveryBranchInteractorImpl implements DeliveryBranchInteractor {
    /**
     * The client is created when the object is constructed, using the shared base URL.
     */
    DeliveryBranchService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(DeliveryBranchService.class);

    @Override
    public Observable<DeliveryBranchResultObject> getdeliveryBranch(String token, String branch_pk, String login_source) {
        // The request is sent only on subscription, and runs on an IO thread.
        return service.getdeliveryBranch(token,branch_pk,login_source).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<DeliveryBranchResultObject> getRelevantBranchLocations(String token, String branch_pk, String login_source) {
        // The service sends the branch_pk argument in the branch_location_pk form field.
        return service.getRelevantBranchLocations(token,branch_pk,login_source).subscribeOn(Schedulers.io());
    }
}
