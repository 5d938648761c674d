/*
 * Builds Retrofit implementations of ApiService on demand and caches one per host type. Each has
 * its own OkHttp client with a 10 s connect timeout and 20 s read and write timeouts, Gson for
 * bodies and RxJava Observables for results.
 */
package com.zq.civil_servant.api;

import com.zq.civil_servant.global.AppConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services per host type: 1 = HOST + "api/", 3 = HOST + "sys/".
 */
public class Api {
    private static final Map<Integer, ApiService> sServices = new HashMap<>();

    /**
     * Synchronized, so two threads asking at once get the same instance. Type 3 resolves to HOST +
     * "sys/" and every other value to HOST + "api/", though each value gets its own cache entry.
     * HOST is read only when an entry is first created.
     */
    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = sServices.get(hostType);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(AppConstant.HOST + (hostType == 3 ? "sys/" : "api/"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            sServices.put(hostType, service);
        }
        return service;
    }

    /**
     * Callers pass this as the Cache-Control header argument of each ApiService method.
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
