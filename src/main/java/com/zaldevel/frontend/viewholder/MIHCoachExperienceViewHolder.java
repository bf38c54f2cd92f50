/*
 * RecyclerView holder for one coach experience row, caching its single text view by id so an
 * adapter can set each row's text.
 */
package com.zaldevel.frontend.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;

public class MIHCoachExperienceViewHolder extends RecyclerView.ViewHolder {

	public TextView experienceRow;

	public MIHCoachExperienceViewHolder(View itemView, Context context) {
		super(itemView);
		this.experienceRow = itemView.findViewById(R.id.coach_detail_yearAndteam_textView);
	}
}
