package broker.model;

import java.util.List;

/**
 * Answer of search_fleet_owner.
 */
public class BrokerResult extends auth.pojo.FinalResultObj<List<Broker>> {
}
