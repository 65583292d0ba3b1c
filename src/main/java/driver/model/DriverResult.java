package driver.model;

import java.util.List;

/**
 * Answer of search_driver_tls.
 */
public class DriverResult extends auth.pojo.FinalResultObj<List<DriverDetail>> {
}
