/*
 * Assembles a new PromoCodeService on every call from an OkHttp client with two interceptors, a
 * Gson converter, the onPostInitComplete call adapter and a fixed base URL.
 */
package com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode

import android.content.Context
import com.google.gson.Gson
import java.util.Objects
import o.ContextInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import o.RequestInterceptor
import o.onPostInitComplete
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object PromoCodeGenerator {
    @JvmStatic
    fun getPromoCodeService(context: Context): PromoCodeService {
        val builder = OkHttpClient.Builder()

        // OkHttp runs interceptors in the order added, so RequestInterceptor sees each request
        // before ContextInterceptor.
        builder.addInterceptor(RequestInterceptor())
        builder.addInterceptor(ContextInterceptor(context))

        val retrofit = Retrofit.Builder()

        retrofit.addCallAdapterFactory(onPostInitComplete(null))

        val gson = Gson()
        gson.let {
            Objects.requireNonNull(it, "gson == null")
            retrofit.addConverterFactory(GsonConverterFactory.create(it))
        }

        val client = builder.build()
        client.let {
            retrofit.client(it)
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so keep it.
        retrofit.baseUrl("https://api.example/promoengine/proxy/v1/")
        return o.RenamedApi.create(retrofit.build(), PromoCodeService::class.java)
    }
}
