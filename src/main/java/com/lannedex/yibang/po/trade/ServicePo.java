/*
 * Carries one service listing together with the basic profile of the user who provides it,
 * flattened into a single mutable bean. The listing part covers content, price and unit, service
 * area and location, counters, review figures, status flags and timestamps. The profile part
 * repeats user fields such as nickname, avatar, signature and verification flags. All fields are
 * wrapper or reference types and start null. Accessors only read or store a value, with no
 * computation, validation or cross-checking.
 */
package com.lannedex.yibang.po.trade;

import java.math.BigDecimal;

/**
 * Listing and provider-profile fields sit side by side, so one instance carries both without a
 * separate user object; with the implicit no-argument constructor and Object's equals, instances
 * compare by identity only.
 */
public class ServicePo {
	/** 服务ID */
	private Integer serviceId;

	/** 服务分类 */
	private Integer serviceCategory;

	/** 服务人ID */
	private Integer serviceUserId;

	/** 服务标题 */
	private String serviceTitle;

	/** 服务单价 */
	private BigDecimal servicePrice;

	/** 价格单位 */
	private String serviceUnit;

	/** 服务内容 */
	private String serviceContent;

	/** 服务须知 */
	private String serviceNotice;

	/** 服务类型 */
	private Integer serviceMode;

	/** 服务城市范围 */
	private String serviceScopeCity;

	/** 服务行政区范围 */
	private String serviceScopeDistrict;
	
	/** 服务行政区名称 */
	private String serviceScopeDistrictName;

	/** 服务图片 */
	private String servicePhoto;
	
	/**服务人头像**/
	private String serviceHeadPhoto;

	/** 服务城市 */
	private String serviceCity;

	/** 服务区县 */
	private String serviceDistrict;

	/** 服务地址 */
	private String serviceAddress;

	/** 服务经度 */
	private Double serviceLng;

	/** 服务纬度 */
	private Double serviceLat;

	/** 收藏数量 */
	private Integer serviceFavCount;

	/** 订单数量 */
	private Integer serviceOrderCount;

	/** 浏览量 */
	private Integer serviceViewCount;

	/** 购买数量 */
	private Integer serviceBuyCount;

	/** 评论数量 */
	private Integer serviceEvaluateCount;

	/** 评论星级数量 */
	private Integer serviceEvaluateStarCount;

	/** 评论星级平均值 */
	private BigDecimal serviceEvaluateStarAvg;

	/** 服务状态 */
	private Integer serviceStatus;

	/** 服务锁定状态 */
	private Integer serviceLock;

	/** 服务审核状态 */
	private Integer serviceAudit;

	/** 服务审核失败原因 */
	private Integer serviceAuditFail;

	/** 审核意见 */
	private String serviceAuditOpinion;

	/** 服务删除状态 */
	private Integer serviceDelete;

	/** 服务开始时间 */
	private Long serviceStartTime;

	/** 服务结束时间 */
	private Long serviceEndTime;

	/** 服务创建时间 */
	private Long serviceCreateTime;

	/** 服务修改时间 */
	private Long serviceUpdateTime;
	
	/**自动擦亮**/
	private Integer serviceAuto;
	
	
	/**服务人基础信息**/
	
	
	/**用户表ID**/
	private Integer userId;
	
	/**性别**/
	private Integer userSex;
	
	/**昵称**/
	private String userNickName;
	
	/**用户头像**/
	private String userHeadIcon;
	
	/**个性签名**/
	private String userSign;
	
	/**背景图**/
	private String backgroudImage;
	
	/**实名认证**/
	private Integer isRealAuth;
	
	/**芝麻信用授权**/
	private Integer isZmxyAuth;

	/**
	 * userId is a separate field from serviceUserId; nothing here keeps them equal, so code that
	 * fills one must fill the other itself when both are read.
	 */
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getUserSex() {
		return userSex;
	}

	public void setUserSex(Integer userSex) {
		this.userSex = userSex;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	/**
	 * Independent of serviceHeadPhoto; setting one does not change the other.
	 */
	public String getUserHeadIcon() {
		return userHeadIcon;
	}

	public void setUserHeadIcon(String userHeadIcon) {
		this.userHeadIcon = userHeadIcon;
	}

	public String getUserSign() {
		return userSign;
	}

	public void setUserSign(String userSign) {
		this.userSign = userSign;
	}

	/**
	 * Bean-based tools see this property under exactly this spelling, so renaming the accessor
	 * changes the property name they read and write.
	 */
	public String getBackgroudImage() {
		return backgroudImage;
	}

	public void setBackgroudImage(String backgroudImage) {
		this.backgroudImage = backgroudImage;
	}

	/**
	 * Under JavaBeans naming this getter exposes a property named isRealAuth, not realAuth,
	 * because the prefix is "get" and the remainder is decapitalized; getIsZmxyAuth works the same
	 * way.
	 */
	public Integer getIsRealAuth() {
		return isRealAuth;
	}

	public void setIsRealAuth(Integer isRealAuth) {
		this.isRealAuth = isRealAuth;
	}

	public Integer getIsZmxyAuth() {
		return isZmxyAuth;
	}

	public void setIsZmxyAuth(Integer isZmxyAuth) {
		this.isZmxyAuth = isZmxyAuth;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public Integer getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(Integer serviceCategory) {
		this.serviceCategory = serviceCategory;
	}

	public Integer getServiceUserId() {
		return serviceUserId;
	}

	public void setServiceUserId(Integer serviceUserId) {
		this.serviceUserId = serviceUserId;
	}

	public String getServiceTitle() {
		return serviceTitle;
	}

	public void setServiceTitle(String serviceTitle) {
		this.serviceTitle = serviceTitle;
	}

	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot alter the
	 * price through it. Null comes back until a price is set.
	 */
	public BigDecimal getServicePrice() {
		return servicePrice;
	}

	public void setServicePrice(BigDecimal servicePrice) {
		this.servicePrice = servicePrice;
	}

	/**
	 * The unit text is stored apart from the price; any combined price-and-unit text is built
	 * outside this class.
	 */
	public String getServiceUnit() {
		return serviceUnit;
	}

	public void setServiceUnit(String serviceUnit) {
		this.serviceUnit = serviceUnit;
	}

	public String getServiceContent() {
		return serviceContent;
	}

	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}

	public String getServiceNotice() {
		return serviceNotice;
	}

	public void setServiceNotice(String serviceNotice) {
		this.serviceNotice = serviceNotice;
	}

	public Integer getServiceMode() {
		return serviceMode;
	}

	/** 当前用户是否收藏 */
	private Integer isFavorite;

	public Integer getIsFavorite() {
		return isFavorite;
	}

	public void setServiceMode(Integer serviceMode) {
		this.serviceMode = serviceMode;
	}

	public String getServiceScopeCity() {
		return serviceScopeCity;
	}

	public void setServiceScopeCity(String serviceScopeCity) {
		this.serviceScopeCity = serviceScopeCity;
	}

	/**
	 * serviceScopeDistrict and serviceScopeDistrictName are set separately; nothing matches the
	 * name to the district value.
	 */
	public String getServiceScopeDistrict() {
		return serviceScopeDistrict;
	}

	public void setServiceScopeDistrict(String serviceScopeDistrict) {
		this.serviceScopeDistrict = serviceScopeDistrict;
	}

	public String getServiceScopeDistrictName() {
		return serviceScopeDistrictName;
	}

	public void setServiceScopeDistrictName(String serviceScopeDistrictName) {
		this.serviceScopeDistrictName = serviceScopeDistrictName;
	}

	public String getServicePhoto() {
		return servicePhoto;
	}

	public void setServicePhoto(String servicePhoto) {
		this.servicePhoto = servicePhoto;
	}

	public String getServiceCity() {
		return serviceCity;
	}

	public void setServiceCity(String serviceCity) {
		this.serviceCity = serviceCity;
	}

	public String getServiceDistrict() {
		return serviceDistrict;
	}

	public void setServiceDistrict(String serviceDistrict) {
		this.serviceDistrict = serviceDistrict;
	}

	public String getServiceAddress() {
		return serviceAddress;
	}

	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	/**
	 * Returns a Double that is null until set; unboxing it to double, as in arithmetic, then
	 * throws NullPointerException. Latitude behaves the same way.
	 */
	public Double getServiceLng() {
		return serviceLng;
	}

	public void setServiceLng(Double serviceLng) {
		this.serviceLng = serviceLng;
	}

	public Double getServiceLat() {
		return serviceLat;
	}

	public void setServiceLat(Double serviceLat) {
		this.serviceLat = serviceLat;
	}

	/**
	 * Counters start as null, not zero: on a fresh instance getServiceFavCount() + 1 throws
	 * NullPointerException, so set 0 before incrementing. The other count fields behave the same
	 * way.
	 */
	public Integer getServiceFavCount() {
		return serviceFavCount;
	}

	/**
	 * Stores any Integer, including negative values or null; no range check is applied.
	 */
	public void setServiceFavCount(Integer serviceFavCount) {
		this.serviceFavCount = serviceFavCount;
	}

	public Integer getServiceOrderCount() {
		return serviceOrderCount;
	}

	public void setServiceOrderCount(Integer serviceOrderCount) {
		this.serviceOrderCount = serviceOrderCount;
	}

	public Integer getServiceViewCount() {
		return serviceViewCount;
	}

	public void setServiceViewCount(Integer serviceViewCount) {
		this.serviceViewCount = serviceViewCount;
	}

	public Integer getServiceBuyCount() {
		return serviceBuyCount;
	}

	public void setServiceBuyCount(Integer serviceBuyCount) {
		this.serviceBuyCount = serviceBuyCount;
	}

	public Integer getServiceEvaluateCount() {
		return serviceEvaluateCount;
	}

	public void setServiceEvaluateCount(Integer serviceEvaluateCount) {
		this.serviceEvaluateCount = serviceEvaluateCount;
	}

	/**
	 * Star count, evaluation count and star average are three independent fields; setting either
	 * count does not recompute the average, so a caller changing the counts must set the average
	 * as well.
	 */
	public Integer getServiceEvaluateStarCount() {
		return serviceEvaluateStarCount;
	}

	public void setServiceEvaluateStarCount(Integer serviceEvaluateStarCount) {
		this.serviceEvaluateStarCount = serviceEvaluateStarCount;
	}

	/**
	 * The BigDecimal keeps whatever scale the caller passed, so 4.5 and 4.50 are returned exactly
	 * as set.
	 */
	public BigDecimal getServiceEvaluateStarAvg() {
		return serviceEvaluateStarAvg;
	}

	public void setServiceEvaluateStarAvg(BigDecimal serviceEvaluateStarAvg) {
		this.serviceEvaluateStarAvg = serviceEvaluateStarAvg;
	}

	/**
	 * Status, lock, audit and delete codes are separate Integer fields stored as given; no setter
	 * checks allowed values or how one code relates to another.
	 */
	public Integer getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(Integer serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public Integer getServiceLock() {
		return serviceLock;
	}

	public void setServiceLock(Integer serviceLock) {
		this.serviceLock = serviceLock;
	}

	public Integer getServiceAudit() {
		return serviceAudit;
	}

	public void setServiceAudit(Integer serviceAudit) {
		this.serviceAudit = serviceAudit;
	}

	/**
	 * The failure code is an Integer and the opinion is free text; the two are stored
	 * independently.
	 */
	public Integer getServiceAuditFail() {
		return serviceAuditFail;
	}

	public void setServiceAuditFail(Integer serviceAuditFail) {
		this.serviceAuditFail = serviceAuditFail;
	}

	public String getServiceAuditOpinion() {
		return serviceAuditOpinion;
	}

	public void setServiceAuditOpinion(String serviceAuditOpinion) {
		this.serviceAuditOpinion = serviceAuditOpinion;
	}

	public Integer getServiceDelete() {
		return serviceDelete;
	}

	public void setServiceDelete(Integer serviceDelete) {
		this.serviceDelete = serviceDelete;
	}

	public Long getServiceStartTime() {
		return serviceStartTime;
	}

	/**
	 * No check that start precedes end: setting start to 200 and end to 100 is accepted unchanged.
	 */
	public void setServiceStartTime(Long serviceStartTime) {
		this.serviceStartTime = serviceStartTime;
	}

	public Long getServiceEndTime() {
		return serviceEndTime;
	}

	public void setServiceEndTime(Long serviceEndTime) {
		this.serviceEndTime = serviceEndTime;
	}

	public Long getServiceCreateTime() {
		return serviceCreateTime;
	}

	/**
	 * Creation and update times are independent; setting the update time leaves the creation time
	 * untouched.
	 */
	public void setServiceCreateTime(Long serviceCreateTime) {
		this.serviceCreateTime = serviceCreateTime;
	}

	public Long getServiceUpdateTime() {
		return serviceUpdateTime;
	}

	public void setServiceUpdateTime(Long serviceUpdateTime) {
		this.serviceUpdateTime = serviceUpdateTime;
	}

	public String getServiceHeadPhoto() {
		return serviceHeadPhoto;
	}

	public void setServiceHeadPhoto(String serviceHeadPhoto) {
		this.serviceHeadPhoto = serviceHeadPhoto;
	}

	/**
	 * Integer flag that is null until set; a test such as getServiceAuto() == 1 unboxes it and
	 * throws NullPointerException when unset.
	 */
	public Integer getServiceAuto() {
		return serviceAuto;
	}

	public void setServiceAuto(Integer serviceAuto) {
		this.serviceAuto = serviceAuto;
	}
	
	
}
