/*
 * Implements the package deletion call through a Retrofit client built from
 * QuickPreferences.BASE_URL, with Gson conversion and RxJava call adaptation.
 */
package packages.model;

import helper.QuickPreferences;
import auth.pojo.FinalResultObj;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PackagesInteractorImpl implements PackagesInteractor {
    Retrofit retrofit = new Retrofit.Builder().baseUrl(QuickPreferences.BASE_URL).addConverterFactory(GsonConverterFactory.create()).
            addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    PackagesService packagesService = retrofit.create(PackagesService.class);

    @Override
    public Observable<FinalResultObj> deletePackagesFromLR(String accessToken, String pkLr, String packagesPk, String loginSource) {
        // The returned Observable makes the HTTP request on the io scheduler once it is
        // subscribed; callers choose where the results are observed.
        return packagesService.deletePackagesFromLR(accessToken,pkLr,packagesPk,loginSource)
                .subscribeOn(Schedulers.io());
    }
}
