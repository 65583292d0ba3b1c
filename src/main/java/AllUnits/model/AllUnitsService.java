/*
 * Declares a POST with no body to the all-units path; the leading slash resolves it from the host
 * root of the base URL.
 */
package AllUnits.model;

import AllUnits.pojo.AllUnitTypesResult;

import auth.pojo.FinalResultObj;

import retrofit2.http.POST;

import rx.Observable;

public interface AllUnitsService {
    @POST("/api/static_data/all_units/")
    Observable<FinalResultObj<AllUnitTypesResult>> getCodes();
}
