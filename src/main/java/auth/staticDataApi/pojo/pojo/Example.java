package auth.staticDataApi.pojo.pojo;

import auth.pojo.FinalResultObj;

/**
 * Answer of get_all_eway_statics.
 */
public class Example extends FinalResultObj<Data> {
}
