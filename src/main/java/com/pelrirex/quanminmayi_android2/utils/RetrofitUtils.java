/*
 * Builds the Retrofit ApiService for Api.BASE once, over an OkHttp client that uses TLS with the
 * platform's default trust. getInstance creates it lazily under a lock, and getMyServer hands the
 * service out. Callers chain getInstance().getMyServer() and then an API call, and they must catch
 * both exceptions.
 */
package com.pelrirex.quanminmayi_android2.utils;

import com.pelrirex.quanminmayi_android2.api.Api;
import com.pelrirex.quanminmayi_android2.api.ApiService;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one ApiService of the app, on Api.BASE. Building its client sets up the SSL context, which
 * is where the two security exceptions of every caller come from.
 */
public class RetrofitUtils {

    /**
     * instance is created on the first getInstance and stays null if the constructor throws, so
     * the next call tries again.
     */
    private static RetrofitUtils instance;
    private final ApiService myServer;

    private RetrofitUtils() throws KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            // The KeyStoreException is wrapped so that the constructor throws only the two
            // exceptions it declares.
            throw new KeyManagementException(e);
        }
        // The cast relies on the first manager the factory returns being an X509TrustManager;
        // OkHttp needs it next to the socket factory.
        X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                .build();
        // The RxJava adapter lets ApiService methods return Observables, and Gson turns the JSON
        // bodies into the bean classes.
        myServer = new Retrofit.Builder()
                .baseUrl(Api.BASE)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized keeps two threads from each building a client on first use.
     */
    public static synchronized RetrofitUtils getInstance() throws KeyManagementException, NoSuchAlgorithmException {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public ApiService getMyServer() {
        return myServer;
    }
}
