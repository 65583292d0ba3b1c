package dispatch.model;

import auth.pojo.FinalResultObj;

/**
 * Answer of the consolidated e-way bill warning check.
 */
public class Error extends FinalResultObj<Object> {
}
