package com.dornevan.android.core.webcalls

import com.dornevan.android.core.UserPreference
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token, when there is one, as a bearer token.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        val token = UserPreference.getInstance().accessToken
        if (token.isNotEmpty()) {
            request.header("Authorization", "Bearer $token")
        }
        return chain.proceed(request.build())
    }
}
