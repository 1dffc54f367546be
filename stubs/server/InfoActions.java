// Part of the replacement backend: the notice, news, analysis and company directory endpoints.
package server;

class InfoActions {
    static void register(Backend b) {
    }
}
