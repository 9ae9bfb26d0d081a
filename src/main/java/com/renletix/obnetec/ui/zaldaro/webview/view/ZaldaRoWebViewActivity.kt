/*
 * Shows a login page in a WebView created in code and keeps navigation on that page's host. Setup
 * clears all cookies and exposes a JsBridge named Android to page scripts. It installs a client
 * that turns a forced sign-off page into an error through ErrorOnlyViewModel and sends links to
 * other hosts to outside apps. The allowed host is taken from the start address, built from the
 * EXTRA_URI extra, before that address loads.
 */
package com.renletix.obnetec.ui.zaldaro.webview.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import com.renletix.obnetec.network.JuniperException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import app.webview.JsBridge
import app.webview.NavigationCallback
import app.juniper.AuthErrorCode
import redobservers.WebViewStatusObserver
import app.errorbase.ErrorOnlyViewModel
import redwebview.RedViewModelProvider
import java.net.UnknownHostException
import javax.inject.Inject

class ZaldaRoWebViewActivity : BaseActivity(), HasFragmentInjector, NavigationCallback {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var appServices: ErrorDialogPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelProvider: RedViewModelProvider

    lateinit var activityViewModel: ErrorOnlyViewModel

    lateinit var webView: WebView

    private var trustedHost: String? = null

    override fun onNetworkError() {
        activityViewModel.handleError(UnknownHostException("Network error javascript invoked"), ErrorDialogAction.DISMISS_ONLY)
    }

    /**
     * Finishes only when some app can handle the url; otherwise nothing happens and the page stays
     * open.
     */
    override fun openPelriTix(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        webView = WebView(this)
        setContentView(webView)

        viewModelProvider.let {
            activityViewModel = ViewModelProviders.of(this, viewModelFactory)[ErrorOnlyViewModel::class.java]
        }

        val bundle = intent.extras

        // Every session starts without stored cookies
        CookieManager.getInstance().run {
            removeAllCookies(null)
            flush()
        }
        webView.run {
            // The bridge receives this activity, which implements NavigationCallback.
            addJavascriptInterface(JsBridge(this@ZaldaRoWebViewActivity), "Android")
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Clearing history after every finished page means canGoBack in onKeyDown
                    // finds no earlier entry, so back then closes the activity.
                    webView.clearHistory()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.let {
                        // A url containing welcome.cgi?p= is never loaded. It is reported as a
                        // forced sign-off error with the BUBBLES_AND_LOGOUT action.
                        if (it.isNotEmpty() && it.contains("welcome.cgi?p=")) {
                            activityViewModel.handleError(JuniperException(AuthErrorCode.FORCED_OFF), ErrorDialogAction.BUBBLES_AND_LOGOUT)
                            return true
                        }
                        val target = Uri.parse(it)
                        // A url with no host, or a host other than the start page's, goes to an
                        // outside app. If no app can handle it the link is dropped, and returning
                        // true keeps the WebView from loading it either way.
                        if (target.host == null || target.host != trustedHost) {
                            val external = Intent(Intent.ACTION_VIEW, target)
                            if (external.resolveActivity(packageManager) != null) {
                                startActivity(external)
                            }
                            return true
                        }
                    }
                    // Same-host urls are loaded through loadUrl before true is returned. A null
                    // url is ignored.
                    return url?.let { view?.loadUrl(it);true } ?: true
                }
            }

            activityViewModel.start()
            val startUri = Uri.parse(String.format("https://login.example/red/login?token=%s",
                    bundle!!.getString(EXTRA_URI)))
            // Set before loading, so redirects from the first page are already checked against
            // this host.
            trustedHost = startUri.host
            loadUrl(startUri.toString())
            activityViewModel.statusLiveData.observe(this@ZaldaRoWebViewActivity, WebViewStatusObserver(this@ZaldaRoWebViewActivity))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onBack() {
        finish()
    }

    companion object {
        const val EXTRA_URI = "url"
    }
}
