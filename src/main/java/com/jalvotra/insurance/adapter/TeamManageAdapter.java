/*
 * Feeds a RecyclerView a team screen built from two caller-owned lists, join requests and members.
 * Each list is preceded by a header row when it is not empty, and one footer row follows.
 * getItemCount, getItemViewType and onBindViewHolder all map a position onto those lists with the
 * same offsets, so a change to the row order must be made in all three. Row holders report actions
 * through TeamActionListener, and member rows share openSwipeLayout so only one swiped row is
 * tracked at a time.
 */
package com.jalvotra.insurance.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.bean.TeamMemberBean;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.StringUtils;

import java.util.List;

// 由5个部分组成
// 1.新申请的头部
// 2.申请加入的成员
// 3.团队成员头部
// 4.团队成员
// 5.底部的解散团队
public class TeamManageAdapter extends RecyclerView.Adapter {
  private Context context;
  /**
   * Both lists are kept by reference from the constructor, so the caller's edits reach the rows
   * only after a RecyclerView notify call.
   */
  private List<TeamMemberBean> requests;
  private List<TeamMemberBean> members;
  private TeamActionListener listener;

  /**
   * Set only in the constructor; decides whether member rows can swipe and whether the footer
   * content is shown.
   */
  private boolean isManager;

  /**
   * Created with no Looper argument, so it posts to the Looper of the thread that builds the
   * adapter; the delayed member removal runs there.
   */
  private Handler handler = new Handler();

  /**
   * Shared by every member row and holds at most one SwipeLayout, the one last reported through onStartOpen.
   */
  private SwipeLayout openSwipeLayout;

  public TeamManageAdapter(Context context, List<TeamMemberBean> requests, List<TeamMemberBean> members, TeamActionListener listener, boolean isManager) {
    this.context = context;
    this.requests = requests;
    this.members = members;
    this.listener = listener;
    this.isManager = isManager;
  }

  /**
   * Example: 2 requests and 3 members give 2 + 3 + 3 section rows (two headers and the footer) = 8
   * positions, 0 to 7.
   */
  @Override
  public int getItemCount() {
    return getSectionSize(0) + getSectionSize(1) + getSectionCount();
  }

  /**
   * Section 0 is requests and section 1 is members; any other index or a null list counts as 0
   * rows.
   */
  private int getSectionSize(int pos) {
    int sectionSize = 0;
    if (pos == 0 && requests != null) {
      sectionSize += requests.size();
    } else if (pos == 1 && members != null) {
      sectionSize += members.size();
    }

    return sectionSize;
  }

  /**
   * Counts one header per non-empty list, plus a footer when at least one exists, so the result is
   * 0, 2 or 3; with both lists empty the adapter shows nothing.
   */
  private int getSectionCount() {
    int sectionCount = 0;
    if (requests != null && requests.size() > 0) {
      sectionCount++;
    }

    if (members != null && members.size() > 0) {
      sectionCount++;
    }

    //有内容才加footer
    if (sectionCount > 0) {
      sectionCount++;
    }
    return sectionCount;
  }

  @Override
  public int getItemViewType(int position) {
    // With no requests, 0 is the members header, 1..M are members and M+1 is the footer; with M=3,
    // position 2 is a member (type 2) and position 4 is the footer (type 3).
    if (requests.size() == 0) {
      if (position == 0) {
        //成员头部
        return 0;
      } else if (members.size() + 1 == position) {
        //底部
        return 3;
      } else if (members.size() + 1 > position) {
        //成员
        return 2;
      }
    } else if (requests.size() > 0) {
      // With R requests, 0 and R+1 are headers, 1..R are requests, R+2..R+M+1 are members and
      // R+M+2 is the footer; with R=2 and M=3, position 3 is the members header, 4 to 6 are
      // members and 7 is the footer.
      if (position == 0) {
        //申请头部
        return 0;
      } else if (requests.size() + 1 == position) {
        //成员头部
        return 0;
      } else if (requests.size() + 1 > position) {
        //申请
        return 1;
      } else if (requests.size() + members.size() + 2 == position) {
        //底部
        return 3;
      } else if (requests.size() + 1 < position && requests.size() + members.size() + 2 > position) {
        //成员
        return 2;
      }
    }
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Types 0 header, 1 request, 2 member and 3 footer match what getItemViewType returns; any
    // other value leaves this null.
    RecyclerView.ViewHolder viewHolder = null;

    if (viewType == 0) {
      View headView = LayoutInflater.from(context).inflate(R.layout.item_team_manage_header, parent, false);
      viewHolder = new HeadViewHolder(headView);
    } else if (viewType == 1) {
      View reqView = LayoutInflater.from(context).inflate(R.layout.item_team_manage_req, parent, false);
      viewHolder = new ReqViewHolder(reqView);
    } else if (viewType == 2) {
      View memView = LayoutInflater.from(context).inflate(R.layout.item_team_manage_member, parent, false);
      viewHolder = new MemberViewHolder(memView);
    } else if (viewType == 3) {
      View footerView = LayoutInflater.from(context).inflate(R.layout.item_team_manager_footer, parent, false);
      viewHolder = new FooterViewHolder(footerView);
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The type is recomputed from the position, so it has to agree with the holder
    // onCreateViewHolder built for that position.
    int viewType = getItemViewType(position);
    if (viewType == 0) {
      String groupName;
      HeadViewHolder headViewHolder = (HeadViewHolder)holder;
      // Only the header at position 0 with pending requests gets the requests heading; the members
      // header, at R+1 or at 0 when there are no requests, gets the members heading.
      if (position == 0 && requests.size() > 0) {
        groupName = "新申请";
      } else {
        groupName = "团队成员";
      }

      headViewHolder.setGroupName(groupName);
    } else if (viewType == 1) {
      ReqViewHolder reqViewHolder = (ReqViewHolder) holder;
      // Request rows start at position 1, so position 1 maps to index 0, and the row at position R
      // is the last request.
      reqViewHolder.bind(requests.get(position - 1));

      //最后一条不显示分割线
      if (position == requests.size()) {
        reqViewHolder.setLineVisible(false);
      } else {
        reqViewHolder.setLineVisible(true);
      }
    } else if (viewType == 2) {
      MemberViewHolder memberViewHolder = (MemberViewHolder)holder;

      //无新申请
      if (requests.size() == 0) {
        // Without requests, members start at position 1 and position M is the last member.
        memberViewHolder.bind(members.get(position - 1));
        if (position == members.size()) {
          memberViewHolder.setLineVisible(false);
        } else {
          memberViewHolder.setLineVisible(true);
        }
      } else {
        DebugLog.debug("member size:" + members.size());
        DebugLog.debug("position:" + position);
        // Members follow the requests header, R requests and the members header, so the index is
        // position - 2 - R; with R=2, position 4 gives index 0, and with M=3 position 6 (R+M+1) is
        // the last member.
        memberViewHolder.bind(members.get(position - 2 - requests.size()));
        if (position == members.size() + requests.size() + 1) {
          memberViewHolder.setLineVisible(false);
        } else {
          memberViewHolder.setLineVisible(true);
        }
      }
    }
  }


  /**
   * Chinese names show their last character and others their first character uppercased, so
   * "alice" gives "A"; an empty name makes substring throw in the second branch.
   */
  private String getInitial(String name) {
    return CharUtils.isChinese(name) ? name.substring(name.length() - 1, name.length()) : name.substring(0, 1).toUpperCase();
  }

  //分组头部
  class HeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.group_name)
    TextView mGroupName;
    View headView;

    HeadViewHolder(View itemView) {
      super(itemView);
      headView = itemView;
      ButterKnife.bind(this, itemView);
    }

    public void setGroupName(String name) {
      mGroupName.setText(name);
    }
  }

  //申请部分
  class ReqViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.head_tv)
    TextView mHeadTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.accept_btn)
    Button mAcceptBtn;
    @BindView(R.id.line_v)
    View mLineV;

    /**
     * Set by bind and read by onClick, so a click reports whichever request was last bound to this
     * recycled holder.
     */
    private TeamMemberBean member;

    ReqViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(TeamMemberBean member) {

      this.member = member;

      mHeadTv.setText(TeamManageAdapter.this.getInitial(member.getName()));
      mNameTv.setText(member.getName());
    }

    public void setLineVisible(boolean visible) {
      if (visible) {
        mLineV.setVisibility(View.VISIBLE);
      } else {
        mLineV.setVisibility(View.GONE);
      }
    }

    @OnClick({R.id.cancel_btn, R.id.accept_btn})
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.cancel_btn:
          listener.onReview(member, false);
          break;
        case R.id.accept_btn:
          listener.onReview(member, true);
          break;
      }
    }
  }

  //成员部分
  class MemberViewHolder extends RecyclerView.ViewHolder implements SwipeLayout.SwipeListener {
    @BindView(R.id.head_tv)
    TextView mHeadTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.label_tv)
    TextView mLabelTv;
    @BindView(R.id.line_v)
    View mLineV;
    @BindView(R.id.swipe_sl)
    SwipeLayout mSwipeSl;

    private TeamMemberBean member;

    MemberViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Registers this holder as the swipe listener so that onStartOpen below can track the open row.
      mSwipeSl.addSwipeListener(this);
    }

    public void bind(TeamMemberBean member) {
      this.member = member;

      //仅管理员且不是群主才可以滑动
      if (!isManager || "\u7fa4\u4e3b".equals(member.getLabel())) {
        mSwipeSl.setSwipeEnabled(false);
      } else {
        mSwipeSl.setSwipeEnabled(true);
      }

      mHeadTv.setText(TeamManageAdapter.this.getInitial(member.getName()));
      mNameTv.setText(member.getName());

      if (StringUtils.isEmpty(member.getLabel())) {
        mLabelTv.setVisibility(View.GONE);
      } else {
        mLabelTv.setVisibility(View.VISIBLE);
        mLabelTv.setText(member.getLabel());
      }
    }

    public void setLineVisible(boolean visible) {
      if (visible) {
        mLineV.setVisibility(View.VISIBLE);
      } else {
        mLineV.setVisibility(View.GONE);
      }
    }

    @OnClick({R.id.delete_tv})
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.delete_tv:
          //删除成员

          mSwipeSl.close();

          //关闭侧滑后延迟回调
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              // The holder's member field is read when the Runnable runs, 200 ms after close()
              // begins, so the member reported is the one bound at that moment.
              listener.onRemoveMember(member);
            }
          }, 200);

          break;
      }
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
      // Keeps at most one row recorded: the previous layout gets close() before this one is stored. The
      // same layout reported again changes nothing.
      if (openSwipeLayout != layout) {
        if (openSwipeLayout != null) {
          openSwipeLayout.close();
        }
        openSwipeLayout = layout;
      }
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }

    @Override
    public void onUpdate(SwipeLayout layout, int left, int top) {
    }
  }

  //底部解散团队
  class FooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.dissolve_tv)
    TextView mDissolveTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    FooterViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Only the content area is hidden for non-managers; the footer row still takes its position
      // in the list.
      if (!isManager) {
        contentLl.setVisibility(View.GONE);
      }
    }

    @OnClick({R.id.content_ll})
    public void onClick(View view) {
      listener.onDissolve();
    }
  }

  /**
   * onReview and onDissolve are called directly from click handlers, while onRemoveMember arrives
   * only after the member row's 200 ms delay.
   */
  public interface TeamActionListener {
    //审核申请
    void onReview(TeamMemberBean team, boolean accept);

    //团队解散
    void onDissolve();

    //删除团队成员
    void onRemoveMember(TeamMemberBean member);
  }

  /**
   * Acts on the last row recorded by onStartOpen and does nothing if none was recorded.
   */
  public void closeOpenSwipe() {
    if (openSwipeLayout != null) {
      openSwipeLayout.close();
    }
  }
}
