/*
 * Shows today's unfinished schedules and today's open reminds as two lists that can be collapsed
 * and expanded. When the fragment becomes visible with a token, it posts two JSON requests;
 * TodayScheduleCallback and TodayRemindCallback fill the package-visible lists and call back into
 * filterUnfinishedSchedules, removeFollowedReminds and initJoinPoints, which redraw the rows and
 * reset the alarms. Each row view carries its bean as a tag, and one listener instance per row
 * type reads that tag. Following up a remind posts a new schedule; on success an icon flies from
 * the remind row to the schedule area, after which the schedules are reloaded and the remind is
 * marked done. EventBus registration spans onViewCreated to onDestroyView.
 */
package com.jalvotra.insurance.fragment.work;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.base.OnlyOneToastFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.ScheduleBean;
import com.jalvotra.insurance.bean.TodayRemindBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.event.BlankEntry;
import com.jalvotra.insurance.event.BlankItem;
import com.jalvotra.insurance.event.BlankRecord;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkScheduleFragment extends OnlyOneToastFragment {
    /**
     * This Gson is shared with TodayScheduleCallback and TodayRemindCallback, which parse their
     * replies through it.
     */
    Gson jsonUtils = new Gson();
    @BindView(R.id.schedule_title_tv)
    TextView mScheduleTitleTv;
    @BindView(R.id.extend_schedule_tv)
    TextView mExtendScheduleTv;
    @BindView(R.id.schedule_count_tv)
    TextView mScheduleCountTv;
    @BindView(R.id.create_schedule_tv)
    TextView mCreateScheduleTv;
    @BindView(R.id.schedule_rl)
    RelativeLayout mScheduleRl;
    @BindView(R.id.schedule_fl)
    FrameLayout mScheduleFl;

    @BindView(R.id.schedule_ll)
    LinearLayout mScheduleLl;
    @BindView(R.id.schedule_empty_ll)
    LinearLayout mScheduleEmptyLl;
    @BindView(R.id.remind_title_tv)
    TextView mRemindTitleTv;
    @BindView(R.id.extend_remind_tv)
    TextView mExtendRemindTv;
    @BindView(R.id.remind_count_tv)
    TextView mRemindCountTv;
    @BindView(R.id.remind_ll)
    LinearLayout mRemindLl;
    @BindView(R.id.remind_empty_ll)
    LinearLayout mRemindEmptyLl;
    private ScheduleFactory scheduleFactory;
    /**
     * Formats the request date for the schedule request and parses each remind's times field.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Package-visible because FollowUpScheduleCallback also uses it. Here it formats the new
     * schedule's times and parses each schedule's remindDate, so both strings must match
     * "yyyy-MM-dd HH:mm".
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * While a flag is false, its section shows at most two rows; toggling a flag changes only that
     * section's label and redraw.
     */
    private boolean scheduleExpanded = false;
    private boolean remindExpanded = false;
    /**
     * scheduleList is the displayed subset of scheduleDataList: every item whose status is not 1.
     * scheduleDataList keeps everything the server returned and is the source for alarms.
     */
    List<ScheduleBean.DataBean> scheduleList = new ArrayList<>();
    List<ScheduleBean.DataBean> scheduleDataList = new ArrayList<>();
    List<TodayRemindBean> remindList = new ArrayList<>();
    /**
     * A trailing view added after the schedule rows when exactly one row shows or the section is
     * expanded. Tapping it posts Counter(4), the same event as the create button.
     */
    private View singleScheduleView;
    /**
     * Row views are reused by position across redraws. The lists only grow, and each redraw first
     * calls removeAllViews, so a reused view has no parent when it is added again and addView does
     * not throw.
     */
    private List<View> scheduleViews = new ArrayList<>();
    private List<View> remindViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_schedule;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        scheduleFactory = new ScheduleFactory(activity);
        // Inflated without a parent, so it can be moved in and out of mScheduleLl on each redraw.
        singleScheduleView = LayoutInflater.from(activity).inflate(R.layout.inc_work_schedule_signle, null);
        singleScheduleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new Counter(4));
            }
        });
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The stored token decides the path: with a token both lists reload from the server;
        // without one they are emptied locally and no request is sent.
        boolean hasToken = !StringUtils.isEmpty(PreferenceStore.getToken());
        if (hasToken) {
            reloadData();
        } else {
            resetLists();
        }
    }

    @OnClick({R.id.extend_schedule_tv, R.id.extend_remind_tv, R.id.create_schedule_tv})
    @CheckNetwork
    public void onClick(View view) {
        // The switch covers exactly the three ids bound in @OnClick.
        switch (view.getId()) {
            case R.id.create_schedule_tv:
                // Without a token the user is sent to RegisterActivity; with one, Counter(4) is
                // posted, as singleScheduleView does.
                if (StringUtils.isEmpty(PreferenceStore.getToken())) {
                    startActivity(new Intent(activity, RegisterActivity.class));
                } else {
                    EventBus.getDefault().post(new Counter(4));
                }
                break;
            case R.id.extend_schedule_tv:
                this.toggleScheduleExpanded();
                break;
            case R.id.extend_remind_tv:
                this.toggleRemindExpanded();
                break;
            default:
                break;
        }
    }

    private void resetLists() {
        scheduleList.clear();
        scheduleDataList.clear();
        remindList.clear();
        // With scheduleDataList empty, filterUnfinishedSchedules adds nothing and redraws, which
        // shows the empty placeholder. refreshRemindList does the same for reminds.
        filterUnfinishedSchedules();
        refreshRemindList();
    }

    private void reloadData() {
        // The two requests are independent and their replies may arrive in either order; each
        // redraws only its own section.
        loadSchedules();
        loadReminds();
    }

    private void toggleScheduleExpanded() {
        this.scheduleExpanded = !this.scheduleExpanded;
        // The label switches between its two texts to match the new state before the section is
        // redrawn.
        mExtendScheduleTv.setText(this.scheduleExpanded ? "收起" : "展开");
        refreshScheduleList();
    }

    private void toggleRemindExpanded() {
        this.remindExpanded = !this.remindExpanded;
        mExtendRemindTv.setText(this.remindExpanded ? "收起" : "展开");
        refreshRemindList();
    }

    private void refreshScheduleList() {
        // The count shows every item even when collapsed; for example, 5 schedules collapsed show
        // "(5)" above 2 rows.
        mScheduleCountTv.setText(String.format("(%d)", scheduleList.size()));
        mScheduleLl.removeAllViews();
        int scheduleSize = scheduleList.size();
        if (scheduleSize <= 0) {
            mScheduleLl.setVisibility(View.GONE);
            mScheduleEmptyLl.setVisibility(View.VISIBLE);
        } else {
            mScheduleLl.setVisibility(View.VISIBLE);
            mScheduleEmptyLl.setVisibility(View.GONE);
            // All rows show when the section is expanded or holds at most 2 items; otherwise only
            // the first 2 show. The trailing view follows when exactly one row shows or the
            // section is expanded. So size 1 gives one row plus the trailing view, size 2
            // collapsed gives 2 rows only, and size 5 expanded gives 5 rows plus the trailing
            // view.
            if (scheduleExpanded || scheduleSize <= 2) {
                for (int i = 0; i < scheduleSize; i++) {
                    View scheduleView;
                    if (i < scheduleViews.size()) {
                        scheduleView = scheduleViews.get(i);
                    } else {
                        scheduleView = LayoutInflater.from(activity).inflate(R.layout.inc_work_schedule, null);
                        scheduleViews.add(scheduleView);
                    }
                    mScheduleLl.addView(scheduleView);
                    // Rebinding on every redraw overwrites the reused view's tag and text with the
                    // bean now at that position.
                    bindScheduleItem(scheduleView, scheduleList.get(i));
                }
                if (scheduleSize == 1 || scheduleExpanded) {
                    mScheduleLl.addView(singleScheduleView);
                }
            } else {
                for (int i = 0; i < 2; i++) {
                    View scheduleView;
                    if (i < scheduleViews.size()) {
                        scheduleView = scheduleViews.get(i);
                    } else {
                        scheduleView = LayoutInflater.from(activity).inflate(R.layout.inc_work_schedule, null);
                        scheduleViews.add(scheduleView);
                    }
                    mScheduleLl.addView(scheduleView);
                    bindScheduleItem(scheduleView, scheduleList.get(i));
                }
            }
        }
    }

    private void refreshRemindList() {
        mRemindLl.removeAllViews();
        mRemindCountTv.setText(String.format("(%d)", remindList.size()));
        int remindSize = remindList.size();
        if (remindSize <= 0) {
            mRemindLl.setVisibility(View.GONE);
            mRemindEmptyLl.setVisibility(View.VISIBLE);
        } else {
            mRemindLl.setVisibility(View.VISIBLE);
            mRemindEmptyLl.setVisibility(View.GONE);
            // Same rule as the schedule section: all rows when expanded or at most 2 items,
            // otherwise the first 2. The remind section has no trailing view.
            if (remindExpanded || remindSize <= 2) {
                for (int i = 0; i < remindSize; i++) {
                    View remindView;
                    if (i < remindViews.size()) {
                        remindView = remindViews.get(i);
                    } else {
                        remindView = LayoutInflater.from(activity).inflate(R.layout.inc_work_remind, null);
                        remindViews.add(remindView);
                    }
                    mRemindLl.addView(remindView);
                    bindRemindItem(remindView, remindList.get(i));
                }
            } else {
                for (int i = 0; i < 2; i++) {
                    View remindView;
                    if (i < remindViews.size()) {
                        remindView = remindViews.get(i);
                    } else {
                        remindView = LayoutInflater.from(activity).inflate(R.layout.inc_work_remind, null);
                        remindViews.add(remindView);
                    }
                    mRemindLl.addView(remindView);
                    bindRemindItem(remindView, remindList.get(i));
                }
            }
        }
    }

    private void loadSchedules() {
        // Today's date is formatted as yyyy-MM-dd in the device's default time zone and sent with
        // the token.
        String today = dateFormat.format(new Date());
        String token = PreferenceStore.getToken();
        // Each call gets a new TodayScheduleCallback, which rebuilds the lists and the alarms when
        // the reply arrives.
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.selectVisitByDatePath)
                .content(jsonUtils.toJson(new Model.ScheduleList(token, today)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new TodayScheduleCallback(this));
    }

    private void loadReminds() {
        String token = PreferenceStore.getToken();
        // Sends only the token; TodayRemindCallback replaces remindList when the reply comes back.
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.selectHomeRemindTodayPath)
                .content(jsonUtils.toJson(new Model.SingleToken(token)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new TodayRemindCallback(this));
    }

    /**
     * This method only appends, so every caller must clear scheduleList first. Items with status 1
     * are skipped, and the section is redrawn at the end.
     */
    final void filterUnfinishedSchedules() {
        for (ScheduleBean.DataBean item : scheduleDataList) {
            if (1 != item.getStatus()) {
                scheduleList.add(item);
            }
        }
        refreshScheduleList();
    }

    final void removeFollowedReminds() {
        // Builds a filtered copy and then swaps the contents in place. Removing items during the
        // for-each loop would throw ConcurrentModificationException, and the in-place swap keeps
        // the same list object that the callbacks fill.
        List<TodayRemindBean> tempRemindList = new ArrayList<>();
        for (TodayRemindBean item : remindList) {
            if (!"1".equals(item.getIsFollow())) {
                tempRemindList.add(item);
            }
        }
        remindList.clear();
        remindList.addAll(tempRemindList);
        refreshRemindList();
    }

    /**
     * Cancels every alarm first, so alarms for schedules that have since changed or gone do not
     * remain. It then adds one alarm per schedule with a non-empty remindDate. An item whose
     * remindDate fails to parse is skipped, and the rest are still added.
     */
    final void initJoinPoints() {
        try {
            scheduleFactory.cancelAllAlarms(activity);
            for (ScheduleBean.DataBean bean : scheduleDataList) {
                if (!StringUtils.isEmpty(bean.getRemindDate())) {
                    TabScheduleEntity scheduleEntity = new TabScheduleEntity();
                    scheduleEntity.setId(bean.getId());
                    scheduleEntity.setToken(PreferenceStore.getToken());
                    scheduleEntity.setTitle(resources.getString(R.string.schedule_notification_title));
                    // The summary is built as visit time, type name and client name, separated by
                    // two spaces.
                    scheduleEntity.setSummary(bean.getVisitTime() + "  " + bean.getVisitTepyName() + "  " + bean.getName());
                    try {
                        Date date = dateTimeFormat.parse(bean.getRemindDate());
                        scheduleEntity.setBeginTime(date.getTime());
                        scheduleFactory.addSchedule(activity, scheduleEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindScheduleItem(View itemView, ScheduleBean.DataBean bean) {
        try {
            TextView titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            TextView timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            ImageView finishIv = (ImageView) itemView.findViewById(R.id.finish_iv);
            // The tags tell the shared listeners which bean a tap belongs to. Because views are
            // reused, each redraw replaces the tag.
            itemView.setTag(bean);
            itemView.setOnClickListener(itemClickListener);
            finishIv.setTag(bean);
            finishIv.setOnClickListener(finishClickListener);
            titleTv.setText(bean.getVisitTepyName() + "  " + bean.getName());
            timeTv.setText(bean.getVisitTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRemindItem(View itemView, TodayRemindBean bean) {
        try {
            TextView nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            TextView typeTv = (TextView) itemView.findViewById(R.id.type_tv);
            TextView timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            TextView detailTv = (TextView) itemView.findViewById(R.id.detail_tv);
            TextView createTv = (TextView) itemView.findViewById(R.id.follow_up_tv);
            createTv.setTag(bean);
            // One FollowUpClickListener serves every remind row; it reads the bean back from this
            // tag.
            createTv.setOnClickListener(followUpClickListener);
            nameTv.setText(bean.getName());
            typeTv.setText(bean.getMatter());
            detailTv.setText(bean.getRemindName());
            String dayText = "";
            if (!StringUtils.isEmpty(bean.getTimes())) {
                // A times value that fails to parse jumps to the catch before setText runs, so a
                // reused row keeps its previous time text.
                Date date = dateFormat.parse(bean.getTimes());
                String diffTime = bean.getDifTime();
                // A difTime of "0" shows the date with the today suffix; any other value shows it
                // with that number of days.
                if ("0".equals(diffTime)) {
                    dayText = chineseDateFormat.format(date) + "  今天";
                } else {
                    dayText = chineseDateFormat.format(date) + "  距今" + diffTime + "天";
                }
            }
            timeTv.setText(dayText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleChange(BlankItem event) {
        if (!StringUtils.isEmpty(PreferenceStore.getToken())) {
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omLogout(BlankEntry event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omLogin(BlankRecord event) {

    }

    /**
     * Each listener is created once per fragment and shared by all rows of its kind, since the
     * bean comes from the view's tag.
     */
    private View.OnClickListener finishClickListener = new FinishIconClickListener(this);
    private View.OnClickListener itemClickListener = new ScheduleRowClickListener(this);

    private View.OnClickListener followUpClickListener = new FollowUpClickListener(this);

    final void createScheduleFromRemind(final TodayRemindBean bean, final View view) {
        // Builds the next whole hour. At 14:37:12, zeroing the minutes, seconds and milliseconds
        // gives 14:00:00, and adding one hour gives 15:00. After 23:00 the add rolls over into the
        // next day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        Gson parser = new Gson();
        // The same formatted time is sent in both time fields; the remaining fields are fixed
        // strings plus the remind's name.
        String json = parser.toJson(new Model.CreateScheduleModel(PreferenceStore.getToken(), bean.getName(), "客户服务", dateTimeFormat.format(calendar.getTime()), "", "日程开始时", dateTimeFormat.format(calendar.getTime())));
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.addVisitPath)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new FollowUpScheduleCallback(this, bean, view, calendar));
    }

    // 供 FollowUpScheduleCallback 调用私有的动画方法
    static void animateRemindToSchedule(WorkScheduleFragment fragment, TodayRemindBean bean, View view) {
        fragment.animateRemindToSchedule(bean, view);
    }

    /**
     * A buffer reused on every animation frame: getPosTan fills it, and the values are read
     * straight away.
     */
    float[] tempPosition = new float[2];

    private void animateRemindToSchedule(final TodayRemindBean bean, final View remindView) {
        final ImageView animatedView = new ImageView(activity);
        animatedView.setImageResource(R.drawable.ic_work_remind);
        // The icon is 100×100 pixels and stays hidden until the animator's start callback runs.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
        animatedView.setVisibility(View.GONE);
        mScheduleRl.addView(animatedView, layoutParams);
        int[] root = new int[2];
        // All three positions are window coordinates, and subtracting root makes them relative to
        // mScheduleRl, where the icon sits at the top-left. With root (0,200) and a 200×80 remind
        // view at (40,900), startX = 40-0-100 = -60 and startY = 900-200-40 = 660.
        mScheduleRl.getLocationInWindow(root);
        int[] start = new int[2];
        remindView.getLocationInWindow(start);
        int[] end = new int[2];
        mScheduleFl.getLocationInWindow(end);
        float startX = start[0] - root[0] - remindView.getWidth() / 2;
        float startY = start[1] - root[1] - remindView.getHeight() / 2;
        // The end point is the horizontal centre of mScheduleFl, shifted left by 100, and its
        // bottom edge, raised by 110. The widths and heights are halved with integer division.
        float endX = end[0] - root[0] + mScheduleFl.getWidth() / 2 - 100;
        float endY = end[1] - root[1] + mScheduleFl.getHeight() - 110;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the middle x and at the start y, so the icon first moves
        // sideways and then curves toward the end point.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        // Animates the distance travelled along the curve, from 0 to its length; getPosTan turns
        // each distance into a point.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();

                //获取当前点坐标存入tempPosition
                pathMeasure.getPosTan(value, tempPosition, null);
                //为运动的View设置坐标（tempPosition[0],tempPosition[1]）
                animatedView.setTranslationX(tempPosition[0]);
                animatedView.setTranslationY(tempPosition[1]);

            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animatedView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On end, the icon is removed, and the remind is dropped locally and the list
                // redrawn before the schedule reload and the server update. The remind row
                // therefore disappears without waiting for either request.
                mScheduleRl.removeView(animatedView);
                remindList.remove(bean);
                removeFollowedReminds();
                loadSchedules();
                markRemindDone(bean);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Both animators run for 500 ms, so the fade from alpha 1.0 to 0.2 lasts as long as the
        // flight. They are started one after the other, not grouped together.
        valueAnimator.setDuration(500);
        valueAnimator.start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(animatedView, "alpha", 1.0f, 0.2f);
        animator.setDuration(500);
        animator.start();
    }

    private void markRemindDone(TodayRemindBean bean) {
        Gson jsonParser = new Gson();
        // Sends status 1 for this remind's id. Errors are only logged, and a successful reply
        // triggers nothing further.
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.editClientRemindPath)
                .content(jsonParser.toJson(new Model.EditorClientRemindStatus(PreferenceStore.getToken(), bean.getId(), 1)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            @OnlyOne
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                handleRemindDoneResponse(response, id);
            }

            public void handleRemindDoneResponse(String response, int id) {
                Gson jsonUtils = new Gson();
                BaseResponse response1 = jsonUtils.fromJson(response, BaseResponse.class);
                if ("000000".equals(response1.getResponseNum())) {

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated. Registering an already registered subscriber
        // makes EventBus throw, so every view creation needs this unregister when the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets the BlankItem subscriber reload data while the view exists.
        EventBus.getDefault().register(this);
    }
}
