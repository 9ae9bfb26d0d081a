/*
 * Reacts to LiveData events on UpdatePersonalDetailsActivity by kind. Kind 0 receives a name for
 * the cropped picture. When the view model's codeEvent already holds an image URI, it opens
 * CropFragment in fragment_container with that URI, a folder taken from the signed-in customer's
 * ID number and a .jpg file name. Any other kind receives a Boolean that shows or hides the
 * loader.
 */
package updatepersonaldetails.listeners;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import familymembers2.GetAuthenticatedUser;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import app.crop.CropFragment;
import app.parcel.ViewUtils;

import java.util.Objects;
import app.customer.SignedInCustomer;

public final class CropPictureObserver implements Observer {
    public final UpdatePersonalDetailsActivity activity;
    public final int kind;

    public CropPictureObserver(UpdatePersonalDetailsActivity updatePersonalDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = updatePersonalDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
            UpdatePersonalDetailsActivity activity = this.activity;

            String folderName = (String) obj;

            String imageUri = activity.viewModel.codeEvent.getValue();
            // With no URI in codeEvent yet, the event is dropped and no crop screen opens.
            if (imageUri != null) {
                Objects.requireNonNull(activity.viewModel);
                new GetAuthenticatedUser();
                String folderPath = SignedInCustomer.info.getIdNumber();
                // ViewUtils.concat builds the file name from the emitted name and the .jpg suffix.
                String fileName = ViewUtils.concat(folderName, ".jpg");
                int FILE_SOURCE = CropFragment.NO_FLAGS;

                Bundle bundle = new Bundle();
                CropFragment fragment2 = new CropFragment();
                bundle.putString("extra_image_uri", imageUri);
                bundle.putString("EXTRA_FOLDER_PATH", folderPath);
                bundle.putString("EXTRA_FILE_NAME", fileName);
                fragment2.setArguments(bundle);

                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_container, fragment2, "CropPictureFragment");
                // Adding the transaction to the back stack lets Back pop the crop screen and
                // return to the form.
                transaction.addToBackStack(null);
                // commitAllowingStateLoss avoids the IllegalStateException that a plain commit
                // throws after onSaveInstanceState. The cost is that this transaction can be lost
                // if the activity is restored.
                transaction.commitAllowingStateLoss();
            }
            return;

            default:
            UpdatePersonalDetailsActivity activity2 = this.activity;

            int REQUEST_CODE_DEFAULT2 = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
            // Unboxing throws NullPointerException if a null Boolean is emitted.
            if (((Boolean) obj).booleanValue()) {
                activity2.showLoader();
                return;
            } else {
                activity2.hideLoader();
            }
        }
    }
}
