/*
 * Shows a horizontal strip of child thumbnails for a form control and reports taps on them. The
 * constructor builds a ChildPickerView, decodes the metadata's member list from Base64 XML, adds
 * one thumbnail per member to the view's container, and then scrolls the strip to its end after
 * layout. A tap reads the member index stored in the thumbnail's tag and raises a DoubleClick
 * event carrying it on a background task.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.Session;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.util.Base64;
import com.renletix.common.util.ConcurrentAsyncTask;
import com.renletix.common.util.Environment;
import com.renletix.obnetec.R;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ChildPickerBinder extends ControlBinder {

	Context _context;
	LayoutInflater inflater;
	HorizontalScrollView _horizontalScrollView;
	LinearLayout _imagesContainer;
	
	private String mSetSelectedUrl;
	private ChildMemberList mChildList;
	
	/**
	 * Returns the object stored in Environment under Instance_AttachImagesPanelBinder, or null
	 * when that key is absent. When popThisValueIsFalse is true, the entry is also removed.
	 */
	public static ChildPickerBinder getAttachImagesPanelBinder(boolean popThisValueIsFalse) {
    	ChildPickerBinder obj = null;

        if (Environment.contains(AttachImagesPanelBinder.Instance_AttachImagesPanelBinder) == true) {
            obj = (ChildPickerBinder) Environment.getValue(AttachImagesPanelBinder.Instance_AttachImagesPanelBinder);
            if (popThisValueIsFalse == true) {
                Environment.remove(AttachImagesPanelBinder.Instance_AttachImagesPanelBinder);
            }
        }

        return obj;
    }


	int containerWidth;
	int containerHeight;

	public ChildPickerBinder(Handler uithread, Context context,  ControlState metadata) {
		super(uithread, new ChildPickerView(context, metadata), metadata, false, false);
		_context = context;
		_metadata = metadata;
		if(inflater == null)
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mSetSelectedUrl = _metadata.getSetSelectedUrl();

		ChildPickerView inflatedView = (ChildPickerView) getControl();		
		_horizontalScrollView = inflatedView.getHorizontalScrollView();
		_imagesContainer = inflatedView.getFamilyContainer();
		
		// These are read before addMembers runs, because addView scales every thumbnail from
		// containerWidth.
		containerWidth = metadata.getWidth();
		containerHeight = metadata.getHeight();
		
		getMembers(metadata.getMembers());
		addMembers();
		scrollToAddThumb();

	}
	
	/**
	 * Base64-decodes the text and reads it as UTF-8 XML into mChildList with the Simple XML
	 * Persister. On any failure it only prints the exception, so mChildList stays null and
	 * addMembers adds nothing.
	 */
	private void getMembers(String members){

		try {

			Serializer serializer = new Persister();
			Class<ChildMemberList> clazz = ChildMemberList.class;
			
			byte [] encodeAsBytes = Base64.decode(members);
			String syncString = "";

			syncString = new String(encodeAsBytes, "UTF-8");

			mChildList = serializer.read(clazz, syncString);


			Logger.log("getMembers" + (mChildList == null? "null" : "full"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thumbnails are inserted in list order i, while member.index is the value a tap reports.
	 */
	private void addMembers(){
		
		int i = 0;
		if (mChildList != null){
			for(ChildMember member : mChildList.getList()){
				MemberImage mi = new MemberImage(member);
				addView(mi, i, member.index);
				i++;
			}	
		}
	}
	
	/**
	 * Picks the drawable whose resource name equals memberImage.getType() and stores pos as the
	 * frame tag, so a tap sends pos rather than position.
	 */
	public void addView(MemberImage memberImage, int position, final int pos){
		View thumb = inflater.inflate(R.layout.family_icon_human, null);

		ImageView imageView = (ImageView) thumb.findViewById(R.id.imageView);
		
	    int id = _context.getResources().getIdentifier(memberImage.getType(), "drawable", _context.getPackageName());

	    RelativeLayout imageFrame = (RelativeLayout)thumb.findViewById(R.id.imageFrame); 

	    imageView.setImageResource(id);
	    imageFrame.setTag(pos);
	    
	    TextView name = (TextView) thumb.findViewById(R.id.name);
	    name.setText(memberImage.getName());
	    
	    imageFrame.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The tag is parsed back to the index, and the event is raised off the UI thread.
				int index =Integer.parseInt(v.getTag().toString()); 
				ConcurrentAsyncTask.execute(new setSelectedAsyncTask(), index);
			}
				
		   });
	    
	    
	    // Scale
		int thumbWidht = (int) (containerWidth/4.5);
		// Keeps a 108:123 width-to-height ratio. A containerWidth of 900 gives a width of
		// (int)(900/4.5) = 200, a height of (int)(200*123/108) = 227, and a name label
		// (int)(227*0.4) = 90 high.
		int thumbHeight = (int) (thumbWidht*123d/108d);
	    
		ViewGroup.LayoutParams param = imageView.getLayoutParams();
		param.width = thumbWidht;
		param.height = thumbHeight;
		imageView.setLayoutParams(param);

		
		param = name.getLayoutParams();
		param.height = (int) (thumbHeight*0.4);
		name.setLayoutParams(param);
	    
		_imagesContainer.addView(thumb, position);
        _imagesContainer.setClipToPadding(false);
        _imagesContainer.setClipChildren(false);
        int[] locEnd = new int[2];
        thumb.getLocationOnScreen(locEnd);
		
	}
	
	 /**
     * Scroll to the newly inserterd thumbnail
     */
    private void scrollToAddThumb() {
        // Deferred by 1 ms and then to the next global layout, so the last child's position is
        // known when scrolling to its right edge.
        _horizontalScrollView.postDelayed(new Runnable() {

            @Override
            public void run() {
                ViewTreeObserver vto = _horizontalScrollView.getViewTreeObserver();

                vto.addOnGlobalLayoutListener(

                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removing the listener keeps the scroll to a single run. An empty
                                // container has no last child, so the scroll is skipped.
                                _horizontalScrollView.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                                View anch = _imagesContainer.getChildAt(_imagesContainer.getChildCount()-1);
                                if (anch == null) {
                                    return;
                                }
                                int right = anch.getRight();

                                _horizontalScrollView.smoothScrollTo(right, 0);
                            }
                        });
            }
        }, 1);
    }
	
	
	/**
	 * params[0] is the tapped index, sent as Y with X set to EVENT_ON_CHILD_SELECTED.
	 * Session.isShowProgress is set before BindingManager.raiseEvents, and any exception only logs
	 * its message.
	 */
	private class setSelectedAsyncTask extends AsyncTask<Object, Object, Object> {

		 @Override
	     protected Object doInBackground(Object... params) {
			 Logger.log("setSelectedAsyncTask==>doInBackground() start");
			 int index;
			 try {
					index = Integer.parseInt(params[0].toString());

					Event ev = BindingManager.createEvent(Session
							.getInstance().getFormState(), "DoubleClick", true);

					ev.setProperty("BTN", "R");
					ev.setProperty("X", Event.EVENT_ON_CHILD_SELECTED);
					ev.setProperty("Y", String.valueOf(index));


					Session.isShowProgress = true;
					BindingManager.raiseEvents();

				} catch (Exception ex) {
					Logger.log(ex.getMessage());
				}

			return null;
	         
		 }
		 
	}

	
}
