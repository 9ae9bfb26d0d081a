/*
 * Bound service whose onBind hands every client the same TokenCallback binder. A client calls
 * saveTokens through the IDatosRemoteService interface, and that call overwrites the three token
 * fields on the service. The fields stay null until the first call and live only in memory.
 */
package com.renletix.obnetec

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.consumer.IDatosRemoteService

class DatosRemoteService : Service() {

    @JvmField var accessToken: String? = null
    @JvmField var expirationTime: String? = null
    @JvmField var refreshToken: String? = null

    val tokenCallback = TokenCallback()

    override fun onBind(intent: Intent): IBinder {
        return tokenCallback
    }

    // Keeps the tokens handed over by a bound client.
    inner class TokenCallback : IDatosRemoteService.Stub() {
        @JvmField val owner: DatosRemoteService = this@DatosRemoteService

        override fun saveTokens(accessToken: String, expiresIn: String, refreshToken: String) {
            owner.accessToken = accessToken
            owner.expirationTime = expiresIn
            owner.refreshToken = refreshToken
        }
    }
}
