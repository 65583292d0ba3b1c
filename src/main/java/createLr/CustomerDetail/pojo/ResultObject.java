package createLr.CustomerDetail.pojo;

import java.util.List;

import auth.pojo.FinalResultObj;

/**
 * Answer of tls_customer_search: result 1 with the matching customers.
 */
public class ResultObject extends FinalResultObj<List<Datum>> {
}
