/*
 * Gson model of a branch with a name, a type and an id; each field has a default, so it can be
 * built with no arguments.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class Clinic(
    @SerializedName("obnetec_branch_name")
    val obnetecBranchName: String = "",
    @SerializedName("branch_type")
    val branchType: String = "",
    @SerializedName("branch_id")
    val branchId: String = ""
)
