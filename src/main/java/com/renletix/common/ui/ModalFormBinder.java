/*
 * Turns a modal form's metadata into an Android AlertDialog or a Toast. When a button is chosen,
 * it raises a Click event for that button and later tears the modal form down. show builds the
 * dialog on the handler after 150 ms, reading control words from the form title and label text and
 * mapping up to three grid buttons to the positive, neutral and negative slots. Each press goes to
 * handleButton, which either exits the activity or raises the event and starts an AsyncTask that
 * waits on the shared Session.canReleaseComponent flag before calling releaseModalForm.
 */
package com.renletix.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Session;
import com.renletix.common.util.Base64;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Per-show state lives in instance fields that show never resets, so a second show on the same
 * instance keeps earlier labels, flags and recorded buttons.
 */
public class ModalFormBinder extends ControlBinder {
	
	
	
	
	
	/**
	 * Static, so shared by all instances; releaseModalForm uses this pair to remove and unregister
	 * the form, then sets both to null.
	 */
	public static ControlState ModalFormWrapper=null;
	public static FormBinder ModalFormFormBinder=null;
	
	private Context _context;
	private AlertDialog.Builder alertBuilder;
	
	/**
	 * Set by show and read by handleButton or the button slots: the SHOWEVENT_ flag decides the
	 * progress indicator when exactly one button is recorded, and isSpecialYesNo forces yes/no
	 * labels on the first two slots.
	 */
	boolean[] isShowProgressOnSingleButton = {false};
	boolean[] isSpecialYesNo = {false};
	/**
	 * Labels parsed from the form title; once set they replace the default text of the first two
	 * buttons.
	 */
	String positiveText="",negativeText="";
	AlertDialog newAlert = null;
	public static final String endLine = "\r\n";
	public static final String breakLine = "<br>";
	/**
	 * Reset to OK at the start of each build; an exit_ label with three parts replaces it, which
	 * only affects the first button if the label comes before the button grid in the control list.
	 */
	String okButtonText = null;
	/**
	 * Set by any exit_ label; with exactly one recorded button, handleButton then exits the
	 * activity instead of raising a Click.
	 */
	boolean isForceExit = false;
	
	/**
	 * Grid buttons in the order they were given dialog slots; its size decides single-button
	 * behaviour in handleButton.
	 */
	private Vector<ControlBinder> buttons = new Vector<ControlBinder>();
	
	public ModalFormBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new AbsoluteLayout(context), metadata, false, false);
		Logger.log("ModalFormBinder()- >");
	}	


	public void show(Context context) {
		// One-element arrays let the anonymous Runnable write these locals, since it can only
		// capture final variables.
		final boolean []isToast = {false};
		final int []toastGravity = {Gravity.BOTTOM};
		final ControlState []btnMeta = {null};
		final String []text = {""};
		
		Logger.log("ModalFormBinder.show()- >"+_context);
		
		_context = context;
		try{
			// The dialog is built on the handler's thread 150 ms later; this try only covers the
			// posting, so exceptions thrown inside run are not caught by it.
			_handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					alertBuilder = new AlertDialog.Builder(_context);
					alertBuilder.setCancelable(false); //prevent modal from being closed with the "hard" back button
					okButtonText = _context.getString(R.string.ok);
					boolean buttonAdded = false;
					String title = _metadata.getText();
					
					// SPECIALYESNO_Title_Yes#No gives title Title, positive Yes and negative No; a
					// title with nothing after the prefix makes args[1] throw and leaves the title
					// empty.
					if(title.startsWith("SPECIALYESNO_"))
					{
						isSpecialYesNo[0] = true;
						try{
							String []args= title.split("_");
							title = args[1];
							if(args.length>2){
								try{
									String t[] = args[2].split("#");
									positiveText = t[0];
									negativeText = t[1];
								}catch (Exception ex) {}
							}
						}
						catch (Exception exxx) {
							exxx.printStackTrace();
							title = "";
						}
						
					}
					else if(title.startsWith("buttonText_")){
							String []args= title.split("_");
							title = args.length > 1 ? args[1] : "";
							if(args.length>2)
								positiveText = args[2];
						}
					
					if(title.length() > 0 ){	
						alertBuilder.setTitle(title);
						alertBuilder.setIcon(R.drawable.trans);
					}
					
					Enumeration en = getMetadata().getControls().elements();				
					
					while(en.hasMoreElements())
		    		{
		    			ControlState metadata = (ControlState)en.nextElement();
		    			Logger.log("ModalFormBinder.show(metadata)- >"+metadata);
		    			ControlBinder binder =  BindingManager.createControl(getControl().getContext(), metadata);
		    			
		    			// if element is panel, containing only image --> use it as dialog icon
		    			if (binder instanceof PanelBinder && 
		    				1 == ((PanelBinder)binder).getContainer().getChildCount()) {
		    				if (((PanelBinder)binder).getContainer().getChildAt(0) instanceof ImageView) {
		    					alertBuilder.setIcon(((ImageView)((PanelBinder)binder).getContainer().getChildAt(0)).getDrawable());
		    					continue;
		    				}
		    			}
		    			
		    			if (binder instanceof LabelBinder) {
		    				text[0] = ((TextView)binder.getControl()).getText().toString();
		    				Logger.log("ModalFormBinder.show(metadata)- >"+text[0]);
		    				// SHOWEVENT_ and the toast prefixes keep only the text between the
		    				// first and second underscore, so TOAST_abc_def shows abc.
		    				if(text[0].startsWith("SHOWEVENT_"))
		    				{
		    					isShowProgressOnSingleButton[0] = true;
		    					text[0] = text[0].split("_").length > 1 ? text[0].split("_")[1] : "";
		    				}
		    				else if(text[0].startsWith("RemoveFromCalendar_"))
		    				{
		    					// RemoveFromCalendar_42_Done builds the command
		    					// RemoveFromCalendar_42 and leaves Done as the message; the
		    					// calendar removal runs now, while the dialog is still being
		    					// built.
		    					String tokens [] = text[0].split("_");
		    					String command = "RemoveFromCalendar_"+tokens[1];
		    					text[0] = text[0].substring(command.concat("_").length());
		    					ButtonListener.removeEventFromCalendar(command);
		    				}
		    				else if(text[0].startsWith("TOAST_") || text[0].startsWith("TOASTCENTER_")){
		    					isToast[0] = true;
		    					// TOAST_ places the toast at the bottom, TOASTCENTER_ in the
		    					// center.
		    					toastGravity[0] = (text[0].startsWith("TOAST_") ? Gravity.BOTTOM  : Gravity.CENTER);
		    					text[0] = text[0].split("_").length > 1 ? text[0].split("_")[1] : "";
		    				}
		    						    				
		    				else if (text[0].toLowerCase().startsWith("exit_")) {
		    					try {
		    						String[] tmp = text[0].split("_"); // NOTE: the text can be decoded later
		    						// exit_ carries either just a message, or a Base64 button
		    						// label and then a message; a label that fails to decode is
		    						// used as written.
		    						if (tmp.length == 3) {
		    							try {
		    								okButtonText = new String(Base64.decode(tmp[1]), "UTF-8");
										} catch (Exception e1) {
											e1.printStackTrace();
											okButtonText = tmp[1];
										}
		    							text[0] = tmp[2];
		    						}
		    						else {
		    							text[0] = tmp[1];
		    						}
								} catch (Exception e) {
									e.printStackTrace();
								}
		    					isForceExit = true;
		    				}
		    				
		    				// Every label text is then tried as Base64 in UTF-8; if decoding
		    				// throws, the text stays as it is.
		    				try {
								text[0] = new String(Base64.decode(text[0]), "UTF-8");
							} catch (Exception e) {
								e.printStackTrace();
							}
		    				
		    				// CRLF is replaced before the bare newline, so a Windows line end
		    				// becomes one <br> rather than a carriage return followed by <br>;
		    				// @BR@ is a further break marker.
		    				alertBuilder.setMessage(Html.fromHtml(text[0].replace(endLine, breakLine).replace("@BR@", breakLine).replace("\n", breakLine)));
		    				
		    				
		    			} else if (binder instanceof TableLayoutPanelBinder) {
		    				ViewGroup vg = ((TableLayoutPanelBinder)binder).getContainer();
		    				// Buttons are read from the first child of the grid container, with
		    				// each button's binder stored as the child view's tag.
		    				ViewGroup grid = (ViewGroup)((TableLayoutPanelBinder.TableLayoutPanelControl) vg).getGridContainer().getChildAt(0);
		    				
		    				for (int i = 0; i < grid.getChildCount(); i++) {
		    					ControlBinder btn = (ControlBinder)grid.getChildAt(i).getTag();
		    					
		    					if (null == btn || null == btn.getMetadata()) {
		    						continue;
		    					}
		    					
		    					// Slots follow the child index, not the count of valid buttons: a
		    					// skipped child at index 0 leaves no positive button, and children
		    					// past index 2 are neither shown nor recorded.
		    					switch(i){
		    						case 0: 	
		    							
		    							buttons.add(btn);
		    							btnMeta[0] = btn.getMetadata();
		    							
		    							// With three children the first two read yes and no; with
		    							// fewer they read OK (or the exit_ label) and cancel.
		    							// SPECIALYESNO_ forces yes/no, and title-supplied text
		    							// replaces either label.
		    							String s = grid.getChildCount() == 3 ? _context.getString(R.string.msg_yes): okButtonText; // 2 or 3 buttons
		    							if(isSpecialYesNo[0])
		    								s = _context.getString(R.string.msg_yes);
		    							if(positiveText!="")
		    								s = positiveText;
		    							
		    							alertBuilder.setPositiveButton(s, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int whichButton) {
												Logger.log("ModalFormBinder==>positive ButtonClicked...");
												handleButton(btn.getMetadata());																			
			                                	}
										});
		    							
		    							buttonAdded = true;
		    			                break;
		    						case 1: 
		    							buttons.add(btn);
		    							String neutral = grid.getChildCount() == 3 ? _context.getString(R.string.msg_no): _context.getString(R.string.cancel);// 2 or 3 buttons
		    							if(isSpecialYesNo[0])
		    								neutral = _context.getString(R.string.msg_no);
		    							if(negativeText!="")
		    								neutral = negativeText;
		    							
		    		                    alertBuilder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
		    										@Override
		    										public void onClick(DialogInterface dialog, int whichButton) {
		    											Logger.log("ModalFormBinder==>natural ButtonClicked...");
		    			                                handleButton(btn.getMetadata());
		    			                                }
		    									});
		    		                    buttonAdded = true;
		    		                    break;
		    						case 2: 
		    							buttons.add(btn);
		    		                    // The third slot always uses the cancel resource label; no
		    		                    // title word changes it.
		    		                    alertBuilder.setNegativeButton(R.string.msg_cancel, new DialogInterface.OnClickListener() {
		    										@Override
		    										public void onClick(DialogInterface dialog, int whichButton) {
		    											Logger.log("ModalFormBinder==>negative ButtonClicked...");
		    			                                handleButton(btn.getMetadata());
		    			                                }
		    									});
		    		                    alertBuilder.setCancelable(false);
		    		                    alertBuilder.setOnCancelListener( new DialogInterface.OnCancelListener() 
		    		                    {
		    								@Override
		    								public void onCancel(DialogInterface dialog) {
		    									
		    								}
		    		                    });
		    		                    buttonAdded = true;
		    		                    break;
		    					}
		    				}
						}		    			
		    		}
		    		
					if (!buttonAdded) { // if no buttons was added -> add the OK -> default button
						Logger.log("ModalFormBinder==>no buttons added!!!! eventhandler is null...");
	                    // The fallback button has no listener, so pressing it only closes the
	                    // dialog: no Click is raised and the form is not released.
	                    if(positiveText == "")
	                    	alertBuilder.setPositiveButton(R.string.ok, null);
	                    else
	                    	alertBuilder.setPositiveButton(positiveText, null);
	                }
					Logger.log("ModalFormBinder.show(2)- >");
					try{
						// A toast has no buttons to press, so the first grid button's Click is
						// raised at once; with no grid, handleButton gets null and only releases
						// the form after the task's wait.
						if(isToast[0])
						{
							Toast tst = Toast.makeText(_context, text[0], Toast.LENGTH_LONG);
							tst.setGravity(toastGravity[0] | Gravity.CENTER_VERTICAL, 0, 0);
							tst.show();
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
	 * Called from the dialog buttons, from show for toasts, and from dismiss. It sets the progress
	 * flag, then either exits (one button plus exit_) or runs a task that raises the Click and
	 * releases the form once the flag is set again.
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
		
		if (buttons != null && buttons.size() == 1) { // 1 button -> progress follows the SHOWEVENT flag
			Session.isShowProgress = isShowProgressOnSingleButton[0];
		}
		else{
			Session.isShowProgress = true;
		}
		
		if (buttons != null && buttons.size() == 1 && isForceExit) {
			ActivityBase.getInstance().exit();
		} else {
        
        // Cleared before the task starts; doInBackground loops until other code sets it back to
        // true, and until then the form is not released.
        Session.canReleaseComponent = false;
        
        AsyncTask< Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the thread that calls execute(), so the event is raised
                // before the background wait starts.
                // define fake event params
                if(metadata != null) {
                	Session.getInstance().getStateById(metadata.getId());
                	BindingManager.createEvent(metadata, "Click",true);
                	Logger.log("ModalFormBinder-->handleButton- click event on metadata - id="+metadata.getId()+" was dispatched");
                	BindingManager.raiseEvents();
                }
                else{
                	Logger.log("ModalFormBinder-->handleButton- metadata for the pressed button is null!");
                	// No Click is raised, so no response will set the flag: release without waiting.
                	Session.canReleaseComponent = true;
                }
                
            }
        
            @Override
            protected void onPostExecute(Void aVoid) {
            	Logger.log("ModalFormBinder==> on post...Session.canReleaseComponent = "+Session.canReleaseComponent);
                // release the modal form
                releaseModalForm();
            }
        
            @Override
            protected Void doInBackground(Void... params) {
            	Logger.log("ModalFormBinder==>Session.canReleaseComponent = "+Session.canReleaseComponent);
                // wait for binding manager to release
                while(!Session.canReleaseComponent) {
                    try {
                        Thread.sleep(50);
                    } catch( InterruptedException e ) {
                        e.printStackTrace();
                    }
                }
        
                try {
                    // After the flag is seen, a further 5 s pass before onPostExecute releases the
                    // form on the UI thread.
                    Thread.sleep(5000);
                } catch( InterruptedException e ) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        
        task.execute();
}
		}catch(Exception ee){ee.printStackTrace();}
	}
	
	/**
	 * Each step has its own try, so a failing removal still lets unregistering run. All three
	 * statics end up null, so a repeated call only reassigns nulls.
	 */
	public static void releaseModalForm()
    {
    	try{
    		if(ModalFormFormBinder != null && ModalFormWrapper != null)
    		{    
    			try{
	    			ModalFormFormBinder.removeModalForm(ModalFormWrapper);
    			}
    			catch (Exception ex) {
					ex.printStackTrace();
				}
    		}
    		if(ModalFormWrapper != null) {
    			try{
    				BindingManager.unregisterComponent(ModalFormWrapper);
    			}catch(Exception e){e.printStackTrace();}
    		}
    		
    		ModalFormWrapper = null;
    		ModalFormFormBinder = null;
    		BindingManager.modalForm=null;
    	}
		 catch (Exception ex) {
			ex.printStackTrace();
		}
    }
	/**
	 * Closes the shown dialog first.
	 * Runs handleButton for every recorded button in order, raising a Click and starting a wait
	 * task for each one.
	 */
	public void dismiss(){
		if (newAlert != null)
			newAlert.dismiss();
		// Each call clears canReleaseComponent again and starts its own wait task and release.
		for(int i=0;i<buttons.size();i++)
			handleButton(buttons.elementAt(i).getMetadata());
	}
	
}
