/*
 * Connects TeamActiveDetailActivity to its layout. The constructor finds four views by id and
 * stores them in the activity's fields, then routes clicks on the back, previous and next views to
 * the activity's onClick through debouncing listeners. unbind reverses this by nulling the fields
 * and removing the listeners, and it can succeed only once.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.jalvotra.insurance.R;

public class TeamActiveDetailActivity_ViewBinding implements Unbinder {
  private TeamActiveDetailActivity target;

  private View backView;
  private View previousView;
  private View nextView;

  public TeamActiveDetailActivity_ViewBinding(final TeamActiveDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // description string names the field in the error.
    target.mContentExcel = Utils.findRequiredViewAsType(source, R.id.content_excel, "field 'mContentExcel'", ExcelPanel.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMouthTv = Utils.findRequiredViewAsType(source, R.id.mouth_tv, "field 'mMouthTv'", TextView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Each click view is kept so that unbind can detach its listener later.
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_iv, "method 'onClick'");
    previousView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamActiveDetailActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentExcel = null;
    target.mTitleTv = null;
    target.mMouthTv = null;
    target.mEmptyLl = null;

    backView.setOnClickListener(null);
    backView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
