// Part of the replacement backend: the verification, region, driver and bill endpoints.
package server;

class PersonActions {
    static void register(Backend b) {
    }
}
