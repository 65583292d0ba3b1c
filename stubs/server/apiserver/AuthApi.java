// Replacement API server: area A's endpoints (login, statics, profile, branches, searches, validations).
package apiserver;

final class AuthApi {
    static void register(ApiServer s) { }
}
