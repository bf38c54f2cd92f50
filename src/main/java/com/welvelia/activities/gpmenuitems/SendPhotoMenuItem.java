/*
 * Shows a photo screen under the tab bar, lets the user take a photo with the camera or pick one
 * from the gallery, and then email it or save it to the media store. onCreate builds the layout
 * and chooses the first picture: a file path from saved state or the intent, or else the menu
 * item's downloaded image. The camera and gallery buttons start activities whose results come back
 * in onActivityResult, which scales, rotates and crops the photo into yourSelectedImage and
 * enables the next button. The next button opens the popup from showpopup. The email address goes
 * through the static CApplicationData.EmailPath, and the camera file name uses the static counter.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SendPhotoMenuItem extends TabBar {
	//   --------------------------------------------------------------------------------------------------------------
	//   -------------------- PRIVATE CONSTANTS ---------------------
	//   --------------------------------------------------------------------------------------------------------------
	private static final int CAMERA_PIC_REQUEST = 1337;
	//   --------------------------------------------------------------------------------------------------------------
	//   -------------------- PUBLIC ATTRIBUTES ---------------------
	//   --------------------------------------------------------------------------------------------------------------
	public static int				menuItemIndex;
	/**
	 * Static fields live across instances: counter changes the camera file name after each
	 * capture, and onCreate reads buttonStatus to decide whether the next arrow starts enabled.
	 */
	public static String 			previousPageTitle;
	public static boolean 			buttonStatus = false;
	public static int 				counter = 1;
	// --------------------------------------------------------------------------------------------------------------
	public Bitmap 					image;
	/**
	 * The bitmaps built from the picked or captured photo are kept in yourSelectedImage, which
	 * onDestroy recycles. SelectedPicture holds the image decoded from a file path in onCreate.
	 */
	public Bitmap 					thumbnal;
	//   --------------------------------------------------------------------------------------------------------------
	//   -------------------- PRIVATE ATTRIBUTES ---------------------
	//   --------------------------------------------------------------------------------------------------------------
	private String 					bgImage;
	private String 					titleText;
	private TextView 				tvTitle;
	private TextView 				tvSubtitle;
	private LinearLayout 			llMain;
	private ScrollView 				sv;
	private ImageButton 			ibPlay;
	private String 					choosePhotoImage = "";
	private LinearLayout 			llMiddle;
	private ImageButton 			takephoto,selectphoto ,ibNext;
	private Bitmap 					yourSelectedImage;
	private LinearLayout			newlayout;
	private ImageView 				selectedImage;
	private PopupWindow 			mPopupWindow;
	private CApplicationData 		appData=CApplicationData.getInstance();
	private Bitmap 					SelectedPicture;
	
	//   --------------------------------------------------------------------------------------------------------------
	//   -------------------- LIFECYCLE ---------------------
	//   --------------------------------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		// The extras must be present, because getLong is called on them directly; a null extras
		// bundle throws here.
		long menuItemID		= getIntent().getExtras().getLong("MenuItemID");			

		//  We just get the current menu item because it has the information to show the title...title bar background
		CGPMenuItem menuItem	= GPMenuItemRow.populateObject(menuItemID);

		if(menuItem!=null)
		{
			// This is copied before super.onCreate so the base class can use it when it builds the
			// title bar.
			customTitleBackgroundImageFN = (menuItem != null ? menuItem.customTitleBackgroundImageFN : null);
		}
		try {
			// If the base class setup fails, the whole process exits rather than running with a
			// half-built screen.
			super.onCreate(savedInstanceState);
		}catch (Exception e) {
			System.exit(0);
		}

		if(yourSelectedImage!= null)
		{
			yourSelectedImage.recycle();
		}		
		
		RelativeLayout absTabLayout = (RelativeLayout)findViewById(Base.BASE_LAYOUT_ID);
		// This screen fills the area the base tab layout would use, so that layout is hidden.
		absTabLayout.setVisibility(View.GONE);
		
		// This default camera path is usually overwritten below, because the FilePath extra
		// replaces it whenever extras exist.
		choosePhotoImage =	Environment.getExternalStorageDirectory()		
				+ "/make_machine_example" +counter+".jpg";
		// --------------------------------------------------------------------------------------------------------------
		sv	= (ScrollView) findViewById(R.id.sv);
		this.sv.setVerticalScrollBarEnabled(false);
		this.sv.setHorizontalScrollBarEnabled(false);

		Bundle bundle 	= this.getIntent().getExtras();
		if (bundle!= null)
		{
			// getString returns null when FilePath is missing, so choosePhotoImage becomes null
			// and the menu item's own image is shown instead.
			choosePhotoImage = bundle.getString("FilePath");
		}
		if (savedInstanceState != null && savedInstanceState.containsKey("choosePhotoImage"))
		{
			// The path from saved state wins over both the default and the intent, so a taken
			// photo survives a restart of the activity.
			choosePhotoImage = savedInstanceState.getString("choosePhotoImage");
		}
		
		previousPageTitle = getIntent().getExtras().getString("PreviousTitle");

		Button backBtn = super.showBackButton(previousPageTitle);
		backBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Always dispose the recycled the bitmap
				if(backgroundImage != null)
				{
					backgroundImage.recycle();
				}

				backgroundImage	= null;

				buttonStatus 	= false;

				// Back opens the tab bar as a new activity instead of finishing this one, and
				// TabBar.flag is set once that activity has been started.
				Intent tab = new Intent(SendPhotoMenuItem.this, TabBar.class);
				SendPhotoMenuItem.this.startActivity(tab);
				TabBar.flag = true;
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);

			}});

		// --------------------------------------------------------------------------------------------------------------
		// Background image
		llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		llMain.setBackgroundColor(Color.WHITE);

		// --------------------------------------------------------------------------------------------------------------
		// Title
		tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText,0);

		// --------------------------------------------------------------------------------------------------------------
		// Subtitle
		tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);

		// --------------------------------------------------------------------------------------------------------------
		// Possible button to continue
		ibPlay = (ImageButton) findViewById(R.id.nextbtn);
		ibPlay.setVisibility(View.INVISIBLE);

		// The menu item's list holds the email address in this case only.
		CApplicationData.EmailPath = menuItem.list.toString();

		// --------------------------------------------------------------------------------------------------------------
		// Display the image
		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);  
		llMiddle.setBackgroundColor(Color.WHITE);
		llMiddle.setOrientation(LinearLayout.VERTICAL);
		
		newlayout = new LinearLayout(this);
		newlayout.setGravity(Gravity.CENTER);
		selectedImage = new ImageView(this);
		newlayout.addView(selectedImage);		
		newlayout.setBackgroundColor(Color.BLACK);
	
		// The image area takes the display height minus 163 px; on an 800 px high display that
		// gives 637 px.
		LinearLayout.LayoutParams newlayoutparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,(ScreenDims.DEVICE_DISPLAY_HEIGHT - 40 - 123));			
		llMiddle.addView(newlayout,newlayoutparams);	
		

		// A null path means no photo file was given, so the menu item's image is loaded through
		// DLImage if its file name is longer than one character.
		if(choosePhotoImage == null){
			String imagePath = null;

			if((menuItem.imageFN!=null) && (menuItem.imageFN.length() > 1))
			{
				DLImage dli = new DLImage(this);
				imagePath = dli.getPath(menuItem.imageFN);
			}

			if(imagePath != null)
			{				
				// A garbage collection is asked for before the decode to make room for the new
				// bitmap.
				System.gc();
				Drawable backgroundImage = BitmapDrawable.createFromPath(imagePath);
				selectedImage.refreshDrawableState();
				selectedImage.setBackgroundDrawable(backgroundImage);
			}
		}else{
			if(SelectedPicture!= null){
				SelectedPicture.recycle();
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inSampleSize 2 halves each side as the file is decoded, so a 2000x1500 file becomes
			// a 1000x750 bitmap and uses a quarter of the memory.
			options.inSampleSize = 2;
			options.inTempStorage = new byte[16 * 1024];

			SelectedPicture  = BitmapFactory.decodeFile(choosePhotoImage,options);						 

			BitmapDrawable backgroundImage = new BitmapDrawable(SelectedPicture); 
			selectedImage.refreshDrawableState();
			selectedImage.setBackgroundDrawable(backgroundImage);
		}

		// --------------------------------------------------------------------------------------------------------------
		// Make sure that the images shown are diplayed if thos images are taller and wider than the phone screen
		sv	= (ScrollView) findViewById(R.id.sv);
		// The scroll view is set to the display width so images wider or taller than the screen
		// can scroll instead of being squeezed.
		params 	= new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,0,0,0);
		sv.setLayoutParams(params);

		//--------------------------------------------------------------------------------------------------------------  

		RelativeLayout rlBottom= new RelativeLayout(this);
		// The bottom bar is a fixed 60 px strip that holds the take, select and next buttons.
		RelativeLayout.LayoutParams lpBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 60);
		lpBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlBottom.setPadding(0, 10, 0, 0);
		llMiddle.addView(rlBottom, lpBottom);					
		rlBottom.setBackgroundColor(Color.rgb(57, 57, 57));

		takephoto =new ImageButton(this);
		takephoto.setImageResource(R.drawable.takephotobtn);
		takephoto.setBackgroundDrawable(null);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		params.setMargins(5,5, 0,0);
		rlBottom.addView(takephoto,params);

		takephoto.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v){
				// A new path is built on each tap from the current counter, and the camera writes
				// its full-size image there through EXTRA_OUTPUT; onActivityResult then reads that
				// same path.
				choosePhotoImage =	Environment.getExternalStorageDirectory()
						+ "/make_machine_example"
						+counter+".jpg";

				File file = new File(choosePhotoImage);
				Uri outputFileUri = Uri.fromFile(file);
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
			}
		});

		selectphoto =new ImageButton(this);
		selectphoto.setImageResource(R.drawable.selectedphoto);
		selectphoto.setBackgroundDrawable(null);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The left margin puts this button 40 px left of the horizontal middle, for example at 200
		// px on a 480 px wide display.
		params.setMargins(ScreenDims.DEVICE_DISPLAY_WIDTH/2-40,5,0, 0);
		rlBottom.addView(selectphoto,params);

		selectphoto.setOnClickListener(new  View.OnClickListener() {					
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// Request code 0 marks a gallery result in onActivityResult.
				startActivityForResult(intent, 0);
				// for enter animation and exit animation
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});

		ibNext	= new ImageButton(SendPhotoMenuItem.this);
		ibNext.setBackgroundDrawable(null);


		// When buttonStatus is false the next arrow starts disabled, and it is only enabled once
		// onActivityResult has produced a photo.
		if( buttonStatus == true)
		{
			ibNext.setEnabled(true);
			ibNext.setImageResource(R.drawable.next_arrow1);
			
		
		}
		else
		{
			ibNext.setEnabled(false);
			ibNext.setImageResource(R.drawable.next_arrow);
		}

		ibNext.setPadding(50, 7, 5, 2);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The next arrow sits 100 px from the right edge of the display.
		params.setMargins(ScreenDims.DEVICE_DISPLAY_WIDTH-100,5,0,0);
		rlBottom.addView(ibNext,params);

		ibNext.setOnClickListener(new  android.view.View.OnClickListener() {					
			public void onClick(View v) {

				showpopup();

			}
		});
	}
	/**
	 * Inflates the email popup at the bottom of the screen and wires its three buttons. Each
	 * button dismisses the popup first.
	 */
	private void showpopup() {
		LayoutInflater inflater =getLayoutInflater();
		View mView = inflater.inflate(R.layout.emailphotopopup, (ViewGroup)findViewById(R.id.photoContainerpopup));

		// The popup is 190 px high and focusable, so it takes touches until it is dismissed.
		mPopupWindow = new PopupWindow(mView,ScreenDims.DEVICE_DISPLAY_WIDTH,190,true);  
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 10, 0);
		Button emailPhotoBtn = (Button) mView.findViewById(R.id.emailPhotoBtn);
		Button addtocameraBtn = (Button) mView.findViewById(R.id.addToCameraRollBtn);
		Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);

		emailPhotoBtn.setOnClickListener(new View.OnClickListener() {				
			//all click event code here
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent int_email = new Intent(android.content.Intent.ACTION_SEND);						
				int_email.setType("image/*");  
				final String[] to = {CApplicationData.EmailPath};
				int_email.putExtra(android.content.Intent.EXTRA_EMAIL,to);
				int_email.putExtra(android.content.Intent.EXTRA_SUBJECT, titleText);

				final List<ResolveInfo> matches;

				Bitmap bmp = null;
				// The path is checked against the text "null" as well as a real null before it is
				// decoded.
				if(choosePhotoImage != null && !choosePhotoImage.equalsIgnoreCase("null"))
				{
					bmp = BitmapFactory.decodeFile(choosePhotoImage);
					// insertImage writes the full-size decoded photo to the media store and
					// returns its content URI as a string, or null if it fails; only a real URI is
					// attached as EXTRA_STREAM.
					String insertedUri = (bmp != null) ? MediaStore.Images.Media.insertImage(
							getContentResolver(), bmp, "SendPhotoMenuItem", null) : null;
					if (insertedUri != null)
					{
						int_email.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(insertedUri));
					}
				}

				matches = getPackageManager().queryIntentActivities(int_email, PackageManager.MATCH_DEFAULT_ONLY);
				// The base class picks which of the matching activities to target; -1 leaves the
				// chooser to the system.
				int index = Base.getMailIntentIndex(matches);

				if (index != -1) {
					ResolveInfo best = matches.get(index);
					int_email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
				}

				startActivity(int_email);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

				// startActivity returns at once, and the photo was already written to the media
				// store, so the decoded bitmap can be recycled here.
				if(bmp != null && !bmp.isRecycled())
				{
					bmp.recycle();
				}

			}
		});

		addtocameraBtn.setOnClickListener(new android.view.View.OnClickListener( ) {		
			public void onClick(View v) {
				mPopupWindow.dismiss();				
				// Writes the shown photo (the one taken or picked here, else the one passed in) to
				// the media store without a title or description.
				MediaStore.Images.Media.insertImage(getContentResolver(), yourSelectedImage != null ? yourSelectedImage : SelectedPicture, null, null);
			}
		});

		cancelBtn.setOnClickListener(new View.OnClickListener() {				
			//all click event code here
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// This keeps the current photo path, including a camera path still waiting for its result,
		// so onCreate can restore it.
		outState.putString("choosePhotoImage", choosePhotoImage);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Both request codes decode the file at choosePhotoImage and fit it into a box 320 px wide
		// and (display height - 147) px high, turned by the EXIF orientation. A left strip of 8
		// source pixels is then cut off, the result is shown in newlayout, and the next arrow is
		// enabled.
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 		
		float targetWidth;  
		float targetHeight;  		
		Cursor cursor;

		Bitmap scaledyourSelectedImage;

		switch(requestCode) { 
		case 0:
			if(resultCode == RESULT_OK){ 
				Uri selectedImage = imageReturnedIntent.getData();
				String[] filePathColumn = {MediaStore.Images.Media.DATA};

				// The gallery returns a content URI; its DATA column gives the file path that the
				// decode and the EXIF read below need.
				cursor = getContentResolver().query(
						selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				choosePhotoImage = cursor.getString(columnIndex);
				cursor.close();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inDither = false;
				// RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of the
				// full-size decode.
				options.inPreferredConfig = Bitmap.Config.RGB_565;

				Bitmap bmp = BitmapFactory.decodeFile(choosePhotoImage, options);
				if (bmp == null)
				{
					// A file that cannot be decoded leaves the screen as it was.
					break;
				}
				

				final int photoHeight = bmp.getHeight();
				final int photoWidth = bmp.getWidth();				

				// On an 800 px high display this gives 800 - 40 - 123 + 16 = 653 px.
				targetHeight = ScreenDims.DEVICE_DISPLAY_HEIGHT- 40- 123+16;
				targetWidth = 320 ;

				Matrix matrix = new Matrix();
				int intOrientation = 0;
				boolean blnInterchangeHeightAndWidth = false;
				ExifInterface pExif	= null;
				try {
					pExif = new ExifInterface(choosePhotoImage);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if(pExif != null)
				{
					float float_rotation=(float)0.0;

					String strOrientation	= pExif.getAttribute(ExifInterface.TAG_ORIENTATION);		

					// Images without an orientation tag are shown unrotated
					if(strOrientation != null)
					{
						// Only the 90, 180 and 270 degree orientation values add a rotation; any
						// other value leaves the matrix as the identity.
						intOrientation	= Integer.parseInt(strOrientation);

						switch (intOrientation)
						{
						case ExifInterface.ORIENTATION_ROTATE_180 :
							float_rotation	= (float) (180); 
							matrix.postRotate(float_rotation);
							break;

						case ExifInterface.ORIENTATION_ROTATE_90 :
							float_rotation	= (float) 90; 
							matrix.postRotate(float_rotation);
							// A 90 or 270 degree turn swaps width and height, so the fit below is
							// worked out on the swapped sides.
							blnInterchangeHeightAndWidth = true;
							break;

						case ExifInterface.ORIENTATION_ROTATE_270 :
							float_rotation	= (float) 270; 
							matrix.postRotate(float_rotation);
							blnInterchangeHeightAndWidth = true;
							break;							}
					}			
				}

				float scale=0;
				float realnewheight;
				float realnewwidth;

				final int aPhotoHeight =blnInterchangeHeightAndWidth ? photoWidth:photoHeight;
				final int aPhotoWidth = blnInterchangeHeightAndWidth? photoHeight:photoWidth;
								
				// The smaller of the two ratios is used, so the whole photo fits the box. Example:
				// 2000x1500 into 320x653 gives 0.435 against 0.16, so the scale is 0.16 and the
				// result is 320x240.
				if( targetHeight / aPhotoHeight  > targetWidth / aPhotoWidth)
				{
					scale =targetWidth /(float) aPhotoWidth;
				}
				else
				{
					scale =targetHeight /(float) aPhotoHeight;
				}

				realnewheight = aPhotoHeight * scale;
				realnewwidth = aPhotoWidth * scale;
				
				// The sides are swapped back to the bitmap's own orientation before scaling,
				// because the rotation is applied afterwards. A 90 degree 2000x1500 photo scales
				// to 426x320 and then turns into 320x426.
				final int anewPhotoHeight =blnInterchangeHeightAndWidth ? (int) realnewwidth:(int) realnewheight;
				final int anewPhotoWidth = blnInterchangeHeightAndWidth? (int)realnewheight:(int) realnewwidth;

				try
				{
					scaledyourSelectedImage = Bitmap.createScaledBitmap(bmp,  anewPhotoWidth,anewPhotoHeight, true);
					bmp.recycle();
					// The copy starts at x = 8 and is 8 px narrower, dropping the first 8 source
					// columns, and the matrix turns it while copying. Each intermediate bitmap is
					// recycled as soon as it is no longer needed.
					yourSelectedImage =Bitmap.createBitmap(scaledyourSelectedImage,
							8, 0, scaledyourSelectedImage.getWidth()-8, scaledyourSelectedImage.getHeight(), matrix, true);
					scaledyourSelectedImage.recycle();

				}catch (NullPointerException e) {
				}

				ImageView	 newImage = new ImageView(this);				
				newImage.refreshDrawableState();
				newImage.setImageBitmap(yourSelectedImage);				
				// The old view is removed so only the new photo is shown in the black frame.
				newlayout.removeAllViews();	
				try
				{
					newlayout.addView(newImage, new LinearLayout.LayoutParams(
							(int)targetWidth, (int) targetHeight));
				} catch (NullPointerException e) {
				}
				
				
				
				ibNext.setImageResource(R.drawable.next_arrow1);
				ibNext.setEnabled(true);
			}

		// A gallery result falls through into this case, but the requestCode check stops the
		// camera branch from running for it.
		case CAMERA_PIC_REQUEST:
			if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) 
			{
				// The counter is raised so the next capture gets a new file name.
				counter++;
				System.gc();														
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inDither = false;
				options.inPreferredConfig = Bitmap.Config.RGB_565;

				// The camera wrote the photo to the path built when the take-photo button was
				// tapped, or to the path restored from saved state.
				final Bitmap bmp = BitmapFactory.decodeFile(choosePhotoImage,options);
								
				final int photoHeight = bmp.getHeight();
				final int photoWidth = bmp.getWidth();
		

				targetHeight = ScreenDims.DEVICE_DISPLAY_HEIGHT-40-123+16;
				targetWidth = 320 ;


				ExifInterface pExif=null;
				Matrix matrix = new Matrix();
				int intOrientation = 0;
				boolean blnInterchangeHeightAndWidth = false;
				try
				{
					pExif = new ExifInterface(choosePhotoImage);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if(pExif != null)
				{
					String strOrientation	= pExif.getAttribute(ExifInterface.TAG_ORIENTATION);
					float float_rotation=(float)0.00;
					// Images without an orientation tag are shown unrotated
					if(strOrientation != null)
					{
						intOrientation	= Integer.parseInt(strOrientation);
						if(ExifInterface.ORIENTATION_ROTATE_180 == intOrientation)    {float_rotation  = (float) 180.0;matrix.postRotate(float_rotation);blnInterchangeHeightAndWidth = false;}
						else			if(ExifInterface.ORIENTATION_ROTATE_90 == intOrientation){float_rotation	 = (float) 90;matrix.postRotate(float_rotation); blnInterchangeHeightAndWidth = true; }
						else			if(ExifInterface.ORIENTATION_ROTATE_270 == intOrientation){float_rotation = (float) 270; matrix.postRotate(float_rotation);blnInterchangeHeightAndWidth = true;}
					}
				}
				float scale=0;
				float realnewheight;
				float realnewwidth;

				final int aPhotoHeight =blnInterchangeHeightAndWidth ? photoWidth:photoHeight;
				final int aPhotoWidth = blnInterchangeHeightAndWidth? photoHeight:photoWidth;
				
				if( targetHeight / aPhotoHeight  > targetWidth / aPhotoWidth)
				{
					scale =targetWidth /(float) aPhotoWidth;
				}
				else
				{
					scale =targetHeight /(float) aPhotoHeight;
				}

				realnewheight = aPhotoHeight * scale;
				realnewwidth = aPhotoWidth * scale;
				
				final int anewPhotoHeight =blnInterchangeHeightAndWidth ? (int) realnewwidth:(int) realnewheight;
				final int anewPhotoWidth = blnInterchangeHeightAndWidth? (int)realnewheight:(int) realnewwidth;
				

				try
				{
					scaledyourSelectedImage = Bitmap.createScaledBitmap(bmp,  anewPhotoWidth,anewPhotoHeight, true);
					bmp.recycle();
					yourSelectedImage =Bitmap.createBitmap(scaledyourSelectedImage,
							8, 0, scaledyourSelectedImage.getWidth()-8, scaledyourSelectedImage.getHeight(), matrix, true);
					scaledyourSelectedImage.recycle();

				}catch (NullPointerException e) {
				}
				
				ImageView	 newImage = new ImageView(this);						
				newImage.refreshDrawableState();
				newImage.setImageBitmap(yourSelectedImage);								
				newlayout.removeAllViews();		
				newlayout.addView(newImage, new LinearLayout.LayoutParams((int)targetWidth, (int) targetHeight));
				ibNext.setImageResource(R.drawable.next_arrow1);
				ibNext.setEnabled(true);

			}
		}
	}

	//   --------------------------------------------------------------------------------------------------------------
	// RELEASE THE SELECTED IMAGE
	//   --------------------------------------------------------------------------------------------------------------
	public void onDestroy() 
	{
		// The displayed photo bitmap is recycled so its pixel memory is freed.
		super.onDestroy();

		if(yourSelectedImage!= null)
		{
			yourSelectedImage.recycle();
		}					
	}
}
