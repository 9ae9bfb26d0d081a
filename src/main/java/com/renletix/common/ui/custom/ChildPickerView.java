/*
 * Inflates the family_picker layout into itself and keeps references to its scroll view and
 * thumbnail container, which the binder fetches through the getters and fills with thumbnails. The
 * base layout is sized to the metadata's width and height at position 0,0.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.renletix.common.state.ControlState;
import com.renletix.obnetec.R;

public class ChildPickerView extends AbsoluteLayout {

	public HorizontalScrollView getHorizontalScrollView() {
		return hsv;
	}

	Context _context;
	ControlState _metadata;
	View baseLayout;
	LinearLayout imagesContainer;
	HorizontalScrollView hsv;
	
	public LinearLayout getFamilyContainer() {
		return imagesContainer;
	}

	public ChildPickerView(Context context, ControlState metadata) {
		super(context);
		_context = context;
		_metadata = metadata;
		 LayoutInflater vi = 
                 (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // Passing this as the root with attachToRoot true adds the layout as a child of this
         // view, so the lookups below search the inflated tree.
         View inflatedView = vi.inflate(R.layout.family_picker, this, true);
         baseLayout = inflatedView.findViewById(R.id.baseLayout);
         hsv = (HorizontalScrollView) inflatedView.findViewById(R.id.horizontalScrollView);
         imagesContainer = (LinearLayout) inflatedView.findViewById(R.id.images_container);

         baseLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(_metadata.getWidth(), _metadata.getHeight(), 0, 0));
        
	}

	public ChildPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	
}
