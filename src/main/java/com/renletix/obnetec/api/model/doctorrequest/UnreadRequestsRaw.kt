package com.renletix.obnetec.api.model.doctorrequest

/**
 * This named subclass lets Gson read a top-level JSON array without a TypeToken.
 */
class UnreadRequestsRaw : ArrayList<UnreadRequestsRawItem>()
