/*
 * Shows a modal form as an AlertDialog or a Toast, taking the message from its label and each
 * button caption from that button's own metadata. show builds the dialog on the handler after 150
 * ms and sends every button press to handleButton. handleButton runs the button's ButtonListener,
 * waits on the calling thread until Session.canReleaseComponent is true, then removes and
 * unregisters the modal form held in the static fields. Those statics stay set afterwards; only
 * BindingManager.modalForm is cleared.
 */
package com.renletix.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Session;
import com.renletix.common.util.Base64;
import com.renletix.obnetec.R;

import java.util.Enumeration;
import java.util.Vector;

public class ModalFormBinderNew extends ControlBinder {
	
	
	
	
	
	/**
	 * Shared by all instances; handleButton removes and unregisters the form only when both are
	 * set.
	 */
	public static ControlState ModalFormWrapper=null;
	public static FormBinder ModalFormFormBinder=null;
	
	private Context _context;
	private AlertDialog.Builder alertBuilder;
	AlertDialog newAlert = null;
	
	public static final String endLine = "\r\n";
	public static final String breakLine = "<br>";
	
	private Vector<ControlBinder> buttons = new Vector<ControlBinder>();
	
	public ModalFormBinderNew(Handler handler, Context context, ControlState metadata) {
		super(handler, new AbsoluteLayout(context), metadata, false, false);
		Logger.log("ModalFormBinder()- >");
	}	


	public void show(Context context) {
		// One-element arrays let the anonymous Runnable write these locals.
		final boolean []isToast = {false};
		final ControlState []btnMeta = {null};
		final String []text = {""};
		
		Logger.log("ModalFormBinder.show()- >");
		
		_context = context;
		try{
			// This try covers only the posting; inside run, only its own try blocks catch
			// anything.
			_handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					alertBuilder = new AlertDialog.Builder(_context);
					alertBuilder.setCancelable(false);
					
					boolean buttonAdded = false;
					Enumeration en = getMetadata().getControls().elements();
					
					while(en.hasMoreElements())
		    		{
		    			ControlState metadata = (ControlState)en.nextElement();
		    			Logger.log("ModalFormBinder.show(metadata)- >"+metadata);
		    			ControlBinder binder =  BindingManager.createControl(getControl().getContext(), metadata);
		    			
		    			
		    			if (binder instanceof LabelBinder) {
		    				// The title comes from the form's own text, not the label's, and is
		    				// set again for each label found.
		    				if(_metadata.getText().length() > 0) {	
		    					alertBuilder.setTitle(_metadata.getText());
		    					alertBuilder.setIcon(R.drawable.trans);
		    				}
		    			
		    				// Only a form text of exactly TOAST switches to a toast; the same word
		    				// also becomes the dialog title, which a toast never shows.
		    				if(_metadata.getText().equals("TOAST"))
		    				{
		    					isToast[0] = true;
		    				}
		    				
		    				try {
								text[0] = new String(Base64.decode(((TextView)binder.getControl()).getText().toString()), "UTF-8");
							} catch (Exception e) {
								e.printStackTrace();
								text[0] = (((TextView)binder.getControl()).getText().toString());
							}
		    				Logger.log("ModalFormBinder.show(metadata)- >"+text[0]);
		    				// Only CRLF becomes <br>; a bare newline is treated by Html.fromHtml
		    				// as ordinary whitespace.
		    				alertBuilder.setMessage(Html.fromHtml((text[0].replace(endLine, breakLine)))); // Fix BR in text
		    			} else if (binder instanceof TableLayoutPanelBinder) {
		    				ViewGroup vg = ((TableLayoutPanelBinder)binder).getContainer();
		    				
		    				ViewGroup grid = (ViewGroup)((TableLayoutPanelBinder.TableLayoutPanelControl) vg).getGridContainer().getChildAt(0);
		    				
		    				for (int i = 0; i < grid.getChildCount(); i++) {
		    					ControlBinder btn = (ControlBinder)grid.getChildAt(i).getTag();
		    					if (null == btn || null == btn.getMetadata())
		    						continue;
		    					
		    					// Every child with metadata is recorded, including those past
		    					// index 2 that get no slot, so buttons.size can exceed the number
		    					// of visible buttons.
		    					buttons.add(btn);
		    					buttonAdded = true;
		    					switch(i){
		    						case 0:
		    							btnMeta[0] = btn.getMetadata();
		    							String textOK = btn.getMetadata().getText();
		    							alertBuilder.setPositiveButton(textOK, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int whichButton) {
			                                handleButton(btn.getMetadata());
			                                
			                                }
		    							
										});
		    			                
		    			                break;
		    						case 1: 
		    							// With three children the second button takes the neutral
		    							// slot; otherwise it takes the negative slot.
		    							if (grid.getChildCount() == 3) 
		    								alertBuilder.setNeutralButton(btn.getMetadata().getText(), new DialogInterface.OnClickListener() {
		    										@Override
		    										public void onClick(DialogInterface dialog, int whichButton) {
		    			                                handleButton(btn.getMetadata());
		    			                               
		    			                                }
		    									});
		    							else 
		    								alertBuilder.setNegativeButton(btn.getMetadata().getText(), new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int whichButton) {
				                                handleButton(btn.getMetadata());
				                                }
												});
		    							break;
		    						case 2: 
		    							
		    							alertBuilder.setNegativeButton(btn.getMetadata().getText(), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int whichButton) {
			                                handleButton(btn.getMetadata());
			                                }
		    							});
		    							
		    							break;
		    						 
		    					}
		    				}
		    			}
		    		}
		    		
		    		
		    		
					
					if (!buttonAdded) {
	                    // The fallback OK has no listener, so it only closes the dialog and raises
	                    // nothing.
	                    alertBuilder.setPositiveButton(R.string.ok, null);
	                }
					Logger.log("ModalFormBinder.show(2)- >");
					try{
						if(isToast[0])
						{
							Toast.makeText(_context, text[0], Toast.LENGTH_LONG).show();
							// A toast has no buttons, so the first recorded button's click runs at
							// once; with no grid this passes null.
							handleButton(btnMeta[0]);
						}
						else
						{
							newAlert = alertBuilder.create();
							newAlert.show();
						}
					}catch(Exception e){e.printStackTrace();}
				}
			}, 	150);
		}catch(Exception e){e.printStackTrace();}
	}
	
	
		
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Runs synchronously: the listener's click and the 50 ms polling loop both run on the caller's
	 * thread, so it returns only after the release flag is set or something throws.
	 */
	private void handleButton(final ControlState metadata)
	{	
		try{
		Logger.log("ModalFormBinder-->handleButton- start.");
		
		if (buttons == null) {					
			Logger.log("ModalFormBinder-->handleButton- buttons vector is null");
		} else {
			Logger.log("ModalFormBinder-->handleButton- buttons vector is not null. contains elements:" + buttons.size());
		}
		
		// With one button the progress indicator is turned off; otherwise Session.isShowProgress
		// keeps its previous value.
		if (buttons != null && buttons.size() == 1) {
			Session.isShowProgress = false;
		}
		
		if (metadata != null)
			Session.canReleaseComponent = false;
		
		
		// metadata.getTag() must be a ButtonBinder. A null metadata skips the click and the wait,
		// and the form is still removed.
		if (metadata != null) {
		ButtonListener listener = new ButtonListener(_context, metadata, metadata.getButtonCommand());
		listener.onClick(((ButtonBinder)metadata.getTag())._control);
		
		// wait until the release component event will be sent
		while (!Session.canReleaseComponent) {
			Thread.sleep(50);
		}
		}
				
		
        
		
			// Removal and unregistering happen together, only when both statics are set, and the
			// statics are not cleared here.
			if(ModalFormFormBinder != null && ModalFormWrapper != null)
			{
				ModalFormFormBinder.removeModalForm(ModalFormWrapper);
				BindingManager.unregisterComponent(ModalFormWrapper);
			}
			
		
		}catch(Exception ee){ee.printStackTrace();}
		
		// Outside the try, so it runs even when the click, the wait or the removal throws, for
		// example on an interrupted sleep.
		BindingManager.modalForm=null;
		
	}
	
	/**
	 * Closes the shown dialog first.
	 * Each handleButton call waits for the release flag before the next one starts.
	 */
	public void dismiss(){
		if (newAlert != null)
			newAlert.dismiss();
		for(int i=0;i<buttons.size();i++)
			handleButton(buttons.elementAt(i).getMetadata());
	}
	
}
