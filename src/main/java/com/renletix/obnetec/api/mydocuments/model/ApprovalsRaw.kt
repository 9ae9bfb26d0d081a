/*
 * The element type is fixed in the superclass, so Gson can fill this from a JSON array given only
 * this class.
 */
package com.renletix.obnetec.api.mydocuments.model

class ApprovalsRaw : ArrayList<ApprovalsItem>()
