package createLr.pojo;

/**
 * The party's state on an LR: its pk is an all_states pk.
 */
public class LrConsigneeFacilityState extends LrConsignorFacilityState {
}
