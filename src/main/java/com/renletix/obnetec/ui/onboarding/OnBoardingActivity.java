/*
 * Full-screen host that starts the onboarding sequence. On first creation it reads the navigation
 * source and deep-link flag from the intent, falling back to OTHER. It passes them as arguments to
 * a new OnBoardingFragment placed in R.id.fragment_container. After recreation, the fragment
 * manager restores that fragment instead. The activity also observes the status LiveData of an
 * AutoStartPresenter built by the injected factory.
 */
package com.renletix.obnetec.ui.onboarding;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.navigation3.CallbackActivity;
import app.ui.listeners.AutoStartPresenter;
import app.ui.appointments2.ObserverDispatcher;
import com.renletix.obnetec.R;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import errordialog.ErrorDialogPresenter;
import dagger.android.HasAndroidInjector;
import viewmodel3.ViewModelFactory;

import javax.inject.Inject;

public class OnBoardingActivity extends CallbackActivity implements HasAndroidInjector
{
	@Inject public DispatchingAndroidInjector<Object> fragmentInjector;
	@Inject public ErrorDialogPresenter navigator;
	@Inject public ViewModelFactory viewModelFactory;
	public AutoStartPresenter viewModel;

	@Override
	public AndroidInjector<Object> androidInjector()
	{
		return fragmentInjector;
	}

	/**
	 * Where the onboarding was opened from; the fragment's view model maps each value to a
	 * separate completion event.
	 */
	public enum NavigationSource
	{
		SPLASH_SCREEN,
		OTHER,
	}

	@Override
	public void onPostCreateSetup(@Nullable Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView; otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_onboarding2);
		viewModel = ViewModelProviders.of(this, viewModelFactory)
			.get(AutoStartPresenter.class);
		viewModel.statusLiveData.observe(this, new ObserverDispatcher(this, 13));

		// If created for the first time, begin the fragment sequence.
		if (savedInstanceState == null)
		{
			// Get the necessary navigation data from the activity's intent.
			NavigationSource navigationSource;
			boolean navigationViaDeepLink = false;
			// The deep-link flag is read only when a source extra is present; without one it stays
			// false.
			if (getIntent().hasExtra("NAVIGATION_SOURCE"))
			{
				// The extra must hold a NavigationSource; a different serializable type would
				// throw ClassCastException here.
				navigationSource = (NavigationSource)getIntent()
					.getSerializableExtra("NAVIGATION_SOURCE");
				navigationViaDeepLink = getIntent()
					.getBooleanExtra("NAVIGATION_VIA_DEEP_LINK", false);
			}
			else
			{
				navigationSource = NavigationSource.OTHER;
			}

			Fragment onboardingFragment = new OnBoardingFragment();

			// Pass the navigation data to the fragment through a Bundle.
			Bundle fragmentArgs = new Bundle();
			fragmentArgs.putSerializable("NAVIGATION_SOURCE", navigationSource);
			fragmentArgs.putBoolean("NAVIGATION_VIA_DEEP_LINK", navigationViaDeepLink);
			onboardingFragment.setArguments(fragmentArgs);

			// Navigate to the 'OnBoardingFragment'.
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// Arguments are set before the transaction so the fragment can read them in onCreate.
			transaction.replace(R.id.fragment_container, onboardingFragment, null);
			transaction.commit();
		}
	}
}
