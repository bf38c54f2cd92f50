/*
 * Replaces a circular floating action menu's opening and closing motion with a staggered animation
 * of its sub-buttons. Opening hides every item, then starts one animator per item that moves it
 * from the center to its place while scaling and fading it in, each item a fixed lag after the
 * previous one. Closing runs the reverse movement with a shorter, descending stagger. Each
 * per-item animator carries a listener that blocks clicks on the main activity's layout and menu
 * image while running and restores the item's view when it ends. One animator per run also gets a
 * LastAnimationListener.
 */
package com.zaldevel.frontend.uithirdparty;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.zaldevel.frontend.activities.MIHMainActivity;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.animation.MenuAnimationHandler;

public class NavigationAnimationHandler extends MenuAnimationHandler {
    /**
     * Value reported by isAnimating; the constructor clears it and each opening or closing sets it
     * true.
     */
    private boolean animating;
    /**
     * Length in milliseconds of each item's animation.
     */
    protected static final int DURATION = 175;
    /**
     * Milliseconds between successive items starting to open; with four items the last starts at 3
     * * 35 = 105 ms and ends near 105 + 175 = 280 ms.
     */
    protected static final int LAG_BETWEEN_ITEMS = 35;

    public NavigationAnimationHandler() {
        setAnimating(false);
    }

    /*
    * Expands the main menu button into its sub-buttons, moving each one out from the given
    * center point and fading and scaling it in, one after another.
    * */
    @Override
    public void animateMenuOpening(Point center) {
        super.animateMenuOpening(center);
        setAnimating(true);

        // Posting with no delay runs the item setup and animators on a later pass of this thread's
        // message queue instead of inline.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                Animator lastAnimator = null;
        for (int i = 0; i < menu.getSubActionItems().size(); i++) {

            //Make menu elements invisible.
            menu.getSubActionItems().get(i).view.setScaleX(0f);
            // Zero scale and alpha are the starting values the animator grows from, and GONE keeps
            // the item from showing at its final spot before its turn.
            menu.getSubActionItems().get(i).view.setScaleY(0f);
            menu.getSubActionItems().get(i).view.setAlpha(0f);
            menu.getSubActionItems().get(i).view.setVisibility(View.GONE);

            // Each item becomes visible after LAG_BETWEEN_ITEMS * i, the same delay its animator
            // is given below, so it appears just as it starts to move.
            Handler handler = new Handler();
            final int index = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu.getSubActionItems().get(index).view.setVisibility(View.VISIBLE);
                }
            }, LAG_BETWEEN_ITEMS * i);

            // The translation is the offset from the center to the item's center; for x = 300,
            // width = 40 and center.x = 200 it is 300 - 200 + 20 = 120, with width / 2 done in
            // integer division.
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, menu.getSubActionItems().get(i).x - center.x + menu.getSubActionItems().get(i).width / 2);
            PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, menu.getSubActionItems().get(i).y - center.y + menu.getSubActionItems().get(i).height / 2);
            PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat(View.ALPHA, 0);
            // The item ends at full size and full opacity.
            PropertyValuesHolder p4 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1);
            PropertyValuesHolder p5 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1);
            PropertyValuesHolder p6 = PropertyValuesHolder.ofFloat(View.ALPHA, 1);

            ObjectAnimator animX = ObjectAnimator.ofPropertyValuesHolder(menu.getSubActionItems().get(i).view, p1, p2, p3, p4, p5, p6);
            animX.setDuration(DURATION);
            // Overshoot carries each item slightly past its place before it settles back.
            animX.setInterpolator(new OvershootInterpolator());
            animX.addListener(new SubActionItemAnimationListener(menu.getSubActionItems().get(i), ActionType.OPENING));

            // Only the last item's animator receives the LastAnimationListener.
            if (i == menu.getSubActionItems().size() - 1)
                lastAnimator = animX;

            animX.setStartDelay(i * LAG_BETWEEN_ITEMS);
            animX.start();
        }
        // The last animator is still null when the menu has no sub-items, so no listener is added.
        if (lastAnimator != null) {
            lastAnimator.addListener(new LastAnimationListener());
        }
                                }
                            }, 0);//Time = 0 seconds, no delay time is required.
    }

    /*
    * Collapses the sub-buttons back into the main menu button, moving each one back toward the
    * given center point and fading and scaling it out.
    * */
    @Override
    public void animateMenuClosing(Point center) {
        super.animateMenuOpening(center);
        setAnimating(true);
        Animator lastAnimator = null;

        for (int i = 0; i < menu.getSubActionItems().size(); i++) {
            // Negating the opening offsets moves each item back toward the center.
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(menu.getSubActionItems().get(i).x - center.x + menu.getSubActionItems().get(i).width / 2));
            PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(menu.getSubActionItems().get(i).y - center.y + menu.getSubActionItems().get(i).height / 2));
            PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat(View.ALPHA, -720);
            PropertyValuesHolder p4 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0);
            PropertyValuesHolder p5 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0);
            PropertyValuesHolder p6 = PropertyValuesHolder.ofFloat(View.ALPHA, 0);

            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(menu.getSubActionItems().get(i).view, p1, p2, p3, p4, p5, p6);
            anim.setDuration(DURATION);
            // Eased motion with no overshoot, so items don't pass the center.
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addListener(new SubActionItemAnimationListener(menu.getSubActionItems().get(i), ActionType.CLOSING));

            // Start delays fall as the index rises, so item 0 starts last and finishes last; with
            // four items it waits 40 ms and item 3 waits 10 ms.
            if (i == 0)
                lastAnimator = anim;

            // Closing staggers by 10 ms per step, which is shorter than the opening lag.
            anim.setStartDelay((menu.getSubActionItems().size() - i) * 10);
            anim.start();
        }
        if (lastAnimator != null) {
            lastAnimator.addListener(new LastAnimationListener());
        }
    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void setAnimating(boolean b) {
        animating = b;
    }

    /**
     * One instance is attached to each item's animator and tied to that item and to whether the
     * menu is opening or closing.
     */
    protected class SubActionItemAnimationListener implements Animator.AnimatorListener {

        private MenuAnimationHandler.ActionType actionType;
        private FloatingActionMenu.Item subActionItem;

        public SubActionItemAnimationListener(FloatingActionMenu.Item subActionItem, MenuAnimationHandler.ActionType actionType) {
            this.subActionItem = subActionItem;
            this.actionType = actionType;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            //Block clicks on the main layout and the menu button while the animation runs.
            MIHMainActivity.defaultLayout.setClickable(false);
            MIHMainActivity.navigationMenuImageView.setClickable(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The superclass helper resets the item's view according to the action type, and then
            // clicks are allowed again.
            restoreSubActionViewAfterAnimation(subActionItem, actionType);
            MIHMainActivity.defaultLayout.setClickable(true);
            MIHMainActivity.navigationMenuImageView.setClickable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled animation resets the item's view the same way a finished one does.
            restoreSubActionViewAfterAnimation(subActionItem, actionType);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
