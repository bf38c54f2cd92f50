/*
 * Builds a fixed vertical list of answer rows for one question: a skip row followed by four bold,
 * black, single-line text rows, each read from string resources, with a one-pixel divider under
 * every row. The container gets id 9 and the skip row gets id 143. No other child gets an id, and
 * no click handling is set up here.
 */
package com.welvelia.activities.intropages.survey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.zaldevel.R;

public class SurveyAnswersList extends LinearLayout {
	public SurveyAnswersList(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		// The fixed id 9 lets other code find this container with findViewById.
		setId(9);

		// The skip row has no top padding, while the four answer rows below pad 5 pixels on every
		// side.
		TextView txtSkipThis = new TextView(context);
		txtSkipThis.setText(R.string.txtSkipThis);
		txtSkipThis.setTextSize(18);
		txtSkipThis.setPadding(5, 0, 5, 5);
		txtSkipThis.setMaxLines(1);
		// This is the only child given an id, so it is the only row other code can look up
		// directly by id.
		txtSkipThis.setId(143);
		txtSkipThis.setTypeface(null, Typeface.BOLD);
		txtSkipThis.setGravity(Gravity.LEFT);
		// The rows are only marked clickable, so a tap does nothing until some holder of the view
		// attaches a listener to the row.
		txtSkipThis.setClickable(true);
		txtSkipThis.setTextColor(Color.BLACK);
		addView(txtSkipThis);

		TextView tvl = new TextView(context);
		tvl.setBackgroundResource(R.drawable.bg);
		// A TextView with the bg drawable as its background serves as a divider line, spanning the
		// full parent width at exactly one pixel high. The same pattern repeats after each of the
		// four answer rows.
		addView(tvl, new LayoutParams(
			LayoutParams.FILL_PARENT, 1));

		TextView txtFirstVisit = new TextView(context);
		txtFirstVisit.setText(R.string.txtFirstVisit);
		txtFirstVisit.setTextSize(18);
		txtFirstVisit.setTextColor(Color.BLACK);
		txtFirstVisit.setPadding(5, 5, 5, 5);
		txtFirstVisit.setMaxLines(1);
		txtFirstVisit.setTypeface(null, Typeface.BOLD);
		txtFirstVisit.setClickable(true);
		txtFirstVisit.setGravity(Gravity.LEFT);
		addView(txtFirstVisit);

		TextView divider1 = new TextView(context);
		divider1.setBackgroundResource(R.drawable.bg);
		addView(divider1, new LayoutParams(
			LayoutParams.FILL_PARENT, 1));

		TextView txtAproxOneYear = new TextView(context);
		txtAproxOneYear.setText(R.string.txtAproxOneYear);
		txtAproxOneYear.setTextSize(18);
		txtAproxOneYear.setTextColor(Color.BLACK);
		txtAproxOneYear.setPadding(5, 5, 5, 5);
		txtAproxOneYear.setMaxLines(1);
		txtAproxOneYear.setTypeface(null, Typeface.BOLD);
		txtAproxOneYear.setClickable(true);
		txtAproxOneYear.setGravity(Gravity.LEFT);
		addView(txtAproxOneYear);

		TextView divider2 = new TextView(context);
		divider2.setBackgroundResource(R.drawable.bg);
		addView(divider2, new LayoutParams(
			LayoutParams.FILL_PARENT, 1));

		TextView txtTwiceYear = new TextView(context);
		txtTwiceYear.setText(R.string.txtTwiceYear);
		txtTwiceYear.setTextSize(18);
		txtTwiceYear.setTextColor(Color.BLACK);
		txtTwiceYear.setPadding(5, 5, 5, 5);
		txtTwiceYear.setMaxLines(1);
		txtTwiceYear.setTypeface(null, Typeface.BOLD);
		txtTwiceYear.setClickable(true);
		txtTwiceYear.setGravity(Gravity.LEFT);
		addView(txtTwiceYear);

		TextView divider3 = new TextView(context);
		divider3.setBackgroundResource(R.drawable.bg);
		addView(divider3, new LayoutParams(
			LayoutParams.FILL_PARENT, 1));

		TextView txtAproxThreeMonths = new TextView(context);
		txtAproxThreeMonths.setText(R.string.txtAproxThreeMonths);
		txtAproxThreeMonths.setTextSize(18);
		txtAproxThreeMonths.setTextColor(Color.BLACK);
		txtAproxThreeMonths.setPadding(5, 5, 5, 5);
		txtAproxThreeMonths.setMaxLines(1);
		txtAproxThreeMonths.setTypeface(null, Typeface.BOLD);
		txtAproxThreeMonths.setClickable(true);
		txtAproxThreeMonths.setGravity(Gravity.LEFT);
		addView(txtAproxThreeMonths);

		TextView divider4 = new TextView(context);
		divider4.setBackgroundResource(R.drawable.bg);
		addView(divider4, new LayoutParams(
			LayoutParams.FILL_PARENT, 1));
	}
}
