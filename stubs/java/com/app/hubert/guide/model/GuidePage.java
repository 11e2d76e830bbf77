/*
 * Stand-in for com.app.hubert.guide.model.GuidePage (huburt-Hu NewbieGuide), which no registry here
 * serves: one page of a guide, a layout laid over the screen. Only the members the app calls.
 */
package com.app.hubert.guide.model;

public class GuidePage {

    private int layoutRes;
    private int[] clickToDismissIds = new int[0];
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Whether a tap anywhere on the page moves on. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    /** The page's layout, and ids of views in it whose tap moves on. */
    public GuidePage setLayoutRes(int layoutRes, int... id) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = id;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
