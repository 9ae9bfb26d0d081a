/*
 * Sections a document row can report, chosen from the entity's type.
 */
package app.documents.list;

public enum SectionKind {
    REFERRALS,
    APPROVALS,
    TUTORIALS
}
