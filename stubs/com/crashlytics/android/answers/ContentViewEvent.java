// Stand-in for Fabric Answers' content-view event (no registry here serves it): holds the name, type and id it is given.
package com.crashlytics.android.answers;

public class ContentViewEvent {

    private String contentName;
    private String contentType;
    private String contentId;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    @Override
    public String toString() {
        return contentName + " (" + contentType + ", " + contentId + ")";
    }
}
