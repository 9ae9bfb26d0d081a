/*
 * Shows a fixed layout and holds no state or logic; its view is inflated without a parent, and the
 * fragment manager then attaches it to the container.
 */
package com.renletix.obnetec.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;

public class NavigationPlaceholderFragment extends Fragment
{
	@Nullable
	@Override
	public View onCreateView(
		LayoutInflater inflater, @Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_navigation_placeholder, null);
	}

}
