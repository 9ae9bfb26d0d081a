package member;

/**
 * The member's gender as the video-call waiting room greets them. The order is fixed: the
 * greeting is picked by ordinal, and an unknown gender gets the same greeting as MALE.
 */
public enum Gender {
    MALE,
    FEMALE,
    UNKNOWN
}
