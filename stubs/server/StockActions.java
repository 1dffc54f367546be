// Part of the replacement backend: the stock query and outbound plan endpoints.
package server;

class StockActions {
    static void register(Backend b) {
    }
}
