// Part of the replacement backend: the sign-in, version, home page and account endpoints.
package server;

class AccountActions {
    static void register(Backend b) {
    }
}
