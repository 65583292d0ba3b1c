/*
 * Forwards each interactor call unchanged to a Retrofit proxy of AllLrService and returns its
 * RxJava Observable, which sends the form POST once subscribed and has Gson parse the reply into
 * the result class.
 */
package lrImages.model;

import helper.QuickPreferences;
import lrImages.pojo.AllLrResultObject;
import lrImages.pojo.CheckAfterLrImagePojo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class AllLrInteractorImpl implements AllLrInteractor{

    /**
     * Package-private fields. Each instance builds its own client, and the service proxy is
     * created during field initialisation.
     */
    Retrofit retrofit= new Retrofit.Builder()
            .baseUrl(QuickPreferences.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    /**
     * This must stay below the retrofit field, because field initialisers run in textual order and
     * retrofit would still be null here otherwise.
     */
    AllLrService service= retrofit.create(AllLrService.class);


    @Override
    public Observable<AllLrResultObject> getAllLR(String token, String userOfficePk, String tripPk) {
       return service.getAllLR(token, userOfficePk, tripPk);
    }

    @Override
    public Observable<CheckAfterLrImagePojo> lrImageCheck(String token, String tripPk, String userPk) {
        return service.lrImageCheck(token,tripPk,userPk);
    }
}
