// Part of the replacement backend: the inbound, driver instruction, history and rating endpoints.
package server;

class RecordActions {
    static void register(Backend b) {
    }
}
