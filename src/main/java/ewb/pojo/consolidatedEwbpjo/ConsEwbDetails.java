/*
 * Fixes FinalResultObj's type parameter to Data for parsing this response.
 */
package ewb.pojo.consolidatedEwbpjo;

import auth.pojo.FinalResultObj;

public class ConsEwbDetails extends FinalResultObj<Data> {
}
