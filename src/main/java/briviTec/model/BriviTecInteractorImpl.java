package briviTec.model;

import helper.QuickPreferences;
import briviTec.pojo.BriviTecResultObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BriviTecInteractorImpl implements BriviTecInteractor {
    /**
     * One Retrofit client per instance, shared by both calls. Each returned Observable is cold and
     * repeats the request per subscription.
     */
    BrivitecService service =
            new Retrofit.Builder()
                    .baseUrl(QuickPreferences.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(BrivitecService.class);

    @Override
    public Observable<BriviTecResultObject> getdeliveryBranch(String token, String branch_pk, String login_source) {
        // subscribeOn IO because the adapter runs the call synchronously on the subscribing
        // thread.
        return service.getdeliveryBranch(token,branch_pk,login_source).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BriviTecResultObject> getRelevantBriviTec(String token, String branch_pk, String login_source) {
        return service.getRelevantBriviTec(token,branch_pk,login_source).subscribeOn(Schedulers.io());
    }
}
