/*
 * An activity that previews a photo scaled to half size above a grey bar holding cancel and choose
 * buttons. The first image path comes from the "FilePath" intent extra. Cancel opens the system
 * image picker with request code 0; onActivityResult resolves the picked image to a file path,
 * stores it in filePath and replaces the preview. Choose sets shared selection flags, starts
 * SendPhotoMenuItem with the picked path if there is one (otherwise the original extra), then
 * finishes this activity.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.zaldevel.R;

public class ChoosePhoto extends Base {

	private ImageButton ibchoose, ibcancel;
	private LinearLayout mainLayout;
	private LinearLayout middleLayout;
	private String GetPhoto;
	private BitmapDrawable bitmapImage;
	private Bitmap UsePhoto;
	private String filePath;
	private BitmapDrawable SharedPhoto;
	private Bitmap image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup);
		GetPhoto = getIntent().getExtras().getString("FilePath");
		//If photo is taken scale it
		if (GetPhoto != null) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// Decodes at half width and height, a quarter of the pixels, to limit bitmap memory.
			opt.inSampleSize = 2;
			UsePhoto = BitmapFactory.decodeFile(GetPhoto, opt);
			SharedPhoto = new BitmapDrawable(UsePhoto);
		}
		mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		middleLayout = new LinearLayout(this);
		System.gc();
		middleLayout.removeAllViews();
		mainLayout.refreshDrawableState();
		if (GetPhoto != null) {
			middleLayout.setBackgroundDrawable(SharedPhoto);
		} else {
			middleLayout.setBackgroundDrawable(new BitmapDrawable(this.image));
		}
		middleLayout.setOrientation(LinearLayout.HORIZONTAL);
		middleLayout.setGravity(Gravity.CENTER_VERTICAL);
		// The preview fills the screen height minus 75px, which leaves room for the 50px button
		// bar added below it.
		mainLayout.addView(middleLayout,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ScreenDims.DEVICE_DISPLAY_HEIGHT - 75));
		RelativeLayout bottomLayout = new RelativeLayout(this);
		bottomLayout.setBackgroundColor(Color.GRAY);
		ibcancel = new ImageButton(this);
		ibcancel.setBackgroundResource(R.drawable.cancel_plain);
		// Request code 0 here is the case that onActivityResult handles.
		ibcancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {// pick another image
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, 0);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(20, 10, 0, 0);
		bottomLayout.addView(ibcancel, params);
		
		ibchoose = new ImageButton(this);
		ibchoose.setBackgroundResource(R.drawable.choose_blue);
		ibchoose.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {// choose photo selected
			
				// These static and shared flags are set before launch so the next screen sees that
				// a photo was chosen.
				CApplicationData.getInstance().isChoosePhotoSelected = true;
				SendPhotoMenuItem.buttonStatus = true;
				Intent imageswitcher = new Intent(ChoosePhoto.this,
						SendPhotoMenuItem.class);
				//If photo is from file, use file path
				if (filePath == null) {
					imageswitcher.putExtra("FilePath", GetPhoto);
				} else {
					imageswitcher.putExtra("FilePath", filePath);
				}
				imageswitcher.putExtra("MenuItemIndex",
						SendPhotoMenuItem.menuItemIndex);
				imageswitcher.putExtra("PreviousTitle",
						SendPhotoMenuItem.previousPageTitle);
				startActivity(imageswitcher);
				finish();
				overridePendingTransition(R.anim.push_up_out1,
						R.anim.push_up_in1);
			}
		});

		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A left margin of display width minus 80 puts the choose button near the right edge of
		// the bar.
		params.setMargins(ScreenDims.DEVICE_DISPLAY_WIDTH - 80, 10, 0, 0);

		bottomLayout.addView(ibchoose, params);

		mainLayout.addView(bottomLayout,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						50));
		addContentView(mainLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	/* Obtain photo file */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				Uri selectedImage = imageReturnedIntent.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				// A null cursor, an empty result or a missing column ends the case early, leaving
				// filePath and the preview unchanged. The finally block still closes the cursor
				// after the break.
				if (cursor == null) {
					break;
				}
				try {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (!cursor.moveToFirst() || columnIndex < 0) {
						break;
					}
					filePath = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}

				// Uses the same half-size decode as onCreate, so a picked photo previews at the
				// same scale as the first one.
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeFile(filePath, opt);
				bitmapImage = new BitmapDrawable(bitmap);
				middleLayout.setBackgroundDrawable(bitmapImage);
			}
		}
	}
}
