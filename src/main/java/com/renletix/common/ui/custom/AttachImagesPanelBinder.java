/*
 * Builds and drives a horizontal strip of attachment thumbnails from a ControlState. The
 * constructor reads its settings from the metadata, adds the optional "add" tile and one read-only
 * tile for each pdf key. A tap on the add tile launches the camera or a picker, with this instance
 * parked in Environment so it can be looked up later. addMyViewAt inserts each new thumbnail
 * before the add tile and, for picked images, starts an UploadImageAsyncTask. Deleting an image
 * starts a RemoveImageAsyncTask. maxIndex and images count every inserted tile, including the
 * read-only ones, and uploadingStatusHash is shared with the upload threads to track unfinished
 * uploads.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renletix.activities.imageactivities.ImagePreview;
import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.ButtonListener;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.custom.circle_progress.DonutProgress;
import com.renletix.common.util.Base64;
import com.renletix.common.util.ConcurrentAsyncTask;
import com.renletix.common.util.Environment;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;
import com.renletix.tools.HttpConnector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * AttachImagesPanelBinder shows a horizontal panel of attachment thumbnails:<br>
 * <b>1.</b> shows the previously attached documents (pdf keys) given by the metadata<br>
 * <b>2.</b> lets the user pick an image from the Camera or the Gallery<br>
 * <b>3.</b> adds picked images as thumbnails, uploads them and removes them on delete<br>
 * <p>
 * <b>Internally</b><br>
 * 1. to access the outer instance of this class from anywhere in the app, call static method {@link #getAttachImagesPanelBinder(boolean)}<br>
 */
public class AttachImagesPanelBinder extends ControlBinder 
{
	/**
	 * Request codes passed to startActivityForResult for the camera and picker intents; the
	 * selection-complete code is not used in this class.
	 */
	public static final int	REQUEST_TAKE_PHOTO_FOR_UPLOAD 			= 21124;
	public static final int	REQUEST_PICK_PHOTO_FOR_UPLOAD 			= 21125;
	public static final int	REQUEST_PHOTO_SELECTION_COMPLETE 		= 21126;
	
	
	/**
	 * Key under which this panel is stored in the app-wide Environment before another activity is
	 * started; getAttachImagesPanelBinder reads and optionally clears it.
	 */
	public static String Instance_AttachImagesPanelBinder = "Instance_AttachImagesPanelBinder";
	
	public static final String ObnetecAlbumName = "Obnetec";
	/**
	 * whether uploaded images should pass through image processing
	 */
	public boolean shouldFixImage = true;
	public boolean shouldHaveTitle = false;
	/**
	 * Upper limit on thumbnails, checked against maxIndex when the add tile is tapped; a value of
	 * 0 or less blocks every add.
	 */
	int maxAmountOfImages = 10;
	boolean shouldShowAddThumb = true;
	Vector<String> pdfList = new Vector<String>();
	
	
	/**
	 * Module type for which showHint may display the hint text; any other module type always hides
	 * it.
	 */
	public static int moduleType_Obligations = 1;
	
	int moduleType;
	
	
	/**
	 * Width for non-upload tiles; 0 means not yet measured, so addMyViewAt computes it once on the
	 * first such tile and reuses it.
	 */
	int thumbWidthForPdf = 0;
	/**
	 * The last "limit reached" toast, kept so a repeated tap cancels the previous one instead of
	 * queueing several.
	 */
	Toast addNotAllowedMsgToast = null;
	/**
	 * Number of thumbnails in the container ahead of the add tile, counting pdf tiles as well as
	 * images; it is also the insert index for the next thumbnail.
	 */
	int maxIndex = 0;
	/**
	 * Attachments in the same order as their thumbnails, kept in step with maxIndex by addMyViewAt
	 * and the delete handler.
	 */
	Vector<AttachmentImage> images = new Vector<AttachmentImage>();
	Context _context;
	LayoutInflater inflater;
	String imageUploadUrl;
	String imageUploadFailedUrl;
	String removeImageUrl;
	String maxAmountOfImagesReachedMessage;
	/**
	 * Target file for the camera output, set by dispatchTakePictureIntent and public so it can be
	 * read once the camera returns.
	 */
	public File photoFile;	
	public int maxFileSize;
	
	/**
	 * GUIDs of uploads still in progress, written from background threads and read from the UI
	 * thread, so every access synchronizes on the map itself.
	 */
	private HashMap<String,String> uploadingStatusHash;
	
	/**
	 * True once every started upload has reached onPostExecute, and also true when no upload was
	 * ever started.
	 */
	public boolean didFinishLoadingImages(){
		synchronized (uploadingStatusHash) {
			return  uploadingStatusHash.size() == 0; 
		}
	}
	
	public AttachImagesPanelBinder(Handler handler, Context context,
			ControlState metadata) 
	{
		// The inflated view is built before this constructor body runs, so the metadata fields
		// read below are not yet set when it is created.
		super(handler, new ImageAttachmentInflatedView(context,metadata), metadata,false,false);
		_context =context;
		_metadata = metadata;
		uploadingStatusHash = new HashMap<String,String>();
		if (inflater == null)
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		shouldFixImage               = metadata.isWithProcessing();
		shouldHaveTitle              = metadata.isWithTitle();
		imageUploadUrl               = metadata.getImageUploadUrl();
		imageUploadFailedUrl         = metadata.getImageUploadFailedUrl();
		removeImageUrl               = metadata.getImageRemoveUrl();
		maxAmountOfImages            = metadata.getMaxImagesAllowed();
		maxAmountOfImagesReachedMessage = metadata.getMaxImagesReachedMsg();
		// An empty message from the metadata falls back to a string resource with @NUM@ replaced
		// by the limit, so a limit of 10 gives the resource text with "10" in place of the token.
		if (maxAmountOfImagesReachedMessage.length() == 0)
			maxAmountOfImagesReachedMessage = _context.getString(R.string.attach_image_no_more_allowed).replace("@NUM@",""+maxAmountOfImages);
		shouldShowAddThumb           = metadata.shouldShowAddThumb();
		maxFileSize                  = metadata.getImageMaxArchiveSize();
		this.moduleType              = metadata.getModuleType();

		// The pdf key list is one string with entries split on "#"; an empty string leaves pdfList
		// empty and no document tiles are added.
		String pdfString = metadata.getPdfKeysList();
		pdfList = new Vector<String>();
		if (pdfString.length() > 0) 
		{
			String[] tokens = pdfString.split("#");
			Collections.addAll(pdfList, tokens);
		}
		
		Logger.log("AttachImagesPanelBinder==>shouldFixImage="+shouldFixImage);
		Logger.log("AttachImagesPanelBinder==>shouldHaveTitle="+shouldHaveTitle);
		Logger.log("AttachImagesPanelBinder==>imageUploadUrl="+imageUploadUrl);
		Logger.log("AttachImagesPanelBinder==>imageUploadFailedUrl="+imageUploadFailedUrl);
		Logger.log("AttachImagesPanelBinder==>removeImageUrl="+removeImageUrl);
		Logger.log("AttachImagesPanelBinder==>maxAmountOfImages="+maxAmountOfImages);
		Logger.log("AttachImagesPanelBinder==>maxAmountOfImagesReachedMessage="+maxAmountOfImagesReachedMessage);
		Logger.log("AttachImagesPanelBinder==>pdfList.size="+pdfList.size());

		ImageAttachmentInflatedView inflatedView = ((ImageAttachmentInflatedView)getControl());
		
		_horizontalScrollView = inflatedView.getHorizontalScrollView();
		_imagesContainer = inflatedView.getImagesContainer();
		_hintTextView = inflatedView.getHintTextView();
		ViewGroup.MarginLayoutParams llParams = (ViewGroup.MarginLayoutParams)_imagesContainer.getLayoutParams();
		int margins = llParams.topMargin +llParams.bottomMargin;
		
		containerWidth = metadata.getWidth();
		containerHeight = metadata.getHeight();
		

		
		AbsoluteLayout control = (AbsoluteLayout)getControl();		
		
		int thumbWidth = metadata.getWidth();
		int thumbHeight = metadata.getHeight();


		int thumbLeft = metadata.getLeft();
		int thumbTop = metadata.getTop();

		int minMargin = 20;


		// Thumbnails keep 20 pixels of vertical margin, matching the containerHeight-20 used for
		// each tile's layout height.
		thumbHeight-=minMargin;

		// Width follows a 123:108 aspect ratio of the reduced height; for example a metadata
		// height of 128 gives 108 high and 108*123/108 = 123 wide.
		thumbWidth = (int) (thumbHeight*123.0/108);
		this.thumbWidth = thumbWidth;
		
		// The add tile is added before the pdf tiles, so those tiles, inserted at maxIndex from 0,
		// end up ahead of it.
		if (shouldShowAddThumb)
		{				
			AddTumbToContainer();
			showHint();
		}
		else
			_hintTextView.setVisibility(View.GONE);
		
		addPdfs();
	}
	
	/**
	 * Returns null when no panel is stored; passing true also clears the entry so a later call
	 * returns null.
	 */
	public static AttachImagesPanelBinder getAttachImagesPanelBinder(boolean removeFromEnvironment){
		AttachImagesPanelBinder result = null;
		if (Environment.contains(Instance_AttachImagesPanelBinder))
		{
			result = (AttachImagesPanelBinder)Environment.getValue(Instance_AttachImagesPanelBinder);
			if (removeFromEnvironment)
				Environment.remove(Instance_AttachImagesPanelBinder);
		}
		return result;
	}

	/**
	 * Each pdf key must hold at least three "_"-separated tokens (type, Base64 title, fetch key);
	 * a shorter key throws, is printed and is skipped, and the loop goes on.
	 */
	private void addPdfs()
	{
		if (pdfList != null)
			Logger.log("AttachImagesPanelBinder==>addPdfs(). pdf list has "+pdfList.size()+" elements");
			
		for (String pdfKey : pdfList) 
		{			
			try
			{
				String [] keyTokens = pdfKey.split("_");
				AttachmentImage attachmentImage = getAttachmentImageFromAttachedFile(keyTokens[0], keyTokens[1], keyTokens[2]);
				addMyViewAt(attachmentImage);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Builds a document attachment with no bitmap; a title that fails to decode, or decodes to
	 * "nan" in any case, becomes an empty title.
	 */
	public static AttachmentImage getAttachmentImageFromAttachedFile(String type,String title, String key)
	{
		String decoded = "";
		try 
		{
			decoded = new String(Base64.decode(title), "UTF-8");
			if (decoded.equalsIgnoreCase("nan"))
				decoded = "";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			decoded = "";
		}
		String ducumentFetchKey = key;
		AttachmentImage result = new AttachmentImage(null, decoded, AttachmentImage.getTypeFromString(type), ducumentFetchKey);
		return result;
	}
	
	/**
	 * Inflates the add tile, wires its tap to the Camera/Gallery popup or to the limit toast, and
	 * appends it as the last child of the container.
	 */
	private void AddTumbToContainer() 
	{
		addThumbLayout = inflater.inflate(R.layout.attach_image_thumb_add,null,false);
		final LinearLayout addlayout = (LinearLayout)addThumbLayout.findViewById(R.id.add_ll);
		addlayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) 
			{
				// maxIndex includes the pdf tiles, so with a limit of 10 and 3 documents shown, 7
				// more images can be added.
				if (maxAmountOfImages > 0 && maxIndex < maxAmountOfImages)
				{
					Logger.log("AttachImagesPanelBinder==>AddTumbToContainer(). user clicked the camera --> opening QuickActionPopup for choices Camera or Gallery");

					final QuickActionPopup mQuickAction = new QuickActionPopup(ActivityBase.getInstance());
					mQuickAction.title = _context.getString(R.string.image_attachment_panel_title);
					View.OnClickListener clickCameraListener = new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Logger.log("AttachImagesPanelBinder==>AddTumbToContainer(). user selected Camera...");
							mQuickAction.dismiss();
							dispatchTakePictureIntent();
						}
					};

					View.OnClickListener clickGalleryListener =  new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Logger.log("AttachImagesPanelBinder==>AddTumbToContainer(). user selected Gallery...");
							mQuickAction.dismiss();
							TakePictureFromCard();
						}
					};

					// The three arrays are matched by index, so Gallery pairs with gallery_icon
					// and the gallery listener, and Camera with the camera ones.
					String[] namesArray = { _context.getString(R.string.gallery), _context.getString(R.string.camera)};
					int[]    resArray = { R.drawable.gallery_icon , R.drawable.camera_icon }; 
					View.OnClickListener[] listenersArray = { clickGalleryListener, clickCameraListener };

					mQuickAction.finalizeMapsService(namesArray,resArray,listenersArray);
					mQuickAction.alwaysOpenDown = false;

					ActivityBase.closeKeyboard();
					mQuickAction.show(addlayout,RenleTixService._alert);
					ButtonListener._isDialogOn = false;	

				}
				else
				{
					// Cancelling the previous toast first means quick repeated taps show only one
					// message.
					if (addNotAllowedMsgToast != null)
						addNotAllowedMsgToast.cancel();
					addNotAllowedMsgToast = Toast.makeText(_context, maxAmountOfImagesReachedMessage, Toast.LENGTH_SHORT);
					addNotAllowedMsgToast.show();
				}
			}
		});

		// Same size and margins as an image thumbnail, so with containerHeight 128 and thumbWidth
		// 123 the tile is 123 by 108.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbWidth, containerHeight-20);
		lp.setMargins(3, 10, 0, 10);
		addThumbLayout.setLayoutParams(lp);
		_imagesContainer.addView(addThumbLayout);
	}
	
	int thumbWidth;



	View addThumbLayout;
	HorizontalScrollView _horizontalScrollView;
	LinearLayout _imagesContainer;
	IdeoTextView _hintTextView;


	int containerWidth;
	int containerHeight;
	
	/**
	 * Shows the hint only while no thumbnails exist (maxIndex is 0), the add tile is enabled and
	 * the module is Obligations.
	 */
	public void showHint()
	{
		if (shouldShowAddThumb && moduleType == moduleType_Obligations)
		{
			_hintTextView.setVisibility(maxIndex == 0 ? View.VISIBLE :View.GONE);
			// Right padding of 1.1 thumb widths keeps the hint text clear of the add tile; for
			// thumbWidth 123 that is 135 pixels.
			_hintTextView.setPadding(10,10,(int)(thumbWidth*1.1),10);
		}
		else
			_hintTextView.setVisibility(View.GONE);
	}
		
	
	/**
	 * Ignores changes unless the parent is visible and the current ActivityBase is the one that
	 * owns this control.
	 */
	@Override
	public void handlePropertyChanged(PropertyChangedEvent e) 
	{
		if (isParentVisible(_metadata.getParent()) && ActivityBase._this == _control.getContext())
			handlePropertyChangedInternal(e);
	}
	
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) 
	{
		super.handlePropertyChangedInternal(e);
	}
	/**
	 * this method will add the thumbnail view of the given attachment to the _imagesContainer, at index maxIndex.
	 * for an uploaded image the image used is the "currentWorkingImage", which is a static Bitmap variable inside the App class
	 * @param attachmentImage - the attachment to show
	 */
	public void addMyViewAt(final AttachmentImage attachmentImage)
	{
		Logger.log("AttachImagesPanelBinder==>addMyViewAt(). adding thumbnail");
		Bitmap imageBitmap = null;
		View view;
		view = inflater.inflate(R.layout.attach_image_thumb,null); 
		
		final View thumb = view;
		final View deleteBtn = thumb.findViewById(R.id.delete_btn);
		final DonutProgress progressBar = (DonutProgress)thumb.findViewById(R.id.donut_progress_bar);
		final ImageButton imageUploadFailed =  (ImageButton)thumb.findViewById(R.id.image_upload_failed);
		ImageView imageView = (ImageView)thumb.findViewById(R.id.imageView);
		final IdeoTextView documentHeader = (IdeoTextView)thumb.findViewById(R.id.document_header);
		documentHeader.setVisibility(View.GONE);
		
		progressBar.setMax(100);
		progressBar.setProgress(0);
		int strokeSize = Util.convertDpToPx(ActivityBase.getInstance(), 4);
		progressBar.setFinishedStrokeWidth(strokeSize);
		progressBar.setUnfinishedStrokeWidth(strokeSize);
		progressBar.setTextColor(ActivityBase.getInstance().getResources().getColor(R.color.obnetec_light_blue));
		progressBar.setUnfinishedStrokeColor(ActivityBase.getInstance().getResources().getColor(R.color.obnetec_light_blue));
		progressBar.setFinishedStrokeColor(ActivityBase.getInstance().getResources().getColor(R.color.obnetec_dark_blue));
		
		imageUploadFailed.setVisibility(View.GONE);

		// Every type other than TYPE_IMAGE_UPLOAD is a read-only document tile with no delete
		// button, no progress ring and a caption.
		if (attachmentImage.getType() != AttachmentImage.TYPE_IMAGE_UPLOAD)
		{
			// The caption height is measured on a sample label in the bold app font at 14dp, and
			// that height is taken off the tile height; for example containerHeight 128 and a
			// 20-pixel caption give 128-20-20 = 88.
			if (thumbWidthForPdf == 0)
			{
				String testString = "מסמך 10";
				Rect mTextBounds = new Rect();
				Paint mTextPaint = new Paint();
				mTextPaint.setTypeface(App.fontBold);
				mTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, ActivityBase.getInstance().getResources().getDisplayMetrics()));

				mTextPaint.setTextAlign(Paint.Align.CENTER);
				mTextPaint.getTextBounds(testString, 0, testString.length(), mTextBounds);

				int thumbHeight = containerHeight-20;
				thumbHeight -= mTextBounds.height();

				thumbWidthForPdf = (int) (thumbHeight*1.0/1.0);
			}

			Logger.log("AttachImagesPanelBinder==>addMyViewAt(). AttachmentImage is PDF...");


			deleteBtn.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);

			// TYPE_PDF shows the pdf drawable; every other document type shows the generic
			// attachment drawable.
			imageView.setImageResource(attachmentImage.getType() == AttachmentImage.TYPE_PDF ? R.drawable.add_image_thumb_pdf  : R.drawable.attachment_image);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			documentHeader.setVisibility(View.VISIBLE);

			documentHeader.setText(attachmentImage.getImageTitle());
			imageView.setOnClickListener(new View.OnClickListener() 
			{				
				@Override
				public void onClick(View v) 
				{
					// A pdf is fetched by its document key through PDFHandler behind a progress
					// dialog; other documents open in a read-only ImagePreview.
					if (attachmentImage.getType() == AttachmentImage.TYPE_PDF)
					{
						Logger.log("AttachImagesPanelBinder==>addMyViewAt(). pdf thumbnail clicked. opening pdf in external Application");
						
						ActivityBase.getInstance().displayProgressDialog(_context.getString(R.string.loading_file_in_spinner));
						String key = attachmentImage.getDocumentUrl();
						StringBuilder sb = PDFHandler.getStringBuilderUrlForPdfDocument(ActivityBase.getInstance(), key);
						String url = sb.toString();
						PDFHandler.getAndDisplayPdf(ActivityBase.getInstance(),false,url );
					}
					else
					{
						Logger.log("AttachImagesPanelBinder==>addMyViewAt(). Uploaded image thumbnail clicked. opening ImagePreview for download resource");
						Intent i = new Intent(ActivityBase.getInstance(), ImagePreview.class);

						i.putExtra(ImagePreview.AttachmentImageHolder, attachmentImage);
						i.putExtra(ImagePreview.ShouldHaveTitle, true);
						i.putExtra(ImagePreview.IsInEditMode, false);	
						i.putExtra(ImagePreview.CustomTitle,ActivityBase.getInstance().getString(R.string.doctor_requests_preview_title));
						// The panel is stored before ImagePreview starts so
						// getAttachImagesPanelBinder can return it while that activity is open.
						Environment.setValue(Instance_AttachImagesPanelBinder, AttachImagesPanelBinder.this);
						ActivityBase.getInstance().startActivity(i);
					}
				}
			});
		}		
		else
		{
			Logger.log("AttachImagesPanelBinder==>addMyViewAt(). AttachmentImage is IMAGE...");

			// The bitmap for a new upload is taken from App.currentWorkingImage, so it must be set
			// before this call; it is scaled to a square of containerHeight-20 and then cleared,
			// so each picked bitmap is used for only one thumbnail.
			if (attachmentImage.getType() == AttachmentImage.TYPE_IMAGE_UPLOAD && App.currentWorkingImage != null)
			{
				/*
				 * the image picked for this attachment is held in the static
				 * App.currentWorkingImage; it is scaled to a thumbnail and released
				 */

				imageBitmap = Bitmap.createScaledBitmap(App.currentWorkingImage, containerHeight - 20, containerHeight - 20, false);

				App.currentWorkingImage = null;
			}
			// Only a positive rotationAngle rotates the thumbnail; 0 or a negative angle leaves it
			// as scaled.
			if (imageBitmap != null && attachmentImage.rotationAngle > 0)
				imageBitmap = ImagePreview.RotateBitmap(imageBitmap,attachmentImage.rotationAngle);


			
			// The delete button stays hidden during the upload; UploadImageAsyncTask shows it in
			// onPostExecute whether the upload succeeded or failed.
			deleteBtn.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			
			if (imageBitmap != null)
			{
				imageView.setImageBitmap(imageBitmap);
				imageView.setOnClickListener(new View.OnClickListener(){				
					@Override
					public void onClick(View v) 
					{
						Logger.log("AttachImagesPanelBinder==>addMyViewAt(). image thumbnail clicked. opening ImagePreview");
						Intent i = new Intent(ActivityBase.getInstance(), ImagePreview.class);

						i.putExtra(ImagePreview.AttachmentImageHolder, attachmentImage);
						i.putExtra(ImagePreview.ShouldHaveTitle, shouldHaveTitle);
						i.putExtra(ImagePreview.IsInEditMode, false);
						Environment.setValue(Instance_AttachImagesPanelBinder, AttachImagesPanelBinder.this);
						ActivityBase.getInstance().startActivity(i);
					}
				});						
			}
			else
			{
				Logger.log("AttachImagesPanelBinder==>addMyViewAt(). image thumbnail is null!!!");
				imageView.setImageResource(R.drawable.trans);
			}

			deleteBtn.setOnClickListener(new View.OnClickListener() 
			{				
				@Override
				public void onClick(View v) 
				{
					Logger.log("AttachImagesPanelBinder==>addMyViewAt(). delete btn was clicked, will remove thumbnail and notify server");
					// The tile shrinks with the scale animation first; removal waits for the
					// animation to end so the view is not detached while it is drawn.
					Animation anim = AnimationUtils.loadAnimation(_context, com.vc.videochat.R.anim.scale);
					anim.setAnimationListener(new Animation.AnimationListener() 
					{						
						@Override
						public void onAnimationStart(Animation animation) 
						{
						}						
						@Override
						public void onAnimationRepeat(Animation animation) 
						{
						}						
						@Override
						public void onAnimationEnd(Animation animation) 
						{
							thumb.setVisibility(View.GONE);
							// After 100 ms the server removal starts and the tile, its entry in
							// images and its slot in maxIndex are dropped together, keeping the
							// three in step.
							_imagesContainer.postDelayed(new Runnable() {
								public void run() {

									ConcurrentAsyncTask.execute(new RemoveImageAsyncTask(),attachmentImage);
									_imagesContainer.removeView(thumb);
									images.remove(attachmentImage);
									maxIndex--;
									if (addThumbLayout != null)
										addThumbLayout.setVisibility(View.VISIBLE);
									
									scrollToAddThumb(); 
									Logger.log("AttachImagesPanelBinder==>addMyViewAt(). image thumbnail removed,  will make the add thumbnail VISIBLE");
									showHint();
								}
							}, 100);
						}
					});
					thumb.startAnimation(anim);
				}
			});
		}


		// The progress ring is a centered square of 60% of thumbWidth, for example 123*0.6 = 73
		// pixels.
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((int)(thumbWidth*0.6), (int)(thumbWidth*0.6));
		lp2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progressBar.setLayoutParams(lp2);
		
		
		// Document tiles use the measured thumbWidthForPdf width, and image tiles use thumbWidth.
		int lpWidth = attachmentImage.getType() != AttachmentImage.TYPE_IMAGE_UPLOAD ? thumbWidthForPdf : thumbWidth;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lpWidth, containerHeight-20);
		
		lp.setMargins(3, 10, 0, 10);
		thumb.setLayoutParams(lp);
		thumb.setTag(attachmentImage);
		// Inserting at maxIndex puts the tile just before the add tile, which stays last; without
		// an add tile maxIndex equals the child count, so the tile is appended.
		_imagesContainer.addView(thumb,maxIndex);
		images.add(maxIndex, attachmentImage);
		maxIndex++;
		scrollToAddThumb();
		showHint();
		
		
		// The upload starts 50 ms later on the container's queue, and only when a thumbnail bitmap
		// was made; with no bitmap the progress ring stays visible and no upload task runs.
		if (attachmentImage.getType() == AttachmentImage.TYPE_IMAGE_UPLOAD)
		{
			final Bitmap finalBmp = imageBitmap;
			
			_imagesContainer.postDelayed(new Runnable() {
				public void run() {	
					if (finalBmp != null)
					{						
						ConcurrentAsyncTask.execute(new UploadImageAsyncTask(),attachmentImage,deleteBtn,progressBar,imageUploadFailed);
					}
				}
			}, 50);	
		}
	
	}
	
	/**
	 * After 200 ms, waits for the next layout pass so the new child has its final position, then
	 * scrolls to the right edge of the last child.
	 */
	private void scrollToAddThumb()
	{
		_horizontalScrollView.postDelayed(new Runnable() {
			public void run()
			{
				Logger.log("AttachImagesPanelBinder==>scrollToAddThumb(). Scrolling to the add image Thumb");

				final ViewTreeObserver vto = _horizontalScrollView.getViewTreeObserver();
			    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			        @Override
			        public void onGlobalLayout() 
			        {
						// The listener removes itself at once, so each call scrolls exactly once.
						_horizontalScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);								
						// The last child is the add tile when one is shown, otherwise the newest
						// thumbnail.
						int offset =  _imagesContainer.getChildAt(_imagesContainer.getChildCount() - 1).getRight();
						_horizontalScrollView.scrollTo(offset, 0);			        	
			        }
			    });
								
			}
		}, 200);
	}
	

	/**
	 * Does nothing when no app handles ACTION_IMAGE_CAPTURE or the output file cannot be created;
	 * otherwise the camera writes its photo straight into photoFile.
	 */
	private void dispatchTakePictureIntent() 
	{
		Logger.log("AttachImagesPanelBinder==>dispatchTakePictureIntent().");
	    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    // Ensure that there's a camera activity to handle the intent
	    if (takePictureIntent.resolveActivity(ActivityBase.getInstance().getPackageManager()) != null) 
	    {
	        // Create the File where the photo should go
	        photoFile = null;
	        try 
	        {
	            Logger.log("AttachImagesPanelBinder==>dispatchTakePictureIntent(). create photoFile for camera output...");
	            photoFile = createImageFile();
	        } 
	        catch (IOException ex) 
	        {
	            // Error occurred while creating the File
	        	ex.printStackTrace();
	        }
	        // Continue only if the File was successfully created
	        if (photoFile != null) 
	        {
				Logger.log("AttachImagesPanelBinder==>dispatchTakePictureIntent(). photoFile="+photoFile.getAbsolutePath());
	            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

				// The panel is stored before the camera starts so the result for
				// REQUEST_TAKE_PHOTO_FOR_UPLOAD can be matched back to it.
				Environment.setValue(Instance_AttachImagesPanelBinder,this);
				ActivityBase.getInstance().startActivityForResult(takePictureIntent,REQUEST_TAKE_PHOTO_FOR_UPLOAD);
	        }
	    }
	}	
	/**
	 * creates a File object in the Obnetec folder of the external storage, with a unique file name
	 */
	public static File createImageFile() throws IOException 
	{
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// The name is built from a second-resolution timestamp. The .jpg suffix and the Obnetec
		// folder on external storage are added by createTempFile.
		String imageFileName = "Image_" + timeStamp + "_";

		// The folder path is the external storage root joined with the album name by the platform
		// file separator.
		File storageDir = new File(String.format("%s%s%s", android.os.Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, ObnetecAlbumName));

		if (!storageDir.exists() || !storageDir.isDirectory())
			storageDir.mkdirs();

		// createTempFile inserts generated characters between prefix and suffix, so two photos
		// taken in the same second still get distinct names; if the folder could not be made, it
		// throws an IOException to the caller.
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);
		return image;
	}
	
	public void TakePictureFromCard() 
	{
		Logger.log("AttachImagesPanelBinder==>TakePictureFromCard(). will trigger Intent.ACTION_PICK to get image file");

		// Before KitKat a plain ACTION_GET_CONTENT picker is used; from KitKat on
		// ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE. Both report under
		// REQUEST_PICK_PHOTO_FOR_UPLOAD.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) 
		{
			Intent intent = new Intent();
		    intent.setType("image/*");
		    intent.setAction(Intent.ACTION_GET_CONTENT);

			Environment.setValue(Instance_AttachImagesPanelBinder,this);
			ActivityBase.getInstance().startActivityForResult(intent,REQUEST_PICK_PHOTO_FOR_UPLOAD);
		} 
		else 
		{
			
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			
			Environment.setValue(Instance_AttachImagesPanelBinder,this);
			ActivityBase.getInstance().startActivityForResult(intent,REQUEST_PICK_PHOTO_FOR_UPLOAD);
			
		}
	}

	/**
	 * Tells the server to drop a deleted image by its GUID; a null attachment or a false result
	 * from the session shows the remove-failed toast.
	 */
	private class RemoveImageAsyncTask extends AsyncTask<Object, Object, Object>
	{		
		boolean removeResult = false;

		@Override
		protected Object doInBackground(Object... params) 
		{
			Logger.log("RemoveImageAsyncTask==>doInBackground() start");
			AttachmentImage attachmentImage =(AttachmentImage)params[0];
			if (attachmentImage == null)
				removeResult = false;
			else
				removeResult = Session.getInstance().removeImage(attachmentImage.getGuid(),removeImageUrl, Session.getApplicationTimeout());
			return null;
		}			
		@Override
		protected void onPostExecute(Object rst) 
		{
			Logger.log("RemoveImageAsyncTask==>onPostExecute() start");
			Logger.log("RemoveImageAsyncTask==>onPostExecute() removeResult="+removeResult);
			if (!removeResult)
				Toast.makeText(ActivityBase.getInstance(), _context.getString(R.string.remove_image_failed), Toast.LENGTH_LONG).show();
		}			
	}
		
	/**
	 * Posts the attachment GUID to the upload-failed URL in the background; the response is not
	 * used.
	 */
	private class UploadImageFailedAsyncTask extends AsyncTask<Object, Object, Object>
	{
		AttachmentImage attachmentImage;
	    
		@Override
		protected Object doInBackground(Object... params) 
		{
			attachmentImage =(AttachmentImage)params[0];
			if (attachmentImage != null)
			{
				StringBuilder urlSb = AttachmentImage.getStringBuilderUrlForImageService(ActivityBase.getInstance(),imageUploadFailedUrl);
				// The GUID is appended directly after the URL built from imageUploadFailedUrl.
				urlSb.append(attachmentImage.getGuid());
					
				String url = urlSb.toString();		
				Session.getInstance().broadcastToUrl(url, 2);						
			}
			return null;
		}			
		@Override
		protected void onPostExecute(Object rst) 
		{
			
		}			
	}
	
	/**
	 * Streams an image file to imageUploadUrl while updating the tile's progress ring, then swaps
	 * the ring for the delete button and, on failure, for the failure icon.
	 */
	private class UploadImageAsyncTask extends AsyncTask<Object, Object, Object>
	{
		AttachmentImage attachmentImage;
		View deleteBtn;
		DonutProgress progressBar;
		ImageButton imageUploadFailed;
		boolean uploadResult = false;		

		@Override
		protected Object doInBackground(Object... params) 
		{
			// Parameters arrive in the order attachment, delete button, progress ring, failure
			// icon, as passed by addMyViewAt.
			attachmentImage =(AttachmentImage)params[0];	
			deleteBtn       =(View)params[1];
			progressBar     =(DonutProgress)params[2]; 
			imageUploadFailed = (ImageButton)params[3];
			// The GUID is recorded before the upload and removed in onPostExecute, so
			// didFinishLoadingImages stays false while this task runs.
			synchronized (uploadingStatusHash) {
				uploadingStatusHash.put(attachmentImage.getGuid(), "Uploading");
			}

			
			if (attachmentImage == null)
			{
				uploadResult = false;
			}
			else
			{

				try {
					// A missing file throws FileNotFoundException, which is printed, and
					// uploadResult stays false, so the failure icon and toast appear.
					InputStream io1 = new FileInputStream(attachmentImage.getImageFile());
					final long fullSize = ActivityBase.getFolderSize(attachmentImage.getImageFile());
					if (io1 != null)
					{
						final int timeout = ActivityBase.getSuggestedUploadTimeout(attachmentImage.getImageFile());
						HttpConnector.RequestProgressListener progressListener = new HttpConnector.RequestProgressListener()
						{
							@Override
							public void uploadProgress( long currentProgress,
							                            long totalSize,
							                            Object state) 
							{
								super.uploadProgress(currentProgress, totalSize, state);
								// Progress is a percentage of the total size, for example 512 of
								// 2048 bytes gives 25; the ring is updated on the UI thread
								// because this callback runs on the upload thread.
								final double progress= 100.0*((double)currentProgress/totalSize);
								ActivityBase.getInstance().runOnUiThread(new Runnable() 
								{
									
									@Override
									public void run()
									{
										progressBar.setProgress((int)progress);
									}
								});
								
								
							}
						};
						try
						{
							// An exception during the upload leaves uploadResult false, and the
							// stream is closed in finally whatever the outcome.
							uploadResult = Session.getInstance().uploadImage(shouldFixImage,moduleType,io1, attachmentImage.getImageTitle(),attachmentImage.getGuid(),imageUploadUrl, timeout, progressListener,fullSize);
						}
						catch(Exception exxx)
						{
							exxx.printStackTrace();
						}
						finally
						{
							try
							{
								io1.close();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
					}
					else			
					{
						uploadResult = false;
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			
			}
			return null;
		}			
		@Override
		protected void onPostExecute(Object rst) 
		{
			// Runs on the UI thread after every upload attempt, success or failure, so the GUID is
			// always cleared.
			synchronized (uploadingStatusHash) {
				uploadingStatusHash.remove(attachmentImage.getGuid());
			}
			deleteBtn.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			imageUploadFailed.setVisibility(View.GONE);
			// On failure the failure icon shows and repeats the toast when tapped, and the server
			// is told through UploadImageFailedAsyncTask only when a failure URL is configured.
			if (!uploadResult)			
			{
				imageUploadFailed.setVisibility(View.VISIBLE);
				imageUploadFailed.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View view) {
						Toast t = Toast.makeText(ActivityBase.getInstance(), _context.getString(R.string.upload_image_failed), Toast.LENGTH_LONG);
						t.setGravity(Gravity.CENTER,0,0);
						t.show();
					}
				});
				
				Toast t = Toast.makeText(ActivityBase.getInstance(), _context.getString(R.string.upload_image_failed), Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER,0,0);
				t.show();
				
				if (imageUploadFailedUrl.length() > 0)
					ConcurrentAsyncTask.execute(new UploadImageFailedAsyncTask(),attachmentImage);
			}
		}			
	}

}
