/*
 * Single callback with no arguments and no result, usable as a lambda.
 */
package app.listener;

public interface ActionCallback {
    void run();
}
