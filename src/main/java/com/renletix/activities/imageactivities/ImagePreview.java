/*
 * Shows one attachment before it is attached, either a local image upload or a document fetched
 * from a URL and decoded to a bitmap, and lets the user rotate it and edit its title. Intent
 * extras set the mode flags. onCreate wires the views and starts LoadAndProcessImageAsync, which
 * loads the bitmap off the UI thread and enables confirm and rotate when it finishes. On confirm
 * in edit mode, the shared App.currentWorkingImage is recompressed into the image file on a worker
 * thread. The result goes back through the static App.selectedImage, which is cleared on entry,
 * cancel, back and failure, and is set only by a confirm in edit mode.
 */
package com.renletix.activities.imageactivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.renletix.app.App;
import com.renletix.common.ui.custom.AttachImagesPanelBinder;
import com.renletix.common.ui.custom.AttachmentImage;
import com.renletix.common.ui.custom.PDFHandler;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePreview extends Activity {

	AttachmentImage selectedImage;
	TextView screenTitle;
	Button btnCanel;
	Button btnConfirm;
	ImageButton btnRotate;

	EditText titleEditText;
	LinearLayout editTextLayout;
	RelativeLayout imageContainer;
	ImageView imageView;
	ProgressBar imageLoadingProgressBar;

	boolean withTitle = false;
	boolean withProcessing = true;
	boolean isInEditMode = false;
	String CustomTitleString = "";

	/**
	 * Lets repeated confirm taps start only one save. It is set once and never reset, so every
	 * later confirm does nothing.
	 */
	private volatile boolean confirmBtnClickFlag=false;

	/**
	 * Rotation in degrees, kept in 0..270 by the rotate handler and copied to selectedImage on
	 * confirm.
	 */
	int rotationAngle = 0;
	/**
	 * Armed by the first back press in edit mode and cleared two seconds later by resetShouldExit,
	 * so only a second press inside that window leaves.
	 */
	boolean shouldExit = false;

	/**
	 * Intent extra keys that callers set and onCreate reads.
	 */
	public static String ShouldHaveTitle = "ShouldHaveTitle";
	public static String ShouldProcessAsDocument = "ShouldProcessAsDocument";
	public static String AttachmentImageHolder = "AttachmentImageHolder";
	public static String IsInEditMode = "IsInEditMode";
	public static String CustomTitle = "CustomTitle";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_preview_activity);

		Intent myIntent = getIntent();

		withTitle = myIntent.getBooleanExtra(ShouldHaveTitle, false);
		withProcessing = myIntent.getBooleanExtra(ShouldProcessAsDocument, false);
		// Edit mode defaults to true when the extra is absent, while the other flags default to
		// false.
		isInEditMode = myIntent.getBooleanExtra(IsInEditMode, true);
		CustomTitleString = myIntent.getStringExtra(CustomTitle);

		// Clears any earlier result so that only a confirm on this screen reports an image.
		App.selectedImage = null;
		selectedImage = (AttachmentImage) myIntent.getSerializableExtra(AttachmentImageHolder);

		btnCanel = (Button) findViewById(R.id.cancel_btn);
		btnConfirm = (Button) findViewById(R.id.confirm_btn);
		btnRotate = (ImageButton) findViewById(R.id.image_rotate_btn);
		LinearLayout btnRotateLayout=(LinearLayout) findViewById(R.id.image_rotate_btn_layout);
		// The rotate button stays hidden until a bitmap has loaded in edit mode.
		btnRotate.setVisibility(View.GONE);

		screenTitle = (TextView) findViewById(R.id.title_tv);
		if(CustomTitleString != null) 
			screenTitle.setText(CustomTitleString);
		
		imageContainer = (RelativeLayout) findViewById(R.id.image_container);
		imageView = (ImageView) findViewById(R.id.image_iv);
		titleEditText = (EditText) findViewById(R.id.title_et);
		editTextLayout = (LinearLayout) findViewById(R.id.title_layout);
		imageLoadingProgressBar = (ProgressBar) findViewById(R.id.image_loading_progress_bar);

		btnCanel.setTypeface(App.font);
		btnConfirm.setTypeface(App.font);
		titleEditText.setTypeface(App.font);

		btnCanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				buttonCancelClicked();
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				buttonConfirmClicked();
			}
		});

		editTextLayout.setVisibility(withTitle ? View.VISIBLE : View.GONE);

		// Without the title row, the rotate button layout is pinned to the parent bottom instead
		// of above the title. removeRule needs API 17, so older versions keep the XML layout.
		if(!withTitle)
		{
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnRotateLayout.getLayoutParams();
					params.removeRule(RelativeLayout.ABOVE);
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);		
					btnRotateLayout.setLayoutParams(params);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// The AttachmentImageHolder extra is required, because selectedImage is dereferenced here.
		titleEditText.setText(selectedImage.getImageTitle());

		LoadImageToView();
		titleEditText.setVisibility(View.VISIBLE);
		// Read-only mode hides cancel and locks the title, and confirm then only finishes.
		if(!isInEditMode)
		{
			btnCanel.setVisibility(View.INVISIBLE);
			editTextLayout.setBackgroundColor(Color.TRANSPARENT);
			titleEditText.setEnabled(false);
		}
	}

	/**
	 * Saves the title and angle onto selectedImage, publishes it and writes the file. Quality
	 * starts at 100 and drops by 5 after each write while the file exceeds maxSize, so the tries
	 * run 100, 95 … 50, at most eleven writes.
	 */
	private void buttonConfirmClicked()
	{
		if(confirmBtnClickFlag==false)
		{
			confirmBtnClickFlag=true;
			final AttachImagesPanelBinder binderInstance = AttachImagesPanelBinder.getAttachImagesPanelBinder(false);
			App.selectedImage = null;
			if(isInEditMode && binderInstance!=null)
			{
				selectedImage.setImageTitle(titleEditText.getText().toString());
				selectedImage.rotationAngle=rotationAngle;
				App.selectedImage = selectedImage;
				imageLoadingProgressBar.setVisibility(View.VISIBLE);
				// maxFileSize is scaled by 1000 to bytes, so a limit of 500 allows files up to
				// 500000 bytes.
				final int maxSize=binderInstance.maxFileSize*1000;

				new Thread(new Runnable() 
				{
					@Override
					public void run() 
					{
						int q=100;
						try 
						{
							// Recompress with decreasing quality until the file fits the size limit
							do
							{
								FileOutputStream out = new FileOutputStream(selectedImage.getImageFile());
								try {
									App.currentWorkingImage.compress(Bitmap.CompressFormat.JPEG, q, out);
								} finally {
									try { out.close(); } catch (IOException ioe) { ioe.printStackTrace(); }
								}
								q-=5;
							}
							while (selectedImage.getImageFile().length()>maxSize && q>=50);
							if(isInEditMode)
								selectedImage.ScanFile();
							// The progress bar and finish() must run on the main thread, so both
							// outcomes post back to it.
							ActivityBase.getInstance().runOnUiThread(new Runnable() 
							{
								@Override
								public void run() 
								{
									imageLoadingProgressBar.setVisibility(View.GONE);
									finish();
								}
							});
						} 
						catch (FileNotFoundException e) 
						{
							e.printStackTrace();
							// If the file cannot be opened, the result is dropped and the caller
							// gets no image.
							App.selectedImage = null;
							ImagePreview.this.runOnUiThread(new Runnable() 
							{
								@Override
								public void run() 
								{
									imageLoadingProgressBar.setVisibility(View.GONE);
									finish();
								}
							});
						}
					}
				}).start();
			}
			else
			{
				finish();
			}
		}
	}
	/**
	 * Discards the selection and closes without writing anything.
	 */
	private void buttonCancelClicked()
	{
		App.selectedImage = null;
		finish();
	}

	@Override
	public void onBackPressed() 
	{
		App.selectedImage = null;
		// In read-only mode the first back press exits at once.
		if(!shouldExit && isInEditMode)
		{
			Toast.makeText(getApplicationContext(), getString(R.string.confirm_exit_without_attaching_image), Toast.LENGTH_SHORT).show();
			shouldExit = true;
			resetShouldExit();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Clears the exit flag after a 2000 ms sleep on a background thread. If the thread is
	 * interrupted, the flag stays set.
	 */
	public void resetShouldExit() 
	{
		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				try {
					sleep(2000);
					shouldExit = false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};

		thread.start();
	}

	/**
	 * Hides the image behind the spinner while loading. Confirm is disabled only in edit mode, and
	 * onPostExecute re-enables it.
	 */
	private void LoadImageToView(){

		imageLoadingProgressBar.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
		if(isInEditMode)
			btnConfirm.setEnabled(false);

		new LoadAndProcessImageAsync().execute(null,null,null);
	}

	/**
	 * doInBackground fills imageBitmap off the UI thread, and onPostExecute shows it or an error
	 * icon on the UI thread.
	 */
	private class LoadAndProcessImageAsync extends AsyncTask<Object, Object, Object> 
	{

	    String result;
	    Context context;
	    Bitmap imageBitmap;

	    @Override
	    protected Object doInBackground(Object... params)
	    {
	    	if(isInEditMode && rotationAngle>0)
	    	{
	    	}
	    	// Document processing runs only when it was requested and the screen is editable.
	    	if(withProcessing && isInEditMode)
	    	{
	    		selectedImage.processImage();
	    	}

	    	// Uploads prefer the shared working bitmap and otherwise decode the file. Below
	    	// Honeycomb, AttachmentImage.decodeFile is used, and any failure leaves the bitmap
	    	// null.
	    	if(selectedImage.getType()==AttachmentImage.TYPE_IMAGE_UPLOAD)
	    	{
	    		try
	    		{ 
	    			if(App.currentWorkingImage!=null)
	    				imageBitmap = App.currentWorkingImage;
	    			else
	    			{	
	    				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
	    				{
	    					try 
	    					{
	    						imageBitmap = AttachmentImage.decodeFile(selectedImage.getImageFile());
	    					} 
	    					catch (Exception e) 
	    					{
	    						e.printStackTrace();
	    						imageBitmap = null; 
	    					}
	    				}
	    				else
	    					imageBitmap = BitmapFactory.decodeFile(selectedImage.getImageFile().getAbsolutePath());
	    			}
	    		}
	    		catch(Exception ex)
	    		{
	    			ex.printStackTrace();
	    		}
	    	}
	    	else
	    	{
	    		try
	    		{
	    			// Other types download the document URL as Base64 text, decode it, cache it to
	    			// a temp file with the type's extension and decode that path. Any failure
	    			// leaves imageBitmap null.
	    			context=ActivityBase.getInstance().getApplicationContext();

	    			StringBuilder sb=PDFHandler.getStringBuilderUrlForPdfDocument(context,selectedImage.getDocumentUrl());

	    			String strImage=Util.downloadFromURL(sb.toString(), true, context, 0);

	    			byte[] imageData= Base64.decode(strImage);

	    			String path=Util.addPdfToTmpCache(imageData,
	    					selectedImage.getGuid(),
	    					true,
	    					AttachmentImage.getExtensionFromType(selectedImage.getType()));
	    			imageBitmap = BitmapFactory.decodeFile(path);
	    		}
	    		catch(Exception ex)
	    		{
	    			ex.printStackTrace();
	    			imageBitmap = null;
	    		}
	    	}
	    	return null;
	    }
	    @Override
	    protected void onPostExecute(Object rst) 
	    {
	    	if(imageBitmap!=null)
	    	{
	    		// Reapplies a stored rotation and seeds rotationAngle from it, so further taps add
	    		// to it. For example, 180 followed by one tap gives 270.
	    		if(selectedImage.rotationAngle>0)
	    		{
	    			rotationAngle=selectedImage.rotationAngle;
	    			imageBitmap = RotateBitmap(imageBitmap,rotationAngle);
	    		}
	    		imageView.setImageBitmap(imageBitmap);
	    		imageView.setVisibility(View.VISIBLE);
	    		imageLoadingProgressBar.setVisibility(View.GONE);
	    		btnConfirm.setEnabled(true);

	    		if(isInEditMode)
	    		{
	    			btnRotate.setVisibility(View.VISIBLE);
	    			btnRotate.setOnClickListener(new View.OnClickListener() {
	    				public void onClick(View v) {

	    					imageLoadingProgressBar.setVisibility(View.VISIBLE);
	    					imageLoadingProgressBar.bringToFront();
	    					// Each tap turns the shown bitmap another 90 degrees, and the angle
	    					// wraps: 270 + 90 gives 0.
	    					imageBitmap =RotateBitmap(imageBitmap,90);
	    					rotationAngle = (rotationAngle + 90)%360;

	    					imageView.setImageBitmap(imageBitmap);

	    					imageLoadingProgressBar.setVisibility(View.GONE);
	    				}
	    			});
	    		}
	    	}
	    	else
	    	{
	    		// Confirm is still enabled on failure so the user can leave the screen.
	    		imageView.setImageResource(android.R.drawable.stat_notify_error);
	    		imageView.setVisibility(View.VISIBLE);
	    		imageLoadingProgressBar.setVisibility(View.GONE);
	    		btnConfirm.setEnabled(true);
	    	}
	    }
	}


	/**
	 * Returns a new bitmap rotated about the origin by the matrix. For 90 and 270 degrees, width
	 * and height are swapped, and the filter flag smooths the result.
	 */
	public static Bitmap RotateBitmap(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	@Override
	protected void onPause() {
	   // Each lifecycle hook reports to the monitoring hook before calling the superclass.
	   RUMApplicationHook.onActivityPaused(this);
	    super.onPause();
	}

	@Override
	protected void onResume() {
	    RUMApplicationHook.onActivityResumed(this);
	    super.onResume();
	}

	@Override
	protected void onStop() {
	    RUMApplicationHook.onActivityStopped(this);
	    super.onStop();
	}
	
}
