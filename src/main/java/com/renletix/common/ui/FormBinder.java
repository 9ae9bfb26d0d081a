/*
 * Builds the top-level form as an absolute-position container and places an invisible
 * semi-transparent overlay over the form's bounds, kept in App._freezePanel. It also removes modal
 * form models from its control list and answers back-button questions by finding the active tab
 * page through the view tree.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.renletix.app.App;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.obnetec.R;

public class FormBinder extends ContainerBinder {

	public FormBinder(Handler handler, Context cx, ControlState model) {
		
		super(handler,new AbsoluteLayout(cx),model);
		
		try{
			// The overlay is kept in a static field of App, so each form built replaces the
			// earlier one.
			App._freezePanel = new View(cx);
			App._freezePanel.setVisibility(View.INVISIBLE);
			
			App._freezePanel.setLayoutParams(
					new AbsoluteLayout.LayoutParams(
							model.getWidth(),
							model.getHeight(),
							model.getLeft(),
							model.getTop()));
			
			App._freezePanel.setBackgroundResource(R.drawable.semi_trans_rect);
			
			getContainer().addView(App._freezePanel);
			// Raised after being added so it sits above any views already in the container.
			App._freezePanel.bringToFront();
		}catch (Exception ee){
			ee.printStackTrace();
		}
		
	}

	public void removeModalForm(ControlState modalForm) {

		try{
			getMetadata().getControls().removeElement(modalForm);
		}catch (Exception e){
			e.printStackTrace();
		}		
		
	}
	
	/**
	 * Gives the active tab's right soft key command, or null when no tab page is found or an
	 * exception occurs.
	 */
	public String getBackButtonCommand()
	{
		String res = null;

		try
		{
			TabPageBinder activeTab = getActiveTab(this);
			
			if(activeTab != null)
			{
				res = activeTab.getMetadata().getRightSoftKeyCommand();
			}
		}
		catch(Exception e) {e.printStackTrace();}

		return res;
	}

    public boolean isBackButtonHooked() {

        TabPageBinder activeTab = getActiveTab(this);
        // True only when that command equals the back-click event name.
        if (activeTab != null && Event.EVENT_ON_CLICK_BACK.equals(activeTab.getMetadata().getRightSoftKeyCommand())){
            return true;
        }

        return false;
    }

    /**
     * Depth-first search: a TabControlBinder with children gives the tag of its first child as the
     * active page; otherwise only the first child tagged with a ContainerBinder is searched, so
     * later siblings are never checked, and null comes back when nothing is found.
     */
    private TabPageBinder getActiveTab(ContainerBinder curPanel)
	{
		TabPageBinder res = null;

		if(curPanel != null)
		{
			ViewGroup pv = (ViewGroup) curPanel.getControl();
			int cCount = pv.getChildCount();
			
			if (curPanel instanceof TabControlBinder && cCount > 0){
				return (TabPageBinder) pv.getChildAt(0).getTag();
			}

			for(int idx = 0; idx < cCount; idx++)
			{
				if(pv.getChildAt(idx).getTag() instanceof ContainerBinder )
				{
					return getActiveTab((ContainerBinder) pv.getChildAt(idx).getTag());
				}
			}
		}

		return res;
	}
}
