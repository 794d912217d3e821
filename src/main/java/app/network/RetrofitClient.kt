/*
 * Builds one Retrofit when the companion loads, from two config values. Each interceptor of the
 * INTERCEPTOR list is added to OkHttp in list order, which is the order they see every request,
 * and API_HOST is the base URL. create returns service implementations that all share this one
 * client.
 */
package app.network

import app.config.ConfigReader
import com.valtator.core.app.ConfigKeys
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's Retrofit, built once from the HTTP config AppApplication stores (host and
 * interceptors), with Gson and RxJava 3.
 */
class RetrofitClient private constructor() {
    private val retrofit: Retrofit

    init {
        val client = OkHttpClient.Builder()
        @Suppress("UNCHECKED_CAST")
        (ConfigReader.getValue(ConfigKeys.INTERCEPTOR) as List<Interceptor>).forEach { client.addInterceptor(it) }
        // Retrofit rejects a base URL whose path does not end in '/', so API_HOST must be stored
        // that way before the companion first loads.
        retrofit = Retrofit.Builder()
            .baseUrl(ConfigReader.getValue(ConfigKeys.API_HOST) as String)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        @JvmField
        val instance: RetrofitClient? = RetrofitClient()

        fun getInstance(): RetrofitClient? = instance
    }
}
