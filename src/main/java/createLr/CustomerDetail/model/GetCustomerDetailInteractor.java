/*
 * Declares the customer search call that GetCustomerDetailImpl answers and CustomerDetailViewModel
 * wraps.
 */
package createLr.CustomerDetail.model;

import createLr.CustomerDetail.pojo.ResultObject;

import rx.Observable;

public interface GetCustomerDetailInteractor {
    Observable<ResultObject> customerSearch(String token, String userOfficePk, String searchValue, String keyword);

}
