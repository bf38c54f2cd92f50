/*
 * Shows a list of named email contacts taken from the menu item's list text, or goes straight to
 * composing a mail when there is only one contact. onCreate loads the menu item, sets up the tab
 * bar, banner and back button, then splits the list into parallel name and email arrays. With one
 * address it closes this screen and starts an ACTION_SEND intent whose subject is the app name, "
 * App ", and the "Subject" extra or else the target title. Otherwise it adds one clickable row per
 * contact, whose id is that contact's index. Base.getMailIntentIndex picks the resolved activity
 * that handles the mail; -1 leaves the choice to the system.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.CTab;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.Tools;

import java.util.List;

public class SendEmailMenuItem extends TabBar
{
	private static final Typeface Typeface = null;
	private ImageView ivGt;
	private LinearLayout llMiddle;
	private RelativeLayout rlSubtitlay;
	private TextView tvTitle;
	private TextView tvSubtitle;
	/**
	 * bodyList holds the raw "name:email" entries; splitedlist is reused for each entry while
	 * parsing.
	 */
	private String [] splitedlist,bodyList;
	private TextView tvFSuggestions;
	private CApplicationData appData = CApplicationData.getInstance();
	/**
	 * Parallel arrays: name[i] and email[i] come from the same list entry.
	 */
	private String [] name,email;
	private String  subject; 
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		long menuItemID = getIntent().getExtras().getLong("MenuItemID");
		CGPMenuItem menuItem = GPMenuItemRow.populateObject(menuItemID);
		customTitleBackgroundImageFN = (menuItem!=null)?menuItem.customTitleBackgroundImageFN:null;
		
		TabBar.flag = false;
		super.onCreate(savedInstanceState);
		super.showHighlightedTab(tabIndex);

		CTab currTab = appData.mTabVector.elementAt(tabIndex);
		super.showBannerForThisScreen(currTab.showBanner, 0L);

		subject = getIntent().getExtras().getString("Subject");
		String previousPageTitle = getIntent().getExtras().getString("PreviousTitle");
		Button backBtn = super.showBackButton(previousPageTitle);
		// The back button only closes this screen, with the reverse slide animation.
		backBtn.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			}
		});
		
		// list entries are "name:email" separated by "|"
		this.bodyList = Tools.splitStringWithSeparator(menuItem.list.toString(),"|");		
				
		// E.g. list "Desk:d|Shop:s" gives name ["Desk","Shop"] and email ["d","s"]; only the first
		// two ":" parts of each entry are read.
		this.name = new String[this.bodyList.length];										
		this.email = new String[this.bodyList.length];								
		for(int i=0;i<this.bodyList.length;i++)
		{
			splitedlist = Tools.splitStringWithSeparator(bodyList[i],":");
			name[i] = splitedlist[0];	
			email[i] = splitedlist[1];
		}		
		
		tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText,0);
		tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);

		rlSubtitlay = (RelativeLayout)findViewById(R.id.subtitlay);
		rlSubtitlay.setGravity(Gravity.CENTER_HORIZONTAL);	

		llMiddle = (LinearLayout)findViewById(R.id.llMiddle);

		// Clears whatever the layout already holds before the contact rows are added.
		if(llMiddle.getChildCount() != 0)
		{
			llMiddle.removeAllViews();
		}
		llMiddle.setGravity(Gravity.CENTER);
		// With a single contact no list is shown: finish() closes this screen and the mail intent
		// is started from it.
		if (this.email.length == 1)
		{
			finish();
			Intent int_email = new Intent(android.content.Intent.ACTION_SEND);
			int_email.setType("text/plain");
			String to[] = {email[0]};
			int_email.putExtra(android.content.Intent.EXTRA_EMAIL, to);
			int_email.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_name) + " App " + (subject == null ? menuItem.targetTitle : subject));
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(int_email, 0x10000);
			int index=Base.getMailIntentIndex(list);
			// When a matching mail activity is found the intent is bound to it by package and
			// class name.
			if(index!=-1)
			{
				ResolveInfo ri = list.get(index);
				int_email.setClassName(ri.activityInfo.packageName,ri.activityInfo.name);				
			}
			startActivity(int_email);
			overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		}
		else
		{
			/// Here creating dynamically linearlayout ids and positioning them
			for (int i=0; i<this.email.length; i++)
			{
				LinearLayout llTextImageBackground = new LinearLayout(this);
				llTextImageBackground.setPadding(0, 5, 0, 0);
				llTextImageBackground.setGravity(Gravity.CENTER);
				// The click handler reads this id back as the index into email.
				llTextImageBackground.setId(i);
				LinearLayout llTextImage = new LinearLayout(this);
				llTextImage.setOrientation(LinearLayout.HORIZONTAL);
				llTextImage.setBackgroundResource(R.drawable.back1);
				llTextImage.setGravity(Gravity.CENTER_VERTICAL);
						tvFSuggestions = new TextView(this); 
					tvFSuggestions.setText(name[i]);
					tvFSuggestions.setPadding(15, 0, 0, 0);
					tvFSuggestions.setTypeface(Typeface,Typeface.BOLD);
					tvFSuggestions.setTextColor(Color.BLACK);
					tvFSuggestions.setTextSize(18);
					llTextImage.addView( tvFSuggestions,  new ViewGroup.LayoutParams(250, ViewGroup.LayoutParams.WRAP_CONTENT));  										
					ivGt = new ImageView(this);
					ivGt.setBackgroundResource(R.drawable.gt);						
					llTextImage.addView(ivGt); 

					llTextImageBackground.addView(llTextImage);

					llTextImageBackground.setOnClickListener(new View.OnClickListener() 
					{
						@Override
						public void onClick(View v)
						{			
							Intent int_email = new Intent(android.content.Intent.ACTION_SEND);
							int_email.setType("text/plain");
							String to[] = {email[v.getId()]};
							int_email.putExtra(android.content.Intent.EXTRA_EMAIL, to);
							// Here the subject is only the menu item's target title, unlike the
							// single-contact case.
							int_email.putExtra(android.content.Intent.EXTRA_SUBJECT,menuItem.targetTitle);
							List<ResolveInfo> list = getPackageManager().queryIntentActivities(int_email, 0x10000);
							int index=Base.getMailIntentIndex(list);
							if(index!=-1)
							{
								ResolveInfo ri = list.get(index);
								int_email.setClassName(ri.activityInfo.packageName,ri.activityInfo.name);				
							}
							startActivity(int_email);
							overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
						}
					});
					llMiddle.addView(llTextImageBackground, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		// A 100-pixel empty view gives bottom spacing after the rows.
		TextView text = new TextView(this);
		text.setHeight(100);
		llMiddle.addView(text);
	}
}
