/*
 * Shows the child call center screen. A TextViewModel, built from the intent's toolbar title and
 * the two error helpers, feeds three LiveData streams to dispatcher observers. A DetailsScreen
 * fragment receives the screen's texts bundled in one ParcelableStrings object.
 */
package com.renletix.obnetec.ui.childcallcenter.views;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.ui.base.BaseActivity;
import app.appointment.viewmodel.TextViewModel;
import com.renletix.obnetec.R;
import details.DetailsScreen;
import com.google.android.material.textfield.c_2;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.parcel3.ParcelableStrings;
import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.ui.observers.ObserverDispatcher;
import injection.FragmentInjectorOwner;
import app.appointment.observers.LiveDataDispatcher;

public class ChildCallCenterActivity extends BaseActivity
        implements FragmentInjectorOwner {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_INT_VALUE;
    public ErrorMapper errorHandler;
    public ErrorManager dataFactory;
    public TextViewModel callCenterViewModel;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public ErrorDialogPresenter viewModelFactory;

    static {
        DEFAULT_INT_VALUE = 0;
    }

    @Override
    public final void onPostCreateSetup(Bundle bundle) {
        this.setContentView(R.layout.activity_child_call_center);
        // The title comes from the TOOL_BAR_TITLE extra and is null when the launcher omits it.
        TextViewModel.TextViewModelFactory textViewModelFactory = new TextViewModel.TextViewModelFactory(this.getIntent().getStringExtra("TOOL_BAR_TITLE"), this.dataFactory, this.errorHandler);
        // ViewModelProviders keeps the instance across configuration changes, so the factory is
        // only used when no instance exists yet.
        this.callCenterViewModel = ViewModelProviders.of(this, textViewModelFactory).get(TextViewModel.class);
        // Each observer is tied to this activity's lifecycle and is registered again on every
        // creation.
        this.callCenterViewModel.title.observe(this, new LiveDataDispatcher(this, 6));
        this.callCenterViewModel.refreshEvent.observe(this, new ObserverDispatcher(this, 7));
        this.callCenterViewModel.statusLiveData.observe(this, new app.ui.appointments2.ObserverDispatcher(this, 5));
        ((ImageView) this.findViewById(R.id.child_call_center_view)).setOnClickListener(new c_2(this, 20));
        // Eleven string resources are resolved here and passed in the order the constructor takes
        // them.
        ParcelableStrings parcelableStrings = new ParcelableStrings(this.getString(R.string.child_center_explanation), this.getString(R.string.child_call_center_text), this.getString(R.string.child_center_text), this.getString(R.string.child_call_center_text_2), this.getString(R.string.center_hours_of_operation), this.getString(R.string.days_sunday_to_thursday), this.getString(R.string.child_call_center_first_activity_hours_text), this.getString(R.string.child_call_center_text_4), this.getString(R.string.child_call_center_second_activity_hours_text), this.getString(R.string.child_call_center_text_3), this.getString(R.string.child_call_center_third_activity_hours_text));
        Bundle arguments = new Bundle();
        arguments.putParcelable("CHILD_CALL_CENTER_ENTITY", parcelableStrings);
        // A new fragment is added only on first creation and receives the strings under
        // CHILD_CALL_CENTER_ENTITY.
        Fragment fragment = new DetailsScreen();
        fragment.setArguments(arguments);
        // On recreation the transaction is begun but never committed, so the fragment restored by
        // the fragment manager stays in place.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (bundle == null) {
            // Replace leaves only this fragment in the container, with an empty tag.
            transaction.replace(R.id.fragment_container, fragment, "");
            transaction.commit();
        }
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }
}
