/*
 * Lists the user's shipping addresses and offers add, edit, delete and set-default actions. When
 * started with KEY_IS_CHOOSE true, the screen also lets the caller pick an address, returned as
 * the "userAddress" extra with RESULT_OK. The presenter loads the list into showAddresses and
 * answers delete and set-default requests through onAddressDeleted and onDefaultAddressSet. Those
 * callbacks carry back the row position given at click time. Add and edit open AddAddressActivity
 * with request code 600, and a successful result reloads the list. The empty-state view replaces
 * the list whenever no addresses remain.
 */
package com.lannedex.yibang.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityMyAddressBinding;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.profile.activity.AddAddressActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.MyAddressAdapter;
import com.lannedex.yibang.ui.user.activity.p.UserAddressContract;
import com.lannedex.yibang.ui.user.activity.p.UserAddressPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 收货地址管理
 */
public class UserAddressActivity extends BaseActivity<UserAddressPresenter,ActivityMyAddressBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, UserAddressContract.View {

    private MyAddressAdapter addressAdapter;

    /**
     * Boolean extra read from the starting intent; when it is absent it counts as false, and the
     * screen only manages addresses.
     */
    public static final String KEY_IS_CHOOSE="isChoose";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initViews() {
        setToolbarTitle("我的地址");
        // Starts with no data; rows appear once the presenter calls showAddresses.
        addressAdapter = new MyAddressAdapter(R.layout.item_me_address,null);
        addressAdapter.setOnItemChildClickListener(this);
        boolean chooseMode = getIntent().getBooleanExtra(KEY_IS_CHOOSE,false);

        // Whole-row clicks are wired only in choose mode, so onItemClick never runs otherwise.
        if (chooseMode){
            addressAdapter.setOnItemClickListener(this);
        }

        presenter.loadAddresses();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dip2px(getContext(),10f)));
        binding.rvContent.setAdapter(addressAdapter);

        binding.btAdd.setOnClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void showAddresses(List<UserAddress> addresses) {
        // A null or empty result is swapped for a new empty list, so the adapter always gets a
        // list while the empty view is shown.
        if (CollectionUtils.isEmpty((Collection)addresses)){
            addresses = new ArrayList<>();
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.GONE);
        }else {
            binding.llEmpty.setVisibility(View.GONE);
            binding.rvContent.setVisibility(View.VISIBLE);

        }
        addressAdapter.setNewData(addresses);
    }

    @Override
    public void onAddressDeleted(int position) {
        // Removes by the position captured when delete was tapped, which relies on the row still
        // being at that position when the presenter answers.
        addressAdapter.remove(position);
        addressAdapter.notifyDataSetChanged();
        // When the last row is removed the empty view takes over; only showAddresses shows the
        // list again.
        if (CollectionUtils.isEmpty((Collection)addressAdapter.getData())){
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDefaultAddressSet(int position) {
        // Leaves exactly one default: with four rows and position 2, item 2 gets oneStatus and
        // items 0, 1 and 3 get zeroStatus.
        for (int i =0;i<addressAdapter.getItemCount();i++){
            ((UserAddress) addressAdapter.getItem(i)).setAddressIsDefault(i==position? AppConstants.oneStatus:AppConstants.zeroStatus);
        }
        addressAdapter.notifyDataSetChanged();
        //选择地址模式下，返回该地址
        if (getIntent().getBooleanExtra(KEY_IS_CHOOSE,false)){
            // In choose mode, making an address the default also picks it, returning it to the
            // caller and closing the screen.
            UserAddress address = (UserAddress) addressAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("userAddress",address);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Adding is refused once the list holds AppConstants.tenStatus or more entries.
        if (v.getId() == R.id.bt_add) {
            //添加新地址
            if (CollectionUtils.sizeOf(addressAdapter.getData()) >= AppConstants.tenStatus){
                showToast("最多只能添加10条地址");
                return;
            }
            // Add and edit share request code 600, so onActivityResult refreshes the same way
            // after either one.
            startActivityForResult(new Intent(this, AddAddressActivity.class), 600);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass; a cancelled form or another request code does not reload the
        // list.
        if (resultCode == Activity.RESULT_OK && requestCode == 600){
            //刷新收货地址
            presenter.loadAddresses();
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ll_default:
                // The address id is read from the clicked view's tag, which must hold an Integer
                // or the cast fails.
                int defaultAddressId = (Integer) view.getTag();
                // The request goes out only for a row whose default flag is zeroStatus; tapping
                // the current default does nothing.
                if (((UserAddress) adapter.getItem(position)).getAddressIsDefault()==AppConstants.zeroStatus){
                    //已经是默认地址，则不用再设置
                   presenter.setDefaultAddress(defaultAddressId,position);
                }
                break;

            case R.id.tv_edit:

                int editAddressId = (Integer) view.getTag();

                //编辑当前地址
                Intent intent = new Intent(this, AddAddressActivity.class);
                // Passing the id opens the form on this address; the add button passes no id.
                intent.putExtra("addressId",editAddressId);
                startActivityForResult(intent, 600);
                break;

            case R.id.tv_delete:
                //删除该地址
                int addressId = (Integer) view.getTag();
                // The delete call is attached to the negative button, whose label is "确定"; the
                // positive button, labelled "取消", only closes the dialog.
                new IOSDialogUtils.Builder(this)
                        .setTitle("确认删除地址")
                        .setMessage("删除后无法恢复，确认删除吗")
                        .setNegativeText("确定")
                        .setPositiveText("取消")
                        .useDefaultPositiveTextColor()
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deleteAddress(addressId, position);

                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reached only in choose mode; returns the tapped address in the "userAddress" extra and
        // closes the screen.
        UserAddress address = (UserAddress) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("userAddress",address);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
