/*
 * RecyclerView holder for a dining row. The constructor finds two containers, two separators and a
 * ViewPager for featured images with its page indicator. It also finds a title, a description and
 * two button text views, caching them all for the adapter that binds each row.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.rd.PageIndicatorView;

public class MIHDinningViewHolder extends RecyclerView.ViewHolder {

	public RelativeLayout diningBottomContainer, featuredImageContainer;
	public ViewPager featuredImage;
	public TextView diningTitle, diningDescription, diningButton1, diningButton2;
	public PageIndicatorView indicatorView;
	public View seperator;
	public View rowseperator;


	/**
	 * Each lookup returns null when the layout lacks that id. Nothing is checked here, so binding
	 * code relies on the layout providing all ten views.
	 */
	public MIHDinningViewHolder(View itemView) {
		super(itemView);
		this.featuredImageContainer = itemView.findViewById(R.id.featuredImageContainer);
		this.diningBottomContainer = itemView.findViewById(R.id.diningBottomContainer);
		this.seperator = itemView.findViewById(R.id.diningSeperator);
		this.rowseperator = itemView.findViewById(R.id.rowSeperator);
		this.featuredImage = itemView.findViewById(R.id.featuredImage);
		this.diningTitle = itemView.findViewById(R.id.diningTitle);
		this.diningDescription = itemView.findViewById(R.id.diningDescription);
		this.diningButton1 = itemView.findViewById(R.id.diningButton1);
		this.diningButton2 = itemView.findViewById(R.id.diningButton2);
		this.indicatorView = itemView.findViewById(R.id.diningPageIndicatorView);
	}
}
