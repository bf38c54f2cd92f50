/*
 * Builds a searchable list of locations, artists or objects for the current organization, chosen
 * by the menu item's type. onCreate loads the menu item from the "MenuItemID" extra, queries the
 * matching table, and fills a title array plus an index-to-ID table in query order. It then adds
 * one row view per title, giving each row its index as id and its text view that index plus
 * TEXT_ID_OFFSET, so later lookups by index find both. Touching a row highlights it, and on
 * release opens a location map, artist detail or object detail screen. Typing in the search field
 * hides every row whose title lacks the typed text, ignoring case.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.common.GPMenuItemType;
import com.welvelia.activities.tourmenuitems.ArtistDetailView;
import com.welvelia.activities.tourmenuitems.ObjectDetailView;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Hashtable;

public class SearchXMenuItem extends TabBar
{
	private static final String TAG = SearchXMenuItem.class.getSimpleName();
	private static final Typeface Typeface = null;
	private LinearLayout llMain;
	private LinearLayout llMiddle;
	private TextView tvTitle;
	private TextView tvSubtitle;
	private EditText actvSearch;
	private int objId;
	/**
	 * Added to a row's index to form its text view's id, e.g. row 3 has layout id 3 and text id
	 * 10003, so the two stay distinct while the list has fewer than 10000 rows.
	 */
	private static final int TEXT_ID_OFFSET = 10000;
	private CApplicationData appData = CApplicationData.getInstance();
	/**
	 * Trimmed titles in query order; position i belongs to the row with id i. Stays null when the
	 * query returns no rows.
	 */
	String[] itemTitleArray = null;
	/**
	 * Holds the title of the last tapped location, set just before the location map is opened.
	 */
	public static String _title;
	/**
	 * Maps a row index, as text, to the ID from the query's first column.
	 */
	private Hashtable<String, String > titleIDHashtable;
	private CGPMenuItem menuItem = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		if (getIntent().getExtras() != null )
		{
		    long menuItemID = getIntent().getExtras().getLong("MenuItemID");
			menuItem = GPMenuItemRow.populateObject(menuItemID);
		    customTitleBackgroundImageFN = (menuItem!=null)?menuItem.customTitleBackgroundImageFN:null;
		}
		
		super.onCreate(savedInstanceState);
		super.showHighlightedTab(tabIndex);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		String previousPageTitle = getIntent().getExtras().getString("PreviousTitle");
		super.showBackButton(previousPageTitle);
		
		String columnNames ="";
		String tableName = "";
		String orderBy =null;
		

		// 24: location search, 26: artist search, 27: object search
		if ( menuItem.type == GPMenuItemType.SEARCHFORLOCATION_GEN )
		{
			// The ID column always comes first and the title second, because the loop below reads
			// column 0 as the ID and column 1 as the title.
			columnNames = "LocationID,TargetTitle";
			tableName = "CM_LOCATION";
			orderBy = "ORDER BY TargetTitle";
		}
		else if ( menuItem.type == GPMenuItemType.SEARCHFORARTIST_GEN )
		{
			columnNames = "ArtistID,ArtistName";
			tableName = "CMMZA_ARTIST";
			orderBy = "ORDER BY artistName";
		}
		else if ( menuItem.type == GPMenuItemType.SEARCHFOROBJECT_GEN )
		{
			columnNames = "ObjectID,TargetTitle";
			tableName = "CMMZA_OBJECT";
			orderBy = "ORDER BY SortBy";
		}
		
		// E.g. an artist search for organization 5 gives "select ArtistID,ArtistName from
		// CMMZA_ARTIST where OrganizationID=5 ORDER BY artistName".
		String sql = "select "+columnNames+" from "+tableName+" where OrganizationID="+appData.appSettings.getOrganizationID()+" "+orderBy;
		
			/// From sql query we calculate length of String itemTitleList

			DictionaryEntry[][] searchData=DatabaseHelper.get(sql);
			// On a null or empty result both collections stay null, so no rows are built and the
			// text filter returns at once.
			if( searchData != null  && searchData.length>0)
			{
				itemTitleArray = new String[searchData.length];
				titleIDHashtable = new Hashtable<String, String>();
				String tempTitle ="";
				for(int i=0;i<searchData.length;i++)
				{
					// Titles are trimmed before use. Each row's ID is keyed by its index, so rows
					// with the same title keep their own IDs.
					tempTitle =searchData[i][1].value.toString().trim();
					// Keyed by position rather than title, e.g. row 2 with ID 57 stores "2" ->
					// "57", so rows with equal titles still resolve to their own IDs.
					titleIDHashtable.put(String.valueOf(i), searchData[i][0].value.toString());
					itemTitleArray[i]=tempTitle;
				}
			}
			tvTitle = super.showTitle(menuItem.targetTitle, menuItem.suppressTitleSubtitleText,0);
			tvSubtitle = super.showSubtitle(menuItem.targetDescription, menuItem.suppressTitleSubtitleText);

			llMain= (LinearLayout) findViewById(R.id.IntropageLayout);
			llMain.setBackgroundColor(Color.WHITE);

			LinearLayout llMiddleNew = (LinearLayout)findViewById(R.id.llMiddleNew);
			llMiddleNew.setBackgroundColor(Color.WHITE);
			llMiddleNew.setVisibility(View.VISIBLE);

			llMiddle = (LinearLayout)findViewById(R.id.llMiddle);
			llMiddle.setBackgroundColor(Color.WHITE);

			actvSearch = new EditText(this);
			actvSearch.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
			actvSearch.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			actvSearch.setBackgroundResource(R.drawable.search_bg);

			actvSearch.setPadding(35, 2 , 20, 0);
			actvSearch.setHint(R.string.strSearch);
			actvSearch.setMaxLines(1); 
			actvSearch.setImeOptions( EditorInfo.IME_ACTION_DONE );
			actvSearch.setSingleLine(true);			

			// The cursor stays hidden until the field is tapped; the tap shows it and hides the
			// tab bar.
			actvSearch.setCursorVisible(false);
			
			llMiddleNew.addView(actvSearch);
			actvSearch.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					actvSearch.setCursorVisible(true);
					hideTabBar();
				}
			});
			int numItems = itemTitleArray!=null? itemTitleArray.length:0;
			/// Here creating dynamically linearlayout ids and positioning them
			for (int index=0;index<numItems;index++)
			{

				LinearLayout llTextImage = new LinearLayout(this);
				llTextImage.setOrientation(LinearLayout.VERTICAL);
				// The filter and the touch handler find this row again through
				// findViewById(index), so this id must equal the row's position in itemTitleArray.
				llTextImage.setId(index);
				llTextImage.setBackgroundColor(Color.WHITE);
				TextView tv = new TextView(this); 
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setSingleLine();
				tv.setText(itemTitleArray[index]);
				tv.setTextSize(18);
				tv.setId(index+ TEXT_ID_OFFSET );
				tv.setTypeface(Typeface,Typeface.BOLD);
				tv.setTextColor(Color.BLACK);
				tv.setPadding( 20, 5, 0, 0);


				llTextImage.addView( tv,  new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						40));  
				ImageView imgLine = new ImageView(this);
				imgLine.setBackgroundResource(R.drawable.line);

				llTextImage.addView(imgLine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT)); 
				llMiddle.addView(llTextImage);
				llTextImage.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						// The row's id is its index into itemTitleArray and titleIDHashtable.
						final int viewIndex = v.getId();
						if( event.getAction() == MotionEvent.ACTION_DOWN )
						{	
							// On press the keyboard is closed and the row is drawn grey with white
							// text until release or cancel.
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(actvSearch.getWindowToken(),0);
							((LinearLayout) findViewById(viewIndex)).setBackgroundColor(Color.GRAY);
							//highlight the text
							((TextView)findViewById(viewIndex+TEXT_ID_OFFSET)).setTextColor(Color.WHITE);
						}
						else if( event.getAction() == MotionEvent.ACTION_UP )
						{
							Log.e(TAG , "viewIndex:" + viewIndex + " Title array:" + titleIDHashtable.get(  String.valueOf( viewIndex )  )  );
							// The stored ID text is parsed for every type, though only the artist
							// and object branches pass it on.
							long key = Long.parseLong(   titleIDHashtable.get(  String.valueOf( viewIndex )  )     );  
							if (menuItem.type == GPMenuItemType.SEARCHFORLOCATION_GEN ){
								_title = itemTitleArray[viewIndex].toString();
								// Locations are opened by title, with 0L passed in the ID
								// position.
								LocationMap.execute( SearchXMenuItem.this, 0L, _title, menuItem.targetTitle, true);
							}
							else if ( menuItem.type == GPMenuItemType.SEARCHFORARTIST_GEN )
							{
								// The static beginTour flag is set before the artist detail screen
								// starts.
								CApplicationData.beginTour = true;
								Intent intObj = new Intent(getApplicationContext(), ArtistDetailView.class);
								intObj.putExtra("ArtistID", key);
								startActivity(intObj);
								overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
							}
							else if ( menuItem.type == GPMenuItemType.SEARCHFOROBJECT_GEN )
							{
								Intent intObj = new Intent(getApplicationContext(), ObjectDetailView.class);
								intObj.putExtra("ObjectID", key);
								startActivity(intObj);
								overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
							}
							
							((LinearLayout) findViewById(v.getId())).setBackgroundColor(Color.WHITE);
							((TextView)findViewById(v.getId()+TEXT_ID_OFFSET)).setTextColor(Color.BLACK);
						}  
						// A cancel, such as when a scrolling parent takes over the gesture,
						// restores the normal colours without opening anything.
						if( event.getAction() == MotionEvent.ACTION_CANCEL )
						{
							((LinearLayout) findViewById(viewIndex)).setBackgroundColor(Color.WHITE);
							((TextView)findViewById(viewIndex+TEXT_ID_OFFSET)).setTextColor(Color.BLACK);
						}  
						// Returning true consumes the press, which is what lets this row receive
						// the later up or cancel events.
						return true;
					}

				});
			}

			/// Typing the text filters the list
			actvSearch.addTextChangedListener(new TextWatcher() {			

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					// Nothing to filter when the query returned no rows.
					if (itemTitleArray == null)
					{
						return;
					}
					for (int i = 0; i < itemTitleArray.length; i++) 
					{
						LinearLayout llItems =(LinearLayout) findViewById(i);					
						// Matching is a case-insensitive substring test, e.g. "mo" keeps "Monet";
						// empty text matches every title, so clearing the field shows all rows
						// again.
						if (! itemTitleArray[i].toLowerCase().contains(s.toString().toLowerCase()))
						{
							llItems.setVisibility(View.GONE);
						}
						else
						{
							llItems.setVisibility(View.VISIBLE);
						}
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});		


			// A 100-pixel empty view is added after the last row as bottom spacing.
			TextView text = new TextView(this);
			text.setHeight(100);
			llMiddle.addView(text);
			// Keeps the soft keyboard hidden when the screen opens.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	

	}

}
