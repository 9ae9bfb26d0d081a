/*
 * Acts as an RxJava consumer that carries a view model and two captured values and picks its
 * behaviour from kind. Kind 0 turns a PDF load failure in MyDocumentsViewModel into a dismissable
 * error that names the section kind and the document entity. Any other kind takes a Uri for
 * SplashViewModel. Links the resolver supports are routed through the deep-link router, with a
 * bundle and a finish callback. Other links are handed to Analytics.openLink.
 */
package app.customer2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.ui.base.BaseViewModel;

import app.callbacks2.CallbackDispatcher;

import app.common2.Analytics;

import app.deeplink.DeepLinkRouter;

import app.deeplink.DeepLinkTarget;

import app.documents.list.SectionKind;

import app.documents3.MyDocumentEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import livedata.SingleLiveEvent2;

import app.navigation3.CallbackActivity;

import app.startup.SplashViewModel;

import io.reactivex.functions.Consumer;

public final class DocumentConsumer implements Consumer {
    public final int kind;
    public final BaseViewModel viewModel;
    /**
     * What these hold depends on kind: section kind and document for 0, otherwise the launching
     * Intent (possibly null) and the CallbackActivity.
     */
    public final Object firstCaptured;
    public final Object secondCaptured;

    public DocumentConsumer(BaseViewModel baseViewModel, Object firstCaptured, Object secondCaptured, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MyDocumentsViewModel myDocumentsViewModel = (MyDocumentsViewModel) this.viewModel;
                SectionKind sectionKind = (SectionKind) this.firstCaptured;
                MyDocumentEntity myDocumentEntity = (MyDocumentEntity) this.secondCaptured;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(myDocumentsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(sectionKind, "$tab");
                // String concatenation prints a null entity as "null", so the message is still
                // built without a document.
                myDocumentsViewModel.showDismissableError("Failed to load PDF of type " + sectionKind.name() + " for " + myDocumentEntity);
                return;
            default:
                SplashViewModel splashViewModel = (SplashViewModel) this.viewModel;
                Intent intent = (Intent) this.firstCaptured;
                CallbackActivity callbackActivity = (CallbackActivity) this.secondCaptured;
                Uri uri = (Uri) obj;
                if (splashViewModel.linkResolver.isSupported(uri)) {
                    Bundle bundle = new Bundle();
                    // A null intent or missing extras leaves extras null, and the SHORTCUT copy
                    // below is then skipped.
                    Bundle extras = (intent == null || intent.getExtras() == null) ? null : intent.getExtras();
                    if (extras != null && extras.containsKey("SHORTCUT")) {
                        // Only the SHORTCUT extra is carried into the routing bundle; no other
                        // launch extras are copied.
                        bundle.putSerializable("SHORTCUT", extras.getSerializable("SHORTCUT"));
                    }
                    // fromDeepLink is true for any resolved target except GENERAL, and state then
                    // stores that same resolved target.
                    splashViewModel.fromDeepLink = splashViewModel.stateHandler.resolveType(uri) != DeepLinkTarget.GENERAL;
                    splashViewModel.state = splashViewModel.stateHandler.resolveType(uri);
                    DeepLinkRouter deepLinkRouter = splashViewModel.stateHandler;
                    SingleLiveEvent2<Void> finishEvent = splashViewModel.finishEvent;
                    Objects.requireNonNull(finishEvent);
                    // The splash view model's finishEvent reaches the router wrapped in
                    // CallbackDispatcher kind 20, with null passed for the fourth argument.
                    deepLinkRouter.routeUri(callbackActivity, uri, bundle, null, new CallbackDispatcher(finishEvent, 20));
                    return;
                }
                // Links the resolver does not support go to Analytics.openLink as a string,
                // together with the activity.
                Analytics.openLink(uri.toString(), callbackActivity);
                return;
        }
    }
}
