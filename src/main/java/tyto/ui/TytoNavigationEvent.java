/*
 * Base type for navigation events. NavigateToTyto is a variant carrying a non-null URL, with value
 * equality on that URL and a readable toString.
 */
package tyto.ui;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TytoNavigationEvent {

    public static final class NavigateToTyto extends TytoNavigationEvent {
        public final String url;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToTyto)) {
                return false;
            }
            NavigateToTyto navigateToTyto = (NavigateToTyto) obj;
            if (!Intrinsics.areEqual(this.url, navigateToTyto.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The constructor rejects a null URL, so this never hashes null.
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return ViewUtils.appendChar(StringBuilders.of("NavigateToTyto(url="), this.url, ')');
        }

        public NavigateToTyto(String url) {
            // Passing null selects the marker constructor, which just delegates to the no-argument
            // one.
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }
    }

    public TytoNavigationEvent() {
    }

    /**
     * For callers that pass a DefaultConstructorMarker; the marker is ignored.
     */
    public TytoNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }
}
