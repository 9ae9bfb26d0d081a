/*
 * Inflates the attach_image_frame layout into itself and exposes its scroll view, image container
 * and hint text view through getters. The base layout and the hint view both receive the
 * metadata's width and height at position 0,0, so the hint covers the same area as the base
 * layout.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.renletix.common.state.ControlState;
import com.renletix.obnetec.R;

public class ImageAttachmentInflatedView extends AbsoluteLayout {
	
	/**
	 * Reads the size from the metadata on each call, so calling it after the metadata changes
	 * resizes both views.
	 */
	public void adjustLayoutParams(){
		baseLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(_metadata.getWidth(), _metadata.getHeight(), 0, 0));
		hintTextView.setLayoutParams(new AbsoluteLayout.LayoutParams(_metadata.getWidth(), _metadata.getHeight(), 0, 0));
	}
	
	public HorizontalScrollView getHorizontalScrollView() {
		return hsv;
	}

	public LinearLayout getImagesContainer() {
		return imagesContainer;
	}

	public IdeoTextView getHintTextView() {
		return hintTextView;
	}

	Context _context;
	ControlState _metadata;
	View baseLayout;
	LinearLayout imagesContainer;
	IdeoTextView hintTextView;
	HorizontalScrollView hsv;
	
	public ImageAttachmentInflatedView(Context context, ControlState metadata) {
		super(context);
		_context = context;
		_metadata = metadata;
		 LayoutInflater vi = 
                 (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View inflatedView = vi.inflate(R.layout.attach_image_frame, this, true);
         baseLayout = inflatedView.findViewById(R.id.baseLayout);
         hsv = (HorizontalScrollView) inflatedView.findViewById(R.id.horizontalScrollView);
         imagesContainer = (LinearLayout) inflatedView.findViewById(R.id.images_container);
         hintTextView = (IdeoTextView) inflatedView.findViewById(R.id.hint_text_view);
           
         // Called after the lookups, because it dereferences baseLayout and hintTextView.
         adjustLayoutParams();

	}


	
}
