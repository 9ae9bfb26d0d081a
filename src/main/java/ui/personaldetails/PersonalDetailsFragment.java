/*
 * Shows the outcome of a personal-details update. The fragment inflates its layout, binds the
 * header, card and footer views in onViewCreated, and then in onActivityCreated gets the view
 * model through the injected factory. It copies the arguments into that model, runs the details
 * task off the main thread and observes three view-model events for the view's lifetime. The host
 * must implement ActionListener, which onAttach checks before onActivityCreated uses it to show
 * the loader. onResume picks the analytics screen from the view-model flags, and the dismiss
 * button posts to the reload event.
 */
package ui.personaldetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.parcel.ViewUtils;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import di.injection.ContentView;

import app.customerdetails.CustomerDetailsTask;
import app.customerdetails.CustomerDetailsViewModel;

import io.reactivex.Single;

import viewmodel2.ActionConsumer;

import app.screens.ResultHandler;

import app.ui.appointments2.ObserverDispatcher;

import app.appointment.observers.LiveDataDispatcher;

import okhttp.tracing.ClickTrace;

import ui.components.ActionListener;

import ui.observers.FragmentObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.renletix.obnetec.R;

public class PersonalDetailsFragment extends Fragment implements ContentView, View.OnClickListener
{
    public static final int DEFAULT_VALUE = 0;
    public CustomerDetailsViewModel.Factory viewModelFactory;
    public CustomerDetailsViewModel viewModel;
    public ActionListener loaderController;

    public ImageView headerImage;
    public TextView title;
    public TextView subtitle;
    public Button dismissButton;
    public CardView card;

    public TextView cardTitle;
    public TextView cardDate;
    public TextView cardStatus;
    public TextView cardAmount;
    public TextView cardReference;
    public TextView cardCode;
    public TextView cardNote;
    public ImageView cardIcon;

    public TextView primaryText;
    public TextView secondaryText;
    public ImageView statusIcon;
    public ConstraintLayout topContainer;
    public ConstraintLayout bottomContainer;
    public ImageView logoImage;
    public TextView footerText;

    @Override public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.personaldetails_fragment, container, false);
    }

    @Override public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        headerImage = view.findViewById(R.id.personalDetailsHeaderImage);
        title = view.findViewById(R.id.personalDetailsTitle);
        subtitle = view.findViewById(R.id.personalDetailsSubtitle);
        dismissButton = view.findViewById(R.id.personalDetailsDismissButton);
        card = view.findViewById(R.id.configurableCard_content_holder);

        // These lookups are scoped to the card holder, so generic ids such as title and status
        // resolve to the card's own views rather than to other matches in the layout.
        cardTitle = card.findViewById(R.id.resultHeader);
        cardDate = card.findViewById(R.id.timestamp);
        cardStatus = card.findViewById(R.id.status);
        cardAmount = card.findViewById(R.id.dialogAmount);
        cardReference = card.findViewById(R.id.title);
        cardCode = card.findViewById(R.id.subTitle);
        cardNote = card.findViewById(R.id.note);
        cardIcon = card.findViewById(R.id.iconImage);

        primaryText = view.findViewById(R.id.primaryText);
        secondaryText = view.findViewById(R.id.secondaryText);
        statusIcon = view.findViewById(R.id.statusIcon);
        topContainer = view.findViewById(R.id.personalDetailsHeader);
        bottomContainer = view.findViewById(R.id.personalDetailsFooter);
        logoImage = view.findViewById(R.id.personalDetailsLogoImage);
        footerText = view.findViewById(R.id.personalDetailsFooterMessage);

        // The fragment is the single click listener, and onClick filters by view id.
        dismissButton.setOnClickListener(this);
    }

    @Override public final void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and viewModelFactory must be assigned before
        // this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomerDetailsViewModel.class);

        // Without arguments nothing loads, no observers are registered and the loader is not
        // shown, yet onResume still reads the view model's default flags.
        if (getArguments() != null)
        {
            final int index = getArguments().getInt("a_ic");
            final String customerId = getArguments().getString("a_in");
            // Only this key defaults to true when it is absent; the other keys fall back to 0,
            // null and false.
            final boolean showAvatar = getArguments().getBoolean("a_ius", true);
            final boolean useMinorName = getArguments().getBoolean("a_im");

            viewModel.showAvatar = showAvatar;
            viewModel.useHebrewName = useMinorName;

            // The task runs on the io scheduler and its result is delivered on the main thread;
            // the subscription is added to the view model's disposables so that the view model
            // owns its lifetime.
            viewModel.disposables.add(Single.fromCallable(new CustomerDetailsTask(viewModel, index, customerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(viewModel, 5), new ResultHandler(viewModel, 10)));
            // The observers are tied to this fragment's view lifecycle and stop when the view is
            // destroyed.
            viewModel.reloadEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 19));
            viewModel.resultLiveData.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 19));
            viewModel.dismissEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 22));

            loaderController.showLoader();
        }
    }

    @Override public final void onAttach(final Context context)
    {
        super.onAttach(context);
        // The host is checked at attach time so that a wrong host fails at once, with its class
        // name in the message.
        if (context instanceof ActionListener)
        {
            loaderController = (ActionListener) context;
        }
        else
        {
            throw new ClassCastException(ViewUtils.concat(context.getClass().getSimpleName(), " must implement LoaderController"));
        }
    }

    @Override public final void onResume()
    {
        super.onResume();

        final FeatureModule feature = FeatureModule.UPDATE_PERSONAL_DETAILS;
        final CustomerDetailsViewModel vm = viewModel;
        final ScreenCode screen;
        // useHebrewName takes precedence over showAvatar: both true gives JUVENILE, only
        // showAvatar true gives APPROVAL, and both false gives FAILURE.
        if (vm.useHebrewName)
        {
            screen = ScreenCode.UPDATE_PERSONAL_DETAILS_JUVENILE;
        }
        else if (vm.showAvatar)
        {
            screen = ScreenCode.UPDATE_PERSONAL_DETAILS_APPROVAL;
        }
        else
        {
            screen = ScreenCode.UPDATE_PERSONAL_DETAILS_FAILURE;
        }

        BiLogger.logScreen(feature, screen);
    }

    @Override public final void onClick(final View v)
    {
        // enter and exit are paired through try/finally, so the trace is closed even if the
        // handler throws.
        ClickTrace.enter(v);
        try
        {
            if (v.getId() == R.id.personalDetailsDismissButton)
            {
                // Sets a null value on reloadEvent, the same event this fragment observes in
                // onActivityCreated, so that its observer receives the dismiss.
                viewModel.reloadEvent.setValue(null);
            }
        }
        finally
        {
            ClickTrace.exit();
        }
    }
}
