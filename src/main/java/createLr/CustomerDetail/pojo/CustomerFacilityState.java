package createLr.CustomerDetail.pojo;

import auth.staticDataApi.pojo.pojo.AllState;

/**
 * The customer's state: pk is an all_states pk. Its text form is appended to a suggestion.
 */
public class CustomerFacilityState extends AllState {
    @Override
    public String toString() {
        return " " + getName();
    }
}
