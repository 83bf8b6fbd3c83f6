/*
 * Holds one service while it is being composed before publishing: title and content, the picked
 * album files, a map of uploaded image URLs, a category, a scope city and district each as a name
 * and a code, a price and a service time. Apart from plain accessors, getServicePhoto derives the
 * photo string by joining the values of imgUploads with commas. Setters store the given list and
 * map themselves, so later edits by the caller are seen here.
 */
package com.lannedex.yibang.domain.trade;

import com.yanzhenjie.album.AlbumFile;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * 发布服务的草稿 (本地缓存与结果页的 JSON)
 */
public class ServiceSaveDo {

    /**
     * id, groupId and categoryId are ints and read as 0 when never set.
     */
    private int id;
    private String serviceTitle;
    private String serviceContent;
    private int groupId;
    private ArrayList<AlbumFile> albumFileList;
    /**
     * getServicePhoto reads only the values of this map; the keys are unused, and the photo order
     * follows the iteration order of the map the caller supplied.
     */
    private Map<String, String> imgUploads;
    private int categoryId;
    private String categoryName;
    private String serviceScopeCity;
    private String serviceScopeCityCode;
    private String serviceScopeDistrict;
    private String serviceScopeDistrictCode;
    /**
     * servicePrice is a BigDecimal kept as given; no scale or rounding is applied here.
     */
    private BigDecimal servicePrice;
    private String serviceTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public ArrayList<AlbumFile> getAlbumFileList() {
        return albumFileList;
    }

    public void setAlbumFileList(ArrayList<AlbumFile> albumFileList) {
        this.albumFileList = albumFileList;
    }

    public Map<String, String> getImgUploads() {
        return imgUploads;
    }

    public void setImgUploads(Map<String, String> imgUploads) {
        this.imgUploads = imgUploads;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getServiceScopeCity() {
        return serviceScopeCity;
    }

    public void setServiceScopeCity(String serviceScopeCity) {
        this.serviceScopeCity = serviceScopeCity;
    }

    public String getServiceScopeCityCode() {
        return serviceScopeCityCode;
    }

    public void setServiceScopeCityCode(String serviceScopeCityCode) {
        this.serviceScopeCityCode = serviceScopeCityCode;
    }

    public String getServiceScopeDistrict() {
        return serviceScopeDistrict;
    }

    public void setServiceScopeDistrict(String serviceScopeDistrict) {
        this.serviceScopeDistrict = serviceScopeDistrict;
    }

    public String getServiceScopeDistrictCode() {
        return serviceScopeDistrictCode;
    }

    public void setServiceScopeDistrictCode(String serviceScopeDistrictCode) {
        this.serviceScopeDistrictCode = serviceScopeDistrictCode;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /** The uploaded photo urls, comma separated (as the publish request sends them). */
    public String getServicePhoto() {
        // Returns null, not an empty string, when nothing was uploaded; past this check at least
        // one comma is appended, so the trim below cannot go negative.
        if (imgUploads == null || imgUploads.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String url : imgUploads.values()) {
            // A null value in the map is appended as the text null by StringBuilder.
            builder.append(url).append(",");
        }
        // Removes the last comma: one value x.png gives x.png, of length 6, which is cut to 5 and
        // returned as x.png.
        builder.setLength(builder.length() - 1);
        return builder.toString();
    }
}
