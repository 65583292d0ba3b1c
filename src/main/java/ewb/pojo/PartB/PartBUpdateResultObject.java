/*
 * Fixes FinalResultObj's type parameter to a list of Datum for parsing.
 */
package ewb.pojo.PartB;

import auth.pojo.FinalResultObj;
import java.util.List;

public class PartBUpdateResultObject extends FinalResultObj<List<Datum>> {
}
