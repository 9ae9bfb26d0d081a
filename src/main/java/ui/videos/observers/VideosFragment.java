/*
 * Builds the videos list in code. onCreateView takes the SessionViewModel from the hosting
 * activity and copies its loaded videos into rows once. It then shows them in a vertical
 * RecyclerView whose taps post the row's hint to messageEvent.
 */
package ui.videos.observers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.DataBindingAdapter;
import app.session2.SessionViewModel;
import app.toolbar.NamedItem;
import app.upload.UploadItem;

import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;

import java.util.ArrayList;

import ui.components.DataBindingViewHolderFactory;
import videomodel.VideoAppointmentResult;

/**
 * The list of the videos screen: the loaded videos (SessionViewModel.videos) as rows; a tap plays
 * the row's video (its hint holds the video id) through the activity's messageEvent.
 */
public final class VideosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires ObnetecVideosActivity as host; any other activity throws
        // ClassCastException.
        final SessionViewModel viewModel = ((ObnetecVideosActivity) requireActivity()).getViewModel();
        final ArrayList<UploadItem> rows = new ArrayList<>();
        VideoAppointmentResult videos = viewModel.videos;
        // When nothing is loaded yet the list stays empty, and since rows are read only here, a
        // later load shows only in a new view.
        if (videos != null) {
            for (Object item : videos.items) {
                // Every item must be an UploadItem, or this cast throws.
                rows.add((UploadItem) item);
            }
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new DataBindingAdapter(rows, new DataBindingViewHolderFactory(), new DataBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // rows is the very list the adapter shows, so position indexes the tapped item;
                // that item must also be a NamedItem for getHint.
                viewModel.messageEvent.setValue(((NamedItem) rows.get(position)).getHint());
            }
        }));
        return recyclerView;
    }
}
