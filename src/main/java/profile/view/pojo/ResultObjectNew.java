package profile.view.pojo;

/**
 * Answer of get_tls_profile.
 */
public class ResultObjectNew<T> extends auth.pojo.FinalResultObj<T> {
}
