/*
 * Generic FinalResultObj subtype used as the trip-list response type; it adds no members.
 */
package tripList.pojo;

import auth.pojo.FinalResultObj;

public class TripListResultObject<T> extends FinalResultObj<T> {
}
