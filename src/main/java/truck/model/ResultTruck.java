package truck.model;

import java.util.List;

/**
 * Answer of search_truck_tls.
 */
public class ResultTruck extends auth.pojo.FinalResultObj<List<Truck>> {
}
