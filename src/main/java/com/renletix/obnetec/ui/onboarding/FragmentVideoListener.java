/*
 * Gives OnBoardingVideoView, which casts its listener to this type, a way back to the fragment's
 * state.
 */
package com.renletix.obnetec.ui.onboarding;

public final class FragmentVideoListener implements OnBoardingVideoView.OnBoardingViewListener
{
	public final OnBoardingFragment fragment;

	public FragmentVideoListener(final OnBoardingFragment fragment)
    {
        this.fragment = fragment;
    }
}
