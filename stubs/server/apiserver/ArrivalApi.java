// Replacement API server: endpoints of one area (filled by that area's helper).
package apiserver;

final class ArrivalApi {
    static void register(ApiServer s) { }
}
