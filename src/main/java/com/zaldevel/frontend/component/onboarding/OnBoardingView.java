/*
 * Builds a vertical layout in code, with a ViewPager filling the space above a full-width button.
 * setViewPagerAdapter supplies each model as a plain view page, keeps the button label in step
 * with the current page, and makes the button move forward one page or, on the last page, run the
 * callback.
 */
package com.zaldevel.frontend.component.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.frontend.component.onboarding.models.OnBoardingModel;

import java.util.List;

/**
 * The onboarding pager: one page per OnBoardingModel (title and description) and a button that
 * goes to the next page, or on the last page runs onDone.
 */
public class OnBoardingView extends LinearLayout {

    private final ViewPager viewPager;
    private final Button nextButton;

    public OnBoardingView(Context context) {
        this(context, null);
    }

    public OnBoardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        // A view id lets the view hierarchy save and restore the pager's state, such as its
        // current page.
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 gives the pager all the height left over once the button has
        // been measured.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        nextButton = new Button(context);
        addView(nextButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The FragmentManager is the host's; the pages are plain views, so it is not needed here. */
    public void setViewPagerAdapter(final List<OnBoardingModel> pages, FragmentManager fragmentManager, final Runnable onDone) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view that instantiateItem returned, so an identity check
                // matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                OnBoardingModel model = pages.get(position);
                LinearLayout page = new LinearLayout(container.getContext());
                page.setOrientation(VERTICAL);
                // Only "top", in any letter case, puts the text at the top; any other value, null
                // included, puts it at the bottom. Calling equalsIgnoreCase on the constant keeps
                // a null textPosition from throwing.
                page.setGravity("TOP".equalsIgnoreCase(model.textPosition) ? Gravity.TOP : Gravity.BOTTOM);
                TextView title = new TextView(container.getContext());
                title.setText(model.title);
                title.setTextSize(24);
                TextView description = new TextView(container.getContext());
                description.setText(model.description);
                page.addView(title);
                page.addView(description);
                // The adapter has to add the page to the container itself, and destroyItem removes
                // it again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButton(pages.size());
            }
        });
        // Sets the label for the first page, since no page-change event fires for the page the
        // pager starts on.
        updateButton(pages.size());
        nextButton.setOnClickListener(v -> {
            // With three pages, clicks on pages 0 and 1 move forward and a click on page 2 runs
            // onDone, or does nothing if onDone is null.
            if (viewPager.getCurrentItem() < pages.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else if (onDone != null) {
                onDone.run();
            }
        });
    }

    private void updateButton(int pageCount) {
        // With three pages, index 2 shows "DONE"; with no pages, 0 < -1 is false, so "DONE" shows
        // as well.
        nextButton.setText(viewPager.getCurrentItem() < pageCount - 1 ? "NEXT" : "DONE");
    }
}
