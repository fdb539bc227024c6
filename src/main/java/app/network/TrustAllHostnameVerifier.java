/*
 * Hostname verifier singleton that hands every check to the default HttpsURLConnection verifier
 * and returns its answer.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();
    @Override
    public final boolean verify(String name, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session);
    }

}
