/*
 * Shows the child and grandchild areas of one area so the user can tick several of them, and
 * returns the picks to the caller. The starting area arrives through createIntent's extra or the
 * saved state, is read in initParams, and is saved again in onSaveInstanceState. initViews uses it
 * to build the list, with an extra "全城" row placed first. Item taps toggle a row in
 * AreaSelectAdapter. The right toolbar text packs the selected codes and names, plus the starting
 * area's own code and name, into the result before the activity finishes.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.LayoutTitleListBaseBinding;
import com.lannedex.yibang.ui.base.activity.adapter.AreaSelectAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectActivity extends BaseActivity<BasePresenter, LayoutTitleListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String AREA_KEY = "area";
    private AreaSelectAdapter areaAdapter;
    private Area selectedArea;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_list_base;
    }

    @Override
    public void initViews() {
        // When no area was passed, the title is empty and the list below is empty too.
        setToolbarTitle(selectedArea != null ? selectedArea.getAreaName() : "");
        setRightText("完成",this);
        // loadAreas reads selectedArea, so initParams must have set it before this runs.
        List<Area> areaList = loadAreas();
        areaAdapter = new AreaSelectAdapter(R.layout.item_area_select,areaList);
        areaAdapter.setOnItemChildClickListener(this);
        binding.rvContent.setItemAnimator(new DefaultItemAnimator());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.rvContent.setAdapter(areaAdapter);
    }

    private List<Area> loadAreas() {
        List<Area> areaList;
        if(selectedArea == null) {
           areaList = new ArrayList<>();
        } else {
            areaList = new AreaManager(getContext()).getChildAreasAndGrandchildren(selectedArea.getAreaCode());
            // The "全城" row is inserted at index 0, so it sits above all the areas loaded for the
            // selected area. Positions passed to toggleCheck count this row.
            areaList.add(0,new Area("all","全城",11,"","",1,0,""));
        }
        return areaList;
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect initialPadding) {
        applyTopInset(initialPadding,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps the area it
        // was opened with.
        if(savedInstanceState != null) {
            selectedArea = (Area) savedInstanceState.getSerializable(AREA_KEY);
        } else {
            Intent intent = getIntent();
            if(intent != null) {
                selectedArea = (Area) intent.getSerializableExtra(AREA_KEY);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This may store null when no area was given. Restoring null then again leads to an empty
        // list.
        outState.putSerializable(AREA_KEY,selectedArea);
    }

    public static Intent createIntent(Context context, Area area) {
        Intent intent = new Intent();
        intent.setClass(context, AreaSelectActivity.class);
        intent.putExtra(AREA_KEY, area);
        return intent;
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:  //确认
                Intent intent = new Intent();
                // The selected codes and names come from the adapter's current check state. The
                // city extras are added only when a starting area exists, so callers may find them
                // missing.
                intent.putExtra("areaCode",areaAdapter.getSelectedAreaCodes());
                intent.putExtra("area",areaAdapter.getSelectedAreaNames());
                if(selectedArea != null) {
                    intent.putExtra("cityCode",selectedArea.getAreaCode());
                    intent.putExtra("city",selectedArea.getAreaName());
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only child-view clicks reach here, and the position is the adapter position, which
        // includes the inserted "全城" row.
        areaAdapter.toggleCheck(position);
    }
}
