/*
 * Shows a chat page in a WebView and routes its URLs through ChatUrlHandler. It sets the host's
 * title, starts the chat session once per view model, and wires four LiveData streams to observers
 * that each get this fragment. The chat view model is scoped to this fragment, while the title
 * view model is shared with the activity. Both are built by the injected viewModelFactory.
 */
package com.renletix.obnetec.ui.rensarel.chat.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import galmelio.DoctorRequestChatViewModel
import chatscreen.ChatLoadingObserver
import chatscreen.ChatTokenObserver
import chatscreen.ChatUriEventObserver
import chatscreen.ChatUriObserver
import chatscreen.ChatUrlHandler
import com.renletix.obnetec.R
import app.deeplink.DeepLinkRouter
import di.injection.ContentView
import obligation.ObligationInfo
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.webview.WebViewUrlClient

class DoctorRequestChatFragment : Fragment(), ContentView {

    companion object {
        private const val ZERO_INDEX = 0
    }

    @Inject
    lateinit var host: DeepLinkRouter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val chatViewModel by viewModels<DoctorRequestChatViewModel> { viewModelFactory }
    private val titleViewModel by activityViewModels<ObligationInfo> { viewModelFactory }

    private lateinit var webView: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.wbChat)
        webView.webViewClient = WebViewUrlClient(ChatUrlHandler(this))
        titleViewModel.setTitle(getString(R.string.doctors_request_single_request))
        // Start the chat session only once per view model
        if (!chatViewModel.sessionStarted) {
            // The flag is set before launching, and it lives in the view model. A view recreated
            // while the call is still running therefore does not start a second session.
            chatViewModel.sessionStarted = true
            // The coroutine runs in viewModelScope with errorHandler added to its context. It is
            // cancelled only when the view model is cleared, not when this view is destroyed.
            chatViewModel.viewModelScope.launch(chatViewModel.errorHandler) {
                chatViewModel.startChatSession()
            }
        }
        // viewLifecycleOwner drops these observers when the view is destroyed. Recreating the view
        // from the back stack therefore does not stack duplicate observers.
        chatViewModel.chatTokenLiveData.observe(viewLifecycleOwner, ChatTokenObserver(this))
        chatViewModel.chatUriLiveData.observe(viewLifecycleOwner, ChatUriObserver(this))
        chatViewModel.loadingLiveData.observe(viewLifecycleOwner, ChatLoadingObserver(this))
        chatViewModel.uriEvents.observe(viewLifecycleOwner, ChatUriEventObserver(this))
    }
}
