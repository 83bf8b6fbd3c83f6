/*
 * Publishes a new service, or edits an existing one when a nonzero serviceId arrives; in that case
 * the presenter loads it and showService/showServiceDetail fill the nested ViewController that the
 * layout binds to. Child screens for address, category, service area and intro return through
 * onActivityResult and update viewController.service together with its display strings. On submit,
 * clickedSubmit maps the chosen mode to a number, runs checkParams and then uploads images one at
 * a time. uploadNextImage starts a single upload, and onUploadSuccess records the url and calls it
 * again; when nothing is left, applyPhotosToService builds a ServiceRequest and submits or updates
 * it. imagePaths and uploadedUrls are shared state, and a path counts as uploaded once
 * uploadedUrls holds a value for it.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.base.exception.JoyExceptionHandler;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityPublishServiceBinding;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.domain.base.ServiceCategory;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.publish.activity.p.PublishServiceContract;
import com.lannedex.yibang.ui.publish.activity.p.PublishServicePresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceCategoryActivity;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceRequest;
import com.lannedex.yibang.ui.user.activity.UserAddressActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: java类作用描述:发布服务
 */
public class PublishServiceActivity
		extends BaseActivity<PublishServicePresenter, ActivityPublishServiceBinding>
		implements PublishServiceContract.View, OSSUpload.OnFileUploadListener {
	/**
	 * Used as the key both for Intent extras and for the saved instance state, so both sources are
	 * read the same way in initParams.
	 */
	private static final String SERVICE_ID_KEY = "serviceId";
	private static final String NEST_GROUP_ID_KEY = "nestGroupId";

	private static final int REQUEST_ONE = 1;
	/**
	 * Request codes passed to startActivityForResult by the ViewController handlers and matched
	 * again in onActivityResult.
	 */
	private static final int REQUEST_ADDRESS = 2;// 我的位置
	private static final int REQUEST_CATEGORY = 3;// 服务分类
	private static final int REQUEST_AREA = 4;
	private static final int REQUEST_INTRO = 6;

	private ViewController viewController;
	private ArrayList<String> units;
	/**
	 * 0 means a new service. Any other value means editing, which decides the toolbar title, locks
	 * the category and sends updateService instead of submitService.
	 */
	private Integer serviceId;
	/**
	 * Copied onto the request as the group id only when NumberUtils.isValidNumber accepts it.
	 */
	private int nestGroupId;

	/**
	 * Maps each entry of imagePaths to its remote url. An entry with a non-null value is skipped
	 * by uploadNextImage, so already hosted images are never uploaded again.
	 */
	private Map<String, String> uploadedUrls = new HashMap<>();

	/**
	 * Ordered image list; its order becomes the order of urls in servicePhoto.
	 */
	private List<String> imagePaths = new ArrayList<>();


	/**
	 * serviceId 0 opens the screen in new-service mode.
	 */
	public static Intent createIntent(Context context) {

		return createIntent(context, 0);
	}

	public static Intent createIntent(Context context, Integer serviceId) {

		return createIntent(context, serviceId, 0);
	}

	/**
	 * overlordId is stored under NEST_GROUP_ID_KEY and later becomes nestGroupId.
	 */
	public static Intent createIntent(Context context, Integer serviceId, Integer overlordId) {
		Intent intent = new Intent();
		intent.setClass(context, PublishServiceActivity.class);
		intent.putExtra(SERVICE_ID_KEY, serviceId);
		intent.putExtra(NEST_GROUP_ID_KEY, overlordId);
		return intent;
	}

	@Override
	public int getLayoutId() {

		return R.layout.activity_publish_service;
	}

	@Override
	public void initViews() {

		initUnits();
		initTitle();

		// The controller and the service load are created only once, and the load happens only in
		// edit mode, so a repeated initViews keeps the state already entered.
		if (viewController == null) {
			viewController = new ViewController();
			if (NumberUtils.isValidNumber(serviceId)) {
				presenter.loadService(serviceId);
			}
		}
		binding.setViewController(viewController);

	}

	@Override
	public int getPageCode() {

		return 13;
	}

	@Override
	public boolean initParams(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// A saved state wins over the Intent, so values written by onSaveInstanceState survive
			// recreation.
			serviceId = savedInstanceState.getInt(SERVICE_ID_KEY, 0);
			nestGroupId = savedInstanceState.getInt(NEST_GROUP_ID_KEY, 0);
		} else if (getIntent() != null) {
			serviceId = getIntent().getIntExtra(SERVICE_ID_KEY, 0);
			nestGroupId = getIntent().getIntExtra(NEST_GROUP_ID_KEY, 0);
		}

		return super.initParams(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		outState.putInt(SERVICE_ID_KEY, serviceId);
		outState.putInt(NEST_GROUP_ID_KEY, nestGroupId);

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onConsumeInsets(Rect insets) {

		applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
	}

	private void initUnits() {

		units = new ArrayList<>();
		units.add("个");
		units.add("次");
		units.add("天");
		units.add("小时");
	}

	@Override
	public void onNoDoubleClick(View v) {

		switch (v.getId()) {
			case R.id.tv_title_right:
				// Only the toolbar's right-hand button is routed here; it runs the same submit
				// path as the bound submit button.
				viewController.clickedSubmit(v);
				break;
		}
	}


	private void initTitle() {

		// The title follows the same serviceId == 0 rule that picks publish or update in
		// applyPhotosToService.
		if (NumberUtils.isEqualNumber(0, serviceId)) {
			setToolbarTitle("发服务");
		} else {
			setToolbarTitle("编辑服务");
		}
		binding.priceEdit.enableMoney(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so a closed child screen leaves every field as it was.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case REQUEST_ADDRESS:
				UserAddress userAddress = (UserAddress) data.getSerializableExtra("userAddress");
				applyUserAddress(userAddress);
				break;
			case REQUEST_CATEGORY:
				ServiceCategory category = (ServiceCategory) data.getSerializableExtra("resultServiceCategory");
				if (category != null) {
					// The category name is shown as "parent > child" when the parent is cached,
					// otherwise as the child name alone. setServiceMode then limits which service
					// modes can be picked.
					viewController.service.setServiceCategory(category.getServiceCategoryId());
					ServiceCategoryDo parentCategory = ServiceCategoryConfig.getCachedCategory(category.getParentId());
					if (parentCategory != null) {
						viewController.categoryName = parentCategory.getName() + " > " + category.getCategoryName();
					} else {
						viewController.categoryName = category.getCategoryName();
					}
					setServiceMode(category.getServiceMode());
					binding.invalidateAll();
				}
				break;
			case REQUEST_AREA:
				Area area = (Area) data.getSerializableExtra("selectedArea");
				// For area types 131, 132 or 133 the parent code is looked up as the city and the
				// picked area becomes the district. Otherwise the picked code fills both the city
				// and the district scope, and the city display text is cleared.
				if (NumberUtils.isOneOf(area.getAreaType(), new Integer[]{131, 132, 133})) {
					AreaManager areaManager = new AreaManager(getContext());
					Area city = areaManager.getAreaByCode(area.getParentCode());
					if (city != null) {
						viewController.service.setServiceScopeCity(city.getAreaCode());
						viewController.serviceScopeCity = city.getAreaName();
					}
					viewController.service.setServiceScopeDistrict(area.getAreaCode());
					viewController.serviceScopeDistrict = area.getAreaName();
				} else {
					viewController.service.setServiceScopeCity(area.getAreaCode());
					viewController.serviceScopeCity = "";
					viewController.service.setServiceScopeDistrict(area.getAreaCode());
					// For type NumberConfig.FOUR the district display text is the parent code
					// rather than a name.
					if (NumberUtils.isSameValue(area.getAreaType(), NumberConfig.FOUR)) {
						viewController.serviceScopeDistrict = area.getParentCode();
					} else {
						viewController.serviceScopeDistrict = area.getAreaName();
					}
				}
				binding.invalidateAll();
				break;
			case REQUEST_INTRO:
				String content = data.getStringExtra("content");
				String notice = data.getStringExtra("notice");
				viewController.service.setServiceContent(content);
				viewController.service.setServiceNotice(notice);
				String servicePhoto = data.getStringExtra("image");
				if (StringUtils.isNotEmpty(servicePhoto)) {
					// A returned image list replaces imagePaths. uploadedUrls is rebuilt so http
					// entries count as hosted and local paths get uploaded on submit. If no list
					// is returned, both collections stay unchanged.
					imagePaths = ToolGson.getInstance().fromJsonList(servicePhoto, new TypeToken<List<String>>() {
					}.getType());
					uploadedUrls.clear();
					for (String filePath : imagePaths) {
						if (filePath.startsWith("http")) {
							uploadedUrls.put(filePath, JoyUtils.resolveImageUrl(filePath));
						}
					}
				}
				// The intro with its img tags replaced by a placeholder is what onCheckParams
				// validates.
				viewController.intro = StringUtils.replaceImgWithPlaceholder(content);
				binding.invalidateAll();
				break;
		}
	}

	/**
	 * 根据分类的服务方式设置可选的服务方式。
	 *
	 * @param mode 本分类的（基本）服务方式
	 */
	public void setServiceMode(Integer mode) {
		// A null mode counts as zero. Mode 1 forces offline and 2 forces online, each with a hint
		// that blocks clickedChoiceService. Mode 3 clears both so the user can choose, and any
		// other value changes nothing.
		mode = NumberUtils.valueOrDefault(mode, AppConstants.zeroStatus);
		if (NumberUtils.isSameValue(mode, AppConstants.oneStatus)) {
			viewController.choiceServiceMode = "offlineService";
			viewController.showTxt = "本分类只提供当面服务!";
		}
		if (NumberUtils.isSameValue(mode, AppConstants.twoStatus)) {
			viewController.choiceServiceMode = "onlineService";
			viewController.showTxt = "本分类只提供线上服务!";
		}
		if (NumberUtils.isSameValue(mode, AppConstants.threeStatus)) {
			viewController.choiceServiceMode = "";
			viewController.showTxt = null;
		}
		binding.invalidateAll();
	}

	/**
	 * The coordinates are always copied. The text address gets a city name prefix when the area's
	 * parent is of type 4, and otherwise the address's own area name. If the area code is unknown,
	 * the detail, city and district stay as they were.
	 */
	public void applyUserAddress(UserAddress userAddress) {
		viewController.service.setAddressLat(userAddress.getAddressLat());
		viewController.service.setAddressLng(userAddress.getAddressLng());
		AreaManager areaManager = new AreaManager(getContext());
		Area area = areaManager.getAreaByCode(userAddress.getAddressAreaCode());
		if (area != null) {
			Area city = areaManager.getAreaByCode(area.getParentCode());
			if (city != null && NumberUtils.isSameValue(city.getAreaType(), 4)) {
				viewController.service.setAddressDetail(city.getAreaName() + area.getAreaName() + userAddress.getAddressDetail());
			} else {
				viewController.service.setAddressDetail(userAddress.getAddressAreaName() + userAddress.getAddressDetail());
			}
			viewController.service.setAddressCity(area.getParentCode());
			viewController.service.setAddressDistrict(area.getAreaCode());
		}
		binding.invalidateAll();
	}

	@Override
	public void onUploadSuccess(String fileDir, String localPath, String url) {
		uploadedUrls.put(localPath, url);
		if (uploadNextImage()) {
			applyPhotosToService();
		}
	}

	@Override
	public void onUploadFailure(String fileDir, String localPath, String url) {
		binding.submitButton.setEnabled(true);
		hideLoading();
		showError("图片上传失败，请重新尝试！");
	}

	/**
	 * 上传下一张尚未上传的图片；全部已上传时返回 true。
	 */
	private boolean uploadNextImage() {
		// Replaces a null or empty map or list with a fresh one, so the loop and the lookups below
		// never hit null.
		if (CollectionUtils.isEmptyMap(uploadedUrls)) {
			uploadedUrls = new HashMap<>();
		}
		if (CollectionUtils.isEmpty(imagePaths)) {
			imagePaths = new ArrayList<>();
		}
		for (int i = 0; i < imagePaths.size(); i++) {
			String filePath = imagePaths.get(i);
			if (uploadedUrls.get(filePath) != null) {
				continue;
			}
			String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
			// The image is decoded within 1280x720 and saved at quality 50 into the cache
			// directory, and that copy is uploaded.
			Bitmap bitmap = FileUtils.decodeBitmap(filePath, 1280, 720);
			String dir = FileUtils.getCacheDir(getContext()) + File.separator + "publish" + File.separator + "service" + File.separator;
			FileUtils.saveBitmap(bitmap, dir, fileName, 50);
			SimpleDateFormat fmtDir = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
			SimpleDateFormat fmtFile = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
			StringBuilder sb = new StringBuilder();
			// Remote key is "yyyy/MM/dd/yyMMddHHmmss_<userId>_<index><ext>" with the extension
			// lowercased. For example, index 2 of "IMG_1.JPG" ends in "_2.jpg". The index keeps
			// keys distinct when several images share one second.
			sb.append(fmtDir.format(Calendar.getInstance().getTime()))
					.append("/")
					.append(fmtFile.format(Calendar.getInstance().getTime()))
					.append("_")
					.append(JoyUtils.getUserId())
					.append("_")
					.append(i)
					.append(fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")).toLowerCase() : "");
			String realFileDir = sb.toString();
			String realLocalPath = dir + fileName;
			// If decoding fails, the untouched original file is uploaded instead.
			if (bitmap == null) {
				realLocalPath = filePath;
			}
			OSSUpload.OSSUploadManager.getInstance().uploadFile(realFileDir, filePath, realLocalPath, this);
			return false;
		}
		return true;
	}

	/**
	 * Rechecks that every path has a non-empty url and sends nothing if one is missing. The urls
	 * are joined with commas: u1 and u2 give "u1,u2". Photos loaded for editing are mapped to
	 * their relative server paths, so those go back relative.
	 */
	private synchronized void applyPhotosToService() {
		boolean allUploaded = true;
		for (int i = 0; i < imagePaths.size(); i++) {
			String path = imagePaths.get(i);
			if (StringUtils.isEmpty(uploadedUrls.get(path))) {
				allUploaded = false;
				break;
			}
		}
		if (allUploaded) {
			hideLoading();
			StringBuilder filesBuilder = new StringBuilder();
			String oldContent = viewController.service.getServiceContent();
			// Joins the url of each path in imagePaths, in imagePaths order.
			for (String path : imagePaths) {
				filesBuilder.append(uploadedUrls.get(path));
				filesBuilder.append(",");
			}
			viewController.service.setServiceContent(oldContent);
			// 保存单位
			String unit = binding.unitEdit.getText().toString();
			viewController.service.setServiceUnit(unit);

			// Drops the trailing comma only when at least one url was appended.
			if (NumberUtils.isValidNumber(filesBuilder.length())) {
				filesBuilder.setLength(filesBuilder.length()-1);
			}

			if (NumberUtils.isValidNumber(nestGroupId)) {
				viewController.service.setGroupId(nestGroupId);
			}
			viewController.service.setServicePhoto(filesBuilder.toString());
			Service service = viewController.service;
			ServiceRequest request = new ServiceRequest();
			request.setServicePhoto(service.getServicePhoto());
			request.setServiceTitle(service.getServiceTitle());
			request.setServiceContent(service.getServiceContent());
			request.setGroupId(service.getGroupId());
			request.setServiceCategory(service.getServiceCategory());
			// The picked address supplies the request's service city, district, text and
			// coordinates.
			request.setServiceCity(service.getAddressCity());
			request.setServiceDistrict(service.getAddressDistrict());
			request.setServiceAddress(service.getAddressDetail());
			request.setServiceLat(service.getAddressLat());
			request.setServiceLng(service.getAddressLng());
			request.setServiceScopeCity(service.getServiceScopeCity());
			request.setServiceScopeDistrict(service.getServiceScopeDistrict());
			request.setServicePrice(service.getServicePrice());
			request.setServiceUnit(service.getServiceUnit());
			request.setServiceNotice(service.getServiceNotice());
			// serviceId 0 publishes, any other id updates that service. If presenter is null, no
			// request is sent.
			if (presenter != null && NumberUtils.isSameValue(0, serviceId)) {
				// 新发
				presenter.submitService(request);
			} else if (presenter != null) {
				request.setServiceId(serviceId);
				presenter.updateService(request);
			}
		}
	}

	@Override
	protected void onCheckParams(int scenario, Object... param) {

		// 检查照片是否填写完成
		JoyParamsCheck.checkTrue(imagePaths.size() != 0, "请选择服务图片");

		// 检查标题是否填写，并检查是否合法
		String title = binding.titleEdit.getText().toString();
		JoyParamsCheck.checkNotEmpty(title, "请输入服务标题");
		//敏感词检测
		JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(title), "您输入需求标题包含敏感词汇");
		//手机号码检测
		JoyParamsCheck.checkTrue(!StringUtils.containsMobileNumber(title), "标题中含有联系方式，请删除后再发布");


		// 服务详情
		String intro = viewController.intro;
		JoyParamsCheck.checkNotEmpty(intro, "请输入服务介绍");
		//敏感词检测
		JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(intro), "您输入服务介绍包含敏感词汇");
		//手机号码检测
		JoyParamsCheck.checkTrue(!StringUtils.containsMobileNumber(intro), "服务介绍中存在联系方式，请删除后再发布");

		// 注意事项
		String serviceNotice = viewController.service.getServiceNotice();
		if (StringUtils.isNotEmpty(serviceNotice)) {
			//敏感词检测
			JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(serviceNotice), "您输入服务介绍包含敏感词汇");
			//手机号码检测
			if(StringUtils.containsMobileNumber(serviceNotice)){
				 JoyExceptionHandler.throwJoyException("注意事项中含有联系方式，请删除后再发布");
			}
		}

		// 检查判断价格
		String priceText = binding.priceEdit.getText().toString();
		JoyParamsCheck.checkNotEmpty(priceText, "请输入服务价格");
		BigDecimal decimal = new BigDecimal(priceText);
		JoyParamsCheck.checkNotNull(decimal, "请输入正确的服务价格");
		// Valid prices run from 1 to 99999 inclusive: "0.5" fails the first check, and "99999"
		// passes both.
		JoyParamsCheck.checkNotLess(decimal, BigDecimal.ONE, "服务价格不能小于1元钱");
		JoyParamsCheck.checkTrue(NumberUtils.compareNumbers(decimal, CompareOperator.ELT, new BigDecimal(99999)), "服务价格不能大于99999元钱");

		// 检查单位
		String unit = binding.unitEdit.getText().toString();
		JoyParamsCheck.checkNotEmpty(unit, "请输入服务单位");
		//敏感词检测
		JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(unit), "您输入服务介绍包含敏感词汇");
		int length = StringUtils.characterCount(unit);
		// characterCount decides the 10-character limit for the unit.
		JoyParamsCheck.checkTrue(length <= 10, "服务单位最多10个字");

		// 选择分类
		Integer typeId = viewController.service.getServiceCategory();
		JoyParamsCheck.checkNotNull(typeId, "请选择服务分类");
		String address = viewController.service.getAddressDetail();
		JoyParamsCheck.checkNotEmpty(address, "请选择我的位置");

		Integer serviceMode = viewController.service.getServiceMode();
		// serviceMode was set by clickedSubmit just before the check; 0 means neither online nor
		// offline was chosen.
		JoyParamsCheck.checkTrue(serviceMode != 0, "请选择服务方式");
		// A service area is required only for offline services.
		if ("offlineService".equals(viewController.choiceServiceMode)) {
			String serviceScope = viewController.serviceScopeDistrict;
			JoyParamsCheck.checkNotEmpty(serviceScope, "请选择服务范围");
		}
	}

	@Override
	public void showService(ServiceDo serviceDo) {
		// Copies the server fields onto a fresh Service, then hands it to showServiceDetail, which
		// fills the form.
		if (serviceDo != null) {
			Service service = new Service();
			service.setServiceTitle(serviceDo.getTitle());
			service.setServicePrice(serviceDo.getPrice());
			service.setServiceCategory(serviceDo.getCategoryId());
			service.setServiceMode(serviceDo.getMode());
			service.setServiceScopeCity(serviceDo.getScopeCity());
			service.setServiceScopeDistrict(serviceDo.getScopeDistrict());
			service.setServicePhoto(serviceDo.getPhotos());
			service.setServiceContent(serviceDo.getContent());
			service.setServiceUnit(serviceDo.getUnit());
			service.setServiceNotice(serviceDo.getNotice());
			service.setAddressDetail(serviceDo.getAddress());
			service.setAddressCity(serviceDo.getCity());
			service.setAddressDistrict(serviceDo.getDistrict());
			service.setAddressLat(serviceDo.getLat());
			service.setAddressLng(serviceDo.getLng());
			showServiceDetail(service);
		}
	}

	public void showServiceDetail(Service service) {
		if (service != null) {
			service.setServiceId(serviceId);
			String photo = service.getServicePhoto();
			if (StringUtils.isNotEmpty(photo)) {
				// Photo urls starting with "http" are kept as they are. Relative ones are shown
				// with Config.imageServerUrl in front but mapped back to the relative path, so
				// they count as hosted. For example, "a/1.jpg" gives the key imageServerUrl +
				// "a/1.jpg" with the value "a/1.jpg".
				String paths[] = photo.split(",");
				for (String path : paths) {
					if (path.startsWith("http")) {
						imagePaths.add(path);
						uploadedUrls.put(path, path);
					} else {
						imagePaths.add(Config.imageServerUrl + path);
						uploadedUrls.put(Config.imageServerUrl + path, path);
					}
				}
			}
			Integer typeId = service.getServiceCategory();
			ServiceCategoryDo category = ServiceCategoryConfig.getCachedCategory(typeId);
			if (category != null) {
				ServiceCategoryDo parentCategory = ServiceCategoryConfig.getCachedCategory(Integer.valueOf(category.getParentId()));
				if (parentCategory != null) {
					viewController.categoryName = parentCategory.getName() + " > " + category.getName();
				} else {
					viewController.categoryName = category.getName();
				}
				//获取当前页面二级分类的服务方式。编辑页面则显示此服务方式的选项，其父服务方式值无论为多少，均不影响此
				Integer mode = NumberUtils.valueOrDefault(category.getMode(),AppConstants.zeroStatus);
				if (NumberUtils.isSameValue(mode, AppConstants.oneStatus)) {
					viewController.choiceServiceMode = "offlineService";
					binding.onlineServiceLayout.setEnabled(false);
				} else if (NumberUtils.isSameValue(mode, AppConstants.twoStatus)) {
					viewController.choiceServiceMode = "onlineService";
					binding.offlineServiceLayout.setEnabled(false);
				} else {
					setServiceMode(mode);
					if (NumberUtils.isSameValue(1, service.getServiceMode())) {
						viewController.choiceServiceMode = "offlineService";
					} else {
						viewController.choiceServiceMode = "onlineService";
					}
				}
			}
			binding.titleEdit.setText(service.getServiceTitle());
			binding.priceEdit.setText(service.getServicePrice().toString());
			binding.unitEdit.setText(service.getServiceUnit());
			AreaManager areaManager = new AreaManager(getContext());
			Area city = areaManager.getAreaByCode(service.getServiceScopeCity());
			if (city != null) {
				viewController.serviceScopeCity = city.getAreaName();
			}
			//处理区域
			if (StringUtils.isNotEmpty(service.getServiceScopeDistrict())) {
				String[] districtCodes = service.getServiceScopeDistrict().split(",");
				StringBuilder sb = new StringBuilder();
				// A first code of "ALL" shows the whole city. Otherwise the names of the known
				// codes are joined with commas, and unknown codes are skipped.
				if (StringUtils.isEqualIgnoreCase("ALL", districtCodes[0])) {
					sb.append("全城 ");
				} else {
					for (String districtCode : districtCodes) {
						Area area = areaManager.getAreaByCode(districtCode);
						if (area != null) {
							sb.append(area.getAreaName());
							sb.append(",");
						}
					}
					if (sb.length() > 0) {
						sb.setLength(sb.length() - 1);
					}
				}
				viewController.serviceScopeDistrict = sb.toString();
			}
			String content = service.getServiceContent();
			if (content == null) {
				content = "";
			}
			content = JoyUtils.replaceImagePathPlaceholder(content);
			service.setServiceContent(content);
			// Each img src in the content is appended to imagePaths. https sources count as hosted
			// only while uploadedUrls has fewer than sixStatus entries; the others are uploaded on
			// submit.
			List<String> imgList = StringUtils.splitImgTags(content);
			if (CollectionUtils.allNotEmpty(new Collection[]{imgList})) {
				for (int i = 0; i < imgList.size(); i++) {
					String img = imgList.get(i);
					if (img.contains("<img")) {
						String url = StringUtils.extractFirstImgSrc(img);
						if (url.startsWith("https") && NumberUtils.compareNumbers(CollectionUtils.sizeOf(uploadedUrls), CompareOperator.LT, AppConstants.sixStatus)) {
							uploadedUrls.put(url, url);
						}
						imagePaths.add(url);
					}
				}
			}
			viewController.intro = StringUtils.replaceImgWithPlaceholder(content);
			// Replaces the controller's Service as a whole, including fields that were set before
			// the load finished.
			viewController.service = service;
		}
		// Runs even when service is null, so the bindings are always refreshed.
		binding.invalidateAll();
	}

	@Override
	public void showEmergent(EmergentDo emergentDo) {

	}

	@Override
	public void onRequestFailed() {

	}

	@Override
	public void hideProgress() {
		binding.submitButton.setEnabled(true);
	}

	@Override
	public void showDraft(DraftDo draftDo) {

	}

	@Override
	public void showDraftLoadError() {

	}

	@Override
	public void showSaveError() {

	}

	@Override
	public void showDraftSaved() {

	}

	@Override
	public void showUpdateSuccess() {

	}

	@Override
	public void showDraftSaveSuccess() {

	}

	@Override
	public void showPublishSuccess(Integer serviceId) {

	}

	@Override
	public void showDuplicateRequest(String requestJson) {

	}

	@Override
	public void onServicePublished(Integer serviceId) {
		binding.submitButton.setEnabled(true);
		// Posts event code 65538 with an empty payload before closing.
		RxBus.getInstance().post(65538, "");
		finish();
	}

	@Override
	public void onUpdateConflict() {

	}

	@Override
	public void onUpdateSuccess() {
		binding.submitButton.setEnabled(true);
		Intent data = new Intent();
		RxBus.getInstance().post(65538, "");
		finish();
	}

	@Override
	public void onSubmitConflict() {
		// Only re-enables submitting; the form stays open.
		binding.submitButton.setEnabled(true);
	}

	@Override
	public void onBackPressed() {
		// Back always asks for confirmation, and only the positive button closes the screen.
		new IOSDialogUtils.Builder(getContext()).setTitle("确认退出编辑？")
				.setMessage("退出后无法保存当前填写的内容")
				.setNegativeText("取消").setPositiveText("退出").useDefaultNegativeTextColor().setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PublishServiceActivity.this.finish();
			}
		}).create().show();
	}

	/**
	 * Binding model whose public fields the layout reads. choiceServiceMode holds "onlineService",
	 * "offlineService" or an empty string, and a non-empty showTxt blocks manual mode changes.
	 */
	public class ViewController implements Serializable {
		public String choiceServiceMode = "";
		public Service service = new Service();
		public String categoryName = "";
		public String serviceScopeCity = "";
		public String serviceScopeDistrict = "";
		private String showTxt;
		public String intro = "";

		@SingleClick
		public void checkedIntro(final View view) {

			// Passes the current content, the notice and imagePaths as JSON; the edited result
			// comes back as REQUEST_INTRO.
			String picturesString = ToolGson.getInstance().toJson(imagePaths);
			startActivityForResult(ServiceIntroActivity.newIntent(getContext(), service.getServiceContent(), service.getServiceNotice(), picturesString), REQUEST_INTRO);
		}

		@SingleClick
		public void clickedChoiceService(final View view) {

			if (StringUtils.isNotEmpty(showTxt)) {
				showError(showTxt);
			} else {
				// The clicked view's tag becomes the mode string. clickedSubmit maps only
				// "onlineService" and "offlineService", so any other tag becomes mode 0.
				choiceServiceMode = view.getTag().toString();
				binding.invalidateAll();
			}
		}

		@SingleClick
		public void checkClassify(final View v) {
			// The category is locked whenever an existing service is being edited.
			if (!NumberUtils.isEqualNumber(0, serviceId)) {
				showError("服务分类不能重新编辑！");
			} else {
				Intent intent = new Intent();
				intent.setClass(getContext(), ServiceCategoryActivity.class);
				startActivityForResult(intent, REQUEST_CATEGORY);
			}
		}

		@SingleClick
		public void checkLocation(final View v) {
			Intent intent = new Intent();
			intent.setClass(getContext(), UserAddressActivity.class);
			// The isChoose extra asks the address list for a selection, returned as "userAddress".
			intent.putExtra("isChoose", true);
			startActivityForResult(intent, REQUEST_ADDRESS);
		}

		@SingleClick
		public void checkServerRange(final View v) {

			// The picked area comes back as "selectedArea".
			startActivityForResult(PickCityActivity.createIntent(getContext(), "", ""), REQUEST_AREA);
		}

		@SingleClick
		public void clickedSubmit(final View view) {
			// The mode must be set before checkParams, which rejects mode 0.
			Integer mode = AppConstants.zeroStatus;
			if (StringUtils.isEqual(choiceServiceMode, "onlineService")) {
				mode = AppConstants.twoStatus;
			} else if (StringUtils.isEqual(choiceServiceMode, "offlineService")) {
				mode = AppConstants.oneStatus;
			}
			service.setServiceMode(mode);

			if (checkParams(AppConstants.oneStatus)) {
				// The button stays disabled until a failure, conflict, success or hideProgress
				// callback enables it again.
				binding.submitButton.setEnabled(false);
				service.setServiceTitle(binding.titleEdit.getText().toString());
				service.setServicePrice(new BigDecimal(binding.priceEdit.getText().toString()));
				// With images the upload chain runs first, and applyPhotosToService runs here only
				// if every image is already hosted.
				if (CollectionUtils.allNotEmpty(new Collection[]{imagePaths})) {
					showMessage("正在上传图片");
					if (uploadNextImage()) {
						applyPhotosToService();
					}
				} else {
					applyPhotosToService();
				}
			}
		}
	}

}
