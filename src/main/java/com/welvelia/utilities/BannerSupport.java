/*
 * Chooses which banner to show for the current program and opens whatever a tapped banner points
 * to. getBannerForCurrentScreen fills the shared CApplicationData banner list from the database
 * the first time it is needed. It filters that list by event-type flags or by distance from the
 * current position, then returns the requested banner if it is eligible, otherwise a random
 * eligible one. showClickThru opens the banner's URL, either embedded or in an external viewer, or
 * else its guide.
 */
package com.welvelia.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CBanner;
import com.welvelia.dataaccess.db.parsers.BannerDatabaseParser;
import com.welvelia.dataaccess.db.row.BannerRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;

import java.util.Random;
import java.util.Vector;

public class BannerSupport {

	/**
	 * Returns null when showBanner is false or no banner passes the filters; chosenBannerID 0
	 * means the caller has no preference.
	 */
	public CBanner getBannerForCurrentScreen(boolean showBanner,
			long chosenBannerID) {
		CBanner returnBanner = null;

		if (showBanner == true) {

			CApplicationData applicationData = CApplicationData.getInstance();

			// Queries only while the shared list is null, so later calls reuse it; the SQL keeps
			// banners of the current program that have an image and whose optional from/to dates
			// include today's local date.
			if (applicationData.m_Banner == null) {
				/***************** QUERY FROM DB ********************************/

				DictionaryEntry[][] vbanner = DatabaseHelper
						.get("SELECT * FROM CM_BANNER CB ,CM_PROGRAM_CM_BANNER CPB where CB.BannerID = CPB.BannerID and CPB.ProgramID = "
								+ applicationData
										.getProgramId()
								+ " and CB.BannerImage IS NOT NULL and (CB.EffectiveFromDate is NULL OR date(CB.EffectiveFromDate) <= date('now', 'localtime')) AND (CB.EffectiveToDate is NULL OR date(CB.EffectiveToDate) >= date('now', 'localtime'))");

				// The parser object is not kept; the code goes on by reading
				// applicationData.m_Banner again.
				new BannerDatabaseParser(vbanner);
			}

			if (applicationData.m_Banner != null
					&& applicationData.m_Banner.size() > 0) {
				// Select the one banner among multiple banners to present
				Vector<CBanner> tempBannerData = new Vector<CBanner>();

				// Its return value is not used here.
				applicationData
						.getProgramConfigDetailsForProgramId(applicationData
								.getProgramId());

				for (int i = 0; i < applicationData.m_Banner.size(); i++) {
					CBanner banner = applicationData.m_Banner.elementAt(i);
					// A zero radius means selection by event type; any event type other than the
					// three listed falls through the switch and is skipped.
					if (banner.activeZoneRadius == 0) {
						switch (banner.eventType) {
						case AppConstants.EVENTTYPE_ANYWHERE_ANYTIME: // All events
							tempBannerData.addElement(banner);
							break;
						case AppConstants.EVENTTYPE_INSIDE_EVENT_ONLY: // Inside Event Only
							if (applicationData.isEventTypeInsideEventOnlyActive) {
								tempBannerData.addElement(banner);
							}
							break;
						case AppConstants.EVENTTYPE_OUTSIDE_EVENT_ONLY: // Outside Event Only
							if (applicationData.isEventTypeOutsideEventOnlyActive) {
								tempBannerData.addElement(banner);
							}
							break;
						}
					} else {

						double distance = Tools
								.distance(banner.latitude,
										banner.longitude,
										applicationData.getLatitude(),
										applicationData.getLongitude(), 'm');
						// Distance is requested with unit 'm' and compared directly to the radius:
						// with radius 500, a distance of 320 keeps the banner and 650 drops it.
						if (distance <= banner.activeZoneRadius) {
							tempBannerData.addElement(banner);
						}
					}
				}

				// If the chosen ID is not among the eligible banners, returnBanner stays null and
				// the random pick below takes over.
				if (chosenBannerID != 0) {
					for (int bannerPtr = 0; bannerPtr < tempBannerData.size(); bannerPtr++) {
						CBanner vBanner = tempBannerData.elementAt(bannerPtr);
						if (vBanner.bannerID == chosenBannerID) {

							returnBanner = vBanner;

							break;
						}
					}
				}

				if (returnBanner == null) {
					int numOfBanners = tempBannerData.size();

					if (numOfBanners > 0) {

						Random rand = new Random();
						// nextInt(n) returns 0 to n-1, which is always a valid index here because
						// n was checked to be positive.
						int bannerNum = rand.nextInt(numOfBanners);

						returnBanner = tempBannerData.elementAt(bannerNum);

					}
				}
			}
		}

		return returnBanner;
	}

	/**
	 * Same as the three-argument form with the tab bar left visible.
	 */
	public static void showClickThru(Activity myActivity, CBanner banner) {

		showClickThru(myActivity, banner, false);

	}

	public static void showClickThru(Activity myActivity, CBanner banner,
			boolean suppressTabBar) {

		// The click-thru check comes from a BannerRow built from the banner ID, while the URL and
		// browser choice come from the CBanner passed in; if click-thru is inactive and guideID is
		// 0, nothing is started.
		BannerRow bannerRow = new BannerRow(banner.bannerID);

		// If there is not a click-thru scenario, go with the guide
		//
		if (bannerRow.isClickThruActive()) {

			// Embedded mode passes the URL to ShowWebView as the WebContent extra; otherwise an
			// ACTION_VIEW intent lets the system pick a handler.
			if (banner.useEmbeddedBrowser) {
				Intent intent = new Intent();
				intent.setClass(myActivity, ShowWebView.class);
				intent.putExtra("WebContent", banner.clickThruURL);
				myActivity.startActivity(intent);
				myActivity.overridePendingTransition(R.anim.push_up_in,
						R.anim.push_up_out);
			}

			else {
				Intent intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri
								.parse(banner.clickThruURL));

				myActivity.startActivity(intent);
			}
		} else if (bannerRow.myBanner.guideID != 0L) {

			// Start an Activity to render the Guide's content
			//
			Intent guide_intent = new Intent(myActivity, ShowGuide.class);
			guide_intent.putExtra("GuideID", bannerRow.myBanner.guideID);
			guide_intent.putExtra("SuppressTabBar", suppressTabBar);
			myActivity.startActivity(guide_intent);
			myActivity.overridePendingTransition(R.anim.slide_left,
					R.anim.slide_right);

		}
	}

}
