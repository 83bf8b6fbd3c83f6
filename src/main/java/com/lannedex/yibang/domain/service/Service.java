/*
 * Holds one service listing as a mutable bean that a BaseRecyclerViewAdapterHelper multi-type list
 * can show and that Java serialization can write whole. Fields are read and written only through
 * getters and setters, and nothing is validated or derived on the way in. Most String fields start
 * empty, while the boxed numbers, times and the photo list start as null. The city, address,
 * district and both coordinates each have two accessor pairs over one field, so a write through
 * either name is seen through both. Identity rests on serviceId alone: equals and hashCode ignore
 * every other field, so instances are matched in collections by id.
 */
package com.lannedex.yibang.domain.service;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.utils.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implementing MultiItemEntity lets the list adapter call getItemType on each instance to pick its
 * row layout. Implementing Serializable lets whole instances be written with Java serialization,
 * which needs every non-transient field value, including whatever List implementation is stored in
 * photoList, to be serializable as well.
 */
public class Service implements MultiItemEntity, Serializable {

    private Integer serviceId;
    private Integer serviceUserId;
    private Integer serviceUserSex;
    private Integer serviceCategory;
    private String serviceTitle;

    private BigDecimal servicePrice;
    /**
     * These String fields start empty rather than null, so their getters avoid null until a setter
     * is passed null. serviceTitle, serviceAuditOpinion, serviceTime and serviceAmount have no
     * initializer and start as null.
     */
    private String serviceUnit = "";
    private String serviceContent = "";
    private String serviceNotice = "";
    private Integer serviceMode;
    private String serviceScopeCity = "";
    private String serviceScopeDistrict = "";
    private String serviceScopeDistrictName = "";
    private String serviceHeadPhoto = "";
    private String servicePhoto = "";
    /**
     * Kept apart from servicePhoto. No code in this class splits servicePhoto into this list or
     * joins the list back into it, so the two can differ unless the caller keeps them in step.
     */
    private List<String> photoList;
    /**
     * Shared by two accessor pairs: getAddressCity/setAddressCity and
     * getServiceCity/setServiceCity both use this one field. serviceAddress, serviceDistrict,
     * serviceLng and serviceLat are shared the same way, so renaming or splitting any of them
     * changes both accessor names.
     */
    private String serviceCity = "";
    private String serviceAddress = "";
    private String serviceDistrict = "";
    /**
     * Boxed Double, so both coordinates are null until set. A caller that unboxes an unset value
     * to double gets a NullPointerException.
     */
    private Double serviceLng;
    private Double serviceLat;
    private Integer serviceViewCount;
    private Integer serviceFavCount;
    private Integer serviceOrderCount;
    private Integer serviceEvaluateCount;
    /**
     * The Float score and the BigDecimal star average are separate stored values. Neither is
     * computed here from the other or from serviceEvaluateCount.
     */
    private Float serviceEvaluateScore;
    private Integer serviceIsFavorite;
    private BigDecimal serviceEvaluateStarAvg;
    private Long createTime;

    private Integer serviceAudit;//服务认证
    private String serviceAuditOpinion;//修改认证意见

    private Integer serviceStatus;//服务状态
    private Integer groupId;

    /**
     * Primitive int, so an unset distance reads as 0, not null, and cannot be told apart from a
     * real distance of 0.
     */
    private int distance;

    //列表item类型
    private Integer itemType = 0;

    private String serviceTime;
    private String serviceAmount;

    /**
     * Boxed Long values that are null until set. No check here keeps the start time at or before
     * the end time.
     */
    private Long serviceStartTime;
    private Long serviceEndTime;


    public String getServiceHeadPhoto() {
        return serviceHeadPhoto;
    }

    public void setServiceHeadPhoto(String serviceHeadPhoto) {
        this.serviceHeadPhoto = serviceHeadPhoto;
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

    public Integer getServiceViewCount() {
        return serviceViewCount;
    }

    public void setServiceViewCount(Integer serviceViewCount) {
        this.serviceViewCount = serviceViewCount;
    }

    public Integer getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(Integer serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public Integer getServiceUserSex() {
        return serviceUserSex;
    }

    public void setServiceUserSex(Integer serviceUserSex) {
        this.serviceUserSex = serviceUserSex;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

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

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getServiceScopeCity() {
        return serviceScopeCity;
    }

    public void setServiceScopeCity(String serviceScopeCity) {
        this.serviceScopeCity = serviceScopeCity;
    }

    public String getServiceScopeDistrict() {
        return serviceScopeDistrict;
    }

    public void setServiceScopeDistrict(String serviceScopeDistrict) {
        this.serviceScopeDistrict = serviceScopeDistrict;
    }

    public String getServicePhoto() {
        return servicePhoto;
    }

    public void setServicePhoto(String servicePhoto) {
        this.servicePhoto = servicePhoto;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    /**
     * Alias of getServiceCity over the same serviceCity field. For example, setAddressCity("A")
     * makes getServiceCity return "A" as well.
     */
    public String getAddressCity() {
        return serviceCity;
    }

    public void setAddressCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public String getAddressDetail() {
        return serviceAddress;
    }

    public void setAddressDetail(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getAddressDistrict() {
        return serviceDistrict;
    }

    public void setAddressDistrict(String serviceDistrict) {
        this.serviceDistrict = serviceDistrict;
    }

    /**
     * Alias of getServiceLng, and getAddressLat likewise aliases getServiceLat. Each pair reads
     * the same field.
     */
    public Double getAddressLng() {
        return serviceLng;
    }

    public void setAddressLng(Double serviceLng) {
        this.serviceLng = serviceLng;
    }

    public Double getAddressLat() {
        return serviceLat;
    }

    public void setAddressLat(Double serviceLat) {
        this.serviceLat = serviceLat;
    }

    public Integer getServiceFavCount() {
        return serviceFavCount;
    }

    public void setServiceFavCount(Integer serviceFavCount) {
        this.serviceFavCount = serviceFavCount;
    }

    public Integer getServiceOrderCount() {
        return serviceOrderCount;
    }

    public void setServiceOrderCount(Integer serviceOrderCount) {
        this.serviceOrderCount = serviceOrderCount;
    }

    public Integer getServiceEvaluateCount() {
        return serviceEvaluateCount;
    }

    public void setServiceEvaluateCount(Integer serviceEvaluateCount) {
        this.serviceEvaluateCount = serviceEvaluateCount;
    }

    public Float getServiceEvaluateScore() {
        return serviceEvaluateScore;
    }

    public void setServiceEvaluateScore(Float serviceEvaluateScore) {
        this.serviceEvaluateScore = serviceEvaluateScore;
    }

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public Integer getServiceAudit() {
        return serviceAudit;
    }

    public void setServiceAudit(Integer serviceAudit) {
        this.serviceAudit = serviceAudit;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * The service-named accessors from here to getServiceLat reach the same five fields as the
     * address-named ones above.
     */
    public String getServiceCity() {
        return serviceCity;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceDistrict() {
        return serviceDistrict;
    }

    public void setServiceDistrict(String serviceDistrict) {
        this.serviceDistrict = serviceDistrict;
    }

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

    public Integer getServiceIsFavorite() {
        return serviceIsFavorite;
    }

    public void setServiceIsFavorite(Integer serviceIsFavorite) {
        this.serviceIsFavorite = serviceIsFavorite;
    }

    public BigDecimal getServiceEvaluateStarAvg() {
        return serviceEvaluateStarAvg;
    }

    public void setServiceEvaluateStarAvg(BigDecimal serviceEvaluateStarAvg) {
        this.serviceEvaluateStarAvg = serviceEvaluateStarAvg;
    }

    public String getServiceScopeDistrictName() {
        return serviceScopeDistrictName;
    }

    public void setServiceScopeDistrictName(String serviceScopeDistrictName) {
        this.serviceScopeDistrictName = serviceScopeDistrictName;
    }

    public String getServiceAuditOpinion() {
        return serviceAuditOpinion;
    }

    public void setServiceAuditOpinion(String serviceAuditOpinion) {
        this.serviceAuditOpinion = serviceAuditOpinion;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Takes a primitive int, so this setter can never store null in itemType, and getItemType can
     * unbox it without failing.
     */
    public void setItemType(int type) {
        itemType = type;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public Long getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(Long serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public Long getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(Long serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    /**
     * Required by MultiItemEntity; the adapter uses the returned value to choose a row layout. A
     * new instance returns 0 because itemType starts at 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Two Service objects compare by serviceId only. Title, price, photos and every other field
     * are ignored, so two listings with the same id count as one in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once, without reading serviceId.
        if (this != obj) {
            // instanceof is false for null, so a null argument returns false here. Instances of a
            // subclass pass this check.
            if (!(obj instanceof Service)) {
                return false;
            }
            Service other = (Service) obj;
            // The result comes from NumberUtils.isEqual applied to the two serviceId values. How
            // that method treats a null id decides whether two services without an id are equal.
            return NumberUtils.isEqual(this.serviceId, other.getServiceId());
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only serviceId is hashed, matching equals; an unset serviceId hashes to 0.
        // Example: serviceId 7 hashes to 7.
        return this.serviceId == null ? 0 : this.serviceId.hashCode();
    }
}
