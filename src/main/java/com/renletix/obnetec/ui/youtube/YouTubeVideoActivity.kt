/*
 * Plays a YouTube video in a WebView by loading the embed page for an id read from the launching
 * intent's EXTRA_VIDEO_ID, falling back to a fixed id when the intent or extra is missing.
 * JavaScript is enabled, and wide viewport with overview mode lets the embed page scale to the
 * screen width. A plain WebChromeClient subclass is attached, and Dagger supplies the injector.
 */
package com.renletix.obnetec.ui.youtube

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity

class YouTubeVideoActivity : CallbackActivity(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var youtubeWebView: WebView
    lateinit var videoId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_you_tube_video)

        val videoId = intent?.run {
            getStringExtra(EXTRA_VIDEO_ID)
        } ?: "MQ2PhednK-I"

        // The local val shadows the property, so the property is filled here for other code on the
        // activity.
        this.videoId = videoId

        youtubeWebView = findViewById<WebView>(R.id.youtube_web_view)!!
        youtubeWebView.run {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            webChromeClient = ChromeClient()
            settings.useWideViewPort = true
            loadUrl("https://www.youtube.com/embed/$videoId")
        }
    }

    /**
     * Adds nothing to WebChromeClient.
     */
    class ChromeClient : WebChromeClient()

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    companion object {
        const val EXTRA_VIDEO_ID = "e_vid"
    }
}
