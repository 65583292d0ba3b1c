/*
 * Response type of a trip confirmation, a FinalResultObj with an untyped Object payload.
 */
package tripList.model;

import auth.pojo.FinalResultObj;

public class ConfirmTripPojo extends FinalResultObj<Object> {
}
