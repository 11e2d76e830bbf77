/*
 * Shows four WorkBulletinView counters for either today or this month, chosen by selectedTab.
 * initData labels the counters, styles the day and month texts and requests the counts. A click on
 * the switch row passes through CheckNetworkAspect before handleClick flips the tab, restyles,
 * blanks the counters and requests again. Each request raises latestRequest and hands the fragment
 * to a new BulletinCallback, which drops replies that a later request has superseded and calls
 * applyBulletin for the current one. Without a stored token, no request is sent.
 */
package com.jalvotra.insurance.fragment.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.CheckNetworkAspect;
import com.jalvotra.insurance.base.OnlyOneToastFragment;
import com.jalvotra.insurance.bean.WorkBulletinBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.BlankEntry;
import com.jalvotra.insurance.event.BlankRecord;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.widget.WorkBulletinView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 布告栏，类似工作日程总览
 */
public class WorkBulletinFragment extends OnlyOneToastFragment {

    /**
     * Built by createStaticParts in the static initializer; onClick needs it to be non-null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    @BindView(R.id.schedule_title_tv)
    TextView mScheduleTitleTv;
    @BindView(R.id.day_tv)
    TextView mDayTv;
    @BindView(R.id.mouth_tv)
    TextView mMouthTv;
    @BindView(R.id.new_client_wbv)
    WorkBulletinView mNewClientWbv;
    @BindView(R.id.add_member_sbv)
    WorkBulletinView mAddMemberSbv;
    @BindView(R.id.aims_active_wbv)
    WorkBulletinView mAimsActiveWbv;
    @BindView(R.id.aims_count_wbv)
    WorkBulletinView mAimsCountWbv;
    @BindView(R.id.bulletin_ll)
    LinearLayout mBulletinLl;
    @BindView(R.id.bulletin_empty_ll)
    LinearLayout mBulletinEmptyLl;

    private Gson gson = new Gson();
    /**
     * Any value other than 1 is treated as month by initJoinPoints and loadBulletin.
     */
    private int selectedTab = 1;//1 day,2 mouth
    /** Counts the requests sent, so that only the latest one's reply sets the counts. */
    int latestRequest;

    static {
        createStaticParts();
    }


    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_bulletin;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        mNewClientWbv.getLogoIv().setImageResource(R.drawable.ic_work_create_client);
        mNewClientWbv.getTitleTv().setText("新增客户");
        mNewClientWbv.getNumberTv().setText("0");

        mAimsCountWbv.getLogoIv().setImageResource(R.drawable.ic_work_signing);
        mAimsCountWbv.getTitleTv().setText("成交单数");
        mAimsCountWbv.getNumberTv().setText("0");

        mAddMemberSbv.getLogoIv().setImageResource(R.drawable.ic_work_new_member);
        mAddMemberSbv.getTitleTv().setText("增员");
        mAddMemberSbv.getNumberTv().setText("0");

        mAimsActiveWbv.getLogoIv().setImageResource(R.drawable.ic_work_activity);
        mAimsActiveWbv.getTitleTv().setText("活动量");
        mAimsActiveWbv.getNumberTv().setText("0");

        // Styles the labels to match selectedTab before the first request goes out.
        initJoinPoints();
        loadBulletin();
    }


    private void showBulletin(WorkBulletinBean data){
        // %.0f prints the value rounded, with no decimals, so 12.6 shows as 13.
        mNewClientWbv.getNumberTv().setText(String.format("%.0f", data.getAddClientTotal()));
        mAddMemberSbv.getNumberTv().setText(String.format("%.0f", data.getZengYuanTotal()));
        mAimsActiveWbv.getNumberTv().setText(String.format("%.0f", data.getFinishVisit()));
        mAimsCountWbv.getNumberTv().setText(String.format("%.0f", data.getPolicyNum()));
    }

    /**
     * 点击切换今天/本月，由网络检查切面放行后执行
     */
    static final void handleClick(WorkBulletinFragment fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.witch_ll) {
            if (1 == fragment.selectedTab) {
                fragment.selectedTab = 2;
            }else{
                fragment.selectedTab = 1;
            }
            fragment.initJoinPoints();
            // A freshly constructed bean replaces the old tab's counts while the new request is
            // pending.
            fragment.showBulletin(new WorkBulletinBean());
            fragment.loadBulletin();
        }
    }

    /**
     * Package-level entry point, so BulletinCallback can update the private views.
     */
    static void applyBulletin(WorkBulletinFragment fragment, WorkBulletinBean data) {
        fragment.showBulletin(data);
    }

    private static void createStaticParts() {
        Factory factory = new Factory("WorkBulletinFragment.java", WorkBulletinFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.jalvotra.insurance.fragment.work.WorkBulletinFragment", "android.view.View", "view", "", "void"), 156);
    }

    @OnClick(R.id.witch_ll)
    @CheckNetwork
    public void onClick(View view) {
        // The join point records this as both this and target, with view as the single argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        CheckNetworkAspect aspect = CheckNetworkAspect.aspectOf();
        // BulletinClickClosure reads this array, so the order fragment, view, join point must
        // hold.
        Object[] args = {this, view, joinPoint};
        try {
            // handleClick is reached through the closure, not through a direct call here.
            // RuntimeExceptions and Errors from it are rethrown unchanged.
            aspect.before(new BulletinClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable th) {
            // not reached: the advice passes on only what the click body throws, all unchecked
            throw new RuntimeException(th);
        }
    }

    /**
     * The selected label gets 15sp in black and the other gets 13sp in gray.
     */
    private void initJoinPoints(){
        if(1 == selectedTab){
            mDayTv.setTextSize(15f);
            mMouthTv.setTextSize(13f);
            mDayTv.setTextColor(getResources().getColor(R.color.black));
            mMouthTv.setTextColor(getResources().getColor(R.color.gray));
        }else{
            mDayTv.setTextSize(13f);
            mMouthTv.setTextSize(15f);
            mDayTv.setTextColor(getResources().getColor(R.color.gray));
            mMouthTv.setTextColor(getResources().getColor(R.color.black));
        }


    }

    /**
     * 请求
     *
     * @param url 选择今天/本月
     */
    private void requestBulletin(String url) {
        // The body is the stored token wrapped in Model.SingleToken, sent as JSON.
        // BulletinCallback handles the reply.
        String json = gson.toJson(new Model.SingleToken(PreferenceStore.getToken()));
        // The counter is raised before BulletinCallback is built, so the callback takes the new
        // value. Example: two quick taps send requests 3 and 4, and a late reply to 3 is dropped.
        latestRequest++;
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + url)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BulletinCallback(this));
    }

    /**
     * 加载简报数据
     */
    private void loadBulletin() {
        // With no token, nothing is sent and latestRequest stays the same.
        if(StringUtils.isEmpty(PreferenceStore.getToken())){
            return;
        }
        // Tab 1 requests the today path; any other value requests the month path.
        String url = 1 == selectedTab ? ApiUrls.selectHomeTotalVisitTodayPath : ApiUrls.selectHomeTotalVisitMonthPath;
        requestBulletin(url);
    }


    @Override
    public void onReload() {
        super.onReload();
        // With a token, the counts are refreshed; without one, the counters are reset to a fresh
        // bean instead.
        if(!StringUtils.isEmpty(PreferenceStore.getToken())){
            loadBulletin();
        }else{
            showBulletin(new WorkBulletinBean());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration in onViewCreated pairs with unregistering in onDestroyView, so a re-created
        // view does not register twice, which EventBus rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omLoginEvent(BlankRecord event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omLogoutEvent(BlankEntry event) {
    }
}
