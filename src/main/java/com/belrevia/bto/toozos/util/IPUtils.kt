/*
 * Fetches the device's IP address as plain text from an external service over OkHttp and keeps it
 * in memory. Each subscription to the returned Observable sends one asynchronous request, then
 * emits the body once and completes.
 */
package com.belrevia.bto.toozos.util

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * The first successful response body read is cached in memory for the process lifetime, with no trimming or
 * validation.
 */
object IPUtils {
    private var deviceIpAddress: String = ""
    const val ADDRESS = "https://bot.whatismyipaddress.com"

    fun getIPAddress(): Observable<String> {
        if (deviceIpAddress.isNotEmpty()) {
            Timber.d("getIPAddress() returning cached $deviceIpAddress")
            return Observable.just(deviceIpAddress)
        }

        // The cache is checked when getIPAddress is called, not at subscription, so an Observable
        // made before a fetch finishes still sends a request.
        return Observable.create(ObservableOnSubscribe<String> { emitter ->
            val okHttpClient = OkHttpClient()

            val request = Request.Builder()
                .url(ADDRESS)
                .build()

            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    emitter.onNext("0.0.0.0")
                    emitter.onComplete()
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        response.close()
                        emitter.onNext("0.0.0.0")
                        emitter.onComplete()
                        return
                    }
                    // A null body emits an error, and the onComplete call that follows is ignored
                    // by RxJava after that terminal event.
                    response.body()?.let {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        val ip = it.string()
                        deviceIpAddress = ip
                        Timber.d("getIPAddress got fresh $ip")
                        emitter.onNext(ip)
                    } ?: emitter.onError(Throwable("Unknown IP Error"))

                    emitter.onComplete()
                }
            })
        })
    }
}
