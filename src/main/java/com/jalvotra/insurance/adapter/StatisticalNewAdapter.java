/*
 * Shows a mixed list of statistics objects in a RecyclerView, one row layout per object class.
 * getItemViewType maps each element's class to a code from 1 to 7. onCreateViewHolder inflates the
 * matching layout and holder for that code. onBindViewHolder then passes the element to that
 * holder's bind, which casts it back to the class it expects. The two code tables must stay in
 * step, because a code mismatch ends in a failed cast inside bind.
 */
package com.jalvotra.insurance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.bean.StatisticalResp;
import com.jalvotra.insurance.entity.StaEmptyEntity;
import com.jalvotra.insurance.entity.StaListPerEntity;
import com.jalvotra.insurance.entity.StaMouthTargetEntity;
import com.jalvotra.insurance.entity.StaVisitTypeEntity;
import com.jalvotra.insurance.entity.StatisticalTitleEntity;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.DensityUtil;
import com.jalvotra.insurance.util.DisplayUtil;
import com.jalvotra.insurance.widget.CircleProgressBar;
import com.jalvotra.insurance.widget.WorkBulletinView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticalNewAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference as given, so later changes the caller makes to this list are what the
     * adapter counts and binds.
     */
    private List<Object> items;
    private Context context;

    public StatisticalNewAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Checks classes in a fixed order and returns the first match. For example, a StaEmptyEntity
     * gives 7 and a PolicyBean gives 5.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof StatisticalTitleEntity) {
            return 1;
        } else if (object instanceof StaMouthTargetEntity) {
            return 2;
        } else if (object instanceof StatisticalResp.WorkListBean) {
            return 3;
        } else if (object instanceof StaVisitTypeEntity) {
            return 4;
        } else if (object instanceof StatisticalResp.PolicyBean) {
            return 5;
        } else if (object instanceof StaListPerEntity) {
            return 6;
        } else if (object instanceof StaEmptyEntity) {
            return 7;
        }

        // Any unlisted class falls back to the title code. Its bind then fails the cast to
        // StatisticalTitleEntity, and onBindViewHolder catches that failure.
        return 1;
    }

    /**
     * Every holder made here extends BaseViewHolder2, so the cast holds. Any exception thrown
     * while binding, such as a wrong item class or a null nested bean, is printed and swallowed,
     * and the row keeps whatever its views showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
            viewHolder.bind(items.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each code from 1 to 7 inflates its own layout without attaching it to the parent. Any other
     * code returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sta_title, parent, false);
            viewHolder = new TitleViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sta_month_target, parent, false);
            viewHolder = new TargetViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sta_work, parent, false);
            viewHolder = new WorkViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sta_bs, parent, false);
            viewHolder = new BsViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sta_sign_bill, parent, false);
            viewHolder = new SignBillViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sta_percent_conversion, parent, false);
            viewHolder = new PercentConversionViewHolder(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sta_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Common base for every row holder, so that onBindViewHolder can bind any row without knowing
     * its concrete class.
     */
    abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public abstract void bind(Object object);
    }

    class TitleViewHolder extends BaseViewHolder2 {
        @BindView(R.id.title_tv)
        TextView mTitleStv;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object object) {
            StatisticalTitleEntity titleEntity = (StatisticalTitleEntity) object;
            mTitleStv.setText(titleEntity.getTitle());
        }
    }

    /**
     * Shows two progress rings with matching "done/target" texts. One ring is premium completed
     * against premium target, and the other is finished visits against the activity count.
     */
    class TargetViewHolder extends BaseViewHolder2 {
        @BindView(R.id.premium_target)
        TextView mPremiumTarget;
        @BindView(R.id.amount_target)
        TextView mAmountTarget;
        @BindView(R.id.premium)
        CircleProgressBar mPremium;
        @BindView(R.id.amount)
        CircleProgressBar mAmount;

        TargetViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object object) {
            StaMouthTargetEntity entity = (StaMouthTargetEntity) object;
            // The casts to int truncate, while the %.0f text below rounds. A completed amount of
            // 12.6 therefore puts 12 on the ring but shows "13" in the text.
            mPremium.setMaxProgress((int) entity.getPolicyPersonBean().getTargetAmount());
            mPremium.setProgress((int) entity.getPolicyPersonBean().getCompletedAmount());

            // The completed value is wrapped in a coloured font tag for Html.fromHtml. For
            // example, 3200 of 5000 gives "<font color='#49a3f8'>3200</font>/5000", with only 3200
            // tinted.
            String premiumTarget = String.format("<font color='%s'>%.0f</font>/%.0f", "#49a3f8", entity.getPolicyPersonBean().getCompletedAmount(), entity.getPolicyPersonBean().getTargetAmount());
            mPremiumTarget.setText(Html.fromHtml(premiumTarget));


            mAmount.setMaxProgress((int) entity.getVisitPersonBean().getActivityCount());
            mAmount.setProgress((int) entity.getVisitPersonBean().getFinishVisit());

            String amountTarget = String.format("<font color='%s'>%.0f</font>/%.0f", "#ee7b5c", entity.getVisitPersonBean().getFinishVisit(), entity.getVisitPersonBean().getActivityCount());
            mAmountTarget.setText(Html.fromHtml(amountTarget));
        }
    }

    /**
     * Fills four labelled tiles with counts from a WorkListBean. The icon and title of each tile
     * are reassigned on every bind, alongside the number.
     */
    class WorkViewHolder extends BaseViewHolder2 {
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

        WorkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object object) {
            StatisticalResp.WorkListBean workListBean = (StatisticalResp.WorkListBean) object;

            mNewClientWbv.getLogoIv().setImageResource(R.drawable.ic_work_create_client);
            mNewClientWbv.getTitleTv().setText("新增客户");

            mAimsCountWbv.getLogoIv().setImageResource(R.drawable.ic_work_signing);
            mAimsCountWbv.getTitleTv().setText("成交单数");


            mAddMemberSbv.getLogoIv().setImageResource(R.drawable.ic_work_new_member);
            mAddMemberSbv.getTitleTv().setText("增员");


            mAimsActiveWbv.getLogoIv().setImageResource(R.drawable.ic_work_activity);
            mAimsActiveWbv.getTitleTv().setText("活动量");

            // %.0f rounds half up, so a total of 2.5 shows as "3" and 2.4 as "2".
            mNewClientWbv.getNumberTv().setText(String.format("%.0f",workListBean.getAddClientTotal()));
            mAddMemberSbv.getNumberTv().setText(String.format("%.0f",workListBean.getZengYuanTotal()));
            mAimsActiveWbv.getNumberTv().setText(String.format("%.0f",workListBean.getFinishVisit()));
            mAimsCountWbv.getNumberTv().setText(String.format("%.0f",workListBean.getPolicyNum()));
        }
    }

    /**
     * Draws visit counts per visit type as a single filled radar series. The constructor sets the
     * chart's static styling once per holder: white background, grey web lines, no rotation, no
     * legend and no description.
     */
    class BsViewHolder extends BaseViewHolder2 {

        @BindView(R.id.chart1)
        RadarChart mChart;

        BsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mChart.setBackgroundColor(context.getResources().getColor(R.color.white));
            mChart.getDescription().setEnabled(false);
            mChart.setWebLineWidth(1f);
            int color = context.getResources().getColor(R.color.gray_200);
            mChart.setRotationEnabled(false);
            mChart.setTouchEnabled(true);

            mChart.setWebColor(color);
            mChart.setWebLineWidthInner(1f);
            mChart.setWebColorInner(color);
            mChart.setWebAlpha(100);
            mChart.setNoDataTextColor(color);

            mChart.getLegend().setEnabled(false);
        }

        /**
         * A null or empty list returns at once, so a recycled chart keeps the data it held before.
         */
        @Override
        public void bind(Object object) {
            final StaVisitTypeEntity entity = (StaVisitTypeEntity) object;
            if (entity.getVisitTypeListBeans() == null || entity.getVisitTypeListBeans().size() <= 0) {
                return;
            }

            mChart.invalidate();

            ArrayList<RadarEntry> entries = new ArrayList<>();
            float maxValue = 0;

            // Builds one entry per visit type in list order, attaching the bean as entry data,
            // while tracking the largest count for the axis maximum.
            for (StatisticalResp.VisitTypeListBean visitTypeListBean : entity.getVisitTypeListBeans()) {
                float count = visitTypeListBean.getVisitCount();
                if (count > maxValue) {
                    maxValue = count;
                }

                RadarEntry entry = new RadarEntry(count, visitTypeListBean);
                entries.add(entry);
            }


            // The maximum is raised to at least 4 so the radial axis keeps a usable span. With all
            // counts at 1, the axis runs from -1 to 4.
            if (maxValue < 4) {
                maxValue = 4;
            }

            // The radar axis starts a quarter of the maximum below zero. Radii are measured from
            // the axis minimum, so a count of 0 is drawn a fifth of the way out from the centre
            // rather than at the centre itself.
            final float minValue = -(maxValue / 4);


            RadarDataSet set = new RadarDataSet(entries, "活动量");
            set.setColor(context.getResources().getColor(R.color.blue));
            set.setFillColor(context.getResources().getColor(R.color.blue));
            set.setDrawFilled(true);
            set.setFillAlpha(180);
            set.setLineWidth(2f);
            set.setDrawHighlightCircleEnabled(true);
            set.setDrawHighlightIndicators(false);
            // Returning an empty string suppresses the per-point numbers even though drawing
            // values is enabled below, because each count already appears in the spoke label.
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });

            ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
            sets.add(set);

            RadarData data = new RadarData(sets);
            data.setValueTextSize(8f);
            data.setDrawValues(true);
            data.setValueTextColor(Color.GRAY);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setTextSize(12f);
            xAxis.setYOffset(0f);
            xAxis.setXOffset(0f);
            xAxis.setTextColor(context.getResources().getColor(R.color.black));
            // The value passed in is the spoke index. The formatter reads the captured entity's
            // list whenever labels are drawn, giving "name\t(count)" for each index within the
            // list and an empty label for any index past its end.
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    DebugLog.debug("value:" + value);
                    int index = (int) value;
                    if (index < entity.getVisitTypeListBeans().size()) {
                        StatisticalResp.VisitTypeListBean bean = entity.getVisitTypeListBeans().get(index);
                        return String.format("%s\t(%d)", bean.getVisitTepyName(), bean.getVisitCount());
                    }

                    return "";
                }
            });


            YAxis yAxis = mChart.getYAxis();
            // Forcing exactly 5 labels spreads them evenly from minimum to maximum. With max 4
            // they fall at -1, 0.25, 1.5, 2.75 and 4, but they stay hidden because drawing labels
            // is off.
            yAxis.setLabelCount(5, true);
            yAxis.setTextSize(9f);
            yAxis.setAxisMinimum(minValue);
            yAxis.setAxisMaximum(maxValue);
            yAxis.setDrawLabels(false);
            yAxis.setTextColor(context.getResources().getColor(R.color.black));

            mChart.animateXY(1400, 1400, Easing.EaseInOutQuad);

            // The chart receives the new data here, then notifyDataSetChanged recomputes its
            // bounds from that data and invalidate requests a redraw.
            mChart.setData(data);

            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    /**
     * Shows one signed-policy row: name, date, counts and an optional divider. The two date
     * formats belong to each holder instance and are used only inside bind.
     */
    class SignBillViewHolder extends BaseViewHolder2 {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.count_tv)
        TextView mCountTv;
        @BindView(R.id.line_v)
        View mLineV;
        SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

        SignBillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object object) {
            // Once the title is set, a cast failure or a date string that does not parse as
            // year-month-day jumps to the catch. That leaves the time, count and divider showing
            // their previous values.
            try {
                StatisticalResp.PolicyBean bean = (StatisticalResp.PolicyBean) object;
                mTitleTv.setText(bean.getName());


                Date date = isoDateFormat.parse(bean.getPolicyDate());
                // Rewrites the parsed date with Chinese year, month and day markers in place of
                // the hyphens.
                mTimeTv.setText(chineseDateFormat.format(date));

                // For example, 2 policies totalling 15000 become "2单  15000元", with each number
                // rounded by %.0f.
                mCountTv.setText(String.format("%.0f单  %.0f元", bean.getPolicyNum(),
                        bean.getAmount()));
                // The divider's visibility follows the bean's flag on every bind, so a recycled
                // row cannot keep a stale divider.
                if (bean.isShowLine()) {
                    mLineV.setVisibility(View.VISIBLE);
                } else {
                    mLineV.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class EmptyViewHolder extends BaseViewHolder2 {

        @BindView(R.id.msg_tv)
        TextView mMsgTv;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object object) {
            StaEmptyEntity entity = (StaEmptyEntity) object;
            mMsgTv.setText(entity.getMsg());
        }


    }

    /**
     * Sets four bars, one per visit stage, whose widths grow with the visit count. Each bar starts
     * from a minimum width, and the remaining space is shared out in proportion to the count.
     */
    class PercentConversionViewHolder extends BaseViewHolder2 {
        @BindView(R.id.approached_tv)
        TextView mApproachedTv;
        @BindView(R.id.interview_tv)
        TextView mInterviewTv;
        @BindView(R.id.proposal_tv)
        TextView mProposalTv;
        @BindView(R.id.bill_tv)
        TextView mBillTv;
        @BindView(R.id.earnings)
        TextView mEarnings;

        PercentConversionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object object) {
            StaListPerEntity listPerEntity = (StaListPerEntity) object;

            // The space for the proportional part is the screen width less two 90dp margins, less
            // the 50dp minimum. If dp2px(90) returns 270 and dp2px(50) returns 150 on a 1080px
            // screen, this leaves 1080 - 540 - 150 = 390.
            int screenWidth = DisplayUtil.getScreenWidth(context) - DensityUtil.dp2px(90) * 2;
            int minWidth = DensityUtil.dp2px(50);
            screenWidth = screenWidth - minWidth;

            if (listPerEntity.getListPerBeans() != null) {
                // The scale never uses a maximum below 50, so small counts give short bars instead
                // of one full-width bar. With a largest count of 10, magnification is 390/50 =
                // 7.8, and a count of 10 gets 150 + 78 = 228px.
                int maxCount = 50;
                float magnification = 0;

                for (StatisticalResp.ListPerBean perBean : listPerEntity.getListPerBeans()) {
                    if (perBean.getVisitCount() > maxCount) {
                        maxCount = perBean.getVisitCount();
                    }
                }

                // width available per visit beyond the minimum bar width
                if (maxCount != 0) {
                    // With a largest count of 100, the scale becomes 3.9 per visit, and the
                    // largest bar reaches 150 + 390 = 540px, the full space.
                    magnification = (float) screenWidth / maxCount;
                }

                for (StatisticalResp.ListPerBean perBean : listPerEntity.getListPerBeans()) {
                    View view = null;
                    float width = minWidth + perBean.getVisitCount() * magnification;

                    // Only four exact type names are matched, and any other name is skipped by the
                    // continue. If a name repeats, the later bean overwrites the earlier text and
                    // width.
                    if ("接洽".equals(perBean.getVisitTepyName())) {
                        mApproachedTv.setText("" + perBean.getVisitCount());
                        view = mApproachedTv;
                    } else if ("面谈".equals(perBean.getVisitTepyName())) {
                        mInterviewTv.setText("" + perBean.getVisitCount());
                        view = mInterviewTv;
                    } else if ("建议书".equals(perBean.getVisitTepyName())) {
                        mProposalTv.setText("" + perBean.getVisitCount());
                        view = mProposalTv;
                    } else if ("签单".equals(perBean.getVisitTepyName())) {
                        mBillTv.setText("" + perBean.getVisitCount());
                        view = mBillTv;
                    } else {
                        continue;
                    }

                    // The float width is truncated to whole pixels before being written back
                    // through setLayoutParams, so the view lays itself out again at the new width.
                    ViewGroup.LayoutParams viewGroup = view.getLayoutParams();
                    viewGroup.width = (int) width;
                    view.setLayoutParams(viewGroup);
                }
            }
        }
    }
}
