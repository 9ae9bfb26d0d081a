/*
 * One View.OnTouchListener class with fourteen shared instances, one per screen, told apart only
 * by their index. onTouch returns true for every instance, so attaching one to a view stops that
 * view from reacting to touches. The switch only reads a static value from the screen class that
 * matches the index. The result is the same whichever instance is used.
 */
package app.galsalin.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;
import com.renletix.obnetec.ui.datos.view.DatosActivity;
import com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.login.otp.pincode.view.PinCodeActivity;
import com.renletix.obnetec.ui.zaldaro.availabillity.view.ZaldaRoServicesActivity;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksActivity;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;

import touchblocking.TouchBlockConstants;

final public class TouchBlockers implements View.OnTouchListener {
   /**
    * Each constant's index selects its case in onTouch: indices 0 to 12 have their own case, and
    * 13, like any value not listed, falls to the default.
    */
   public static final TouchBlockers GALSALIN_APPOINTMENTS = new TouchBlockers(0);
   public static final TouchBlockers BABY_REGISTRATION = new TouchBlockers(1);
   public static final TouchBlockers DATOS = new TouchBlockers(2);
   public static final TouchBlockers UPDATE_DETAILS = new TouchBlockers(3);
   public static final TouchBlockers DOCTORS_REQUEST = new TouchBlockers(4);
   public static final TouchBlockers CHECK_INVENTORY = new TouchBlockers(5);
   public static final TouchBlockers LOGIN = new TouchBlockers(6);
   public static final TouchBlockers PIN_CODE = new TouchBlockers(7);
   public static final TouchBlockers OBNETEC_RED_SERVICES = new TouchBlockers(8);
   public static final TouchBlockers OBNETEC_RED_AVAILABILITY = new TouchBlockers(9);
   /**
    * Indices 10 and 11 both read TouchBlockConstants, so these two instances behave the same way.
    */
   public final static TouchBlockers TOUCH_BLOCK_A = new TouchBlockers(10);
   public final static TouchBlockers TOUCH_BLOCK_B = new TouchBlockers(11);
   public static final TouchBlockers MEDICATIONS_TASKS = new TouchBlockers(12);
   public static final TouchBlockers MEDICINE_APPROVAL_REQUEST = new TouchBlockers(13);

   /**
    * Fixed at construction; it selects a case but does not change the return value.
    */
   public final int index;

   /**
    * Any int is accepted; values outside 0 to 12 take the default case.
    */
   public TouchBlockers(int index) {
      this.index = index;
   }

   // Consumes every touch event, whatever screen it is attached to.
   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      // Each case reads one static value into a local and breaks. No case returns early, so
      // control always reaches the final return.
      switch (index){
         case 0: {
            int flags = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
            break;
         }
         case 1: {
            int flags = ZenteRiaActivity.DEFAULT_FLAGS;
            break;
         }
         case 2: {
            int flags = DatosActivity.DEFAULT_FLAGS;
            break;
         }
         case 3: {
            int flags = UpdateDetailsActivity.DEFAULT_FLAGS;
            break;
         }
         case 4: {
            int flags = RensaRelActivity.DEFAULT_FLAGS;
            break;
         }
         case 5: {
            // Index 5 reads the Companion object instead of a flags field.
            CheckInventoryActivity.Companion companion = CheckInventoryActivity.Companion;
            break;
         }
         case 6: {
            int flags = LoginActivity.DEFAULT_FLAGS;
            break;
         }
         case 7: {
            int flags = PinCodeActivity.DEFAULT_FLAGS;
            break;
         }
         case 8: {
            int flags = ZaldaRoServicesActivity.DEFAULT_FLAGS;
            break;
         }
         case 9: {
            int flags = ZaldaRoAvailabilityCheckActivity.DEFAULT_FLAGS;
            break;
         }
         case 10: {
            int flags = TouchBlockConstants.DEFAULT_FLAGS;
            break;
         }
         case 11: {
            int flags = TouchBlockConstants.DEFAULT_FLAGS;
            break;
         }
         case 12: {
            int flags = MedicationsTasksActivity.DEFAULT_FLAGS;
            break;
         }
         // The default branch has no break because it is the last branch of the switch.
         default: {
            int flags = MedicineApprovalRequestActivity.DEFAULT_FLAGS;
         }
      }

      // Returning true tells Android this listener handled the event, so the view's own
      // onTouchEvent does not run and its clicks or scrolls do not fire.
      return true;
   }
}
