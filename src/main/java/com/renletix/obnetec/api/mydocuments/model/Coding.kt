/*
 * One code with its display text and code system, plus whether the user selected it; all four
 * fields are declared non-null.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class Coding(
	@SerializedName("code")
	val code: String,
	@SerializedName("display")
	val display: String,
	@SerializedName("system")
	val system: String,
	@SerializedName("user_selected")
	val userSelected: Boolean
)
