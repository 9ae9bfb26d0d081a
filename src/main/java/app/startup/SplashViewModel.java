/*
 * Drives the splash screen. On construction it waits for the first combined emission of the app
 * callback stream, a config fetch and the bubbles data pair, and passes the result to
 * CallbackDispatcher or the error to ActionConsumer. The SingleLiveEvent2 fields carry no data and
 * are set with null as bare signals. state, fromDeepLink and navigated hold deep-link progress
 * that checkWhatsNew and the route observer read. Every subscription goes into disposables, which
 * onCleared disposes.
 */
package app.startup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.bubbles3.BubblesDataHolder;
import app.bubbles4.BubblesListBuilder;
import app.callbacks2.CallbackHolder;
import app.common2.StringHolder;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkRouter;
import app.deeplink.DeepLinkTarget;
import app.preferences.AppPreferences;
import io.reactivex.Observable;
import app.ui.base.StatusViewModel;

import config.ConfigStore;

import io.reactivex.disposables.CompositeDisposable;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import familymembers.DataCombiner;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import io.reactivex.internal.operators.single.SingleTimeout;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import viewmodel2.ActionConsumer;

public final class SplashViewModel extends StatusViewModel {

    public final StringHolder router;
    public final DeepLinkRouter stateHandler;
    public final DeepLinkHandler linkResolver;
    public final ConfigStore configProvider;
    public final BubblesDataHolder bubblesHolder;
    public final BubblesListBuilder analytics;
    public final AppPreferences whatsNewPrefs;

    /**
     * Starts as NONE; checkWhatsNew only requests onboarding while it is still NONE.
     */
    public DeepLinkTarget state = DeepLinkTarget.NONE;

    public final SingleLiveEvent2<Void> whatsNewEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> navigateEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> onboardingEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> finishEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> errorEvent = new SingleLiveEvent2<>();

    public final CompositeDisposable disposables;

    /**
     * Read by the onboarding route to add the deep-link flag to its bundle.
     */
    public boolean fromDeepLink = false;

    /**
     * When true, checkWhatsNew skips onboarding even if state is NONE.
     */
    public boolean navigated = false;

    public SplashViewModel(final CallbackHolder app, final SharedPreferences preferences,
                    final StringHolder router, final ErrorManager dispatcher, final ErrorMapper ui,
                    final DeepLinkRouter stateHandler, final DeepLinkHandler linkResolver,
                    final ConfigStore configProvider, final BubblesDataHolder bubblesHolder,
                    final AppPreferences whatsNewPrefs, final BubblesListBuilder analytics) {
        super(dispatcher, ui);
        // start() runs before disposables is assigned, so at that point the field is still null.
        start();
        disposables = new CompositeDisposable();
        this.router = router;
        this.stateHandler = stateHandler;
        this.linkResolver = linkResolver;
        this.configProvider = configProvider;
        this.analytics = analytics;
        this.bubblesHolder = bubblesHolder;
        this.whatsNewPrefs = whatsNewPrefs;
        // both sources must emit within 5 seconds
        disposables.add(
                Observable.combineLatest(
                                app.out.subscribeOn(Schedulers.io()),
                                configProvider.fetch()
                                        .toObservable()
                                        .subscribeOn(Schedulers.io()),
                                DataCombiner.bubblesDataPair
                        ).firstOrError().timeout(5_000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new CallbackDispatcher(this, 1),
                                new ActionConsumer(this, 1)
                        ));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing cancels the startup chain and any link resolution that the route observer
        // added.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Prefers the intent's data URI and falls back to the "link" extra only when the data URI is
     * null. For example, null data with extra link "x" gives Uri.parse("x"), while present data
     * wins even if the extra exists.
     */
    public final Uri extractUri(final Intent intent) {
        final Uri raw = intent.getData();
        return raw == null && intent.getExtras() != null && intent.getExtras().containsKey("link") ?
                Uri.parse(intent.getExtras().getString("link")) : raw;
    }

    /**
     * Shows what's-new once per id. With stored "a" and current "b", the event fires and "b" is
     * stored; the next launch with "b" requests onboarding instead, but only when no deep-link
     * target is set or on its way (navigated: the splash routes the link after this check). No id
     * also goes to onboarding.
     */
    public final void checkWhatsNew() {
        // Becomes null when the bubbles data or its what's-new part is missing.
        String id = bubblesHolder.bubblesData != null
                ? bubblesHolder.bubblesData.getWhatsNew() != null
                ? bubblesHolder.bubblesData.getWhatsNew().getId()
                : null
                : null;
        boolean firstOccurrence = false;
        if (id != null) {
            String prevId = whatsNewPrefs.preferences.getString("sp_whats_new_prev_display_ver", null);
            // With nothing stored, any id counts as new and is shown once.
            firstOccurrence = prevId == null || !Intrinsics.areEqual(prevId, id);
        }
        if (firstOccurrence) {
            whatsNewEvent.setValue(null);
            // The id is stored after the event is set; apply writes it asynchronously.
            SharedPreferences.Editor editor = whatsNewPrefs.preferences.edit();
            editor.putString("sp_whats_new_prev_display_ver", id);
            editor.apply();
        } else {
            if (state == DeepLinkTarget.NONE && !navigated) {
                onboardingEvent.setValue(null);
            }
        }
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
