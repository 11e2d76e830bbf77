/*
 * Shows a calendar-driven day view of client reminders and visit schedules, fetched as JSON over
 * HTTP POST using the stored token. Selecting a date or pulling to refresh calls
 * loadCalendarSchemes to mark dates that have visits, and loadSchedules to rebuild entityList
 * (reminders first, then schedules), which feeds ScheduleAdapter. When the list's layout animation
 * ends, checkFinishedSchedule runs and may play the seal animation on a schedule that was just
 * finished. A bottom sheet of seven visit types starts CreateScheduleActivity for selectedDate;
 * broadcasts and stored preferences can reopen that sheet in onResume and onShow. Row callbacks
 * open detail screens or confirm and send deletions, and the loads rely on the Gson and adapter
 * that initViews creates.
 */
package com.jalvotra.insurance.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.adapter.ScheduleAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.base.OnlyOneToastFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.CalenderSchemeBean;
import com.jalvotra.insurance.bean.ScheduleBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.ScheduleEntity;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.fragment.schedule.CreateScheduleActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleDetailsActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleEndFragment;
import com.jalvotra.insurance.fragment.schedule.ScheduleFinishActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleMessageFragment;
import com.jalvotra.insurance.fragment.schedule.ScheduleRemindDetailsFragment;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.EmptyRecyclerView;
import com.jalvotra.insurance.widget.dialog.ShareDialogFragment;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The fragment is its own click handler for the bound buttons, its own calendar date listener, the
 * adapter's row-action listener and the listener of the bottom dialog it opens.
 */
public class ScheduleFragment extends OnlyOneToastFragment implements View.OnClickListener,
    CalendarView.OnDateSelectedListener, ScheduleAdapter.OnItemActionListener,
    ShareDialogFragment.DialogListener {

  @BindView(R.id.title) TextView mTitle;

  @BindView(R.id.calendar_layout) CalendarLayout mCalendarLayout;

  @BindView(R.id.calendar_view) CalendarView mCalendarView;

  @BindView(R.id.empty_layout) RelativeLayout mEmptyLayout;

  /**
   * Bound to mEmptyLayout in initViews, so the empty layout stands in for the list when it has no
   * rows.
   */
  @BindView(R.id.schedule_recycler_view) EmptyRecyclerView mRecyclerView;

  @BindView(R.id.empty_text) TextView mEmptyText;

  @BindView(R.id.add_schedule_empty) Button mEmptyBtn;

  @BindView(R.id.refreshLayout) RefreshLayout mRefreshLayout;

  /**
   * Shown only while the selected date differs from todayDate; tapping it scrolls the calendar
   * back to the current date.
   */
  @BindView(R.id.to_day) CardView mToday;

  ScheduleAdapter adapter;

  /**
   * Replaced wholesale by the server's list on each successful marker load; it is cleared before
   * every request.
   */
  private List<CalenderSchemeBean.DataBean> schemeList = new ArrayList<>();

  /**
   * Raw reminder and schedule lists from the last schedule response; both are cleared at the start
   * of each response, before parsing.
   */
  private List<ScheduleBean.ClentRemindListBean> remindList = new ArrayList<>();

  private List<ScheduleBean.DataBean> scheduleList = new ArrayList<>();

  /**
   * Merged rows handed to the adapter: reminders as type 0, then schedules as type 1. Deletions
   * remove rows from it directly, and checkFinishedSchedule searches it by schedule id.
   */
  List<ScheduleEntity> entityList = new ArrayList<>();

  @BindView(R.id.seal_iv) ImageView mSealIv;

  /**
   * Created in initViews; loadCalendarSchemes, loadSchedules and deleteClientRemind all serialize
   * or parse with it.
   */
  private Gson json;

  /**
   * yyyy-MM-dd string of the calendar's current selection. It is null until onDateSelected first
   * runs, and it is sent both to the list request and as the "time" extra of a new schedule.
   */
  private String selectedDate;

  /**
   * Client name taken from the last broadcast. While non-empty it makes onShow (and onResume, if
   * nearCreateSchedule is set) open the create dialog prefilled with it, until clearMessageState
   * empties it.
   */
  private String messageName = "";

  /**
   * Formats the title from the default locale's short weekday plus month and day. Like dateFormat,
   * it depends on the device's default locale and time zone.
   */
  private SimpleDateFormat titleFormat = new SimpleDateFormat("EEE MM月dd日");

  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * Set in initData and again in every onResume, so a day change while the app was backgrounded
   * moves the "today" comparison in onDateSelected.
   */
  private String todayDate;

  /**
   * Registered for three actions in initData and unregistered in onDestroy.
   */
  private ScheduleReceiver receiver;

  /**
   * Set from the create-schedule broadcast, defaulting to true when the extra is absent; onResume
   * opens the dialog only if this and messageName are both set.
   */
  private boolean nearCreateSchedule = false;

  /**
   * Builds one calendar marker per date. month is 1-based, as parsed from the server date.
   * onDateSelected subtracts 1 from getMonth() to match java.util.Calendar.
   */
  private com.haibin.calendarview.Calendar createScheme(int year, int month, int day) {
    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
    calendar.setYear(year);
    calendar.setMonth(month);
    calendar.setDay(day);
    // Grey marker colour; the single empty Scheme added next gives the date a scheme entry for the
    // calendar to draw.
    calendar.setSchemeColor(0xFFcccccc);
    calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
    return calendar;
  }

  /**
   * Set after each successful list load and reset by handlePendingLoad; together with visible, it
   * makes the guide check run at most once per load and only while the fragment is shown.
   */
  private boolean dataLoaded = false;
  private boolean visible = false;

  /**
   * ButterKnife binds this to the four view ids. Every branch except to_day sends a user without a
   * token to RegisterActivity instead of acting.
   */
  @OnClick({ R.id.message, R.id.add_schedule, R.id.add_schedule_empty, R.id.to_day })
  @CheckNetwork
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.message:
        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
          activity.startActivity(new Intent(activity, RegisterActivity.class));
          return;
        }
        ((HomeFragment) getParentFragment()).startFragment(new ScheduleMessageFragment());
        break;
      case R.id.add_schedule_empty:
        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
          activity.startActivity(new Intent(activity, RegisterActivity.class));
          return;
        }
      // add_schedule_empty has no break and falls through here, so both buttons repeat the token
      // check and open the dialog with no client name and remind false.
      case R.id.add_schedule:
        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
          activity.startActivity(new Intent(activity, RegisterActivity.class));
          return;
        }
        showBottomDialog("", false);
        break;
      case R.id.to_day:
        mCalendarView.scrollToCurrent();
        break;
    }
  }

  /**
   * Replays the slide-from-right layout animation on the list after each successful load. Its end
   * callback is what triggers checkFinishedSchedule, so the seal check waits until the new rows
   * have animated in.
   */
  private void runLayoutAnimation(final RecyclerView recyclerView) {
    final Context context = recyclerView.getContext();
    android.view.animation.LayoutAnimationController controller =
        AnimationUtils.loadLayoutAnimation(context, R.anim.rv_slide_from_right);
    recyclerView.setLayoutAnimation(controller);
    recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        checkFinishedSchedule();
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    // The adapter is notified before scheduling the animation, so the animation applies to the
    // freshly bound rows.
    recyclerView.getAdapter().notifyDataSetChanged();
    recyclerView.scheduleLayoutAnimation();
  }

  /**
   * Runs for every calendar selection: it updates the today card and the title, records
   * selectedDate, closes any swiped row, and reloads both the markers and the day's list.
   * Exceptions, such as todayDate still being null, are printed and the rest is skipped.
   */
  @SuppressLint({ "SetTextI18n", "SimpleDateFormat" })
  @CheckNetwork @Override public void onDateSelected(com.haibin.calendarview.Calendar calendar,
      boolean isClick) {
    try {
      Calendar cal = Calendar.getInstance();
      // The calendar library's month is 1-based and java.util.Calendar's is 0-based, so a library
      // month of 3 becomes index 2, which formats back as "03".
      cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
      String date = dateFormat.format(cal.getTime());

      if (todayDate.equals(date)) {
        mToday.setVisibility(View.GONE);
      } else {
        mToday.setVisibility(View.VISIBLE);
        AnimationSet animSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Scales from 0 to full size with the x pivot at the parent's right edge and the y pivot
        // at the view's own bottom, while the alpha animation fades it in over the same 500 ms.
        ScaleAnimation scaleAnimation =
            new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animSet.addAnimation(alphaAnimation);
        animSet.addAnimation(scaleAnimation);
        animSet.setDuration(500);
        mToday.setAnimation(animSet);
        animSet.start();
      }
      mTitle.setText(titleFormat.format(cal.getTime()));
      selectedDate = dateFormat.format(cal.getTime());
      // Closing the swiped row first keeps an open delete or done action from staying on a row
      // that is about to be replaced.
      adapter.closeOpenedItem();
      loadCalendarSchemes(PreferenceStore.getToken());
      loadSchedules(PreferenceStore.getToken(), selectedDate);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void readArguments(Bundle bundle) {

  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_schedule;
  }

  /**
   * Wires the calendar listener, the adapter with this fragment as its item listener, and the
   * empty view.
   */
  @Override protected void initViews() {
    json = new Gson();
    mCalendarView.setOnDateSelectedListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new ScheduleAdapter(activity);
    mRecyclerView.setAdapter(adapter);
    adapter.setItemListener(this);
    mRecyclerView.setEmptyView(mEmptyLayout);
    // With a view cache size of 0, rows scrolled off screen go straight to the recycled pool,
    // which loadSchedules clears before each request.
    mRecyclerView.setItemViewCacheSize(0);
    rootView.setFocusable(true);
    // Closes the open swiped row once when a drag starts. isScrolling turns false on any other
    // state, so the next drag closes again.
    mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      boolean isScrolling = false;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isScrolling) {
          isScrolling = true;
          if (adapter != null) {
            adapter.closeOpenedItem();
          }
        } else {
          isScrolling = false;
        }
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
  }

  /**
   * Creates the ScheduleFactory used for local removals, hooks pull-to-refresh to the same two
   * loads as a date selection, registers the broadcast receiver and records todayDate. A failure
   * is printed, and the remaining steps are skipped.
   */
  @Override protected void initData() {
    try {
      scheduleFactory = new ScheduleFactory(activity);
      mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
        @Override public void onRefresh(RefreshLayout refreshLayout) {
          adapter.closeOpenedItem();
          loadCalendarSchemes(PreferenceStore.getToken());
          // Refresh reuses the current selectedDate, so a refresh before any date is selected
          // sends a null date.
          loadSchedules(PreferenceStore.getToken(), selectedDate);
        }
      });

      receiver = new ScheduleReceiver();
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.jalvotra.schedule");
      intentFilter.addAction("com.jalvotra.schedule.list");
      intentFilter.addAction("com.jalvotra.create.schedule");
      activity.registerReceiver(receiver, intentFilter);
      todayDate = dateFormat.format(new Date());
      mRefreshLayout.setEnableRefresh(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Without a token it returns early and leaves the existing markers untouched. Otherwise it posts
   * the token and, on the success code, replaces all calendar markers with one per returned date.
   */
  private void loadCalendarSchemes(final String token) {
    if (StringUtils.isEmpty(token)) {
      return;
    }
    schemeList.clear();
    OkHttpUtils.postString()
        .url(ApiUrls.baseUrl + ApiUrls.selectVisitListPath)
        .content(json.toJson(new Model.SingleToken(token)))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new StringCallback() {
          // A failed marker request is only logged; the calendar keeps its previous markers.
          @OnlyOne @Override public void onError(Call call, Exception e, int id) {
            DebugLog.debug(e.getMessage());
          }

          @Override public void onResponse(String response, int id) {
            try {
              CalenderSchemeBean calenderSchemeBean =
                  json.fromJson(response, CalenderSchemeBean.class);
              if (calenderSchemeBean.getResponseNum().equals("000000")) {
                schemeList = calenderSchemeBean.getData();
                // Keys are the Calendar's toString(), so several entries on the same day collapse
                // into one marker. The key and value come from two createScheme calls with
                // identical fields.
                Map<String, com.haibin.calendarview.Calendar> calendarMap = new HashMap<>(16);
                for (int i = 0; i < schemeList.size(); i++) {
                  String date = schemeList.get(i).getTime();
                  // Each time is expected as year-month-day split on '-'; a shorter string or a
                  // non-numeric part throws, and the catch below drops the whole batch before
                  // setSchemeDate is called.
                  String[] dates = date.split("[-]");
                  int year = Integer.parseInt(dates[0]);
                  int month = Integer.parseInt(dates[1]);
                  int day = Integer.parseInt(dates[2]);
                  calendarMap.put(createScheme(year, month, day).toString(),
                      createScheme(year, month, day));
                }
                mCalendarView.setSchemeDate(calendarMap);
              } else {
                ToastUtils.makeText(calenderSchemeBean.getResponseMsg()).show();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Loads the selected day's reminders and schedules and rebuilds entityList. Without a token it
   * ends the refresh as failed and shows an empty list. Otherwise the refresh indicator is
   * finished on every outcome: success, an error code, a network error or a parse exception.
   */
  private void loadSchedules(String token, String date) {
    // Clearing the pool discards recycled row views before the list is rebuilt.
    mRecyclerView.getRecycledViewPool().clear();
    if (StringUtils.isEmpty(token)) {
      mRefreshLayout.finishRefresh(false);
      entityList.clear();
      adapter.updateEntities(entityList, false);
      return;
    }
    OkHttpUtils.postString()
        .url(ApiUrls.baseUrl + ApiUrls.selectVisitByDatePath)
        .content(json.toJson(new Model.ScheduleList(token, date)))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            DebugLog.debug(e.getMessage());
            mRefreshLayout.finishRefresh(false);
            showOnlyOne(resources.getString(R.string.error_network_exception));
          }

          @Override public void onResponse(String response, int id) {
            try {
              // The lists are emptied and the adapter is told before parsing, so an error code or
              // an exception leaves an empty list rather than the previous day's rows.
              remindList.clear();
              scheduleList.clear();
              entityList.clear();
              adapter.notifyDataSetChanged();
              ScheduleBean scheduleBean = json.fromJson(response, ScheduleBean.class);
              // Only the 000000 branch fills the list and runs the animation; 999999 shows its
              // message through showOnlyOne, and any other code shows it as a plain toast.
              if ("000000".equals(scheduleBean.getResponseNum())) {
                if (scheduleBean.getClentRemindList() != null) {
                  remindList.addAll(scheduleBean.getClentRemindList());
                }
                if (scheduleBean.getData() != null) {
                  scheduleList.addAll(scheduleBean.getData());
                }
                int remindSize = remindList.size();
                int scheduleSize = scheduleList.size();
                DebugLog.debug("remindSize ==" + remindSize);
                DebugLog.debug("scheduleSize ==" + scheduleSize);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The three branches produce the same order as concatenating the two lists:
                // reminders first, then schedules. Reminder rows fill the schedule fields with
                // -1L, -1 and empty strings, and schedule rows use -1 as the reminder id and empty
                // reminder fields.
                if (remindSize > 0 && scheduleSize > 0) {
                  for (int i = 0; i < remindSize; i++) {
                    entityList.add(new ScheduleEntity(0, remindList.get(i).getId(),
                        remindList.get(i).getMatter(), remindList.get(i).getName(),
                        remindList.get(i).getRemindName(), remindList.get(i).getTimes(),
                        remindList.get(i).getRemindTime(), -1L, -1, "", "", "", "", "", "", "", "",
                        "", ""));
                  }
                  for (int i = 0; i < scheduleSize; i++) {
                    entityList.add(
                        new ScheduleEntity(1, -1, scheduleList.get(i).getMatter(), "", "", "", "",
                            scheduleList.get(i).getId(), scheduleList.get(i).getStatus(),
                            scheduleList.get(i).getVisitTime(), scheduleList.get(i).getVisitTepyName(),
                            scheduleList.get(i).getName(), scheduleList.get(i).getAddress(),
                            scheduleList.get(i).getUnitAddress(), scheduleList.get(i).getRemarks(),
                            scheduleList.get(i).getVisitDate(), scheduleList.get(i).getRemindTime(), scheduleList.get(i).getLatitude(), scheduleList.get(i).getLongitude()));
                  }
                } else if (remindSize > 0) {
                  for (int i = 0; i < remindSize; i++) {
                    entityList.add(new ScheduleEntity(0, remindList.get(i).getId(),
                        remindList.get(i).getMatter(), remindList.get(i).getName(),
                        remindList.get(i).getRemindName(), remindList.get(i).getTimes(),
                        remindList.get(i).getRemindTime(), -1L, -1, "", "", "", "", "", "", "", "",
                        "", ""));
                  }
                } else if (scheduleSize > 0) {
                  for (int i = 0; i < scheduleSize; i++) {

                    entityList.add(
                        new ScheduleEntity(1, -1, scheduleList.get(i).getMatter(), "", "", "", "",
                            scheduleList.get(i).getId(), scheduleList.get(i).getStatus(),
                            scheduleList.get(i).getVisitTime(), scheduleList.get(i).getVisitTepyName(),
                            scheduleList.get(i).getName(), scheduleList.get(i).getAddress(),
                            scheduleList.get(i).getUnitAddress(), scheduleList.get(i).getRemarks(),
                            scheduleList.get(i).getVisitDate(), scheduleList.get(i).getRemindTime(), scheduleList.get(i).getLatitude(), scheduleList.get(i).getLongitude()));
                  }
                }
                mRefreshLayout.finishRefresh(true);
                // Across all four cases the flag passed to updateEntities is true exactly when
                // there is at least one schedule; for example, 2 reminders and 0 schedules pass
                // false.
                if (remindSize > 0 && scheduleSize > 0) {
                  adapter.updateEntities(entityList, true);
                } else {
                  if (remindSize > 0) {
                    adapter.updateEntities(entityList, false);
                  } else if (scheduleSize > 0) {
                    adapter.updateEntities(entityList, true);
                  } else {
                    adapter.updateEntities(entityList, false);
                  }
                }
                runLayoutAnimation(mRecyclerView);

                // Marks the load as done and runs the guide check now if the fragment is already
                // shown; otherwise onShow runs it later.
                dataLoaded = true;
                handlePendingLoad();
              } else if ("999999".equals(scheduleBean.getResponseNum())) {
                mRefreshLayout.finishRefresh(false);
                showOnlyOne(scheduleBean.getResponseMsg());
              } else {
                mRefreshLayout.finishRefresh(false);
                ToastUtils.makeText("" + scheduleBean.getResponseMsg()).show();
              }
            } catch (Exception e) {
              mRefreshLayout.finishRefresh(false);
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Opens the bottom sheet of seven visit types. Each item starts CreateScheduleActivity with its
   * own label as the visit type and with the given client name and remind flag. The "BottomDialog"
   * tag is what dismissBottomDialog looks it up by.
   */
  private void showBottomDialog(final String name, final boolean remind) {
    ShareDialogFragment.with(getChildFragmentManager()).setBinder(new ShareDialogFragment.ShareDialogBinder() {
      @Override public void bindView(View root) {
        RelativeLayout rootHideDialog = (RelativeLayout) root.findViewById(R.id.hide_dialog_root);
        ImageView hideDialogButton = (ImageView) root.findViewById(R.id.hide_dialog);
        rootHideDialog.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            dismissBottomDialog();
          }
        });
        hideDialogButton.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            dismissBottomDialog();
          }
        });
        TextView item1 = (TextView) root.findViewById(R.id.item1);
        item1.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            startCreateSchedule(name, "接洽", remind);
          }
        });
        TextView item2 = (TextView) root.findViewById(R.id.item2);
        item2.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            startCreateSchedule(name, "面谈", remind);
          }
        });
        TextView item3 = (TextView) root.findViewById(R.id.item3);
        item3.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            startCreateSchedule(name, "建议书", remind);
          }
        });
        TextView item4 = (TextView) root.findViewById(R.id.item4);
        item4.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            startCreateSchedule(name, "增员", remind);
          }
        });
        TextView item5 = (TextView) root.findViewById(R.id.item5);
        item5.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            startCreateSchedule(name, "签单", remind);
          }
        });
        TextView item6 = (TextView) root.findViewById(R.id.item6);
        item6.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            startCreateSchedule(name, "保单服务", remind);
          }
        });
        TextView item7 = (TextView) root.findViewById(R.id.item7);
        item7.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            startCreateSchedule(name, "客户服务", remind);
          }
        });
      }
    })
        .setLayoutRes(R.layout.add_schedule_bottom_dialog)
        .setCancelOutside(true)
        .setTag("BottomDialog")
        .setListener(ScheduleFragment.this)
        .show();
  }

  /**
   * Passes the visit type, client name, remind flag and selectedDate as extras, then closes the
   * bottom sheet.
   */
  private void startCreateSchedule(String createName, String visitType, boolean remind) {
    Intent intent = new Intent();
    intent.putExtra("visitType", visitType);
    intent.putExtra("create_name", createName);
    intent.putExtra("remind", remind);
    intent.putExtra("time", selectedDate);
    intent.setClass(activity, CreateScheduleActivity.class);
    activity.startActivity(intent);
    dismissBottomDialog();
  }

  public static ScheduleFragment newInstance() {
    return new ScheduleFragment();
  }

  /**
   * Removes the schedule locally through ScheduleFactory, sending the current token along with the
   * entity's schedule id; failures are only printed.
   */
  private void removeScheduleEntity(ScheduleEntity entity) {
    try {
      TabScheduleEntity tabScheduleEntity = new TabScheduleEntity();
      tabScheduleEntity.setToken(PreferenceStore.getToken());
      tabScheduleEntity.setId(entity.getScheduleId());
      scheduleFactory.removeSchedule(activity, tabScheduleEntity);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts the reminder's id, widened to long, for deletion. On the success code it removes the row
   * from entityList by equality, refreshes the adapter and broadcasts "com.jalvotra.client"; other
   * codes show the server message.
   */
  private void deleteClientRemind(final ScheduleEntity entity) {
    OkHttpUtils.postString()
        .url(ApiUrls.baseUrl + ApiUrls.delByIdPath)
        .content(json.toJson(
            new Model.DelClientRemind(PreferenceStore.getToken(), (long) entity.getClientRemindId())))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new StringCallback() {
          @OnlyOne @Override public void onError(Call call, Exception e, int id) {
            DebugLog.debug(e.getMessage());
            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
          }

          @Override public void onResponse(String response, int id) {
            try {
              BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
              if ("000000".equals(baseResponse.getResponseNum())) {
                ToastUtils.makeText("删除成功").show();
                TabScheduleEntity scheduleEntity1 = new TabScheduleEntity();
                scheduleEntity1.setId(entity.getScheduleId());
                scheduleFactory.removeSchedule(activity, scheduleEntity1);
                entityList.remove(entity);
                adapter.notifyDataSetChanged();
                activity.sendBroadcast(new Intent("com.jalvotra.client"));
              } else {
                ToastUtils.makeText(baseResponse.getResponseMsg()).show();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Posts the schedule id for deletion. On the success code it mirrors deleteClientRemind's local
   * cleanup, then calls removeSchedule a second time through removeScheduleEntity, this time with
   * the token set.
   */
  private void deleteSchedule(final ScheduleEntity entity) {
    OkHttpUtils.postString()
        .url(ApiUrls.baseUrl + ApiUrls.delVisitPath)
        .content(new Gson().toJson(
            new Model.DelSchedule(PreferenceStore.getToken(), entity.getScheduleId())))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new StringCallback() {
          @OnlyOne @Override public void onError(Call call, Exception e, int id) {
            DebugLog.error(e.getMessage());
            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
          }

          @Override public void onResponse(String response, int id) {
            try {
              BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
              if ("000000".equals(baseResponse.getResponseNum())) {
                ToastUtils.makeText("删除成功").show();
                TabScheduleEntity scheduleEntity1 = new TabScheduleEntity();
                scheduleEntity1.setId(entity.getScheduleId());
                scheduleFactory.removeSchedule(activity, scheduleEntity1);
                entityList.remove(entity);
                adapter.notifyDataSetChanged();
                activity.sendBroadcast(new Intent("com.jalvotra.client"));
                removeScheduleEntity(entity);
              } else {
                ToastUtils.makeText(baseResponse.getResponseMsg()).show();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Type 0 rows open the reminder details inside the parent HomeFragment. A type 1 row with status
   * 0 opens ScheduleDetailsActivity with the row's fields as extras, and any other status opens
   * ScheduleEndFragment. Any exception, such as a failed cast of the parent, is printed and the
   * tap does nothing.
   */
  @Override public void onItemClick(View v, ScheduleEntity entity) {
    try {
      if (entity.getType() == 0) {
        assert getParentFragment() != null;
        ((HomeFragment) getParentFragment()).startFragment(
            ScheduleRemindDetailsFragment.newInstance(entity.getClientRemindId(),
                entity.getClientRemindMatter(), entity.getClientName(),
                entity.getClientRemindName(), entity.getClientRemindTimes(),
                entity.getClientRemindTime()));
      } else {
        if (entity.getStatus() == 0) {
          Intent intent = new Intent(activity, ScheduleDetailsActivity.class);
          intent.putExtra("id", entity.getScheduleId());
          intent.putExtra("name", entity.getName());
          intent.putExtra("matter", entity.getClientRemindMatter());
          intent.putExtra("type", entity.getVisitTepyName());
          intent.putExtra("visitDate", entity.getVisitDate());
          intent.putExtra("address", entity.getAddress());
          intent.putExtra("unitAddress", entity.getUnitAddress());
          intent.putExtra("remind", entity.getRemindTime());
          intent.putExtra("remark", entity.getRemarks());
          intent.putExtra("latitude", entity.getLatitude());
          intent.putExtra("longitude", entity.getLongitude());
          activity.startActivity(intent);
        } else {
          ((HomeFragment) getParentFragment()).startFragment(ScheduleEndFragment.newInstance(entity.getScheduleId()));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows a confirmation whose text depends on the row type. OK dismisses the dialog, then sends
   * the reminder or schedule deletion to match.
   */
  @Override public void onDeleteClick(View v, final ScheduleEntity entity) {

    String tint;
    if (entity.getType() == 0) {
      tint = "确定删除本条提醒吗？";
    } else {
      tint = "确定删除本条日程吗？";
    }
    new IosCenterDialogBuilder(this.activity).setSubtitle(tint)
        .setCancel("取消", new IosCenterDialogListener() {
          @Override public void onClick(IosCenterDialog dialog) {
            dialog.dismiss();
          }
        })
        .setOk("确定", new IosCenterDialogListener() {
          @Override public void onClick(IosCenterDialog dialog) {
            dialog.dismiss();
            if (entity.getType() == 0) {
              deleteClientRemind(entity);
            } else {
              deleteSchedule(entity);
            }
          }
        })
        .build()
        .show();
  }

  /**
   * Same routing as onItemClick, except that a status 0 schedule opens ScheduleFinishActivity with
   * the whole entity as the "schedule" extra. That extra requires ScheduleEntity to be
   * Serializable or Parcelable.
   */
  @Override public void onDoneClick(View v, ScheduleEntity entity) {
    try {
      if (entity.getType() == 0) {
        assert getParentFragment() != null;
        ((HomeFragment) getParentFragment()).startFragment(
            ScheduleRemindDetailsFragment.newInstance(entity.getClientRemindId(),
                entity.getClientRemindMatter(), entity.getClientName(),
                entity.getClientRemindName(), entity.getClientRemindTimes(),
                entity.getClientRemindTime()));
      } else {
        if (entity.getStatus() == 0) {
          Intent intent = new Intent(activity, ScheduleFinishActivity.class);
          intent.putExtra("schedule", entity);
          startActivity(intent);
        } else {
          ((HomeFragment) getParentFragment()).startFragment(ScheduleEndFragment.newInstance(entity.getScheduleId()));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Finds the sheet by the tag set in showBottomDialog, so it expects a bottom sheet to be
   * showing.
   */
  private void dismissBottomDialog() {
    ShareDialogFragment shareDialogFragment =
        (ShareDialogFragment) getChildFragmentManager().findFragmentByTag("BottomDialog");
    shareDialogFragment.dismiss();
  }

  /**
   * Created in initData; the delete paths use it to mirror server deletions locally.
   */
  ScheduleFactory scheduleFactory;

  /**
   * Handles the three registered actions. "schedule" scrolls the calendar only when year, month
   * and day are all present (each defaults to -1), "schedule.list" forces a pull-to-refresh that
   * reloads the current day, and "create.schedule" arms the create dialog for the next onResume.
   * Each one overwrites messageName, with null if the extra is missing.
   */
  class ScheduleReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if ("com.jalvotra.schedule".equals(action)) {
        int year = intent.getIntExtra("year", -1);
        int month = intent.getIntExtra("month", -1);
        int day = intent.getIntExtra("day", -1);
        if (year != -1 && month != -1 && day != -1) {
          mCalendarView.scrollToCalendar(year, month, day);
        }
        messageName = intent.getStringExtra("name");
      } else if ("com.jalvotra.schedule.list".equals(action)) {
        messageName = intent.getStringExtra("name");
        mRefreshLayout.autoRefresh();
      } else if ("com.jalvotra.create.schedule".equals(action)) {
        messageName = intent.getStringExtra("name");
        nearCreateSchedule = intent.getBooleanExtra("near_create_schedule", true);
      }
    }
  }

  /**
   * Unregisters the receiver registered in initData.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    activity.unregisterReceiver(receiver);
  }

  /**
   * Refreshes todayDate, then opens the create sheet from the stored message_name (with remind
   * true) and/or from messageName with nearCreateSchedule (with remind false). The state persists
   * until clearMessageState runs, so the sheet reappears on each resume until then.
   */
  @Override public void onResume() {
    super.onResume();
    try {
      todayDate = dateFormat.format(new Date());
      if (!StringUtils.isEmpty(PreferenceStore.getString("message_name", ""))) {
        showBottomDialog(PreferenceStore.getString("message_name", ""), true);
      }
      if (!StringUtils.isEmpty(messageName) && nearCreateSchedule) {
        showBottomDialog(messageName, false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Makes the calendar visible whenever the base class reports that the view is shown.
   */
  @Override public void onViewShown(Bundle savedInstanceState) {
    super.onViewShown(savedInstanceState);
    mCalendarLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Plays a stamp effect over the given row. The overlay mSealIv is placed at the row's seal
   * position, with the y value reduced by the top of the visible display frame; a row seal at y
   * 800 with a frame top of 60 puts the overlay at 740. The overlay then shrinks from 4x to 1x
   * while fading in from 0.2 alpha over 500 ms. If the row has no seal view, nothing happens.
   */
  public void startAnnimal(final View view) {
    final ImageView sealIv = (ImageView) view.findViewById(R.id.seal_iv);
    if (sealIv == null) {
      return;
    }
    Rect frame = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    int statusBarHeight = frame.top;
    int[] location = new int[2];
    sealIv.getLocationInWindow(location);
    mSealIv.setX(location[0]);
    mSealIv.setY(location[1] - statusBarHeight);
    DebugLog.debug("sealLocaion,X:" + location[0] + " y:" + location[1]);
    PropertyValuesHolder holder0 =
        PropertyValuesHolder.ofFloat("alpha", 0.2F, 1F);
    PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 4F, 1F);
    PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 4F, 1F);

    ObjectAnimator _loading =
        ObjectAnimator.ofPropertyValuesHolder(mSealIv, holder0, holder1, holder2);
    _loading.setDuration(500);
    _loading.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
    _loading.addListener(new AnimatorListenerAdapter() {

      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        mSealIv.setVisibility(View.VISIBLE);
      }

      // At the end, the overlay is hidden and the row's own seal image is replaced, so the stamp
      // appears to land on the row.
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mSealIv.setVisibility(View.GONE);
        sealIv.setImageResource(R.drawable.ic_schedule_seal);
      }
    });
    _loading.start();
  }

  /**
   * Sends the whole task to the background instead of leaving this screen, and returns true.
   */
  @Override public boolean onBackPressed() {
    activity.moveTaskToBack(true);
    return true;
  }

  /**
   * Each time the fragment is shown, it may open the create sheet (prefilled from messageName,
   * from the stored message_name, or empty once for the work_to_creates_chedule flag) and retry
   * marking the message read when message_schedule is false. It then sets visible so a finished
   * load can run the guide check.
   */
  @Override public void onShow() {
    if (!StringUtils.isEmpty(messageName)) {
      showBottomDialog(messageName, false);
    }
    if (!StringUtils.isEmpty(PreferenceStore.getString("message_name", ""))) {
      showBottomDialog(PreferenceStore.getString("message_name", ""), true);
    }
    if (!PreferenceStore.getBoolean("message_schedule", true)) {
      markMessageRead();
    }

    if (PreferenceStore.getBoolean("work_to_creates_chedule", false)) {
      // The flag is cleared before the sheet is opened, so this path shows the sheet once per time
      // the flag is set.
      PreferenceStore.setBoolean("work_to_creates_chedule", false);
      showBottomDialog("", false);
    }

    visible = true;
    handlePendingLoad();

    super.onShow();
  }

  /**
   * Runs after each list animation. A positive stored id is reset to -1 before searching, so the
   * seal plays at most once per stored id, even when no matching row is on this day.
   */
  private void checkFinishedSchedule() {
    DebugLog.debug("fragment checkFinish");
    //检测结束的日程
    final long finish = PreferenceStore.getLong("finish_schedule_id", -1);
    if (finish > 0 && entityList != null) {
      PreferenceStore.setLong("finish_schedule_id", -1);
      DebugLog.debug("fragment empty finish");
      ScheduleEntity newSchedule = null;
      for (ScheduleEntity entity : entityList) {
        if (entity.getScheduleId() == finish) {
          newSchedule = entity;
          break;
        }
      }
      if (newSchedule != null) {
        final int index = entityList.indexOf(newSchedule);

        // Scrolling first gives the row a chance to be laid out; after 300 ms the view at that
        // position is looked up, and if it is still not laid out the animation is skipped.
        mRecyclerView.getLayoutManager().scrollToPosition(index);
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            View temp = mRecyclerView.getLayoutManager().findViewByPosition(index);
            if (temp != null) {
              DebugLog.debug("fragment begin animal");
              startAnnimal(temp);
            }
          }
        }, 300);
      }
    }
  }

  /**
   * Sends status 1 for the stored message_id (-1 if none). A reply stores message_schedule true,
   * so the mark is sent once; a failed request leaves it false and is tried again on the next show.
   */
  private void markMessageRead() {
    OkHttpUtils.postString()
        .url(ApiUrls.baseUrl + ApiUrls.editClientRemindPath)
        .content(new Gson().toJson(
            new Model.EditorClientRemindStatus(PreferenceStore.getToken(),
                PreferenceStore.getLong("message_id", -1), 1)))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new StringCallback() {
          @OnlyOne @Override public void onError(Call call, Exception e, int id) {
            DebugLog.debug(e.getMessage());
            PreferenceStore.setBoolean("message_schedule", false);
          }

          @Override public void onResponse(String response, int id) {
            PreferenceStore.setBoolean("message_schedule", true);
          }
        });
  }

  private void onScheduleDataReady() {

  }

  /**
   * Shows the create-schedule guide page only for a signed-in user, passing the guide library a
   * label and a show count of 1; a tap anywhere cancels it.
   */
  private void showGuide() {
    if (StringUtils.isEmpty(PreferenceStore.getToken())) {
      return;
    }
    com.app.hubert.guide.NewbieGuide.with(this)
            .setLabel("to_create_schedule")
            .setShowCounts(1)
            .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
            .setEverywhereCancelable(true)
            .setLayoutRes(R.layout.view_guide_to_create_schedule))
            .show();
  }

  // Runs once both the schedule list has loaded and the fragment is shown.
  private void handlePendingLoad() {
    // Clearing dataLoaded first means a later onShow will not repeat the check until another load
    // succeeds. For example, 0 reminders and 0 schedules lead to showGuide.
    if (dataLoaded && visible) {
      dataLoaded = false;
      if (remindList != null && scheduleList != null && (remindList.size() > 0 || scheduleList.size() > 0)) {
        onScheduleDataReady();
      } else {
        showGuide();
      }
    }
  }

  /**
   * Empties both the in-memory and the stored client name and clears nearCreateSchedule, so
   * onResume and onShow stop reopening the create sheet.
   */
  @Override
  public void clearMessageState() {
    messageName = "";
    PreferenceStore.setString("message_name", "");
    nearCreateSchedule = false;
  }

  /**
   * While hidden, a finished load only sets dataLoaded; the guide check waits for the next onShow.
   */
  @Override
  public void onHide() {
    super.onHide();
    visible = false;
  }
}
