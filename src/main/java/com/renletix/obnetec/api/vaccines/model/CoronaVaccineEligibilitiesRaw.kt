/*
 * Concrete subclass lets Gson parse a top-level eligibility JSON array.
 */
package com.renletix.obnetec.api.vaccines.model

class CoronaVaccineEligibilitiesRaw : ArrayList<CoronaVaccineEligibilityRaw>()
