/*
 * Gives Gson a concrete list type to fill from a JSON array of items.
 */
package com.renletix.obnetec.api.vaccines.model

class FluVaccineEligibilityRaw : ArrayList<FluVaccineEligibilityRawItem>()
