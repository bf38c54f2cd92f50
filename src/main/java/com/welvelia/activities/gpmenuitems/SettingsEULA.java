/*
 * Displays the program's licence text as HTML in a black WebView that fills the middle layout.
 * Before base creation it copies the menu item's title background image; afterwards it hides the
 * tab bar and subtitle and adds a back button that closes the screen. The HTML is found through a
 * chain of IDs: from the program's welcome guide, to that guide's HTML page, to the HTMLData
 * column. The HTML is then passed through Download.LoadHtmlData before being shown.
 */
package com.welvelia.activities.gpmenuitems;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;

public class SettingsEULA extends TabBar
{

	private CApplicationData	appData	= CApplicationData.getInstance();
	private DictionaryEntry[][] EULAData;
	private String HtmlData = null;

	LinearLayout		llMain;
	Button				ibSettings;
	RelativeLayout		rlSubTitLay;
	LinearLayout		llMiddle, llTitle;
	TextView			tvTitle, tvContent1, tvContent2, tvContent3, tvContent11,
			tvContent12, tvCopy, tvOtherCopy, tvPortion, tvThanks;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		long menuItemID = getIntent().getExtras().getLong(
				"MenuItemID");
		CGPMenuItem menuItem = GPMenuItemRow.populateObject(menuItemID);
		if (menuItem != null)
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
		super.onCreate(savedInstanceState);

		RelativeLayout absTabLayout = (RelativeLayout) (this
				.findViewById(Base.BASE_LAYOUT_ID));
		absTabLayout.setVisibility(View.GONE);

		tvTitle = this.showTitle(getString(R.string.txtEULA), false, 0);

		// The back button's label comes from the "PreviousPage" extra.
		String previousPageTitle = getIntent().getExtras().getString(
				"PreviousPage");
		ibSettings = this.showBackButton(previousPageTitle);
		// Calling overridePendingTransition right after finish makes the closing use the slide
		// animations instead of the default transition.
		ibSettings.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				SettingsEULA.this.finish();
				SettingsEULA.this.overridePendingTransition(
						R.anim.slide_right1, R.anim.slide_left1);
			}
		});

		// Hide sub title layout
		rlSubTitLay = (RelativeLayout) this.findViewById(R.id.subtitlay);
		rlSubTitLay.setVisibility(View.GONE);

		// Initialise middle layout
		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);
		llMiddle.setBackgroundColor(Color.BLACK);

		WebView webview = new WebView(this);
		webview.setBackgroundColor(Color.BLACK);

		// Each subselect narrows the lookup one step: ProgramID gives the welcome guide ID, which
		// gives the HTML page ID, whose HTMLData row is returned.
		EULAData = DatabaseHelper
				.get("select HTMLData from CM_HTMLPAGE where HTMLPageID = (select Htmlpageid from CM_Guide where Guideid = (select CM_PROGRAM.welcomeGuideID FROM CM_PROGRAM where ProgramID="
						+ appData.ProgramID + "))");

		
		
		// The first cell is used only when its key matches "HTMLData" without regard to case;
		// otherwise HtmlData stays null.
		if ((EULAData != null)&& (EULAData[0][0].key.equalsIgnoreCase("HTMLData")))
		{
			HtmlData = EULAData[0][0].value.toString();
			
		}

		try
		{
			
			HtmlData=Download.LoadHtmlData(HtmlData);
		} 
		catch (Exception e)
		{
			// keep the HTML as read from the database
		}

		// Using the images directory as the base URL lets relative image references in the HTML
		// load from local storage; the history URL is left empty.
		webview.loadDataWithBaseURL("file://" + FilesStorage.IMAGES_DIR, HtmlData,
				"text/html", "utf-8", "");
		llMiddle.addView(webview,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));

	}

}
