/*
 * Shows search matches for the hosting activity: setClients supplies the client list and builds a
 * RecyclerView adapter over it, and filter2 narrows that adapter by lowercased query. A query that
 * arrives before setClients is saved in pendingQuery and applied once the clients arrive. The
 * adapter's single Filter matches on pinyin prefix or name substring, swaps the displayed items
 * and toggles the empty-result label; tapping a row opens ClientDetailsActivity for that client
 * and closes the host.
 */
package com.jalvotra.insurance.fragment.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.bean.AllClientBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClientSearchResultFragment extends Fragment {
  private List<AllClientBean.DataBean> clients;
  private ResultAdapter adapter;
  /**
   * Lowercased last query received before clients were set; it is not cleared afterwards.
   */
  private String pendingQuery;
  TextView emptyView;
  RecyclerView recyclerView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_client_search_result, container, false);
    emptyView = (TextView) rootView.findViewById(R.id.tv_no_result);
    recyclerView = (RecyclerView) rootView.findViewById(R.id.recy);
    return rootView;
  }

  public void filter2(String query) {
    if (clients == null) {
      // Clients not loaded yet; keep the query for later.
      pendingQuery = query.toLowerCase();
    } else {
      // An empty query runs no filter, so the previously shown matches remain.
      if (!TextUtils.isEmpty(query)) {
        adapter.getFilter().filter(query.toLowerCase());
      }
    }
  }

  /**
   * Needs onCreateView to have run, since it uses recyclerView; the new adapter starts out listing
   * every client.
   */
  public void setClients(List<AllClientBean.DataBean> clients) {
    this.clients = clients;
    adapter = new ResultAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    if (pendingQuery != null) {
      adapter.getFilter().filter(pendingQuery);
    }
  }

  private class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder>
      implements Filterable {
    private List<AllClientBean.DataBean> items = new ArrayList<>();
    private Filter filter;

    ResultAdapter() {
      items.clear();
      items.addAll(clients);
    }

    @Override
    public Filter getFilter() {
      // Created once and reused, so every filter call shares the same Filter.
      if (filter != null) {
        return filter;
      }
      filter = new Filter() {
        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
          // Runs off the main thread and scans the full clients list, not the currently shown
          // items, so each query starts afresh; the else-if adds each client at most once. For
          // "zh", a pinyin of "zhangsan" matches by prefix; an empty constraint matches every
          // client.
          final ArrayList<AllClientBean.DataBean> tmpList = new ArrayList<>();
          for (AllClientBean.DataBean user : clients) {
            String userNamePy = user.getPinyin();
            // 匹配姓名拼音
            if (userNamePy.startsWith(constraint.toString())) {
              tmpList.add(user);
            }
            // 匹配姓名
            else if (user.getName().contains(constraint)) {
              tmpList.add(user);
            }
          }
          FilterResults results = new FilterResults();
          results.count = tmpList.size();
          results.values = tmpList;
          return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
          ArrayList<AllClientBean.DataBean> mSortList = (ArrayList<AllClientBean.DataBean>) results.values;
          items.clear();
          items.addAll(mSortList);
          // INVISIBLE hides the label but keeps its layout space.
          emptyView.setVisibility(results.count == 0 ? View.VISIBLE : View.INVISIBLE);
          notifyDataSetChanged();
        }
      };
      return filter;
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
      bindHolder(holder, position);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
    }

    public ResultViewHolder createHolder(ViewGroup parent, int viewType) {
      final ResultViewHolder holder = new ResultViewHolder(LayoutInflater.from(getActivity())
          .inflate(R.layout.item_client_search_result, parent, false));
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent();
          // The position is read at click time, so it points at the row's current item even after
          // refiltering.
          intent.putExtra("clientId", items.get(holder.getAdapterPosition()).getId());
          intent.setClass(Objects.requireNonNull(getActivity()), ClientDetailsActivity.class);
          getActivity().startActivity(intent);
          // Finishing the host activity means going back from the details screen does not return
          // to the search.
          getActivity().finish();
        }
      });
      return holder;
    }

    public void bindHolder(ResultViewHolder holder, int position) {
      holder.nameView.setText(items.get(position).getName());
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {
      private TextView nameView;

      ResultViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
      }
    }
  }
}
