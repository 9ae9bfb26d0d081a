/*
 * Represents where an identifier leads, with one nested final subclass per kind of destination;
 * NavigationTargetResolver returns these. Every subclass except BackTarget wraps one non-null
 * value set in its constructor. Each such subclass defines equals, hashCode and toString over that
 * value alone, so two targets match when they are the same subclass holding the same value.
 * BackTarget carries no value and is used through its shared instance. Callers branch on the
 * subclass with instanceof and read its public final field.
 */
package app.navigation2;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.screens.ScreenId;

public abstract class NavigationTarget {
    public NavigationTarget() {
    }

    /**
     * Every nested subclass calls super(null) and so reaches this overload; the marker is ignored,
     * and both constructors do nothing.
     */
    public NavigationTarget(DefaultConstructorMarker marker) {
    }

    /**
     * Created by the resolver when its ResultStore reports content for the identifier.
     */
    public static final class ContentTarget extends NavigationTarget {
        public final String key;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Content(key=");
            return ViewUtils.appendChar(sb, this.key, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ContentTarget)) {
                return false;
            } else {
                ContentTarget that = (ContentTarget)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals,
                // although the constructor never lets key be null.
                if (!Intrinsics.areEqual(this.key, that.key)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // Needs no null check because the constructor rejects a null key, and it stays
            // consistent with equals, which compares keys only.
            return this.key.hashCode();
        }

        public ContentTarget(String key) {
            // Intrinsics.checkNotNullParameter rejects a null key with an exception before the
            // field is assigned.
            super(null);
            Intrinsics.checkNotNullParameter(key, "key");
            this.key = key;
        }
    }

    /**
     * This is not the app.deeplink DeepLinkTarget type that ActionIntentBuilder passes to
     * buildPelriTixIntent; the two share only a simple name, so code using both has to qualify one
     * of them.
     */
    public static final class DeepLinkTarget extends NavigationTarget {
        public final String url;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DeepLink(url=");
            return ViewUtils.appendChar(sb, this.url, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeepLinkTarget)) {
                return false;
            } else {
                DeepLinkTarget that = (DeepLinkTarget)other;
                if (!Intrinsics.areEqual(this.url, that.url)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public DeepLinkTarget(String url) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }
    }

    /**
     * Holds an action string that ActionIntentBuilder.isSupportedAction accepted, which
     * buildIntent can then turn into an Intent.
     */
    public static final class AppModuleTarget extends NavigationTarget {
        public final String action;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AppModule(action=");
            return ViewUtils.appendChar(sb, this.action, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AppModuleTarget)) {
                return false;
            } else {
                AppModuleTarget that = (AppModuleTarget)other;
                if (!Intrinsics.areEqual(this.action, that.action)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.action.hashCode();
        }

        public AppModuleTarget(String action) {
            super(null);
            Intrinsics.checkNotNullParameter(action, "action");
            this.action = action;
        }
    }

    /**
     * Points at one of the fixed screens that the resolver maps from doc_req codes and select_doc.
     */
    public static final class InnerScreenTarget extends NavigationTarget {
        public final ScreenId screenId;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InnerScreen(screenId=");
            // Unlike the other subclasses, the ScreenId is appended directly, so the text comes
            // from its own toString.
            sb.append(this.screenId);
            sb.append(')');
            return sb.toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InnerScreenTarget)) {
                return false;
            } else {
                InnerScreenTarget that = (InnerScreenTarget)other;
                // Compares by reference (==) rather than equals, so two targets match only when
                // they hold the identical ScreenId object.
                if (!(this.screenId == that.screenId)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.screenId.hashCode();
        }

        public InnerScreenTarget(ScreenId screenId) {
            super(null);
            Intrinsics.checkNotNullParameter(screenId, "screenId");
            this.screenId = screenId;
        }
    }

    /**
     * Has no equals, hashCode or toString of its own, so equality is identity. The resolver
     * returns only the shared instance, and a separately constructed BackTarget is not equal to
     * it.
     */
    public static final class BackTarget extends NavigationTarget {
        public static final BackTarget instance = new BackTarget();

        public BackTarget() {
            super(null);

        }
    }

    /**
     * The resolver uses "Empty" for null or empty input and "Not found" when no rule matches.
     */
    public static final class ErrorTarget extends NavigationTarget {
        public final String str;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Error(str=");
            return ViewUtils.appendChar(sb, this.str, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ErrorTarget)) {
                return false;
            } else {
                ErrorTarget that = (ErrorTarget)other;
                if (!Intrinsics.areEqual(this.str, that.str)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.str.hashCode();
        }

        public ErrorTarget(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "str");
            this.str = str;
        }
    }

    /**
     * Holds a URL that URLUtil.isValidUrl accepted in the resolver.
     */
    public static final class LinkTarget extends NavigationTarget {
        public final String url;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Link(url=");
            return ViewUtils.appendChar(sb, this.url, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LinkTarget)) {
                return false;
            } else {
                LinkTarget that = (LinkTarget)other;
                if (!Intrinsics.areEqual(this.url, that.url)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public LinkTarget(String url) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }
    }

    /**
     * Holds the identifier unchanged: either a number PhoneUtil recognised or a five-character
     * code starting with '*'.
     */
    public static final class PhoneTarget extends NavigationTarget {
        public final String phoneNumber;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Phone(phoneNumber=");
            return ViewUtils.appendChar(sb, this.phoneNumber, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PhoneTarget)) {
                return false;
            } else {
                PhoneTarget that = (PhoneTarget)other;
                if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        public PhoneTarget(String phoneNumber) {
            super(null);
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * The link field holds an identifier that equals the code of an entry in VisitTypeRegistry's
     * list.
     */
    public static final class VisitTypeTarget extends NavigationTarget {
        public final String link;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("VisitType(link=");
            return ViewUtils.appendChar(sb, this.link, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VisitTypeTarget)) {
                return false;
            } else {
                VisitTypeTarget that = (VisitTypeTarget)other;
                if (!Intrinsics.areEqual(this.link, that.link)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.link.hashCode();
        }

        public VisitTypeTarget(String link) {
            super(null);
            Intrinsics.checkNotNullParameter(link, "link");
            this.link = link;
        }
    }
}
