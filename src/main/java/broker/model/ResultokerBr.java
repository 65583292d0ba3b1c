package broker.model;

import java.util.List;

/**
 * Answer of search_fleet_owner.
 */
public class ResultokerBr extends auth.pojo.FinalResultObj<List<Brroker>> {
}
