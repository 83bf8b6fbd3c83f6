/*
 * Order confirmation screen for a trade that is either a quick (emergent) request or a regular
 * service, chosen by the isQuick flag that initParams reads together with tradeId. initViews binds
 * a ViewController to the layout and asks the presenter for the matching detail. showServiceDetail
 * or showEmergentDetail then fills the page and stores that detail in the ViewController.
 * submitOrder asks the presenter to create the order, and showCreatedOrder copies the detail's
 * price and title onto it before opening PayOrderActivity. Up to three photos are managed in a
 * grid through album, camera and delete actions.
 */
package com.lannedex.yibang.ui.order.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityQrddBinding;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.order.PayOrderActivity;
import com.lannedex.yibang.ui.order.service.activity.p.MakeSureOrderContract;
import com.lannedex.yibang.ui.order.service.activity.p.MakeSureOrderPresenter;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeSureOrderActivity extends BaseActivity<MakeSureOrderPresenter, ActivityQrddBinding>
    implements OSSUpload.OnFileUploadListener, MakeSureOrderContract.View {

  /**
   * These keys are shared by createIntent, initParams and onSaveInstanceState, so intent extras
   * and saved state are written and read under the same names.
   */
  private static final String TRADE_ID_KEY = "tradeId";
  private static final String IS_QUICK_KEY = "isQuick";

  /**
   * Boxed; stays null if initParams finds neither saved state nor an intent.
   */
  private Integer tradeId;
  private boolean isQuick;

  /**
   * Holds the loaded user and detail; the show* callbacks, showCreatedOrder and the delete/user
   * clicks all read it, so it must exist before any presenter result arrives.
   */
  private ViewController viewController;
  private ActionSheet.Builder actionSheetBuilder;
  private PublishServiceGridAdapter photoAdapter;
  /**
   * Maps each upload's objectKey to its resulting URL and lives as long as the activity, so
   * entries from earlier uploads remain.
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
  public void initViews() {
    // Created and bound before the detail request below, because the show* callbacks write into
    // viewController.
    viewController = new ViewController();
    binding.setViewController(viewController);
    setupViews();
    if (isQuick) {
      presenter.loadEmergentDetail(tradeId);
    } else {
      presenter.loadServiceDetail(tradeId);
    }
    // Lets payOrderSuccess receive events; paired with the unregister in onDestroy.
    RxBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    RxBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public int getPageCode() {
    return 13;
  }

  @Override
  public void onConsumeInsets(Rect insets) {
    applyTopInset(insets, R.id.rl_toolbar_parent);
  }

  private void setupViews() {
    setCenterTitle("确认订单");
    actionSheetBuilder = createActionSheet();
    photoAdapter =
        new PublishServiceGridAdapter(R.layout.item_image, null, 3, this, this);
    // A fully transparent selector, so tapping a grid cell shows no highlight.
    binding.photoGrid.setSelector(new ColorDrawable(0x00000000));
    binding.photoGrid.setAdapter(photoAdapter);
  }

  @Override
  protected void openAlbum() {
    // selectCount limits the picker to the free slots: with one photo already in the grid, 3 - 1 =
    // 2 more can be chosen.
    Album.image(this)
        .multipleChoice()
        .camera(false)
        .columnCount(NumberConfig.THREE)
        .selectCount(NumberConfig.THREE - photoAdapter.getItems().size())
        .widget(getAlbumWidget())
        .onResult(
            new Action<ArrayList<AlbumFile>>() {
              @Override
              public void onAction(@NonNull ArrayList<AlbumFile> result) {
                handleAlbumResult(result);
              }

              private void handleAlbumResult(@NonNull ArrayList<AlbumFile> result) {
                // A batch that would push the grid past three is rejected whole: 2 existing plus 2
                // picked is 4 > 3, so an error shows and none of the picked photos are added.
                if (CollectionUtils.allNotEmpty(result)) {
                  if (result.size() + photoAdapter.size() > NumberConfig.THREE) {
                    showError("数量超出限制！");
                  } else {
                    for (AlbumFile albumFile : result) {
                      photoAdapter.addItem(albumFile.getPath());
                    }
                  }
                }
              }
            })
        .start();
  }

  @Override
  public void openCamera() {
    Album.camera(this)
        .image()
        .onResult(
            new Action<String>() {
              @Override
              public void onAction(@NonNull String result) {
                handleCameraResult(result);
              }

              private void handleCameraResult(@NonNull String result) {
                // A blank path adds nothing; otherwise the photo is added only while
                // NumberConfig.ONE_ALT plus the current count stays within NumberConfig.THREE.
                if (StringUtils.allNotBlankObjects(result)) {
                  if (NumberConfig.ONE_ALT + photoAdapter.getCount() > NumberConfig.THREE) {
                    showError("数量超出限制！");
                  } else {
                    photoAdapter.addItem(result);
                  }
                }
              }
            })
        .start();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onNoDoubleClick(View v) {
    switch (v.getId()) {
      case R.id.tv_delete:
        // The delete button's tag must hold its photo's Integer position; the cast throws
        // otherwise.
        int position = (int) v.getTag();
        photoAdapter.removeItem(position);
        break;
      case R.id.ll_user_info:
        // The user's homepage opens only after a detail load has supplied userInfo.
        if (viewController != null && viewController.userInfo != null) {
          startActivity(UserHomepageActivity.newIntent(this, viewController.userInfo.getUserId()));
        }
        break;
      default:
        // Any other clicked view opens the album/camera action sheet, but only while fewer than
        // three photos are in the grid.
        if (photoAdapter.size() >= 3) {
          showError("数量超出限制！");
        } else {
          actionSheetBuilder.show();
        }
        break;
    }
  }

  @Override
  public boolean initParams(@Nullable Bundle savedInstanceState) {
    // Saved state takes precedence over the intent, so a recreated activity keeps its trade;
    // missing values fall back to 0 and false.
    if (savedInstanceState != null) {
      tradeId = savedInstanceState.getInt(TRADE_ID_KEY, 0);
      isQuick = savedInstanceState.getBoolean(IS_QUICK_KEY, false);
    } else {
      Intent intent = getIntent();
      if (intent != null) {
        tradeId = intent.getIntExtra(TRADE_ID_KEY, 0);
        isQuick = intent.getBooleanExtra(IS_QUICK_KEY, false);
      }
    }
    return super.initParams(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so initParams can restore the same trade and mode after recreation.
    outState.putInt(TRADE_ID_KEY, tradeId);
    outState.putBoolean(IS_QUICK_KEY, isQuick);
  }

  @Override
  public void showCreatedOrder(OrderDo order) {
    // Price, price text and title come from whichever detail matches isQuick. If that detail has
    // not loaded, the order is passed on unchanged; a null order opens nothing.
    if (order != null) {
      if (isQuick && viewController.emergent != null) {
        EmergentDo emergentDo = viewController.emergent;
        order.setOrderPrice(emergentDo.getPrice());
        order.setOrderPriceStr(emergentDo.getPriceStr());
        order.setTradeTitle(emergentDo.getTitle());
      } else if (!isQuick && viewController.service != null) {
        ServiceDo serviceDo = viewController.service;
        order.setOrderPrice(serviceDo.getPrice());
        order.setOrderPriceStr(serviceDo.getPriceStr());
        order.setTradeTitle(serviceDo.getTitle());
      }
      // viewController.userInfo is still null here if no user came with the detail.
      startActivity(
          PayOrderActivity.newServiceIntent(
              getContext(), order, viewController.userInfo));
    }
  }

  @Override
  public void showServiceDetail(ServiceDo service, UserInfo userInfo) {
    if (userInfo != null) {
      binding.userInfoLayout.setUserInfo(userInfo);
      binding.userInfoLayout.setClick(this);
      viewController.userInfo = userInfo;
    }
    if (service != null) {
      List<String> photos = service.getPhotoList();
      // Only the first photo becomes the cover; without photos the cover is left as it was.
      if (CollectionUtils.allNotEmpty(photos)) {
        String firstPhoto = photos.get(0);
        binding.coverImage.setImageURI(firstPhoto);
      }
      viewController.service = service;
      // ViewController fields are plain, not observable, so invalidateAll makes the binding
      // re-read them after service is stored.
      binding.invalidateAll();
      binding.totalPriceText.setText(service.getPriceStr());
      binding.priceText.setText(service.getPriceStr());
      binding.titleText.setText(service.getTitle());
      binding.contentText.setText(StringUtils.replaceImgWithPlaceholder(service.getContent()));
    }
  }

  /**
   * Same steps as showServiceDetail, but the detail goes into viewController.emergent, which
   * showCreatedOrder reads when isQuick is true.
   */
  @Override
  public void showEmergentDetail(EmergentDo emergent, UserInfo userInfo) {
    if (userInfo != null) {
      binding.userInfoLayout.setUserInfo(userInfo);
      binding.userInfoLayout.setClick(this);
      viewController.userInfo = userInfo;
    }
    if (emergent != null) {
      List<String> photos = emergent.getPhotoList();
      if (CollectionUtils.allNotEmpty(photos)) {
        String firstPhoto = photos.get(0);
        binding.coverImage.setImageURI(firstPhoto);
      }
      viewController.emergent = emergent;
      binding.invalidateAll();
      binding.totalPriceText.setText(emergent.getPriceStr());
      binding.priceText.setText(emergent.getPriceStr());
      binding.titleText.setText(emergent.getTitle());
      binding.contentText.setText(StringUtils.replaceImgWithPlaceholder(emergent.getContent()));
    }
  }

  @Override
  public void onUploadSuccess(String bucketName, String objectKey, String resultUrl) {
    uploadedUrls.put(objectKey, resultUrl);
    boolean allSuccess = true;
    StringBuffer strBuff = new StringBuffer();
    // Completion is judged over the whole grid. The adapter's strings are the lookup keys in
    // uploadedUrls, so a URL only counts if the upload used that same string as its objectKey.
    // With items [a, b] and only a uploaded, the loop stops at b and loading stays visible.
    for (int i = 0; i < photoAdapter.size(); i++) {
      String uri = (String) photoAdapter.getItem(i);
      String url = uploadedUrls.get(uri);
      if (url == null) {
        allSuccess = false;
        break;
      } else {
        strBuff.append(uploadedUrls.get(uri) + ",");
      }
    }

    if (allSuccess) {
      hideLoading();
      // Drops the trailing comma: "u1,u2," becomes "u1,u2"; an empty grid leaves the buffer empty.
      if (strBuff.length() > 0) {
        strBuff.setLength(strBuff.length() - 1);
      }
    }
  }

  @Override
  public void onUploadFailure(String bucketName, String objectKey, String resultUrl) {
    // A single failed upload is enough to hide loading and show the retry message.
    hideLoading();
    showError("图片上传失败，请重新尝试！");
  }

  /**
   * Bound to the layout through binding.setViewController; as an inner class it reaches the
   * activity's isQuick, tradeId and presenter.
   */
  public class ViewController {

    public String type = "1";
    public String title;
    public UserInfo userInfo;
    public ServiceDo service;
    public EmergentDo emergent;

    public void submitOrder(View view) {
      if (isQuick) {
        presenter.createOrder(tradeId, "emergentServiceOrder");
      } else {
        presenter.createOrder(tradeId, "serviceOrder");
      }
    }
  }

  /**
   * Closes this screen when an event with tag 65793 is posted; the payload is ignored.
   */
  @Subscribe(tag = 65793)
  public void payOrderSuccess(String eventData) {
    finish();
  }

  /**
   * Builds the launch intent; initParams reads these extras back under the same keys.
   */
  public static Intent createIntent(Context context, Integer tradeId, boolean isQuick) {
    Intent intent = new Intent();
    intent.setClass(context, MakeSureOrderActivity.class);
    intent.putExtra(TRADE_ID_KEY, tradeId);
    intent.putExtra(IS_QUICK_KEY, isQuick);
    return intent;
  }
}
