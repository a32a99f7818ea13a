/*
 * All four factories do the same thing: each wraps the text in a new StringBuilder for the caller
 * to append to.
 */
package app.text;

/**
 * Starts a log line; each name returns a StringBuilder holding the given text.
 */
public class LogMessage {

    public static StringBuilder of(String text) {
        // A null text makes the StringBuilder constructor throw NullPointerException.
        return new StringBuilder(text);
    }

    public static StringBuilder prefix(String text) {
        return of(text);
    }

    public static StringBuilder start(String text) {
        return of(text);
    }

    public static StringBuilder newBuilder(String text) {
        return of(text);
    }
}
