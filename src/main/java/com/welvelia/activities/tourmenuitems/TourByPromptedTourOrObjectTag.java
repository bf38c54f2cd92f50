/*
 * Lists the distinct tags of either tours or objects, chosen by the menu item's type, and sends a
 * tap on a tag to the matching list screen. onCreate gathers every non-null Tags value for the
 * organisation and splits them on commas. The tags are trimmed, de-duplicated and sorted into
 * recomItems. It then builds one row per tag under a search box whose text hides the rows that
 * don't match. Row i and its label are found later by the ids i and i + recomItems.length, so both
 * the touch handler and the search filter depend on recomItems keeping its order and length.
 */
package com.welvelia.activities.tourmenuitems;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class TourByPromptedTourOrObjectTag extends TabBar 
{
	CGPMenuItem menuItem;
	ImageView imgLine,ivGt;
	LinearLayout llTitle, llMiddle,llSubtitle,llMain,llSearch;
	EditText actvSearch,etSearch;
	TextView tvTitle,tvSubtitle,tvRecom;
	/**
	 * Sorted, distinct tag strings; the index of each entry is also the view id of its row.
	 */
	String[] recomItems;
	/**
	 * Index of the most recently released row, used to pick its tag for the next screen.
	 */
	int objId;
	StringBuilder recom= new StringBuilder();
	String tableName = "";
	/**
	 * Always null, and it shadows the Typeface class name, so Typeface.BOLD below reads the static
	 * constant through this field. Passing null with BOLD makes the TextView use the default bold
	 * face.
	 */
	private static final Typeface Typeface = null;
	
	private CApplicationData appData = CApplicationData.getInstance();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.showHighlightedTab(tabIndex);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		
		long menuItemID = getIntent().getExtras().getLong("MenuItemID");
		menuItem = GPMenuItemRow.populateObject(menuItemID);
		String PreviousPage = getIntent().getExtras().getString("PreviousTitle");
		Button backBtn = (Button) findViewById(R.id.backbtn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.backbtnsmall);
		backBtn.setPadding(5, 0, 0, 0);
		// Keeps the first five characters plus "..", so "Collections" shows as "Colle..".
		if(PreviousPage.length()>6){
			backBtn.setText(PreviousPage.substring(0, 5)+"..");
		}
		else{
			backBtn.setText(PreviousPage);
		}
		
		//Preparing the recommended search items from DB
		
		//if menu item type is TOUR list the tour tags from the table
		if(menuItem.type == GPMenuItemType.TOUR_BYPROMPTEDTOURTAG_GEN)
		{
			tableName = "CMMZA_TOUR";
		}
		//if menu item type is OBJECT list the object tags from the table
		else if(menuItem.type == GPMenuItemType.TOUR_BYPROMPTEDOBJECTTAG_GEN)
		{
			tableName = "CMMZA_OBJECT";
		}
		
		//extracting the tags for the recommended items
		
		String tagQry = "select Tags from "+tableName+" where Tags NOT NULL and OrganizationID="+appData.appSettings.getOrganizationID();
		DictionaryEntry[][] recomTours = DatabaseHelper.get(tagQry);
		
		if(recomTours!=null){
		//joining the retrieved tags
		for(int i=0;i<recomTours.length;i++)
		{
			// Every tag string gets a trailing comma, so rows "Art, Music" and "Music,History"
			// become "Art, Music,Music,History,".
			recom.append(recomTours[i][0].value.toString()+",");
		}

		//allocating the comma separated items to a string array
		recom.setLength(recom.length()-1);
		String[] oneTag = Tools.splitStringWithSeparator(recom.toString(), ",");
		recomItems = new String[oneTag.length];
		for(int s=0;s<oneTag.length;s++)
		{
			// Trimming removes the space after commas, so " Music" and "Music" become the same tag
			// before de-duplication.
			recomItems[s]= oneTag[s].trim();
		}
		
		// logic to remove duplicate elements from the string array 
        HashSet<String> set = new HashSet<String>();
        // The set keeps one copy of each tag, and sorting gives a stable order. The example
        // becomes [Art, History, Music]. The sort is case-sensitive, so capitalised tags come
        // before lowercase ones.
        for (int j=0;j<recomItems.length;j++) {
            set.add(recomItems[j]);
        }
        recomItems= null;
        recomItems = new String[set.size()];
        ArrayList<String> arrayList2 = new ArrayList<String>(set);
        Collections.sort(arrayList2);
        for (int j=0;j<arrayList2.size();j++)
        {
        	recomItems[j]=arrayList2.get(j).toString();
        }
		}
		else{
			// With no rows, the array is empty, so no tag rows are built and the search filter
			// loops zero times.
			recomItems = new String[0];
		}
		
		
		//------Header content----------Preparing the title
		
		tvTitle = (TextView) findViewById(R.id.maintitle); 
		// Titles over 11 characters are cut to their first 11 plus "..".
		if(menuItem.targetTitle.length()>11){
			tvTitle.setText(menuItem.targetTitle.substring(0, 11)+"..");
		}
		else{
			tvTitle.setText(menuItem.targetTitle);
		}
		tvTitle.setTextColor(Textcolor);
		tvTitle.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH-120);
		
		tvSubtitle = (TextView) findViewById(R.id.subtitle);
		tvSubtitle.setTextSize(18);
		tvSubtitle.setTextColor(Textcolor);
		tvSubtitle.setGravity(Gravity.CENTER);
		tvSubtitle.setPadding(0,10,0, 0);
		// Descriptions over 37 characters are cut to 35 plus "..", so a 36 or 37 character
		// description still shows whole.
		if(menuItem.targetDescription.length()>37){
			tvSubtitle.setText(menuItem.targetDescription.substring(0,35)+"..");
		}
		else{
			tvSubtitle.setText(menuItem.targetDescription);
		}
		
		//-----------Recommended Items List--Creating linear layout to show list
		llMain = (LinearLayout) findViewById(R.id.IntropageLayout);
		llMain.setBackgroundColor(Color.WHITE);
		llMiddle=(LinearLayout) findViewById(R.id.llMiddle);
		llMiddle.setBackgroundColor(Color.WHITE);
		//-----Creating Search Layout
		
		actvSearch = new EditText(this);
		actvSearch.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		actvSearch.setBackgroundResource(R.drawable.search_bg);
		actvSearch.setPadding(35, 2, 20, 0);
		actvSearch.setHint("Search");
		actvSearch.setMaxLines(1);
		actvSearch.setSingleLine(true);
		// The cursor stays hidden until the box is tapped, and the click listener below shows it.
		actvSearch.setCursorVisible(false);
		actvSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
		llMiddle.addView(actvSearch);
		actvSearch.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				actvSearch.setCursorVisible(true);
			}
		});
		//----------listing the recommended items
		for(int i=0;i<recomItems.length;i++)
		{
			LinearLayout llTextImage = new LinearLayout(this);
			llTextImage.setOrientation(LinearLayout.VERTICAL);
			// The row id is the tag's index. The label gets the index plus the tag count, so with
			// 3 tags the rows use ids 0–2 and the labels 3–5.
			llTextImage.setId(i);
			llTextImage.setBackgroundColor(Color.WHITE);
			TextView tv = new TextView(this);
			tv.setText(recomItems[i]);
			tv.setTextSize(20);
			tv.setId(i+recomItems.length);
			tv.setTypeface(Typeface,Typeface.BOLD);
			tv.setTextColor(Color.BLACK);
			tv.setPadding(20,5,0, 0);
			llTextImage.addView(tv,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,40));
			ImageView imgLine = new ImageView(this);
			imgLine.setBackgroundResource(R.drawable.line);
			llTextImage.addView(imgLine, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			llMiddle.addView(llTextImage);
			
			//------- traversing to the tour or object list page
			llTextImage.setOnTouchListener(new OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN) 
					{
						// Looks up the row and label by id across the whole activity rather than
						// inside v, relying on the id scheme above.
						LinearLayout LL = (LinearLayout) findViewById(v.getId());
						LL.setBackgroundColor(Color.GRAY);
						TextView tv = (TextView) findViewById(v.getId()+recomItems.length); 
						tv.setTextColor(Color.WHITE);	
					}
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						// The released row's id indexes recomItems and so gives the tag sent to
						// the next screen.
						objId = v.getId();
						
						
						//If menuitem type  is TOUR then go to tour list Activity 
						if(menuItem.type == GPMenuItemType.TOUR_BYPROMPTEDTOURTAG_GEN)
						{
						Intent intTag= new Intent(getApplicationContext(), ToursList.class);
						//putting tags as extra to next activity
						intTag.putExtra("TourTag", recomItems[objId]);
						intTag.putExtra("Title", menuItem.targetTitle);	
						startActivity(intTag);
						overridePendingTransition(R.anim.slide_left, R.anim.slide_right);	
						}
						//If menuitem type  is Object then go obj list Activity 
						else if(menuItem.type == GPMenuItemType.TOUR_BYPROMPTEDOBJECTTAG_GEN)
						{
							Intent intObj= new Intent(getApplicationContext(), ObjectListByObjectTag.class);
							//putting tags as extra to next activity
							intObj.putExtra("ObjectTag", recomItems[objId]);
							intObj.putExtra("Title", menuItem.targetTitle);	
							startActivity(intObj);
							overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
						}
						
						// The row's colours are reset after the next activity has been started, so
						// the row looks normal when the user comes back.
						LinearLayout LL = (LinearLayout) findViewById(v.getId());
						LL.setBackgroundColor(Color.WHITE);
						TextView tv = (TextView) findViewById(v.getId()+recomItems.length); 
						tv.setTextColor(Color.BLACK);
						
						
					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL) 
					{
						LinearLayout LL = (LinearLayout) findViewById(v.getId());
						LL.setBackgroundColor(Color.WHITE);
						TextView tv = (TextView) findViewById(v.getId()+recomItems.length); 
						tv.setTextColor(Color.BLACK);
						
					}
					// Consuming every event ensures this row receives the ACTION_UP or
					// ACTION_CANCEL that ends the gesture.
					return true;
				}
			});
		}
	
		// Filtering the list of recommended items on the basis of the strings entered in the search bar
		
		actvSearch.addTextChangedListener(new TextWatcher()
		{
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				// Matching is a case-insensitive substring test, so "mus" keeps "Music". Empty
				// text matches every tag and shows every row again.
				for(int i=0;i<recomItems.length;i++)//keep finding the item labels
				{
					LinearLayout llItems= (LinearLayout) findViewById(i);
					if(recomItems[i].toLowerCase().contains(s.toString().toLowerCase()))
						{
							llItems.setVisibility(LinearLayout.VISIBLE);
						}
					else{
						llItems.setVisibility(LinearLayout.GONE);
					}
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
			}

			public void afterTextChanged(Editable s)
			{
			}
					
			});
	// A 100-pixel empty view after the last row gives the list room at its end.
	TextView text = new TextView(this);
	text.setHeight(100);
	llMiddle.addView(text);	
	}/* End of onCreate */

}
