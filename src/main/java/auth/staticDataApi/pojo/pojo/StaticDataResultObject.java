package auth.staticDataApi.pojo.pojo;

import auth.pojo.FinalResultObj;

/**
 * Answer of get_all_eway_statics.
 */
public class StaticDataResultObject extends FinalResultObj<Data> {
}
