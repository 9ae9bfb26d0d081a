/*
 * Holds two Sync Gateway session name and id pairs, one plain and one public, which Gson reads
 * from JSON keys that match the property names.
 */
package com.renletix.obnetec.api.model.couchbase

import com.google.gson.annotations.SerializedName

data class CouchbaseTokens (
        @SerializedName("syncGatewaySessionName")
        val syncGatewaySessionName: String,

        @SerializedName("syncGatewaySessionId")
        val syncGatewaySessionId: String,

        @SerializedName("syncGatewaySessionPublicName")
        val syncGatewaySessionPublicName: String,

        @SerializedName("syncGatewaySessionPublicId")
        val syncGatewaySessionPublicId: String
)
