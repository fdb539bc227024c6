/*
 * Runs the connector's call() and returns its result, propagating any thrown exception.
 */
package app.net.util2;

public final class SocketConnectorCalls {

    public static Object callDefault(com.qiyukf.module.log.core.net.SocketConnector socketConnector) throws Exception {
        return socketConnector.call();
    }
}
