package com.renletix.obnetec.api.model.user

/**
 * Only creditType may be null, and every other field is required.
 */
data class BasicCustomerInfo(
  val idNumber: String,
  val idCode: Int,
  val firstName: String,
  val lastName: String,
  val age: Int,
  val customerSexCode: String,
  val creditType: String?
) {
  /** The member's colour in the family palette, once one is known; 0 until then. */
  var colorId: Int = 0
}
