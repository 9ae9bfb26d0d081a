package digitalcardmodels

/** Body of a digital card request: the family members whose cards are asked for. */
data class PriteRixRequest(val members: List<Member>) {
    data class Member(val idNumber: String, val idCode: Int)
}
