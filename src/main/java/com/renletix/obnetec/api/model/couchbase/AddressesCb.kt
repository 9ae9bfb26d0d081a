/*
 * Holds a named Couchbase Lite database and a replicator together as one value.
 */
package com.renletix.obnetec.api.model.couchbase

import com.couchbase.lite.Database
import com.couchbase.lite.Replicator

data class AddressesCb(
        val dbName: String,
        val db: Database,
        val replicator: Replicator
)
