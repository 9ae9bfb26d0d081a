/*
 * Hosts the receive-call screen by inflating the activity_receivecall layout and tracing each
 * lifecycle, menu and result callback through TraceHelper before deferring to the Fragment
 * superclass. Tracing for the whole class follows the PRINT_LOG constant. When the configuration
 * changes, the layout is inflated again and placed inside the fragment's existing root view, and
 * setupUi then runs on the new views. onViewCreated does not call setupUi, so that method only
 * sees layouts built after a configuration change.
 */
package com.renletix.trueconf.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.renletix.obnetec.R;
import com.vc.utils.log.TraceHelper;

public class ReceiveCallFragment extends Fragment
{
	protected static final String TAG = ReceiveCallFragment.class.getSimpleName();
	/**
	 * Passed to each TraceHelper call below, so changing it switches tracing for every callback in
	 * this class together.
	 */
	private static final boolean PRINT_LOG = false;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		// A null parent means the view comes back unattached and the container is ignored; this
		// lets onConfigurationChanged inflate with rootView and attach the result itself.
		return inflater.inflate( R.layout.activity_receivecall, null );
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onViewCreated( view, savedInstanceState );
	}

	/**
	 * Reached only from onConfigurationChanged, so it handles re-inflated layouts but not the one
	 * created on first display.
	 */
	private void setupUi( View view )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );

	}

	// Lifecycle functions

	@Override
	public void onResume()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );

		super.onResume();
	}

	@Override
	public void onPause()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );

		super.onPause();
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onConfigurationChanged( newConfig );
		LayoutInflater inflater = LayoutInflater.from( getActivity() );
		// View configuration change
		ViewGroup rootView = (ViewGroup) this.getView();
		// getView returns null outside the window between view creation and destruction, in which
		// case nothing happens. When present it is the view first returned by onCreateView, so the
		// new layout becomes a child of that root, and the cast requires the layout's root element
		// to be a ViewGroup.
		if ( rootView != null )
		{
			View newLayout = onCreateView( inflater, rootView, null );
			// Clearing first keeps the previous children from staying visible next to the new
			// layout.
			rootView.removeAllViews();
			rootView.addView( newLayout );
			// Runs after the new layout is attached, so setup works on views that are already in
			// the hierarchy.
			setupUi( newLayout );
		}
	}

	@Override
	public void onHiddenChanged( boolean hidden )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onHiddenChanged( hidden );
	}

	@Override
	public void onInflate( Activity activity, AttributeSet attrs, Bundle savedInstanceState )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onInflate( activity, attrs, savedInstanceState );
	}

	@Override
	public Animation onCreateAnimation( int transit, boolean enter, int nextAnim )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		// The superclass result is returned unchanged, keeping the default transition.
		return super.onCreateAnimation( transit, enter, nextAnim );
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onCreate( savedInstanceState );
	}

	@Override
	public void onViewStateRestored( Bundle savedInstanceState )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onViewStateRestored( savedInstanceState );
	}

	@Override
	public void onStart()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onStart();
	}

	@Override
	public void onSaveInstanceState( Bundle outState )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onSaveInstanceState( outState );
	}

	@Override
	public void onStop()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onStop();
	}

	@Override
	public void onLowMemory()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onLowMemory();
	}

	@Override
	public void onDestroyView()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onDestroyView();
	}

	@Override
	public void onDestroy()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onDestroy();
	}

	@Override
	public void onDetach()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onDetach();
	}

	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onCreateOptionsMenu( menu, inflater );
	}

	@Override
	public void onPrepareOptionsMenu( Menu menu )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onPrepareOptionsMenu( menu );
	}

	@Override
	public void onDestroyOptionsMenu()
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onDestroyOptionsMenu();
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		// The default result is false, so the item stays available to other handlers.
		return super.onOptionsItemSelected( item );
	}

	@Override
	public void onOptionsMenuClosed( Menu menu )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onOptionsMenuClosed( menu );
	}

	@Override
	public void onCreateContextMenu( ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onCreateContextMenu( menu, v, menuInfo );
	}

	@Override
	public boolean onContextItemSelected( MenuItem item )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		// Likewise false by default, leaving the context item to other handlers.
		return super.onContextItemSelected( item );
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		// Only traced; no request code is acted on.
		super.onActivityResult( requestCode, resultCode, data );
	}

	@Override
	public void onAttach( Activity activity )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onAttach( activity );
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState )
	{
		TraceHelper.printTraceMethodName( PRINT_LOG );
		super.onActivityCreated( savedInstanceState );
	}
}
