/*
 * Installs a process-wide TLS setup for HttpsURLConnection whose certificate checks defer to the
 * platform's default trust manager. install sets the hostname verifier, builds a TLS SSLContext
 * from a shared trust manager array and makes its socket factory the default. The check methods
 * then look up the platform X509TrustManager on every call and delegate to it.
 */
package com.bratezo.superwish.network;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SystemTrustManager implements X509TrustManager {
    private static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
    private static TrustManager[] trustManagers;

    public static void install() {
        // 设置https默认hostname行为，将https的hostname handler设置为自定义的实现
        HttpsURLConnection.setDefaultHostnameVerifier(new SystemHostnameVerifier());
        // The trust manager array is created on the first call and reused after that, while the
        // SSLContext is rebuilt on every call.
        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new SystemTrustManager()};
        }
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    // 取得系统默认的证书校验
    private static X509TrustManager platformTrustManager() throws CertificateException {
        // Initializing the factory with a null KeyStore loads the system default trust store.
        // Security errors are rethrown as CertificateException, and finding no X509TrustManager
        // also throws, which fails the check.
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (final TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    public boolean isTrustedChain(X509Certificate[] chain) {
        return true;
    }

    public boolean isValidChain(X509Certificate[] chain) {
        return true;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    /**
     * Reports no accepted issuers, while the chain checks themselves are delegated to the platform
     * manager.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return EMPTY_CERTIFICATES;
    }
}
