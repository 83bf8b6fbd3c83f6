/*
 * Shows a search landing screen with two keyword lists. The first list holds hot suggestions,
 * requested once from the presenter in initView. The second holds history rows of search type two,
 * read from the local search store on every resume. A tap in either list records the keyword in
 * the store, either by bumping the count and time of an existing row or by inserting a new one. It
 * then sends a "search" analytics event and opens the search result activity. Clearing history
 * flags the type-two rows through a confirmation dialog and then rebuilds the history list from
 * the store.
 */
package com.lannedex.yibang.ui.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.SearchConfig;
import com.lannedex.yibang.dao.dao.SearchDao;
import com.lannedex.yibang.dao.manager.SearchManager;
import com.lannedex.yibang.databinding.FragmentChatHomeSearchBinding;
import com.lannedex.yibang.domain.base.Search;
import com.lannedex.yibang.ui.chat.activity.ChatSearchResultActivity;
import com.lannedex.yibang.ui.chat.fragment.adapter.SearchHistoryAdapter;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHomeSearchContract;
import com.lannedex.yibang.ui.chat.fragment.presenter.ChatHomeSearchPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the item-click listener for both lists and as the contract view that the presenter
 * reports hot searches to.
 */
public class ChatHomeSearchFragment extends BaseFragment<ChatHomeSearchPresenter, FragmentChatHomeSearchBinding>
        implements BaseQuickAdapter.OnItemClickListener, ChatHomeSearchContract.View {

    /**
     * Built anew on each history refresh rather than reused, so it always reflects the store as of
     * the last resume or clear.
     */
    private SearchHistoryAdapter historyAdapter;
    /**
     * Created once in initView and then fed through setNewData whenever hot searches arrive.
     */
    private SearchHistoryAdapter suggestionAdapter;
    /**
     * Bound into the layout so the clear-history control can reach toClearHistory.
     */
    private ViewController viewController;

    public static ChatHomeSearchFragment newInstance() {

        // The bundle carries no values, because the fragment reads no arguments.
        Bundle args = new Bundle();

        ChatHomeSearchFragment fragment = new ChatHomeSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_home_search;
    }

    public class ViewController {

        @SingleClick
        public void toClearHistory(View view) {
            // Only the positive button's handler changes the store; the negative text has no
            // handler attached here.
            new IOSDialogUtils.Builder(getContext())
                    .setTitle("是否确认删除历史记录")
                    .setNegativeText("取消")
                    .setPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flags the stored searches of type two, then rebuilds the list at
                            // once instead of waiting for the next onResume.
                            SearchConfig.searchManager.get().markDeletedByType(SearchConfig.searchTypeTwo);
                            refreshHistoryList();
                        }
                    })
                    .create()
                    .show();
        }

    }

    @Override
    public void initView() {
        viewController = new ViewController();
        binding.setViewController(viewController);

        binding.hotList.addItemDecoration(new NormaDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.hotList.setLayoutManager(new LinearLayoutManager(getContext()));

        suggestionAdapter = new SearchHistoryAdapter(R.layout.item_search_history);
        suggestionAdapter.bindToRecyclerView(binding.hotList);
        suggestionAdapter.setOnItemClickListener(this);
        // The presenter answers through showHotSearches or showEmpty, which fill or hide the
        // suggestion block. History is filled in onResume instead.
        presenter.loadHotSearches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a keyword recorded by onItemClick appears when the user comes
        // back from the result screen.
        refreshHistoryList();
    }

    final void refreshHistoryList() {
        List<Search> searches = loadSearchHistory();
        if (!CollectionUtils.isEmpty(searches)) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            // refreshHistoryList runs on every resume and after each clear. Without this check,
            // each run would add one more divider decoration and the lines would stack.
            if (binding.historyList.getItemDecorationCount() == 0) {
                binding.historyList.addItemDecoration(new NormaDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            }
            // Only the keyword strings go to the adapter, which is why onItemClick can cast the
            // data back to String.
            List<String> strings = new ArrayList<>();
            for (Search search : searches) {
                strings.add(search.getSearchKeyword());
            }
            // A fresh adapter replaces the old one on each refresh instead of reusing it with
            // setNewData, and it is rebound to the same recycler view.
            historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history, strings);
            binding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
            historyAdapter.bindToRecyclerView(binding.historyList);
            historyAdapter.setOnItemClickListener(this);

        } else {
            // A null or empty query result hides the history block entirely.
            binding.historyLayout.setVisibility(View.GONE);
        }
    }

    private List<Search> loadSearchHistory() {
        // Asks the store for rows of type two, capped at NumberConfig.TEN and ranked by the Time
        // property.
        return SearchConfig.searchManager.get()
                .queryTopSearches(NumberConfig.TEN,
                        SearchDao.Properties.Time,
                        SearchConfig.searchTypeTwo);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String keyword = null;
        // Both lists use SearchHistoryAdapter, so a tap in either one yields its keyword string. A
        // position past the end of the data leaves keyword null.
        if (adapter instanceof SearchHistoryAdapter) {
            List data = adapter.getData();
            if (CollectionUtils.size(data) > position) {
                keyword = (String) data.get(position);
            }
        }

        // A null or empty keyword skips both recording and analytics.
        if (StringUtils.isNotEmpty(keyword)) {

            SearchManager manager = SearchConfig.searchManager.get();
            // Looks up an existing row with the same keyword and type, so that a repeated search
            // updates that row instead of adding a duplicate.
            Search history = manager.findSearch(keyword, SearchConfig.searchTypeTwo);
            if (history != null) {
                // Example: a keyword already searched twice goes from num 2 to 3, takes the
                // current time and has its del value set back to 0.
                history.setNum(history.getNum() + NumberConfig.ONE);
                history.setTime(Calendar.getInstance().getTime());
                history.setDel(0);
                manager.update(history);
            } else {
                // On the first search of this keyword, a new type-two row is created, starting at
                // num ONE with the current time.
                history = new Search();
                history.setSearchKeyword(keyword);
                history.setType(SearchConfig.searchTypeTwo);
                history.setNum(NumberConfig.ONE);
                history.setTime(Calendar.getInstance().getTime());
                manager.insert(history);
            }

            // The event carries the common request parameters plus the keyword under the key
            // chatSearch.
            HashMap<String, String> map = JoyUtils.buildRequestParams();
            map.put("chatSearch", keyword);
            MobclickAgent.onEvent(getContext(), "search", map);

        }
        // Reached even when keyword is null, so the result activity opens on every tap.
        startActivity(ChatSearchResultActivity.createIntent(getContext(), keyword));
    }

    @Override
    public void showHotSearches(List<String> hotSearches) {
        // A null or empty list hides the suggestion block; otherwise the existing adapter receives
        // the new list.
        if (CollectionUtils.isEmpty(hotSearches)) {
            binding.hotLayout.setVisibility(View.GONE);
        } else {
            binding.hotLayout.setVisibility(View.VISIBLE);
            suggestionAdapter.setNewData(hotSearches);
        }
    }

    @Override
    public void showEmpty() {
        // Skips the change when binding is null.
        if (binding != null) {
            binding.hotLayout.setVisibility(View.GONE);
        }
    }
}
