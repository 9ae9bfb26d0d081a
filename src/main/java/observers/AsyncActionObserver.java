package observers;

import androidx.lifecycle.Observer;

import app.screens.ScreenId;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;
import doctor.DoctorEntity;
import notes.NotesViewModel;

/**
 * Opens the inner doctor-request screen that a content link names. The referral, question and test
 * screens are this fragment's own kinds, so their content is built in place for the selected
 * doctor; the other screen ids have no destination in this screen.
 */
public final class AsyncActionObserver implements Observer {
   public final RouterTextInputFragment fragment;

   public AsyncActionObserver(RouterTextInputFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object obj) {
      ScreenId screenId = (ScreenId) obj;
      NotesViewModel.NoticeKind kind;
      if (screenId == ScreenId.DOCTOR_REQUEST_DOC_REFERRAL) {
         kind = NotesViewModel.NoticeKind.REFERRAL;
      } else if (screenId == ScreenId.DOCTOR_REQUEST_QUESTION_REFERRAL) {
         kind = NotesViewModel.NoticeKind.QUESTION;
      } else if (screenId == ScreenId.DOCTOR_REQUEST_TEST_REFERRAL) {
         kind = NotesViewModel.NoticeKind.TEST;
      } else {
         return;
      }
      DoctorEntity doctor = this.fragment.getDoctorViewModel().screenState.getValue();
      if (doctor != null) {
         this.fragment.getViewModel().initScreenContent(kind, doctor);
      }
   }
}
