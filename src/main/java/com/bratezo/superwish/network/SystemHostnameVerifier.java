/*
 * Delegates each hostname check to the verifier that was the HttpsURLConnection default when this
 * class was first initialized, so later installs leave that delegate unchanged.
 */
package com.bratezo.superwish.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier {
    // 系统默认的主机名校验，在替换默认值之前取得
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(final String hostname, final SSLSession session) {
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
