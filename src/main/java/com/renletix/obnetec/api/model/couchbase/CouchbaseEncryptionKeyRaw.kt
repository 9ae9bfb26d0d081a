/*
 * Gson fills key from the JSON "key" field, and it is nullable.
 */
package com.renletix.obnetec.api.model.couchbase

import com.google.gson.annotations.SerializedName

data class CouchbaseEncryptionKeyRaw (
        @SerializedName("key")
        val key: String?
)
