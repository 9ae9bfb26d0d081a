package app.imageviewer.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;
import com.squareup.picasso.Target;

import app.ui.base.BaseViewModel;
import uri.UriViewModel;

/**
 * The image preview shown in PreviewImageActivity's fragment_container: it forwards the "EXTRA_URI"
 * argument into the activity's UriViewModel and shows the bitmap that Picasso loads for it.
 */
public final class PreviewImageFragment extends Fragment {
    public static final Companion companion = new Companion();

    public ImageView imageContentView;
    public Target target;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_preview_image, container, false);
        imageContentView = root.findViewById(R.id.image_iv);
        // Approving hands the shown image back: the activity's ResultObserver finishes with it.
        root.findViewById(R.id.confirm_send).setOnClickListener(v -> getUriViewModel().resultLiveData.setValue(getUriViewModel().uriLiveData.getValue()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        target = new PicassoCallback(this);
        getUriViewModel().uriLiveData.observe(getViewLifecycleOwner(), new ImageLoadObserver(this));
        Uri uri = requireArguments().getParcelable("EXTRA_URI");
        if (uri != null) {
            new UriObserver(this).onChanged(uri);
        }
    }

    /** The activity's view model, shared with this fragment. */
    public final UriViewModel getUriViewModel() {
        return ((PreviewImageActivity) requireActivity()).getUriViewModel();
    }

    /** Errors of this screen go through the activity's view model, whose error dialog exits. */
    public final BaseViewModel getBaseViewModel() {
        return getUriViewModel();
    }

    public static final class Companion {
    }
}
