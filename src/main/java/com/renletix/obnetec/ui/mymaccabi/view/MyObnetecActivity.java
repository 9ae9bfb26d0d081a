/*
 * Hosts a single fragment container whose screens are driven by one CustomerIdentityViewModel,
 * built from the injected use cases and error helpers. onPostCreateSetup inflates the layout,
 * looks up the toolbar, header and progress views, starts the view model only on first creation
 * and then subscribes observers to its LiveData fields. Fragments are swapped into
 * R.id.fragment_container through replaceFragment. The back key goes to the current fragment when
 * that fragment implements ResultListener. Fragments draw their dependencies from
 * fragmentInjector, which the activity exposes as its Android injector.
 */
package com.renletix.obnetec.ui.mymaccabi.view;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.common2.ResourceHelper;
import app.identity.ui.CustomerIdentityViewModel;
import branorel.MemberActionObserver;
import branorel.MemberNavigationObserver;
import branorel.MemberUiObserver;
import app.ui.base.BaseActivity;
import listeners.ResultListener;
import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;
import dagger.android.HasAndroidInjector;
import loader.LoaderManager;
import member.remarks.MemberRemarksFetcher;
import viewmodel3.ViewModelFactory;

import javax.inject.Inject;

/**
 * Hosts the My Obnetec screens in R.id.fragment_container and hands its fragments the injector
 * they draw dependencies from.
 */
public class MyObnetecActivity extends BaseActivity implements HasAndroidInjector
{
    public static final int DEFAULT_INDEX = 0;
	@Inject public ResourceHelper resourceHelper;

	@Inject public DispatchingAndroidInjector<Object> fragmentInjector;
	@Inject public ViewModelFactory viewModelFactory;
	@Inject public GetAuthenticatedUser authenticatedUser;
	@Inject public MemberRemarksFetcher memberRemarksFetcher;
	@Inject public GetAuthenticatedUserFamilyMembersInfo familyMembersInfo;
	@Inject public ErrorManager errorManager;
	@Inject public ErrorMapper errorMapper;
	@Inject public ErrorDialogPresenter errorDialogPresenter;

	/**
	 * Created in onPostCreateSetup; ViewModelProviders returns the same instance after a
	 * configuration change, so its state outlives this activity instance.
	 */
	public CustomerIdentityViewModel myObnetecViewModel;

	/**
	 * Built from progressContainer and progressAnimation, so it exists only after
	 * onPostCreateSetup has found those views.
	 */
	public LoaderManager loaderManager;
	public View progressContainer;
	public LottieAnimationView progressAnimation;
	public ImageView backgroundImage;

	public static final int DEFAULT_VALUE = 0;

	public Toolbar toolbar;
	/** The header around the toolbar; screens such as the under-age one recolour it and clear its title. */
	public View headerView;

	@Override
	public void onPostCreateSetup(@Nullable Bundle savedInstanceState)
	{
		// Create activity
		setContentView(R.layout.my_obnetec_activity);
		// The factory is handed every injected dependency, so injection must have run before this
		// call.
		myObnetecViewModel = ViewModelProviders.of(this,
			new CustomerIdentityViewModel.Factory(
				familyMembersInfo,
				resourceHelper,
				viewModelFactory,
				errorManager,
				errorMapper,
				authenticatedUser,
				memberRemarksFetcher))
			.get(CustomerIdentityViewModel.class);
		// Initialize view stuff
		progressContainer = findViewById(R.id.progress_container);
		// These lookups must follow setContentView; before it, findViewById would return null.
		progressAnimation = findViewById(R.id.progress_animation);
		backgroundImage = findViewById(R.id.background);
		toolbar = findViewById(R.id.my_obnetec_activity_toolbar);
		headerView = findViewById(R.id.header_view);
		backgroundImage.setAlpha(1f);
		setSupportActionBar(toolbar);
		// Must come after the progress views are found, since it is constructed from them.
		loaderManager = new LoaderManager(progressContainer, progressAnimation);
		// Start main viewModel
		if (savedInstanceState == null)
		{
			// Only a fresh start calls start(); after recreation the retained view model is
			// reused, so start runs once per view model rather than once per activity instance.
			myObnetecViewModel.start();
		}
		// Observers are added on every creation because they belong to this activity instance's
		// lifecycle.
		subscribeUi();
	}

	private void subscribeUi()
	{
		// Each observer is bound to this activity as lifecycle owner, so it gets updates only
		// while the activity is started and is removed when the activity is destroyed.
		myObnetecViewModel.showHelp.observe(this, new MemberActionObserver(this, 0));
		myObnetecViewModel.visible.observe(this, new MemberActionObserver(this, 1));

		myObnetecViewModel.errorMessage.observe(this, new MemberUiObserver(this, 1));
		myObnetecViewModel.items.observe(this, new MemberNavigationObserver(this, 1));
		myObnetecViewModel.navigateNext.observe(this, new MemberActionObserver(this, 2));

		myObnetecViewModel.dialog.observe(this, new MemberUiObserver(this, 2));
		myObnetecViewModel.progressVisible.observe(this, new MemberNavigationObserver(this, 2));
		myObnetecViewModel.buttonEnabled.observe(this, new MemberActionObserver(this, 3));
		myObnetecViewModel.title.observe(this, new MemberUiObserver(this, 3));
		myObnetecViewModel.statusLiveData.observe(this, new MemberNavigationObserver(this, 3));

		myObnetecViewModel.navigateBack.observe(this, new MemberUiObserver(this, 0));
		myObnetecViewModel.finish.observe(this, new MemberNavigationObserver(this, 0));
	}

	public void replaceFragment(
		@NonNull final Fragment fragment, final boolean addToBackStack,
		final String fragmentName)
	{

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Replacing removes whatever fragment the container held and tags the new one with
		// fragmentName for later lookup.
		transaction.replace(R.id.fragment_container, fragment, fragmentName);

		if (addToBackStack)
		{
			// A null name makes the entry anonymous; pressing back pops it and restores the
			// replaced fragment.
			transaction.addToBackStack(null);
		}

		// commit() is asynchronous and throws IllegalStateException if called after the activity
		// has saved its state.
		transaction.commit();
	}

	@Override
	public void onBackPressed()
	{
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(R.id.fragment_container);
		// A ResultListener fragment takes over back handling entirely; the default pop or finish
		// happens only for other fragments or an empty container.
		if (fragment instanceof ResultListener)
		{
			((ResultListener)fragment).onBackPressed();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public AndroidInjector<Object> androidInjector()
	{
		// Returned so fragments injected through dagger.android find their injector on this host
		// activity.
		return fragmentInjector;
	}
}
