/*
 * Shows the chat search screen: a list of hot searches supplied by the presenter, a history of
 * past queries read from the local search store, and a single-line search box. Pressing the
 * keyboard's search action, or tapping an item in either list, records the keyword in the store
 * under SearchConfig.searchTypeTwo and opens ChatSearchResultActivity with it. Recording is an
 * upsert: a known keyword has its count raised, its time refreshed and its del flag reset to 0,
 * and a new one is inserted with a count of NumberConfig.ONE_ALT. The history list is rebuilt from
 * the store on every resume and after the clear-history dialog is confirmed, so a query recorded
 * before opening the results screen is listed when the user comes back.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.SearchConfig;
import com.lannedex.yibang.dao.dao.SearchDao;
import com.lannedex.yibang.dao.manager.SearchManager;
import com.lannedex.yibang.databinding.ActivityChatSearchBinding;
import com.lannedex.yibang.domain.base.Search;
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
 * 聊约搜索 Activity
 */
public class ChatSearchActivity extends BaseActivity<ChatHomeSearchPresenter, ActivityChatSearchBinding> implements TextView.OnEditorActionListener,
        BaseQuickAdapter.OnItemClickListener, ChatHomeSearchContract.View {

    /**
     * view控制器
     */
    public class ViewController {

        /**
         * Asks for confirmation first; only the positive button acts, marking every search of type
         * searchTypeTwo as deleted and then re-querying the history so the list and its layout
         * update at once.
         */
        @SingleClick
        public void toClearHistory(View view) {
            IOSDialogUtils.Builder builder = new IOSDialogUtils.Builder(getActivity().getContext());
            builder.setTitle("是否确认删除历史记录")
                    .setNegativeText("取消")
                    .setPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchConfig.searchManager.get().markDeletedByType(SearchConfig.searchTypeTwo);
                            getActivity().refreshHistory();
                        }
                    });
            builder.create().show();
        }

        /**
         * Reaches the outer activity, which the dialog's listener needs because `this` inside it
         * is the anonymous listener.
         */
        private ChatSearchActivity getActivity() {
            return ChatSearchActivity.this;
        }

    }

    private ViewController viewController;

    /**
     * Adapter for the hot-search list; its items are plain keyword strings, which onItemClick
     * relies on when it casts them.
     */
    private SearchHistoryAdapter suggestAdapter;

    /**
     * Adapter for the history list, replaced by a new instance each time refreshHistory finds
     * history.
     */
    private SearchHistoryAdapter historyAdapter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChatSearchActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_search;
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        binding.setViewController(viewController);

        binding.hotRecyclerView.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.hotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both lists use the same item layout and adapter type with this activity as click
        // listener, so onItemClick treats a hot keyword and a history keyword alike.
        suggestAdapter = new SearchHistoryAdapter(R.layout.item_search_history);
        suggestAdapter.bindToRecyclerView(binding.hotRecyclerView);
        suggestAdapter.setOnItemClickListener(this);

        // The single-line input with IME_ACTION_SEARCH makes the keyboard's search key reach
        // onEditorAction.
        binding.searchEditText.getInput().setOnEditorActionListener(this);
        binding.searchEditText.getInput().setSingleLine();
        binding.searchEditText.getInput().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchEditText.setDelImage(R.mipmap.ic_et_clean);

        binding.titleLeftTextView.setOnClickListener(this);

        // The presenter answers through showHotSearches or showEmpty, which fill or hide the
        // suggestion list.
        presenter.loadHotSearches();
    }

    /**
     * 加载历史记录
     */
    private List<Search> loadHistory() {
        // Asks the store for the top NumberConfig.TEN searches of type searchTypeTwo ranked by the
        // Time property; an empty result makes refreshHistory hide the history section.
        return SearchConfig.searchManager.get().queryTopSearches(NumberConfig.TEN,
                SearchDao.Properties.Time, SearchConfig.searchTypeTwo);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Serves both lists. The keyword is read only when position lies inside the adapter's data;
     * otherwise it stays null and nothing is recorded or reported.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String searchKeyword = null;
        if (adapter instanceof SearchHistoryAdapter) {
            List data = adapter.getData();
            if (CollectionUtils.sizeOf(data) > position) {
                searchKeyword = (String) data.get(position);
            }
        }
        if (StringUtils.isNotBlank(searchKeyword)) {
            SearchManager searchManager = SearchConfig.searchManager.get();
            Search search = searchManager.findSearch(searchKeyword, SearchConfig.searchTypeTwo);
            if (search != null) {
                // Known keyword: raise its count by ONE_ALT, stamp the current time and reset del
                // to 0.
                search.setNum(search.getNum() + NumberConfig.ONE_ALT);
                search.setTime(Calendar.getInstance().getTime());
                search.setDel(0);
                searchManager.update(search);
            } else {
                // First use of this keyword: insert a record typed searchTypeTwo with an initial
                // count of ONE_ALT.
                search = new Search();
                search.setSearchKeyword(searchKeyword);
                search.setType(SearchConfig.searchTypeTwo);
                search.setNum(NumberConfig.ONE_ALT);
                search.setTime(Calendar.getInstance().getTime());
                searchManager.insert(search);
            }
            // Reports the chosen keyword to Umeng analytics as a "search" event under the
            // chatSearch key, added to the common parameters from buildRequestParams.
            HashMap<String, String> requestParams = JoyUtils.buildRequestParams();
            requestParams.put("chatSearch", searchKeyword);
            MobclickAgent.onEvent(getContext(), "search", requestParams);
        }
        startActivity(ChatSearchResultActivity.createIntent(getContext(), searchKeyword));
    }

    @Override
    public void showHotSearches(List<String> hotSearches) {
        // A null or empty list hides the whole hot section instead of showing an empty list.
        if (CollectionUtils.isEmpty(hotSearches)) {
            binding.hotLayout.setVisibility(View.GONE);
        } else {
            binding.hotLayout.setVisibility(View.VISIBLE);
            suggestAdapter.setNewData(hotSearches);
        }
    }

    @Override
    public void showEmpty() {
        // Hides the hot section; does nothing while binding is null.
        if (binding != null) {
            binding.hotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * activity 显示时，刷新历史记录
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshHistory();
    }

    /**
     * 刷新历史记录
     */
    final void refreshHistory() {
        List<Search> searchList = loadHistory();
        if (CollectionUtils.isEmpty(searchList)) {
            binding.historyLayout.setVisibility(View.GONE);
        } else {
            binding.historyLayout.setVisibility(View.VISIBLE);
            // The divider is added only once, since refreshHistory runs on every resume and item
            // decorations would otherwise pile up.
            if (binding.historyRecyclerView.getItemDecorationCount() == 0) {
                binding.historyRecyclerView.addItemDecoration(new NormaDividerItemDecoration(getContext(),
                        LinearLayoutManager.VERTICAL));
            }
            // Only the keywords are kept, in the order the store returned them.
            List<String> historySearchs = new ArrayList<>();
            for (Search history : searchList) {
                historySearchs.add(history.getSearchKeyword());
            }
            historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history,
                    historySearchs);
            binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            historyAdapter.bindToRecyclerView(binding.historyRecyclerView);
            historyAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; any other action id goes straight to return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchContent = binding.searchEditText.getText().toString();
            // Blank input is not stored in the history.
            if (StringUtils.isNotBlank(searchContent)) {
                SearchManager searchManager = SearchConfig.searchManager.get();
                Search search = searchManager.findSearch(searchContent, SearchConfig.searchTypeTwo);
                if (search != null) {
                    search.setNum(search.getNum() + NumberConfig.ONE_ALT);
                    search.setTime(Calendar.getInstance().getTime());
                    search.setDel(0);
                    searchManager.update(search);
                } else {
                    search = new Search();
                    search.setSearchKeyword(searchContent);
                    search.setType(SearchConfig.searchTypeTwo);
                    search.setNum(NumberConfig.ONE_ALT);
                    search.setTime(Calendar.getInstance().getTime());
                    searchManager.insert(search);
                }
            }
            HashMap<String, String> requestParams = JoyUtils.buildRequestParams();
            requestParams.put("chatSearch", searchContent);
            MobclickAgent.onEvent(this, "search", requestParams);
            startActivity(ChatSearchResultActivity.createIntent(getContext(), searchContent));
        }
        // Returning false leaves the action unconsumed, so the TextView also applies its default
        // handling.
        return false;
    }
}
