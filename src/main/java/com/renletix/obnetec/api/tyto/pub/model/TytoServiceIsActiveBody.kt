package com.renletix.obnetec.api.tyto.pub.model

/**
 * Structure holding the request body for the Tyto API "is active" request.
 */
class TytoServiceIsActiveBody(val date: String)
