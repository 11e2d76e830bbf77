/*
 * Shows one team's daily activity figures as a scrollable table for a chosen day, starting from
 * today. onCreate reads the user and team from the intent extras, binds the views, sets up the
 * table adapter and requests today's figures. The next and previous buttons move the shared
 * calendar by one day and request again through shiftDate. loadTeamDetail posts the request and,
 * on a matching response code, bindTeamDetail rebuilds the column, row and cell lists that are
 * then given to the adapter. The table has seven fixed rows, an optional total and average column,
 * and one column per team member.
 */
package com.jalvotra.insurance.fragment.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.AimsExcelAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.AimsDetailBean;
import com.jalvotra.insurance.bean.AimsTeamDetailResp;
import com.jalvotra.insurance.bean.AimsTotalBean;
import com.jalvotra.insurance.bean.TeamInfoBean;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.entity.AimsCell;
import com.jalvotra.insurance.entity.AimsColTitle;
import com.jalvotra.insurance.entity.AimsRowTitle;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/*
  团队活动详情
 */

public class TeamActiveDetailActivity extends BaseActivity {


    /**
     * Set by the generated binding when ButterKnife.bind runs in onCreate; these four views are
     * null before that call.
     */
    @BindView(R.id.content_excel)
    ExcelPanel mContentExcel;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.mouth_tv)
    TextView mMouthTv;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;
    /**
     * Both come from the intent extras in onCreate; the request body uses their ids and the title
     * uses the team name.
     */
    private UserBean user;
    private TeamInfoBean team;

    private AimsExcelAdapter adapter;
    /**
     * Table data passed to the adapter. cells holds one inner list per column, and each inner list
     * has seven values in the same order as the row titles.
     */
    private List<AimsColTitle> colTitles = new ArrayList<>();
    private List<List<AimsCell>> cells = new ArrayList<>();
    private List<AimsRowTitle> rowTitles = new ArrayList<>();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the day being shown. onCreate truncates it to midnight, and shiftDate moves it one day
     * at a time.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Moves the shown day by dt days and requests it only if that day's midnight is before the
     * current moment; otherwise the move is undone. Example: while showing today, next moves to
     * tomorrow's midnight, which is later than now, so it is rolled back and nothing loads.
     * Previous moves to yesterday and loads it. The move stays in place even if the request later
     * fails.
     */
    private void shiftDate(int dt) {
        calendar.add(Calendar.DAY_OF_YEAR, dt);
        Date today = new Date();
        if (today.after(calendar.getTime())) {
            String dts = dateFormat.format(calendar.getTime());
            loadTeamDetail(dts);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, -dt);
        }
    }


    /**
     * Rebuilds the table lists from a response. The fields are cleared first. Column titles are
     * collected in local lists that shadow the fields and are appended at the end, while cells are
     * added to the field directly. Null or empty data leaves no columns or cells, but the seven
     * row titles are still added.
     */
    private void bindTeamDetail(AimsTeamDetailResp resp) {
        colTitles.clear();
        rowTitles.clear();
        cells.clear();
        List<AimsColTitle> colTitles = new ArrayList<>();
        List<AimsRowTitle> rowTitles = buildRowTitles();
        if (resp.getData() != null && resp.getData().size() > 0) {


            //总数与平均
            if (resp.getAcTotal() != null) {
                AimsTotalBean aimsTotalBean = resp.getAcTotal();
                // Total values are printed with no decimals, so 12.0 becomes "12". Each cell is
                // added in row-title order.
                List<AimsCell> totalCells = new ArrayList<>();
                AimsColTitle totalColTitle = new AimsColTitle();
                totalColTitle.setTitle("总数");
                totalCells.add(new AimsCell(String.format("%.0f", aimsTotalBean.getJieqieTotal())));
                totalCells.add(new AimsCell(String.format("%.0f", aimsTotalBean.getMiantanTotal())));
                totalCells.add(new AimsCell(String.format("%.0f", aimsTotalBean.getJianyishuTotal())));
                totalCells.add(new AimsCell(String.format("%.0f", aimsTotalBean.getZengyuanTotal())));
                totalCells.add(new AimsCell(String.format("%.0f", aimsTotalBean.getQiandanTotal())));
                totalCells.add(new AimsCell(String.format("%.0f", aimsTotalBean.getKehuTotal())));
                totalCells.add(new AimsCell(String.format("%.0f", aimsTotalBean.getBaodanTotal())));
                colTitles.add(totalColTitle);

                // Average values keep one decimal, so 3.46 becomes "3.5".
                List<AimsCell> avgCells = new ArrayList<>();
                AimsColTitle avgColTitle = new AimsColTitle();
                avgColTitle.setTitle("平均");
                avgCells.add(new AimsCell(String.format("%.1f", aimsTotalBean.getJieqieAvg())));
                avgCells.add(new AimsCell(String.format("%.1f", aimsTotalBean.getMiantanAvg())));
                avgCells.add(new AimsCell(String.format("%.1f", aimsTotalBean.getJianyishuAvg())));
                avgCells.add(new AimsCell(String.format("%.1f", aimsTotalBean.getZengyuanAvg())));
                avgCells.add(new AimsCell(String.format("%.1f", aimsTotalBean.getQiandanAvg())));
                avgCells.add(new AimsCell(String.format("%.1f", aimsTotalBean.getKehuAvg())));
                avgCells.add(new AimsCell(String.format("%.1f", aimsTotalBean.getBaodanAvg())));
                colTitles.add(avgColTitle);

                // Totals, then averages, come before the member columns, matching the order in
                // which their titles were added.
                cells.add(totalCells);
                cells.add(avgCells);
            }

            // One column per member, titled with that member's name.
            for (AimsDetailBean bean : resp.getData()) {
                List<AimsCell> cs = new ArrayList<>();
                AimsColTitle colTitle = new AimsColTitle();
                colTitle.setTitle(bean.getName());
                colTitles.add(colTitle);
                cs.add(new AimsCell(String.format("%.0f", bean.getJieqie())));
                cs.add(new AimsCell(String.format("%.0f", bean.getMiantan())));
                cs.add(new AimsCell(String.format("%.0f", bean.getJianyishu())));
                cs.add(new AimsCell(String.format("%.0f", bean.getZengyuan())));
                cs.add(new AimsCell(String.format("%.0f", bean.getQiandan())));
                cs.add(new AimsCell(String.format("%.0f", bean.getKehu())));
                cs.add(new AimsCell(String.format("%.0f", bean.getBaodan())));
                cells.add(cs);
            }
        }
        this.colTitles.addAll(colTitles);
        this.rowTitles.addAll(rowTitles);
    }


    /**
     * Posts a JSON body holding the stored token, the user id, the team id and the yyyy-MM-dd day,
     * then updates the screen in the callback.
     */
    private void loadTeamDetail(String activeDate) {
        String token = PreferenceStore.getToken();
        String url = ApiUrls.baseUrl + ApiUrls.selectVisitByTeamIdAndMonthPath;
        OkHttpUtils.postString()//
                .url(url)//
                .content(new Gson().toJson(new Model.TeamActiveByMouth(token, user.getId(), team.getId(), activeDate)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown; the table and the day label keep their
                        // previous contents.
                        DebugLog.debug(e.getMessage());
                        ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Any parse or view exception in this block is caught and only
                            // printed.
                            AimsTeamDetailResp aimsTeamDetailResp = new Gson().fromJson(response, AimsTeamDetailResp.class);
                            // Only the response code "000000" updates the screen; any other code
                            // shows a failure toast.
                            if ("000000".equals(aimsTeamDetailResp.getResponseNum())) {
                                if (aimsTeamDetailResp.getData()!=null){
                                    // The title shows the team name and the entry count. For
                                    // example, a team with 5 entries in data reads name(5人).
                                    mTitleTv.setText(String.format("%s(%d人)", team.getTeamName(), aimsTeamDetailResp.getData().size()));
                                }
                                bindTeamDetail(aimsTeamDetailResp);
                                // An empty result shows the empty layout instead of the table, and
                                // the adapter keeps its last data.
                                if (cells.size()>0){
                                    adapter.setAllData(colTitles, rowTitles, cells);
                                    adapter.notifyDataSetChanged();
                                    mEmptyLl.setVisibility(View.GONE);
                                    mContentExcel.setVisibility(View.VISIBLE);
                                }else {
                                    mEmptyLl.setVisibility(View.VISIBLE);
                                    mContentExcel.setVisibility(View.GONE);
                                }
                                // The day label changes only after a matching response, so it can
                                // lag behind the calendar when a request fails.
                                mMouthTv.setText(activeDate);

                            } else {
                                ToastUtils.makeText("获取信息失败").show();
                            }
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the guide overlay only when a token is stored. setShowCounts(1) lets the guide library
     * show it once under its label.
     */
    private void showGuide() {
        String token = PreferenceStore.getToken();
        if (StringUtils.isEmpty(token)) return;
        NewbieGuide
                .with(this)
                .setLabel("team_activity_detail")
                .setShowCounts(1)
                .addGuidePage(GuidePage
                        .newInstance()
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.view_guide_team_activity))
                .show();
    }

    /**
     * The seven row labels. Their order must match the order in which values are added to every
     * column in bindTeamDetail.
     */
    private List<AimsRowTitle> buildRowTitles() {
        List<AimsRowTitle> rts = new ArrayList<>();
        String[] titles = {"接洽", "面谈", "建议书", "增员", "签单", "客户服务", "保单服务"};
        for (String t : titles) {
            AimsRowTitle rt = new AimsRowTitle();
            rt.setTitle(t);
            rts.add(rt);
        }
        return rts;
    }

    /**
     * Handles the three bound clicks. Next and previous move one day through shiftDate, and any
     * exception is printed rather than thrown.
     */
    @OnClick({R.id.back, R.id.next_iv, R.id.previous_iv})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.next_iv:
                    shiftDate(1);
                    break;
                case R.id.previous_iv:
                    shiftDate(-1);
                    break;
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set. A missing team makes the title line throw;
        // the catch below swallows that, which skips the adapter setup and the first load.
        user = (UserBean) getIntent().getSerializableExtra("user");
        team = (TeamInfoBean) getIntent().getSerializableExtra("team");
        setContentView(R.layout.activity_team_active_detail);
        ButterKnife.bind(this);
        try {
            mTitleTv.setText(team.getTeamName());

            adapter = new AimsExcelAdapter(this);
            mContentExcel.setAdapter(adapter);

            // Truncating to midnight is what lets shiftDate's comparison with the current moment
            // allow today but no later day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            loadTeamDetail(dateFormat.format(calendar.getTime()));
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but the show count keeps the guide to a single display.
        showGuide();
    }
}
