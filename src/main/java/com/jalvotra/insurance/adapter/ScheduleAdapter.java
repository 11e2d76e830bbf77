/*
 * Binds schedule entries to a RecyclerView whose rows sit in swipe layouts with done and delete
 * actions. inflateViewHolder builds each row and bindViewHolder fills it, choosing the icon,
 * texts, colours and seal from the entry's type and visit status. Every holder listens for its own
 * clicks and swipes. A click closes the row and reaches the OnItemActionListener 200 ms later
 * through the shared handler. The shared openedSwipeLayout field lets a row that starts to open
 * close the one opened before it. updateEntities swaps in a new list, closes the open row and
 * rebinds every row.
 */
package com.jalvotra.insurance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.entity.ScheduleEntity;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程列表-adapter
 */

public class ScheduleAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so counting and binding work before the first updateEntities call; after that
     * it is the caller's own list object, not a copy.
     */
    private List<ScheduleEntity> entities = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared by all holders: the swipe layout that most recently started opening, used by
     * onStartOpen and closeOpenedItem to close it again.
     */
    private SwipeLayout openedSwipeLayout;
    /**
     * A Handler built without a Looper argument posts to the thread that constructed the adapter;
     * onClick uses it to delay the listener callbacks.
     */
    private Handler handler = new Handler();

    public ScheduleAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Guards a null list passed to updateEntities, which then shows as zero rows.
        return entities == null ? 0 : entities.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns holders built by
        // inflateViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseViewHolder((ViewHolder) holder);
    }

    /**
     * viewType is ignored: every row uses the same item_schedule_list layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_schedule_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // A holder marked not recyclable is kept out of RecyclerView's reuse pool, so rows get new
        // holders instead of ones last bound to another position.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    /**
     * Only forwards to the base onViewRecycled; no per-row state is cleared here.
     */
    public void releaseViewHolder(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * bindViewHolder: resets every view whose look depends on the entry, because each branch sets
     * only part of them. Type 0 is a customer reminder; type 1 is a visit whose status 0 or 1
     * selects pending or visited styling. Any other type gets only the shared steps: the timeline
     * lines and the swipe reset. An exception, such as a position past the list end, is printed
     * and leaves the row part-bound.
     */
    @SuppressLint("SetTextI18n")
    public void bindViewHolder(ViewHolder holder, int position) {
        try {

            DebugLog.debug(">>>> bind viewholer");
            ScheduleEntity entity = entities.get(position);

            // Shown by default, so only the branches that hide it need to touch it; a pending
            // visit (type 1, status 0) keeps the done action.
            holder.doneLayout.setVisibility(View.VISIBLE);

            // Stored on the holder so the delayed click callbacks can pass this entry on.
            holder.setEntity(entity);

            // Timeline connectors: with three entries, row 0 hides its top line, row 2 hides its
            // bottom line and row 1 shows both; a single entry hides both.
            if (position == 0) {
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.lineTop.setVisibility(View.VISIBLE);
            }

            if (entities != null && position == (entities.size() - 1)) {
                holder.lineBottom.setVisibility(View.INVISIBLE);
            } else {
                holder.lineBottom.setVisibility(View.VISIBLE);
            }

            // Reminder rows take their title and texts from the client remind fields rather than
            // the visit fields.
            if (entity.getType() == 0) {

                // Reminder rows have no seal, no swipe done action, no address and no remark.
                holder.sealImage.setVisibility(View.GONE);
                holder.doneLayout.setVisibility(View.GONE);
                // 客户提醒
                holder.addressText.setVisibility(View.GONE);
                holder.remarkText.setVisibility(View.GONE);

                holder.contentLayout.setBackgroundResource(R.drawable.bg_schedule_normal);
                holder.icon.setImageResource(R.drawable.ic_schedule_remind);
                holder.title.setText(entity.getClientRemindMatter());
                holder.commonText.setText(entity.getClientRemindName());
                holder.nameText.setText(entity.getClientName());

                // Colours are set to full black each time because visited rows dim these same
                // views.
                holder.nameText.setTextColor(Color.parseColor("#000000"));
                holder.commonText.setTextColor(Color.parseColor("#000000"));

            } else if (entity.getType() == 1) {

                holder.sealImage.setVisibility(View.VISIBLE);

                // Address and remark rows are shown only when StringUtils.isEmpty says they have
                // content; otherwise they are removed from the layout.
                if (StringUtils.isEmpty(entity.getAddress())) {
                    holder.addressText.setVisibility(View.GONE);
                } else {
                    holder.addressText.setVisibility(View.VISIBLE);
                    holder.addressText.setText(entity.getAddress());
                }
                if (StringUtils.isEmpty(entity.getRemarks())) {
                    holder.remarkText.setVisibility(View.GONE);
                } else {
                    holder.remarkText.setVisibility(View.VISIBLE);
                    holder.remarkText.setText(entity.getRemarks());
                }

                // Pending visit: the seal is cleared and texts use full opacity.
                if (entity.getStatus() == 0) {
                    // 待拜访
                    holder.sealImage.setImageBitmap(null);

                    holder.contentLayout.setBackgroundResource(R.drawable.bg_schedule_normal);
                    holder.icon.setImageResource(R.drawable.ic_schedule_unfinished);
                    holder.title.setText(entity.getVisitTime());
                    holder.commonText.setText(entity.getVisitTepyName());
                    holder.nameText.setText(entity.getName());

                    holder.nameText.setTextColor(Color.parseColor("#000000"));
                    holder.commonText.setTextColor(Color.parseColor("#000000"));
                    holder.addressText.setTextColor(Color.parseColor("#7a8693"));
                    holder.remarkText.setTextColor(Color.parseColor("#49a3f8"));

                } else if (entity.getStatus() == 1) {

                    // 已拜访
                    holder.doneLayout.setVisibility(View.GONE);
                    // Visited rows hide the done action. The schedule id stored under
                    // finish_schedule_id is the one visited row drawn without a seal. The default
                    // of -1 and the id > 0 check mean that, with no stored id, every visited row
                    // gets the seal. With 42 stored, schedule 42 shows no seal and schedule 43
                    // does.
                    long id = PreferenceStore.getLong("finish_schedule_id", -1L);

                    DebugLog.debug("adapter,id=" + id);

                    if (id > 0 && id == entity.getScheduleId()) {
                        // id与finish_schedule_id匹配时不显示印章
                        DebugLog.debug("adapter,bitmap is null");

                        holder.sealImage.setImageBitmap(null);
                    } else {
                        DebugLog.debug("adapter,bitmap not null");
                        holder.sealImage.setImageResource(R.drawable.ic_schedule_seal);
                    }

                    holder.contentLayout.setBackgroundResource(R.drawable.bg_schedule_normal);
                    holder.icon.setImageResource(R.drawable.ic_schedule_finish);
                    holder.title.setText(entity.getVisitTime());
                    holder.commonText.setText(entity.getVisitTepyName());
                    // In Color.parseColor's #AARRGGBB form the 4d prefix is alpha 77 of 255, about
                    // 30% opacity, which dims visited rows.
                    holder.commonText.setTextColor(Color.parseColor("#4d000000"));
                    holder.nameText.setText(entity.getName());

                    holder.nameText.setTextColor(Color.parseColor("#4d000000"));
                    holder.addressText.setTextColor(Color.parseColor("#4d7a8693"));
                    holder.remarkText.setTextColor(Color.parseColor("#4d49a3f8"));
                }
            }
            // Every bind closes the row's swipe layout and asks its container to lay out again.
            holder.swipeLayout.close();
            holder.swipeControlLayout.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner, not static, so each holder can reach the adapter's handler, openedSwipeLayout and
     * itemListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SwipeLayout.SwipeListener {

        RelativeLayout swipeControlLayout;
        RelativeLayout contentLayout;
        ImageView sealImage;
        SwipeLayout swipeLayout;
        LinearLayout doneLayout;
        ImageView icon;
        TextView title;
        TextView commonText;
        TextView nameText;
        TextView addressText;
        TextView remarkText;
        TextView doneText;
        TextView deleteText;
        View lineTop;
        View lineBottom;

        /**
         * The delayed click runnables read this field when they run, so they pass whatever entry
         * was last bound to the holder at that time.
         */
        ScheduleEntity entity;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            commonText = view.findViewById(R.id.common);
            nameText = view.findViewById(R.id.name);
            addressText = view.findViewById(R.id.address);
            remarkText = view.findViewById(R.id.remark);
            contentLayout = view.findViewById(R.id.content);
            sealImage = view.findViewById(R.id.seal_iv);
            swipeLayout = view.findViewById(R.id.swipe_sl);
            doneLayout = view.findViewById(R.id.done_ll);
            doneText = view.findViewById(R.id.done_tv);
            deleteText = view.findViewById(R.id.delete_tv);
            swipeControlLayout = view.findViewById(R.id.swipe_control_ll);
            lineTop = view.findViewById(R.id.line_top_v);
            lineBottom = view.findViewById(R.id.line_bottom_v);

            // Listeners are attached once, when the holder is built, with the holder itself as the
            // target.
            doneText.setOnClickListener(this);
            deleteText.setOnClickListener(this);
            contentLayout.setOnClickListener(this);
            swipeLayout.addSwipeListener(this);
        }

        /**
         * Each case closes the swipe layout with its animation, then posts the matching listener
         * call 200 ms later. itemListener is read when the runnable runs, not at click time. Views
         * with other ids do nothing.
         */
        @CheckNetwork
        @Override
        public void onClick(final View v) {

            // 延迟200ms再回调监听
            switch (v.getId()) {
                case R.id.done_tv:
                    swipeLayout.close(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            itemListener.onDoneClick(v, entity);
                        }
                    }, 200);
                    break;
                case R.id.delete_tv:
                    swipeLayout.close(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            itemListener.onDeleteClick(v, entity);
                        }
                    }, 200);
                    break;
                case R.id.content:
                    swipeLayout.close(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            itemListener.onItemClick(v, entity);
                        }
                    }, 200);
                    break;
            }
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
            DebugLog.debug("onStartClose");

        }

        /**
         * A row that starts to open closes the previously opened row. Reopening the same row
         * leaves it alone.
         */
        @Override
        public void onStartOpen(SwipeLayout layout) {
            // 同一时间只保持一个条目打开
            if (openedSwipeLayout != layout) {
                if (openedSwipeLayout != null)
                    openedSwipeLayout.close();
                openedSwipeLayout = layout;
            }
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            DebugLog.debug("onHandRelease");
            // Redraws the row once the finger lifts.
            layout.invalidate();
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            DebugLog.debug("onUpdate");
        }

        /**
         * Called from bindViewHolder on every bind.
         */
        public void setEntity(ScheduleEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            DebugLog.debug("onOpen");
        }

        @Override
        public void onClose(SwipeLayout layout) {
            DebugLog.debug("onClose");
            // Redraws the row once it has fully closed.
            layout.invalidate();
        }

    }

    /**
     * Closes the row that last started opening; does nothing if none has.
     */
    public void closeOpenedItem() {
        if (openedSwipeLayout != null) {
            openedSwipeLayout.close();
        }
    }

    /**
     * Closes any open row before the full rebind, so no swipe stays open over data that has
     * changed.
     */
    public void updateEntities(List<ScheduleEntity> list, boolean isEnd) {
        this.entities = list;
        closeOpenedItem();
        super.notifyDataSetChanged();
    }

    /**
     * Inside an anonymous class, ScheduleAdapter.super is needed to reach the base class's
     * notifyDataSetChanged.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            ScheduleAdapter.super.notifyDataSetChanged();
        }
    };

    /**
     * Read by the holders' delayed click runnables; set through setItemListener.
     */
    OnItemActionListener itemListener;

    public void setItemListener(OnItemActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Every callback gets the clicked view and the entry last bound to that holder.
     */
    public interface OnItemActionListener {
        void onDoneClick(View v, ScheduleEntity entity);

        void onDeleteClick(View v, ScheduleEntity entity);

        void onItemClick(View v, ScheduleEntity entity);
    }

}
