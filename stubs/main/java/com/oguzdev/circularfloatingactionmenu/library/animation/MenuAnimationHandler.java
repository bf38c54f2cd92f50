// Stand-in for the circular floating action menu's MenuAnimationHandler: base of the app's opening/closing animation.
package com.oguzdev.circularfloatingactionmenu.library.animation;

import android.animation.Animator;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

public abstract class MenuAnimationHandler {

    protected enum ActionType { OPENING, CLOSING }

    protected FloatingActionMenu menu;

    public void setMenu(FloatingActionMenu menu) {
        this.menu = menu;
    }

    /** Subclasses move the items, placed at the centre, out to their places on the arc. */
    public void animateMenuOpening(Point center) {
        if (menu == null) {
            throw new NullPointerException("MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
        }
    }

    /** Subclasses move the items back to the centre; restoreSubActionViewAfterAnimation removes them. */
    public void animateMenuClosing(Point center) {
        if (menu == null) {
            throw new NullPointerException("MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
        }
    }

    /**
     * Clears the animated translation, scale and alpha. After opening the item is left at its
     * place on the arc; after closing it is taken off the screen.
     */
    protected void restoreSubActionViewAfterAnimation(FloatingActionMenu.Item subActionItem, ActionType actionType) {
        ViewGroup.LayoutParams params = subActionItem.view.getLayoutParams();
        subActionItem.view.setTranslationX(0);
        subActionItem.view.setTranslationY(0);
        subActionItem.view.setRotation(0);
        subActionItem.view.setScaleX(1);
        subActionItem.view.setScaleY(1);
        subActionItem.view.setAlpha(1);
        if (actionType == ActionType.OPENING && params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).setMargins(subActionItem.x, subActionItem.y, 0, 0);
            subActionItem.view.setLayoutParams(params);
        } else if (actionType == ActionType.CLOSING) {
            menu.removeViewFromCurrentContainer(subActionItem.view);
        }
    }

    public abstract boolean isAnimating();

    protected abstract void setAnimating(boolean animating);

    /** Put on the last animator so isAnimating covers the whole run. */
    public class LastAnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            setAnimating(true);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setAnimating(false);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            setAnimating(false);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            setAnimating(true);
        }
    }
}
