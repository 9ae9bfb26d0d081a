package observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.navigation2.ActionIntentBuilder;

import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;

import doctor.request.router.DoctorRequestRouterContentViewModel;

/**
 * Starts the app module that a router answer resolved to (an AppModuleTarget's action) for the
 * flow's member and doctor, as the text-input router does with its actions. An action without a
 * screen starts nothing.
 */
public final class ResultObserver implements Observer<String> {
   public final DoctorRequestRouterContentFragment fragment;

   public ResultObserver(DoctorRequestRouterContentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(String action) {
      DoctorRequestRouterContentViewModel viewModel = this.fragment.getViewModel();
      String memberId = viewModel.source != null ? viewModel.source : "";
      Intent intent = new ActionIntentBuilder().buildIntent(this.fragment.requireActivity(), action, memberId,
            viewModel.doctorId, this.fragment.getTriajInterface().getDataSource());
      if (intent != null) {
         this.fragment.startActivity(intent);
      }
   }
}
