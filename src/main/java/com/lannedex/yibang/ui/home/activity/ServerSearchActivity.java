/*
 * Runs a search screen that keeps a local history of search terms in a database table and shows
 * two sets of tappable terms: hot terms, which the presenter loads and delivers to
 * showHotSearches, and the ten most recent local terms, reloaded on every onStart. A search starts
 * either from the keyboard's search action or from a tap on a term chip. In both cases a non-empty
 * term is recorded by bumping its count and time, or by inserting it, and then a results screen
 * chosen by searchType is opened with request code 0. When that screen comes back canceled, the
 * input takes focus again.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivitySearchBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.database.manager.DaoManager;
import com.lannedex.yibang.library.network.entities.base.Search;
import com.lannedex.yibang.library.network.entities.base.gen.SearchDao;
import com.lannedex.yibang.ui.trade.demand.activity.DemandSearchResultActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchResultActivity;
import com.lannedex.yibang.ui.home.activity.mvp.ServerSearchContract;
import com.lannedex.yibang.ui.home.activity.mvp.ServerSearchPresenter;

import java.util.Calendar;
import java.util.List;

public class ServerSearchActivity extends BaseActivity<ServerSearchPresenter, ActivitySearchBinding> implements TextView.OnEditorActionListener, ServerSearchContract.View {
    /**
     * Chooses the results screen: 0 opens service results and 1 opens demand results. It is read
     * from the "type" extra or from saved state, with a default of 0.
     */
    private int searchType;
    /**
     * Stores the type under "type", the same key that readArguments and onSaveInstanceState use.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, ServerSearchActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        binding.setEvent(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The right-hand title view acts as a cancel button; its click goes through
        // onNoDoubleClick, which calls onBackPressed.
        findView(R.id.tv_title_right).setOnClickListener(this);
        binding.searchInput.setOnEditorActionListener(this);
        // Hot terms arrive later through showHotSearches. Recent terms come from the local table
        // in onStart.
        presenter.loadHotSearches();
    }

    private void loadRecentSearches() {
        // Sorted by Time, newest first, and capped at 10, so a search that refreshes a term's time
        // moves it to the front. With 12 stored terms, the 2 oldest are not shown.
        List<Search> list = DaoManager.getInstance().getDaoSession().getSearchDao().queryBuilder().orderDesc(SearchDao.Properties.Time).limit(10).list();
        fillFlowLayout(binding.recentSearchLayout, list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start means that coming back from a results screen shows the term
        // that was just recorded.
        loadRecentSearches();
    }

    @Override
    public boolean readArguments(@Nullable Bundle savedInstanceState) {

        // Saved state takes priority over the launch intent, so the type survives recreation.
        if (savedInstanceState != null) {
            searchType = savedInstanceState.getInt("type", 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                searchType = intent.getIntExtra("type", 0);
            }
        }
        return super.readArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", searchType);
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    public void applyInsets(Rect rect) {
        applyInsets(rect, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                onBackPressed();
                break;
            case R.id.iv_search_clear:
                // Deletes every history row, then redraws the recent list, which is now empty.
                DaoManager.getInstance().getDaoSession().deleteAll(Search.class);
                loadRecentSearches();
                break;
            default:
                // Any other view that reaches this listener is a term chip from fillFlowLayout, so
                // the cast to TextView holds for those views.
                TextView textView = (TextView) v;
                String query = textView.getText().toString();
                // Puts the tapped term into the input with the cursor at the end, so backing out
                // of the results leaves the term ready to edit.
                binding.searchInput.setText(query);
                binding.searchInput.setSelection(query.length());
                if (!query.isEmpty()) {
                    // Upsert keyed on the exact content. unique() expects at most one match, and
                    // this holds because an existing row is updated rather than duplicated. For
                    // example, tapping "x" twice leaves one row with num 2.
                    Search hasSearch = DaoManager.getInstance().getDaoSession().getSearchDao().queryBuilder().where(SearchDao.Properties.Content.eq(query)).unique();
                    if (hasSearch != null) {
                        hasSearch.setNum(hasSearch.getNum() + 1);
                        hasSearch.setTime(Calendar.getInstance().getTime());
                        DaoManager.getInstance().getDaoSession().getSearchDao().update(hasSearch);
                    } else {
                        Search search = new Search();
                        search.setContent(query);
                        search.setNum(1);
                        search.setTime(Calendar.getInstance().getTime());
                        DaoManager.getInstance().getDaoSession().getSearchDao().insert(search);
                    }
                }
                Intent intent = null;
                if (searchType == 0) {
                    intent = ServiceSearchResultActivity.newIntent(this, textView.getText().toString());
                } else if (searchType == 1) {
                    intent = DemandSearchResultActivity.newIntent(this, query);
                }
                // Uses request code 0. onActivityResult only looks at whether the result code is
                // RESULT_CANCELED.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void showHotSearches(List<Search> list) {
        fillFlowLayout(binding.hotSearchLayout, list);
    }

    private void fillFlowLayout(FlowLayout flowLayout, List<Search> list) {
        // Clears the layout first because loadRecentSearches runs on every onStart; without this,
        // chips would pile up on each return.
        flowLayout.removeAllViews();
        if (!list.isEmpty()) {
            for (Search search : list) {
                // Each chip shares this activity's click listener and is handled in the default
                // branch of onNoDoubleClick.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_search, null);
                textView.setText(search.getContent());
                textView.setOnClickListener(this);
                flowLayout.addView(textView);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action starts a search. Returning false leaves the editor's default
        // handling of the action in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = binding.searchInput.getText().toString();
            // Same history upsert as the chip path. An empty query skips recording but still opens
            // the results screen.
            if (!query.isEmpty()) {
                Search hasSearch = DaoManager.getInstance().getDaoSession().getSearchDao().queryBuilder().where(SearchDao.Properties.Content.eq(query)).unique();
                if (hasSearch != null) {
                    hasSearch.setNum(hasSearch.getNum() + 1);
                    hasSearch.setTime(Calendar.getInstance().getTime());
                    DaoManager.getInstance().getDaoSession().getSearchDao().update(hasSearch);
                } else {
                    Search search = new Search();
                    search.setContent(query);
                    search.setNum(1);
                    search.setTime(Calendar.getInstance().getTime());
                    DaoManager.getInstance().getDaoSession().getSearchDao().insert(search);
                }
            }
            Intent intent = null;
            if (searchType == 0) {
                intent = ServiceSearchResultActivity.newIntent(this, query);
            } else if (searchType == 1) {
                intent = DemandSearchResultActivity.newIntent(this, query);
            }
            startActivityForResult(intent, 0);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the results (RESULT_CANCELED) refocuses the input and raises the
        // keyboard.
        if (resultCode == RESULT_CANCELED) {
            binding.searchInput.setFocusable(true);
            binding.searchInput.requestFocus();
            //InputMethodManager： 调用输入法
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.showSoftInput(binding.searchInput, InputMethodManager.SHOW_FORCED);
        }
    }
}
