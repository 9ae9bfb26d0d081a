package weblink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.clicklisteners.DialogClickListener;
import app.ui.observers.ObserverDispatcher;

import com.renletix.obnetec.R;

import weblinkmodel.WebLinkViewModel;

import app.identity.ui.CustomerIdentityViewModel;

import app.parcel.ViewUtils;

import app.customer.SignedInCustomer;

import insurance.InsuranceApi;

import javax.inject.Inject;

/**
 * Shows the page of a link (argument EXTRA_URL) in a web view, with a loading indicator until the
 * page is loaded and a button that opens the same link in the browser. As the supplementary plan's
 * general information (MyObnetecActivity), it loads the family's eligibilities, which lead on to
 * the who-joins step.
 */
public class WebLinkFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public WebLinkViewModel viewModel;
    /** The host activity's member view model (MyObnetecActivity creates it before this fragment is shown). */
    public CustomerIdentityViewModel identityViewModel;
    public View loadingView;
    @Inject public InsuranceApi insuranceApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_link, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(WebLinkViewModel.class);
        identityViewModel = (CustomerIdentityViewModel) ViewUtils.createViewModel(requireActivity(), CustomerIdentityViewModel.class);
        String url = getArguments() != null ? getArguments().getString("EXTRA_URL") : null;
        loadingView = view.findViewById(R.id.web_link_loading);
        viewModel.loading.observe(getViewLifecycleOwner(),
                loading -> loadingView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.pageLoadedEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 17));
        view.findViewById(R.id.web_link_open).setOnClickListener(new DialogClickListener(this, url, 12));
        WebView webView = view.findViewById(R.id.web_link_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String pageUrl) {
                viewModel.onPageFinished();
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
        viewModel.eligibilities.observe(getViewLifecycleOwner(), new app.ui.appointments2.ObserverDispatcher(this, 12));
        if (savedInstanceState == null) {
            viewModel.loadEligibilities(insuranceApi, identityViewModel, SignedInCustomer.info.getIdCode(), SignedInCustomer.info.getIdNumber());
        }
    }
}
