/*
 * Shows a fixed legal page bundled with the app in a transparent WebView that fills the middle
 * layout. Before calling the base class's onCreate, it sets pageBackgroundType to 0 and copies the
 * menu item's title background image. It then hides the tab bar and subtitle. It also adds a back
 * button that finishes the activity with a slide animation.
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
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.zaldevel.R;

public class SettingsLegal extends TabBar
{

	private CApplicationData	appData	= CApplicationData.getInstance();
	LinearLayout		llMain;
	Button				ibSettings;
	RelativeLayout		rlSubTitLay;
	LinearLayout		llMiddle, llTitle;
	TextView			tvTitle, tvContent1, tvContent2, tvContent3, tvContent11,
			tvContent12, tvCopy, tvOtherCopy, tvPortion, tvThanks;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The value is set before super.onCreate so that the base class's creation step sees page
		// background type 0.
		pageBackgroundType = 0;
		long menuItemID = getIntent().getExtras().getLong(
				"MenuItemID");
		CGPMenuItem menuItem = GPMenuItemRow.populateObject(menuItemID);
		if (menuItem != null)
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;
		super.onCreate(savedInstanceState);

		RelativeLayout absTabLayout = (RelativeLayout) (this
				.findViewById(Base.BASE_LAYOUT_ID));
		absTabLayout.setVisibility(View.GONE);

		tvTitle = this.showTitle(getString(R.string.txtLegal), false, 0);

		// The back button's label comes from the "PreviousPage" extra of the launching intent.
		String previousPageTitle = getIntent().getExtras().getString(
				"PreviousPage");
		ibSettings = this.showBackButton(previousPageTitle);
		ibSettings.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Finishing first and then overriding the transition makes the closing use the
				// slide animations.
				SettingsLegal.this.finish();
				SettingsLegal.this.overridePendingTransition(
						R.anim.slide_right1, R.anim.slide_left1);
			}
		});

		// Hide sub title layout
		rlSubTitLay = (RelativeLayout) this.findViewById(R.id.subtitlay);
		rlSubTitLay.setVisibility(View.GONE);

		// Initialise middle layout
		llMiddle = (LinearLayout) findViewById(R.id.llMiddle);

		WebView webview = new WebView(this);

		// The transparent background lets whatever llMiddle shows appear behind the page content.
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.loadUrl("file:///android_asset/XCOcopyrightPage.html");

		llMiddle.addView(webview,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));

	}

}
