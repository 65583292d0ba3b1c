/*
 * Contract for uploading a profile photo as a multipart token and file part.
 */
package profile.view.model;

import auth.model.ResultObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface EditPhotoInteractor {
    Observable<ResultObject> photo(RequestBody token, MultipartBody.Part body);
}
