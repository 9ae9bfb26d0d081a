/*
 * Holds a replaceable list of MemberIds pairs, each a code and an id.
 */
package com.renletix.obnetec.api.model.magnetic_card

data class BelnoDorCostMembersFilter(
    var member: List<MemberIds>
)
