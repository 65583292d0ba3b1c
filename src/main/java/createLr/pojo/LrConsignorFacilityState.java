package createLr.pojo;

import auth.staticDataApi.pojo.pojo.AllState;

/**
 * The party's state on an LR: its pk is an all_states pk.
 */
public class LrConsignorFacilityState extends AllState {
}
