// Replacement API server (stands in for the app's backend, which can't be had): one endpoint's handler.
package apiserver;

public interface Handler {
    /** The returned object is written as JSON by Gson. */
    Object handle(Req r) throws Exception;
}
