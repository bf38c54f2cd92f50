/*
 * Shows a swipeable gallery of images in a ViewPager, with a caption, an image counter and share,
 * download and close buttons. onCreate fills stringArray with PhotoModel entries, either from a
 * JSON "array" extra or from a feed fetched by feedId, and then calls init. init reports a
 * screen-open analytics event, binds the views and pager, wires the buttons and registers a
 * broadcast receiver that fades the controls in and out. Share and download both load the current
 * image through Glide and write it to disk with saveImage. A download is then passed to the media
 * scanner, while a share is handed to an ACTION_SEND intent. init must run only after stringArray
 * is filled, because the adapter, counter and click handlers all index into it.
 */
package com.zaldevel.frontend.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHImagePagerAdapter;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.ILatestCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.LatestModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MIHImageListActivity is a Activity class which will be display list of image
 * with ViewPager.
 */


public class MIHImageListActivity extends MIHAppCompactActivity {

	/**
	 * Index of the page on screen. init sets it to 0 and onPageSelected updates it.
	 */
	private int pos;
	/**
	 * Caller tag from the "from" extra. The deep link paths overwrite it. It selects the analytics
	 * Parent name, hides share and download for "dining", and changes which JSON key PhotoModel
	 * reads for the benefits caller.
	 */
	private String from;
	private String feedID;
	private String uid;
	/**
	 * The activity itself, assigned in onCreate before any callback can read it.
	 */
	private MIHImageListActivity context;
	private TextView numTextView;
	private ViewPager pager;
	private TextView textView;
	private TextView downloadTextView;
	private TextView shareTextView;
	private TextView closeTextView;
	private String shareableURL;
	private boolean isDeepLink;
	private String deepURL;
	private boolean isELHeat;
	private String title;
	/**
	 * Page to open first, read from the extras with a default of 0.
	 */
	private int selectedPosition;
	private ProgressDialog progressDialog;
	/**
	 * Gallery entries, one per pager page and in pager order. The adapter and the button handlers
	 * read it by pager index.
	 */
	private ArrayList<PhotoModel> stringArray;
	private RelativeLayout parent_rel_layout;
	private ArrayList<String> urlArray = new ArrayList<String>();
	private String tags;
	private Calendar startCalendar;
	PhotoModel photoModel = new PhotoModel();
	private RelativeLayout bottomContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_list);
		startCalendar = Calendar.getInstance();
		stringArray = new ArrayList<>();
		context = this;
		// Runs before the images are loaded, so the permission prompt can appear while the list is
		// still being built.
		askWritePermission();
		AppUtils.setScreenIntro(this, this.getString(R.string.vo_you_r_on, this.getString(R.string.vo_gallery)));
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			isDeepLink = bundle.getBoolean("isDeepLink", false);
			// Bundle.getString with a default also returns that default when the key maps to null.
			// So from and deepURL are never null here, and init can call from.isEmpty() safely.
			deepURL = bundle.getString("deepURL","");
			isELHeat = bundle.getBoolean("iselheat", false);
			feedID = bundle.getString("feedId");
			uid = bundle.getString("uid");
			from = bundle.getString("from", "");
			title = bundle.getString("title");
			// tags is read only when the extra exists; otherwise it stays null.
			if(getIntent().hasExtra("tags")) {
				tags = bundle.getString("tags");
			}
			selectedPosition = bundle.getInt("selectedPosition", 0);

			// The images come either from the "array" extra or, for a route (deep link or menu
			// item, which hands on only feedId), from a feed fetched by feedId. An empty feedId
			// loads nothing.
			if (!isDeepLink && feedID == null) {

				shareableURL = getIntent().getStringExtra("shareableURL");

				// With no "array" extra, nothing is added, the list stays empty and the size check
				// below closes the screen.
				if (getIntent().getStringExtra("array") != null) {

					// The article screen sends a plain array of URL strings, not objects. Each
					// string becomes an entry with an empty caption and a random-number ".jpeg"
					// file name. For example, ["a.jpg","b.jpg"] gives two pages.
					if(from != null && from.equalsIgnoreCase("MIHArticleActivity")){

						String stringModels = getIntent().getStringExtra("array");
						try {
							JSONArray jsonArray =new JSONArray(stringModels);
							for (int i = 0; i < jsonArray.length(); i++) {

								PhotoModel model = new PhotoModel();
								model.url = jsonArray.optString(i);
								model.text = "";
								model.fileName = Math.random() + ".jpeg";
								model.fileExtention = ".jpeg";

								stringArray.add(model);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						String stringModels = getIntent().getStringExtra("array");
						try {
							JSONArray jsonArray =new JSONArray(stringModels);
							for (int i = 0; i < jsonArray.length(); i++) {
								// Other callers send an array of objects, which the JSON
								// constructor of PhotoModel parses. optJSONObject returns null for
								// an element that is not an object, and that leaves every field of
								// the entry null.
								stringArray.add(new PhotoModel(jsonArray.optJSONObject(i)));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				// finish() does not return from this method, so init() still runs on an empty
				// list. init guards the adapter and caption steps with size checks.
				if (stringArray.size() == 0)  {
					finish();
				}
				init();
			} else {
				if (!isELHeat) {
					if (!TextUtils.isEmpty(feedID)) {
						makeLatestApi();
					}
				} else {
					// The caller tag is replaced before loading, so later checks on from see "EL
					// Heat" and not the extra's value.
					from = "EL Heat";
					if (!TextUtils.isEmpty(feedID)) {
						makeELHeatAPi();
					}
				}
			}
		}
	}

	private void askWritePermission() {
		// On API 23 and above, storage permission is requested only while the stored flag is true.
		// The flag is cleared before the request, so later launches skip it while the flag stays
		// false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (AppSettings.getReadWritePermission(MIHImageListActivity.this)) {
				AppSettings.setReadWritePermission(MIHImageListActivity.this, false);
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
			}
		}
	}

	/**
	 * Method will be used to get the latest api data.
	 */
	private void makeLatestApi() {


		// fetchFeed answers through a callback, so init runs only once the feed arrives. Until
		// then the layout shows no pager content.
		ModuleManager.getInstance(this).getApiManager().fetchFeed(feedID, new ILatestCallback() {
			@Override
			public void onComplete(List<LatestModel> latestModels, AppErrorModel errorModel) {
				// Only the first LatestModel is used, and its imageArray must be a JSON array of
				// photo objects.
				if (latestModels != null && latestModels.size() > 0) {
					try {
						String array = latestModels.get(0).galleryModel.imageArray;
						JSONArray jsonArray =new JSONArray(array);
						for (int i = 0; i < jsonArray.length(); i++) {
							stringArray.add(new PhotoModel(jsonArray.optJSONObject(i)));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// As in onCreate, finishing does not stop the code below, so init still runs.
					if (stringArray.size() == 0)  {
						finish();
					}

					title = latestModels.get(0).galleryModel.title;
					shareableURL = latestModels.get(0).galleryModel.shareableURL;
					// "deep_link" matches none of the names in init, so the mapped Parent is "".
					// When isDeepLink is true, "Deeplink" replaces it.
					from = "deep_link";
					init();
				} else {
					// A null or empty feed shows the alert activity and closes the gallery.
					Intent intent = new Intent(MIHImageListActivity.this, MIHAlertActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	/**
	 * Method will be used to initialize the view objects.
	 */
	private void init() {
		AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
		analyticsParamModel.hashMap.put("Name", "Gallery");
		// This local shadows the field. Every branch below reassigns it, so the initial " " never
		// reaches analytics.
		String from=" ";
		// this.from is the "from" extra ("" without one), or "deep_link" on the deep link path.
		if (!this.from.isEmpty() ) {
			from = this.from;
			// Maps the caller tag to an analytics screen name, ignoring case. For example,
			// "latest" or "elheat" become the LATEST screen name, "dining" becomes "Dining", and
			// any other tag becomes "".
			if(from.equalsIgnoreCase("featured")){
				from= AnalyticsConstants.ScreenName.FEATURED.getValue();
			}else if (from.equalsIgnoreCase("latest") || from.equalsIgnoreCase("elheat")){
				from = AnalyticsConstants.ScreenName.LATEST.getValue();
			}else if(from.equalsIgnoreCase("PlayerHighlights")){
				from= AnalyticsConstants.ScreenName.ROSTER.getValue();
			}else if(from.equalsIgnoreCase("GameHighlights")){
				from= AnalyticsConstants.ScreenName.GAME.getValue();
			}else if(from.equalsIgnoreCase("MIHSTMBenefitsFragment")){
				from= AnalyticsConstants.ScreenName.MEMBERS.getValue();
			}else if(from.equalsIgnoreCase("MIHArticleActivity")){
				from= "Article";
			}
			else if(from.equalsIgnoreCase("dining")){
				from= "Dining";
			}
			else {
				from = "";
			}
		}	else {
			from = "";
		}
		// On the deep link path, Parent is forced to "Deeplink" and Link carries deepURL;
		// otherwise Link is "N/A".
		analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : from);
		analyticsParamModel.hashMap.put("Link", isDeepLink ? deepURL : "N/A");
		analyticsParamModel.title = title;
		analyticsParamModel.type = "Native";
		ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);

		pager = (ViewPager) findViewById(R.id.pager);
		textView = (TextView) findViewById(R.id.textView);
		shareTextView = (TextView) findViewById(R.id.shareTextView);
		downloadTextView = (TextView) findViewById(R.id.downloadTextView);
		numTextView = (TextView) findViewById(R.id.numTextView);
		bottomContainer = (RelativeLayout) findViewById(R.id.bottomContainer);
		progressDialog = new ProgressDialog(this);

		// The dining caller gets no share or download buttons. hideDetails repeats this check when
		// it shows the controls again.
		if(this.from != null && !TextUtils.isEmpty(this.from) && this.from.equalsIgnoreCase("dining")){
			shareTextView.setVisibility(View.GONE);
			downloadTextView.setVisibility(View.GONE);
		}

		numTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
		textView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

		View v = findViewById(R.id.view);

		// With a single image, the counter is blanked and the extra view is hidden. Any other
		// size, including 0, shows the counter with the first image as 1.
		if (stringArray.size() == 1) {
			numTextView.setText("");
			v.setVisibility(View.GONE);
		} else {
			numTextView.setText(getResources().getString(R.string.image_count_text, (1), stringArray.size()));
			v.setVisibility(View.VISIBLE);
		}


		// The adapter is attached only when there are entries, and it is given textView as well as
		// the list.
		if (stringArray != null && stringArray.size() > 0) {

			MIHImagePagerAdapter adapter = new MIHImagePagerAdapter(this, this.stringArray, textView);
			pager.setAdapter(adapter);
		}

		pager.setClipToPadding(false);
		// A 5 dp gap, converted to pixels for this device, separates neighbouring pages.
		int pageMargin = AppUtils.convertDpToPixel(5, this);
		pager.setPageMargin(pageMargin);

		closeTextView = (TextView) findViewById(R.id.closeTextView);
		closeTextView.setTypeface(TypeFaceHelper.getInstance(MIHImageListActivity.this).getStyleTypeFace("fonts/CustomFont.ttf"));
		shareTextView.setTypeface(TypeFaceHelper.getInstance(MIHImageListActivity.this).getStyleTypeFace("fonts/CustomFont.ttf"));
		downloadTextView.setTypeface(TypeFaceHelper.getInstance(MIHImageListActivity.this).getStyleTypeFace("fonts/CustomFont.ttf"));



		closeTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Share passes fileExtention as the name, so the hidden copy is named from the timestamp
		// and extension only. Download passes fileName, which also holds the uid or random part.
		shareTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Both buttons read the entry at pager.getCurrentItem(). Any exception, for
					// example from an empty list, is caught and printed, and no analytics event is
					// sent.
					downloadImage(stringArray.get(pager.getCurrentItem()).url, stringArray.get(pager.getCurrentItem()).fileExtention, false);

					AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
					analyticsParamModel.action = "Share";
					analyticsParamModel.title = stringArray.get(pager.getCurrentItem()).text;
					ModuleManager.getInstance(MIHImageListActivity.this.context).getAnalyticsManager().triggerEvent(EventCode.GALLERY_DETAIL, analyticsParamModel);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		downloadTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					downloadImage(stringArray.get(pager.getCurrentItem()).url, stringArray.get(pager.getCurrentItem()).fileName, true);

					AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
					analyticsParamModel.action = "Download";
					analyticsParamModel.title = stringArray.get(pager.getCurrentItem()).text;
					ModuleManager.getInstance(MIHImageListActivity.this.context).getAnalyticsManager().triggerEvent(EventCode.GALLERY_DETAIL, analyticsParamModel);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The page listener is added only after this block, so setCurrentItem here does not fire
		// onPageSelected. The caption and counter for the starting page are therefore set by hand.
		// selectedPosition must be below the list size, or get() throws.
		if (stringArray != null && stringArray.size() > 0) {

			pos = 0;
			textView.setText(Html.fromHtml(stringArray.get(pos).text));
			if (selectedPosition > 0) {
				pager.setCurrentItem(selectedPosition);
				PhotoModel model = stringArray.get(selectedPosition);
				textView.setText(Html.fromHtml(model.text));
				numTextView.setText(getResources().getString(R.string.image_count_text, (selectedPosition + 1), stringArray.size()));
			}
		}

		// The counter and caption are joined as the pager's content description. onPageSelected
		// refreshes it on every page change.
		AppUtils.setContentDescription(pager, numTextView.getText().toString() + " " + textView.getText().toString());

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Example: selecting position 2 of a 5-image list shows caption 2 and passes (3,
				// 5) to the counter string.
				pos = position;
				PhotoModel model = stringArray.get(position);

				textView.setText(Html.fromHtml(model.text));
				numTextView.setText(getResources().getString(R.string.image_count_text, (position + 1), stringArray.size()));

				AppUtils.setContentDescription(pager, numTextView.getText().toString() + " " + textView.getText().toString());

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// The receiver is registered only when init runs. unregisterBroadcast catches the error
		// raised when it was never registered.
		registerBroadcast();

	}

	/**
	 * Method will be used to download the image from server.
	 */

	private void downloadImage(final String url, final String name, final boolean isDownload) {
		// The dialog opens before the Glide load starts. Both the ready and the failed callbacks
		// dismiss it, but a cleared load does not.
		if (isDownload)
			progressDialog.setMessage("Downloading...");
		else
			progressDialog.setMessage("Sharing...");
		progressDialog.show();


		Glide.with(context)
				.load(url)
				.asBitmap()
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

						// Both modes save a file first, download into the public folder and share
						// into the hidden one. The share intent itself uses the bitmap, not
						// savedPath. A download that fails to save shows no toast.
						String savedPath = saveImage(bitmap, null, name, isDownload);
						if (!isDownload) {
							shareImage(MIHImageListActivity.this, title, "", shareableURL, bitmap);

						} else if (savedPath != null)
							Toast.makeText(context, "Image downloaded successfully.", Toast.LENGTH_LONG).show();
						try {
							// Any error raised by dismiss is swallowed.
							progressDialog.dismiss();
						} catch (Exception e) {

						}
					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						try {
							progressDialog.dismiss();
						} catch (Exception ex) {

						}
					}

					@Override
					public void onLoadCleared(Drawable placeholder) {

					}
				});
	}

	/**
	 * Writes the bitmap as a JPEG at quality 100, or the raw bytes when the bitmap is null. The
	 * file goes into the public or hidden folder depending on isDownload. Returns null when the
	 * folder cannot be created or the write fails; write errors are logged.
	 */
	private String saveImage(Bitmap myBitmap, byte[] myBitmapByte, String name, boolean isDownload) {

		File imagesFolder = null;
		if (isDownload) {
			imagesFolder = new File(AppConstants.gallery_path);
		} else {
			imagesFolder = new File(AppConstants.gallery_hidden_path);
		}
		String path = null;
		boolean success = true;
		// When mkdirs fails, nothing is written and null is returned.
		if (!imagesFolder.exists()) {
			success = imagesFolder.mkdirs();
		}
		if (success) {
			Calendar cal = Calendar.getInstance();
			long timeInMillis = cal.getTimeInMillis();
			// The name is prefixed with the current milliseconds, so repeated saves of one image
			// get distinct files. For example, 1000 and "x.jpeg" give "1000x.jpeg".
			File image = new File(imagesFolder, timeInMillis + name);
			path = image.getAbsolutePath();
			OutputStream fOut = null;
			try {
				if (myBitmap != null) {
					fOut = new FileOutputStream(image);
					myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					fOut.close();
				} else {
					fOut = new FileOutputStream(path);
					fOut.write(myBitmapByte);
					fOut.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// A failed write returns null, so the caller shows no toast and the file is not
				// scanned.
				path = null;
			} finally {
				if (fOut != null) {
					try {
						fOut.close();
					} catch (Exception ignored) {
					}
				}
			}
			// Only downloads are passed to the media scanner; shared copies stay in the hidden
			// folder.
			if (isDownload && path != null) {
				galleryAddPic(path);
			}
		}
		return path;
	}

	private void galleryAddPic(String path) {
		// Broadcasts a media scan for the file URI so that gallery apps can list the saved image.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(path);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	/**
	 * Builds one explicit ACTION_SEND intent for each activity that can share an image, and shows
	 * them in a single chooser. A subject that is blank or the text "null" becomes "".
	 */
	public void onShareClick(Context context, final String subject, final String title, final String description, String filePath) {
		String subject1 = (subject != null && subject.trim().length() > 0 && !subject.trim().equalsIgnoreCase("null")) ? subject : "";
		final String title1 = (title != null && title.trim().length() > 0) ? title : "";
		final String description1 = (description != null && description.trim().length() > 0) ? description : "";
		Uri uri = null;
		final String packageNames[] = new String[]{"com.google.android.gm", "com.facebook.katana", "com.skype.raider", "com.Slack", "com.google.android.apps.docs", "mail", "com.twitter.android", "com.google.android.talk", "com.google.android.apps.plus", "com.bsb.hike", "com.whatsapp", "com.android.mms"};

		try {
			File file = new File(filePath);
			// insertImage copies the file into MediaStore and returns a content URI string. If it
			// fails, uri stays null and the intents carry a null stream.
			String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), null, null);
			uri = Uri.parse(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<Intent> targets = new ArrayList<>();
		Intent intent = new Intent();
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject1);
		intent.setAction(android.content.Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
		if (!resInfos.isEmpty()) {
			for (ResolveInfo resInfo : resInfos) {

				String packageName = resInfo.activityInfo.packageName;
				Log.i("Package Name", packageName);
				// One package gets the fixed prefix before the subject; every other target gets
				// the plain subject.
				if (packageName.equals("com.google.android.gm")) {
					Intent calIntent = new Intent();
					ComponentName com = new ComponentName(packageName, resInfo.activityInfo.name);
					calIntent.setComponent(com);
					calIntent.setAction(Intent.ACTION_SEND);
					calIntent.setType("image/*");
					calIntent.putExtra(Intent.EXTRA_STREAM, uri);
					calIntent.putExtra(Intent.EXTRA_SUBJECT, "MIAMI HEAT - " + subject1);
					calIntent.setPackage(packageName);
					targets.add(calIntent);
				} else {
					Intent calIntent = new Intent();
					ComponentName com = new ComponentName(packageName, resInfo.activityInfo.name);
					calIntent.setComponent(com);
					calIntent.setAction(Intent.ACTION_SEND);
					calIntent.setType("image/*");
					calIntent.putExtra(Intent.EXTRA_STREAM, uri);
					calIntent.putExtra(Intent.EXTRA_SUBJECT, subject1);
					calIntent.setPackage(packageName);
					targets.add(calIntent);
				}
			}

			if (!targets.isEmpty()) {
				// The first target becomes the chooser's base intent and the rest go in as initial
				// intents, so each app appears once. With no targets, nothing is started.
				Intent chooser = Intent.createChooser(targets.remove(0),
						"Choose an app to share");
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets
						.toArray(new Parcelable[]{}));
				context.startActivity(chooser);
			}
		}

	}


	private void shareImage(Context context, String subject, String body, String link, Bitmap bitmap) {
		// Inserts the bitmap into MediaStore under a milliseconds title and shares the returned
		// URI with the fixed prefix plus subject. When the bitmap is null or the insert returns
		// null, no intent is started.
		final Intent intent = new Intent(android.content.Intent.ACTION_SEND);


		if (bitmap != null) {
			String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, System.currentTimeMillis() + "", null);
			if (path != null) {
				Uri screenshotUri = Uri.parse(path);
				intent.putExtra(Intent.EXTRA_SUBJECT, "MIAMI HEAT - " + subject);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				intent.setType("image/*");
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tells AppUtils the screen resumed by passing false; onPause passes true.
		new AppUtils().isFromPauseResume(this, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		new AppUtils().isFromPauseResume(this, true);
	}

	/**
	 * An inner class, not static, so the JSON constructor can read the activity's from field.
	 */
	public class PhotoModel {

		public ArrayList<String> urlArray = new ArrayList<>();
		public String url;
		public String text;
		public String fileName;
		public String fileExtention;

		public PhotoModel() {

		}

		public PhotoModel(JSONObject optJSONObject) {

			if (optJSONObject != null) {
				// optString returns "" for a missing key, so text ends up as the caption or as "".
				String caption = optJSONObject.optString("caption");
				if (caption != null)
					text = caption;
				else
					text = "";

				JSONObject image = optJSONObject.optJSONObject("image");
				// A non-blank image.url is preferred. The file name is then the uid plus the
				// extension mapped from content_type.
				if (image != null && image.optString("url") != null && image.optString("url").trim().length() > 0) {
					url = image.optString("url");
					fileName = image.optString("uid") + AppUtils.getExtensionFromMIMEType(image.optString("content_type"));
					fileExtention = AppUtils.getExtensionFromMIMEType(image.optString("content_type"));

				} else {
					// Without image.url, image_url is used with a random ".jpeg" name. For the
					// benefits caller, the "image" key replaces it.
					url = optJSONObject.optString("image_url");
					fileName = Math.random() + ".jpeg";
					fileExtention = ".jpeg";
					if(from != null && from.equalsIgnoreCase("MIHSTMBenefitsFragment")){
						url = optJSONObject.optString("image");
					}
				}

			}
		}

		public ArrayList<String> getUrlArray() {
			return urlArray;
		}

		public void setUrlArray(ArrayList<String> urlArray) {
			this.urlArray = urlArray;
		}

	}


	private void makeELHeatAPi() {
	}

	public void registerBroadcast() {
		// Each broadcast with this action toggles the controls through hideDetails.
		IntentFilter filter = new IntentFilter("com.miami.HIDE_UNHIDE_IMAGE_DETAILS");
		registerReceiver(hideUnhideDetailsBroadCast, filter);
	}

	public void unregisterBroadcast()
	{
		try {
			if(hideUnhideDetailsBroadCast != null)
				unregisterReceiver(hideUnhideDetailsBroadCast);
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterBroadcast();
	}

	public BroadcastReceiver hideUnhideDetailsBroadCast = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(context != null){
				// bottomContainer is null until init runs, so broadcasts that arrive earlier are
				// ignored.
				if(bottomContainer != null)
					hideDetails();
			}
		}
	};

	public void hideDetails() {
		// Toggles by the container's visibility. When it is GONE, everything fades in over 200 ms
		// and is made visible when the fade starts, so the fade can be seen. Otherwise everything
		// fades out and is set to GONE when the fade ends.
		if(bottomContainer != null && bottomContainer.getVisibility() == View.GONE){
			closeTextView.animate().alpha(1.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					closeTextView.setVisibility(View.VISIBLE);
				}
			});
			bottomContainer.animate().alpha(1.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationEnd(animation);
					bottomContainer.setVisibility(View.VISIBLE);
				}
			});
			shareTextView.animate().alpha(1.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationEnd(animation);
					// Even when the controls are shown again, the dining caller keeps share and
					// download hidden.
					if(from != null && !TextUtils.isEmpty(from) && from.equalsIgnoreCase("dining")){
						shareTextView.setVisibility(View.GONE);
						downloadTextView.setVisibility(View.GONE);
					} else {
						shareTextView.setVisibility(View.VISIBLE);
					}
				}
			});
			downloadTextView.animate().alpha(1.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationEnd(animation);
					if(from != null && !TextUtils.isEmpty(from) && from.equalsIgnoreCase("dining")){
						shareTextView.setVisibility(View.GONE);
						downloadTextView.setVisibility(View.GONE);
					} else {
						downloadTextView.setVisibility(View.VISIBLE);
					}
				}
			});


		} else {
			// Setting GONE only at the end of the fade lets the fade-out play before the views
			// drop out of layout.
			closeTextView.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					closeTextView.setVisibility(View.GONE);
				}
			});
			bottomContainer.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					bottomContainer.setVisibility(View.GONE);
				}
			});
			shareTextView.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					shareTextView.setVisibility(View.GONE);
				}
			});
			downloadTextView.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					downloadTextView.setVisibility(View.GONE);
				}
			});
		}
	}

}
