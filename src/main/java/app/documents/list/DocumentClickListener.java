/*
 * Callbacks a DocumentAdapter uses to report a row's chosen section or action.
 */
package app.documents.list;

import app.documents3.MyDocumentEntity;

public interface DocumentClickListener {

    void onSectionSelected(SectionKind sectionKind, int position);
    void onDocumentAction(MyDocumentEntity entity, String action);
}
