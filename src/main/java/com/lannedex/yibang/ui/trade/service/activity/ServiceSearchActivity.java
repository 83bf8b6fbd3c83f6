/*
 * Runs the search input screen for either services or demands, with searchType picking the target
 * (0 opens service results, 1 opens demand results). Stored history for the current type is shown
 * as tappable tags and reloaded on every onStart. A keyboard search records the keyword in the
 * history store, sends an analytics event and opens the matching results screen for a result.
 * Tapping a tag opens the same screen without recording anything. The results screen answers with
 * RESULT_FOCUS_INPUT to refocus the input and show the keyboard, or with RESULT_FINISH to close
 * this screen as well.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.SearchConfig;
import com.lannedex.yibang.dao.dao.SearchDao;
import com.lannedex.yibang.dao.manager.SearchManager;
import com.lannedex.yibang.databinding.ActivitySearchBinding;
import com.lannedex.yibang.domain.base.Search;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.trade.demand.activity.DemandSearchResultActivity;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceSearchContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceSearchPresenter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ServiceSearchActivity
        extends BaseActivity<ServiceSearchPresenter, ActivitySearchBinding>
        implements TextView.OnEditorActionListener, ServiceSearchContract.View {
    /**
     * Result codes a results screen sets before finishing; RESULT_FINISH is one past
     * RESULT_FOCUS_INPUT, so 10000 asks this screen to refocus its input and 10001 asks it to
     * close.
     */
    public static final int RESULT_FOCUS_INPUT = 10000;
    public static final int RESULT_FINISH = RESULT_FOCUS_INPUT + 1;
    /*============================常量============================*/
    private static final String KEY_TYPE = "type";
    /*============================变量============================*/
    private int searchType;
    /**
     * Passed on unchanged to whichever results screen is opened; null when the launching intent
     * carried no cityCode extra.
     */
    private String cityCode;

    /**
     * The cityCode extra is added only when it is non-empty, so initParams reads null for it
     * otherwise, while type is always stored under KEY_TYPE.
     */
    public static Intent createIntent(Context context, int type, String cityCode) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceSearchActivity.class);
        if (StringUtils.isNotEmpty((CharSequence) cityCode)) {
            intent.putExtra("cityCode", cityCode);
        }
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        binding.setClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        findView(R.id.tv_title_right).setOnClickListener(this);
        // The keyboard action key reaches onEditorAction; single-line mode plus IME_ACTION_SEARCH
        // make that key a search key instead of a newline.
        binding.contentEdit.getInput().setOnEditorActionListener(this);
        binding.contentEdit.getInput().setSingleLine();
        binding.contentEdit.getInput().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    private void loadSearchHistory() {
        // Reads at most NumberConfig.TEN entries of the current searchType, ordered by
        // SearchDao.Properties.Time.
        List<Search> searchList = SearchConfig.searchManager.get().queryTopSearches(NumberConfig.TEN, SearchDao.Properties.Time, searchType);
        fillHistoryTags(binding.historyFlowLayout, searchList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start, so a keyword saved just before opening a results screen is
        // shown when the user comes back.
        loadSearchHistory();
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent; a restored cityCode falls back to an empty
        // string while a missing intent extra gives null, and a missing type in either case means
        // 0, service search.
        if (savedInstanceState != null) {
            searchType = savedInstanceState.getInt(KEY_TYPE, 0);
            cityCode = savedInstanceState.getString("cityCode", "");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                searchType = intent.getIntExtra(KEY_TYPE, 0);
                cityCode = intent.getStringExtra("cityCode");
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, searchType);
        outState.putString("cityCode", cityCode);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:

                break;
            // Hides the keyboard, then leaves through onBackPressed, which hides it again before
            // finishing.
            case R.id.tv_title_right:
                ToolKeyBoard.hideSoftInput(binding.contentEdit.getInput(), getContext());
                onBackPressed();
                break;
            // Any other clicked id is taken to be a history tag added by fillHistoryTags, so the
            // view is cast to TextView and its keyword is put in the input with the cursor at its
            // end.
            default:
                TextView textView = (TextView) v;
                String content = textView.getText().toString();
                binding.contentEdit.setText(content);
                binding.contentEdit.getInput().setSelection(content.length());
                Intent intent = null;
                // Makes the same target choice as onEditorAction, but a tag tap neither updates
                // the stored history nor sends an analytics event.
                switch (searchType) {
                    case 0:
                        intent = ServiceSearchResultActivity.createIntent(this, textView.getText().toString(), cityCode);
                        break;
                    case 1:
                        intent = DemandSearchResultActivity.newIntent(this, content, cityCode);
                        break;
                }
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void fillHistoryTags(FlowLayout flowLayout, List<Search> searchList) {
        // Cleared first because onStart refills the layout each time; an empty list leaves it
        // blank.
        flowLayout.removeAllViews();
        if (searchList.isEmpty()) {
            return;
        }
        for (Search search : searchList) {
            // 根据布局文件item_search.xml生成一个TextView对象，作为流布局的子元素
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search, null);
            tv.setText(search.getSearchKeyword());
            // Tags share this activity's click handling and land in the default branch of
            // onNoDoubleClick.
            tv.setOnClickListener(this);
            flowLayout.addView(tv);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = binding.contentEdit.getText().toString();

            // An empty keyword skips the history write but still goes on to open the results
            // screen below.
            if (StringUtils.isNotEmpty((CharSequence) content)) {
                SearchManager searchManager = SearchConfig.searchManager.get();
                // A keyword already stored for this type has its count raised by
                // NumberConfig.ONE_ALT, its time set to now and its del field reset to 0;
                // otherwise a new row is inserted with count NumberConfig.ONE_ALT and the current
                // time.
                Search search = searchManager.findSearch(content, searchType);
                if (search != null) {
                    search.setNum(search.getNum() + NumberConfig.ONE_ALT);
                    search.setTime(Calendar.getInstance().getTime());
                    search.setDel(0);
                    searchManager.update(search);
                } else {
                    search = new Search();
                    search.setSearchKeyword(content);
                    search.setType(searchType);
                    search.setNum(NumberConfig.ONE_ALT);
                    search.setTime(Calendar.getInstance().getTime());
                    searchManager.insert(search);
                }
            }

            // The analytics map starts from JoyUtils.buildRequestParams and gets the keyword under
            // a key naming the search type, serviceSearch for type 0 and demandSearch for type 1.
            HashMap<String, String> map = JoyUtils.buildRequestParams();
            Intent intent = null;
            switch (searchType) {
                case 0:
                    map.put("serviceSearch", content);
                    intent = ServiceSearchResultActivity.createIntent(this, content, cityCode);
                    break;
                case 1:
                    map.put("demandSearch", content);
                    intent = DemandSearchResultActivity.newIntent(this, content, cityCode);
                    break;
            }
            MobclickAgent.onEvent(this, "search", map);
            // Request code 0 is used for both targets; onActivityResult only looks at the result
            // code.
            startActivityForResult(intent, 0);
        }
        // Returning false leaves the editor event unconsumed, even after the search has started.
        return false;
    }

    @Override
    public void onBackPressed() {
        ToolKeyBoard.hideSoftInput(binding.contentEdit.getInput(), getContext());
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a 300 ms delay the input is made focusable, focused and given the soft keyboard;
        // the binding check keeps the delayed callback from touching a null binding.
        if (resultCode == RESULT_FOCUS_INPUT) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (binding != null) {
                        //强制显示键盘
                        binding.contentEdit.getInput().setFocusable(true);
                        binding.contentEdit.getInput().requestFocus();
                        ToolKeyBoard.showSoftInput(binding.contentEdit.getInput(), getContext());
                    }
                }

            }, 300);
        } else if (resultCode == RESULT_FINISH) {
            // Closing here as well takes the user back past both search screens.
            finish();
        }
    }
}
