/*
 * Declares the upload contract for an LR POD: four text parts and one file part go out, and one
 * FinalResultObj comes back asynchronously.
 */
package lrPod.model;

import auth.pojo.FinalResultObj;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface LrPodInteractor {


    Observable<FinalResultObj> submitLrPod(RequestBody token,
                                           RequestBody trip_pk,
                                           RequestBody user_office_pk,
                                           RequestBody lr_pk,
                                           MultipartBody.Part lr_image);

}
