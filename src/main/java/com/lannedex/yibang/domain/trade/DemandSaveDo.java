/*
 * Holds one demand while it is being composed: text, the picked album files, a map of uploaded
 * image URLs, a category, a city and a district scope each as a name plus a code, a price and an
 * end time. Every member is a plain get/set pair except getPhoto, the one derived value, which
 * joins the values of imgUploads into a single comma-separated string. Setters keep the references
 * they are given, so if the caller later changes the list or map, this object sees the change.
 */
package com.lannedex.yibang.domain.trade;

import com.yanzhenjie.album.AlbumFile;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * 发布需求的草稿 (本地缓存与结果页的 JSON)
 */
public class DemandSaveDo {

    /**
     * The int fields id, groupId and categoryId read as 0 until set, so a real 0 cannot be told
     * apart from a value that was never set.
     */
    private int id;
    private String title;
    private String content;
    private int groupId;
    private ArrayList<AlbumFile> albumFileList;
    /**
     * Only the values of this map reach getPhoto; the keys are ignored, and the photo order is
     * whatever order the supplied map implementation iterates in.
     */
    private Map<String, String> imgUploads;
    private int categoryId;
    private String categoryName;
    private String demandScopeCity;
    private String demandScopeCityCode;
    private String demandScopeDistrict;
    private String demandScopeDistrictCode;
    private BigDecimal price;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getDemandScopeCity() {
        return demandScopeCity;
    }

    public void setDemandScopeCity(String demandScopeCity) {
        this.demandScopeCity = demandScopeCity;
    }

    public String getDemandScopeCityCode() {
        return demandScopeCityCode;
    }

    public void setDemandScopeCityCode(String demandScopeCityCode) {
        this.demandScopeCityCode = demandScopeCityCode;
    }

    public String getDemandScopeDistrict() {
        return demandScopeDistrict;
    }

    public void setDemandScopeDistrict(String demandScopeDistrict) {
        this.demandScopeDistrict = demandScopeDistrict;
    }

    public String getDemandScopeDistrictCode() {
        return demandScopeDistrictCode;
    }

    public void setDemandScopeDistrictCode(String demandScopeDistrictCode) {
        this.demandScopeDistrictCode = demandScopeDistrictCode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /** The uploaded photo urls, comma separated (as the publish request sends them). */
    public String getPhoto() {
        // A null or empty map yields null, not an empty string; past this check at least one
        // trailing comma is always appended, so the trim below never shortens an empty builder.
        if (imgUploads == null || imgUploads.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String url : imgUploads.values()) {
            builder.append(url).append(",");
        }
        // Drops the single trailing comma: values a.jpg and b.jpg build a.jpg,b.jpg, of length 12,
        // which is cut to 11 and returned as a.jpg,b.jpg.
        builder.setLength(builder.length() - 1);
        return builder.toString();
    }
}
