/*
 * Exposes one call that returns an Observable of the wrapped all-units lookup result.
 */
package AllUnits.model;

import AllUnits.pojo.AllUnitTypesResult;

import auth.pojo.FinalResultObj;

import rx.Observable;

public interface AllUnitsInteractor {
    Observable<FinalResultObj<AllUnitTypesResult>> getCodes();
}
