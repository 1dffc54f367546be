// Part of the replacement backend: a request the backend refuses, with the errorInfo the app shows.
package server;

public class Refusal extends Exception {
    public Refusal(String errorInfo) {
        super(errorInfo);
    }
}
