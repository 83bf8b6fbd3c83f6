/*
 * Lets the user create or edit an address. An addressId extra of zero selects add mode, which
 * prefills the phone from preferences and asks the presenter for attestation status. Any other id
 * loads that address instead. The layout edits a UserAddress held by ViewController, and the map
 * picker fills in the area and coordinates. Saving validates the form, disables the save button
 * and calls add or edit. Every presenter success or error callback re-enables the button, and
 * success also finishes with RESULT_OK.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityAddAddressBinding;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.profile.activity.p.AddAddressContract;
import com.lannedex.yibang.ui.profile.activity.p.AddAddressPresenter;
import com.lannedex.yibang.ui.publish.activity.MapSelectAddressActivity;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter, ActivityAddAddressBinding> implements AddAddressContract.View {
    /**
     * Request code for the map picker. onActivityResult accepts only results that carry it.
     */
    public static final int REQUEST_SELECT_ADDRESS = 2;
    /**
     * Zero means a new address. The value is read once from the intent in initViews and checked
     * again in saveAddress.
     */
    private int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initViews() {
        setRightText("保存", this);
        ViewController mViewController = new ViewController();
        binding.setViewController(mViewController);
        addressId = getIntent().getIntExtra("addressId", 0);

        if (NumberUtils.isEqual(addressId, AppConstants.zeroStatus)) {
            setCenterTitle("添加地址");
            String userPhone = Utils.getPreference().getString("userMobile");
            if (!StringUtils.isNullOrBlank(userPhone)) {
                mViewController.userAddress.setAddressUserPhone(userPhone);
            }
            // The model was changed directly, so invalidateAll makes the binding redraw the
            // prefilled phone.
            binding.invalidateAll();
            presenter.loadAttestationStatus();
        } else {
            setCenterTitle("编辑地址");
            presenter.loadAddress(addressId);
        }
        // The area row opens the map picker through onNoDoubleClick.
        binding.chooseAddressLayout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back leaves only through the dialog's positive
        // button, and no result is set on that path.
        new IOSDialogUtils.Builder(this)
                .setTitle("确认退出编辑")
                .setMessage("退出后无法保存当前填写的内容")
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect mToolBarRect) {
        applyTopInset(mToolBarRect, R.id.rl_toolbar_parent);
    }


    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                saveAddress();
                break;
            case R.id.ll_choose_address:
                Intent intent = new Intent();
                intent.setClass(getActivityContext(), MapSelectAddressActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
                break;

        }
    }

    public void saveAddress() {
        UserAddress userAddress = binding.getViewController().userAddress;
        if (validateAddress(userAddress)) {
            // Removes the save listener so repeated taps cannot send a second request. Every
            // success and error callback below restores it.
            setRightText("保存", null);
            if (addressId == 0) {
                presenter.addAddress(userAddress);
            } else {
                presenter.editAddress(userAddress);
            }
        }
    }

    /**
     * 校验地址
     */
    private boolean validateAddress(UserAddress address) {
        // The checks run in order and stop at the first failure. For example, with a name filled
        // in and the phone blank, the toast asks for a phone number and the remaining checks are
        // skipped.
        if (StringUtils.isNullOrBlank(address.getAddressUserName())) {
            showToast("请输入姓名");
            return false;
        }

        if (StringUtils.isNullOrBlank(address.getAddressUserPhone())) {
            showToast("请输入手机号码");
            return false;
        }

        if (!MatchUtils.isValidMobile(address.getAddressUserPhone())) {
            showToast("您输入的手机号码有误");
            return false;
        }

        // The area code comes from the picker's districtCode or from a loaded address.
        if (StringUtils.isNullOrBlank(address.getAddressAreaCode())) {
            showToast("请选择您所在地区");
            return false;
        }
        if (StringUtils.isNullOrBlank(address.getAddressDetail())) {
            showToast("请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the form untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_ADDRESS) {
                String cityName = data.getStringExtra("cityName");
                // Missing coordinates default to 0.0.
                Double longitude = data.getDoubleExtra("longitude", 0.0d);
                Double latitude = data.getDoubleExtra("latitude", 0.0d);
                String provinceName = data.getStringExtra("provinceName");
                String address = data.getStringExtra("address");
                String districtName = data.getStringExtra("districtName");
                String addressTitle = data.getStringExtra("addressTitle");
                String districtCode = data.getStringExtra("districtCode");

                UserAddress viewAddress = binding.getViewController().userAddress;
                // Joins province, city and district with no separator: 广东省, 深圳市 and 南山区 give
                // 广东省深圳市南山区.
                viewAddress.setAddressAreaName(provinceName + cityName + districtName);
                // The detail joins the street address and the picked place title in the same way.
                viewAddress.setAddressDetail(address + addressTitle);
                viewAddress.setAddressLat(latitude);
                viewAddress.setAddressLng(longitude);
                viewAddress.setAddressAreaCode(districtCode);

                // Rebinds so the new area and detail text appear.
                binding.invalidateAll();
            }

        }
    }

    @Override
    public void onAddSuccess() {
        setRightText("保存", this);
        // RESULT_OK tells the caller the address was saved. The edit path does the same.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEditSuccess() {
        setRightText("保存", this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAddress(UserAddress addressDo) {
        ViewController controller = binding.getViewController();
        // Replaces the bound model with the loaded address, so later edits and saveAddress act on
        // this object.
        controller.userAddress = addressDo;
        binding.invalidateAll();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Fills in the name only when a real name is present, overwriting any name already in the
        // model.
        if (StringUtils.isNotBlank(userInfo.getUserRealName())) {
            binding.getViewController().userAddress.setAddressUserName(userInfo.getUserRealName());
            binding.invalidateAll();
        }
    }

    @Override
    public void onEditError() {
        // Re-enables saving so the user can retry after a failed edit.
        setRightText("保存", this);
    }

    @Override
    public void onAddError() {
        setRightText("保存", this);
    }

    /**
     * Holds the model the layout binds to. saveAddress and onActivityResult read it back through
     * the binding.
     */
    public class ViewController {
        public UserAddress userAddress = new UserAddress();

        @SingleClick
        public void toKeep(View v) {
            showMessage("添加");
        }
    }
}
