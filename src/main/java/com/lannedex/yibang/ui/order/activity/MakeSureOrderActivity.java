/*
 * Order confirmation screen. It loads a service by id, shows its photo, price and total, and lets
 * the user change the quantity, pick a service time and continue to PayOrderActivity. It also
 * keeps an image grid capped at three with camera/gallery picking, and an upload callback that
 * calls presenter.submitOrder once every grid image has a cloud URL. An RxBus event with tag 65543
 * closes the screen.
 */
package com.lannedex.yibang.ui.order.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.TimePickerView;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.base.ImageUploader;
import com.lannedex.yibang.databinding.ActivityQrddBinding;
import com.lannedex.yibang.library.network.entities.base.Service;
import com.lannedex.yibang.library.network.entities.response.ServiceModel;
import com.lannedex.yibang.ui.order.activity.mvp.MakeSureOrderContract;
import com.lannedex.yibang.ui.order.activity.mvp.MakeSureOrderPresenter;
import com.lannedex.yibang.ui.publish.activity.adapter.ImageAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Album;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeSureOrderActivity extends BaseActivity<MakeSureOrderPresenter, ActivityQrddBinding>
        implements ImageUploader.UploadCallback, MakeSureOrderContract.View {


    /**
     * Form bound to the layout through binding.setForm, and it exposes click handlers that take a
     * View. quantity is kept as a String starting at "1" and is parsed again on every change.
     */
    public class OrderForm {
        public String quantity = "1";
        public String mobile;
        public Service service;
        public String serviceTime;
        public String remark;


        public void onTimeClick(View v) {
            showTimePicker();
        }

        /**
         * The quantity never drops below 1: from "1", q is 0, so nothing changes. The total is the
         * price times the quantity, truncated to two decimals through BigDecimal. For example,
         * 0.333 × 2 = 0.666 shows 0.66.
         */
        public void onMinusClick(View v) {
            int q = Integer.valueOf(quantity) - 1;
            if (q >= 1) {
                quantity = String.valueOf(q);
                binding.invalidateAll();
                if (service != null) {
                    double price = Double.parseDouble(service.getService_price());
                    double total = price * Integer.valueOf(orderForm.quantity);
                    //向下保留两位小数
                    ((ActivityQrddBinding) binding).tvTotalPrice.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(Integer.valueOf(orderForm.quantity))).setScale(2, RoundingMode.FLOOR).doubleValue()));
                }
            }
        }

        /**
         * Raises the quantity by one and recomputes the total with the same floor-to-two-decimals
         * rule as onMinusClick. The total is skipped while the service has not loaded yet.
         */
        public void onPlusClick(View v) {
            int q = Integer.valueOf(quantity) + 1;
            quantity = String.valueOf(q);
            binding.invalidateAll();
            if (service != null) {
                double price = Double.parseDouble(service.getService_price());
                double total = price * Integer.valueOf(orderForm.quantity);
                //向下保留两位小数
                ((ActivityQrddBinding) binding).tvTotalPrice.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(Integer.valueOf(orderForm.quantity))).setScale(2, RoundingMode.FLOOR).doubleValue()));
            }
        }

        /**
         * A service time is required. The form values, the current time in milliseconds and an
         * empty last argument go to PayOrderActivity's intent factory.
         */
        public void onSubmitClick(View v) {
            if (checkServiceTime()) {
                Intent intent = PayOrderActivity.createServiceOrderIntent(getActivityContext(), service, quantity, serviceTime, mobile, remark, Calendar.getInstance().getTimeInMillis(), "");
                startActivity(intent);
            }
        }
    }

    private OrderForm orderForm;
    private TimePickerView timePicker;

    /**
     * Read under "service_id" in initParams and saved in onSaveInstanceState, so loadService gets
     * the same id after recreation.
     */
    private String serviceId;
    //图片
    private ImageAdapter imageAdapter;
    private ActionSheet.Builder actionSheet;
    /**
     * Maps a local image path to the cloud URL reported by onImageUploaded, so each callback can
     * check whether every grid image is done.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrdd;
    }

    @Override
    public void initView() {
        orderForm = new OrderForm();
        orderForm.mobile = SharedPrefs.getInstance().getString("user_regmobile", "");
        binding.setForm(orderForm);

        initImagePicker();

        // Called after the form is bound, because onServiceLoaded stores the service into
        // orderForm and refreshes the binding.
        presenter.loadService(serviceId);
    }

    @Override
    public int getPageType() {
        return 13;
    }

    @Override
    public void applyToolbarInsets(Rect insets) {
        applyInsets(insets, R.id.rl_toolbar_parent);
    }

    /**
     * Also sets the page title. Action sheet index 0 uses camera request code 0 and index 1 uses
     * gallery request code 1, matching onActivityResult. The gallery allows 3 minus the current
     * count.
     */
    private void initImagePicker() {
        setTitle("确认订单");
        actionSheet = ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "图库")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                new RxPermissions(MakeSureOrderActivity.this)
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                if (granted) {
                                                    Album.camera(MakeSureOrderActivity.this).start(0);
                                                }
                                            }
                                        });
                                break;
                            case 1:
                                new RxPermissions(MakeSureOrderActivity.this)
                                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                if (granted) {
                                                    Album.album(MakeSureOrderActivity.this)
                                                            .title("图库")
                                                            .selectCount(3 - imageAdapter.getImageCount())
                                                            .columnCount(3)
                                                            .camera(false)
                                                            .start(1);
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                });
        imageAdapter = new ImageAdapter(R.layout.item_image, null, 3, this, this);
        ((ActivityQrddBinding) binding).gvImages.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ((ActivityQrddBinding) binding).gvImages.setAdapter(imageAdapter);
    }

    /**
     * A camera result adds its one path. A gallery result that would exceed three in total is
     * rejected whole, for example 1 + 3 = 4 > 3.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<String> pathList;
            switch (requestCode) {
                case 0:
                    pathList = Album.parseResult(data);
                    imageAdapter.addImage(pathList.get(0));
                    break;
                case 1:
                    pathList = Album.parseResult(data);
                    if (imageAdapter.getImageCount() + pathList.size() > 3) {
                        showToast("数量超出限制！");
                    } else {
                        imageAdapter.addImages(pathList);
                    }
                    break;
            }
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                int position = (Integer) v.getTag();
                imageAdapter.removeImage(position);
                break;
            default:
                if (imageAdapter.getImageCount() >= 3) {
                    showToast("数量超出限制！");
                } else {
                    actionSheet.show();
                }
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent; without either, serviceId stays null.
        if (savedInstanceState != null) {
            serviceId = savedInstanceState.getString("service_id");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                serviceId = intent.getStringExtra("service_id");
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("service_id", serviceId);

    }

    @Override
    public void onOrderSuccess(String orderId) {
        showToast("预定成功，请尽快付款！");

        Intent intent = new Intent();
        intent.setClass(getActivityContext(), PayOrderActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);

    }

    @Override
    public void onServiceLoaded(ServiceModel serviceList) {
        // Only the first service in the list is used, and an empty list leaves the screen
        // unchanged. The header photo is the first entry of the comma-separated photo list.
        // Splitting the price on the dot gives "12.5" as "12" and ".5", while "30" becomes "30"
        // and ".00". The first total here is a plain double product, so "30" with quantity 1 shows
        // 30.0.
        if (!serviceList.getList().isEmpty()) {
            Service service = (Service) serviceList.getList().get(0);
            String photos[] = service.getService_photos().split(",");
            ((ActivityQrddBinding) binding).ivServicePhoto.setImageURI("http://image.server.example/" + photos[0]);
            ((ActivityQrddBinding) binding).ivHeadpic.setImageURI("http://image.server.example/" + service.getUser_headpic());
            orderForm.service = service;
            binding.invalidateAll();

            if (service.getService_price().length() > 0) {
                String[] prices = service.getService_price().split("\\.");
                if (prices.length > 1) {
                    ((ActivityQrddBinding) binding).tvPriceInteger.setText(prices[0]);
                    ((ActivityQrddBinding) binding).tvPriceDecimal.setText("." + prices[1]);
                } else {
                    ((ActivityQrddBinding) binding).tvPriceInteger.setText(prices[0]);
                    ((ActivityQrddBinding) binding).tvPriceDecimal.setText(".00");
                }
                double price = Double.parseDouble(service.getService_price());
                double total = price * Integer.valueOf(orderForm.quantity);
                ((ActivityQrddBinding) binding).tvTotalPrice.setText(String.valueOf(total));
            }
        }
    }


    /**
     * The picker is built once and reused, with its initial date set to the moment of first use.
     * The type flags show year through minute, without seconds.
     */
    private void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Stores the formatted time and refreshes every binding so the chosen time is
                    // displayed.
                    orderForm.serviceTime = formatDate(date);
                    ((ActivityQrddBinding) binding).invalidateAll();
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("取消")
                    .setCancelColor(getResources().getColor(R.color.colorText999999))
                    .setSubmitText("保存")
                    .setSubmitColor(getResources().getColor(R.color.colorTextYellow))
                    .build();

            Calendar selectedDate = Calendar.getInstance();
            timePicker.setDate(selectedDate);
        }

        timePicker.show();
    }

    /**
     * Minute precision, matching the picker, which has no seconds column.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    @Override
    public void onImageUploaded(String name, String localUrl, String cloudUrl) {
        uploadedUrls.put(localUrl, cloudUrl);
        //检查是否所有图片都已上传
        StringBuffer images = new StringBuffer();
        boolean isAllUploaded = true;
        for (int i = 0; i < imageAdapter.getImageCount(); i++) {
            String imgUrl = (String) imageAdapter.getItem(i);
            if (uploadedUrls.get(imgUrl) != null) {
                images.append(uploadedUrls.get(imgUrl) + ",");
            } else {
                isAllUploaded = false;
                break;
            }
        }
        if (isAllUploaded) {
            dismissLoading();
            if (images.length() > 0) {
                images.setLength(images.length() - 1);
            }
            presenter.submitOrder(serviceId, orderForm.quantity, orderForm.serviceTime, orderForm.mobile, orderForm.remark, images.toString());
        }
    }

    @Override
    public void onImageUploadFailed(String name, String localUrl, String message) {
        dismissLoading();
        showToast("图片上传失败，请重新尝试！");
    }

    /**
     * Finishes this screen when an RxBus event with tag 65543 is delivered, so going back from
     * payment does not return here.
     */
    @Subscribe(tag = 65543)
    public void payOrderSuccess(String flag) {
        finish();
    }

    /**
     * Only the service time is checked. Quantity is always at least 1 through onMinusClick, and
     * mobile is prefilled from "user_regmobile".
     */
    private boolean checkServiceTime() {
        if (StringUtils.isEmpty(orderForm.serviceTime)) {
            showToast("请选择服务时间");
            return false;
        } else {
            return true;
        }
    }
}
