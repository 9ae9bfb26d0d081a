package app.documents3;

/**
 * The three kinds of member documents, one tab each. DocumentAdapter maps the ordinal to its
 * section, so the order is fixed.
 */
public enum EntityType {
    REFERRALS,
    APPROVALS,
    TUTORIALS
}
