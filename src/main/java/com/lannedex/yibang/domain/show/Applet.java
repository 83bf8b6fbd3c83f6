/*
 * Holds one applet entry as a mutable bean: every field starts null, and each getter returns
 * exactly what its setter last stored, with no checks or conversions.
 */
package com.lannedex.yibang.domain.show;

public class Applet {

    private Integer appletId;

    private String appletCode;

    private String appletIcon;

    private String appletTitle;

    private String appletUrl;

    /**
     * The type, entry and sort values are boxed Integers, so an entry that was never filled reads
     * back null, and unboxing that into an int throws NullPointerException.
     */
    private Integer appletType;

    private Integer appletEntry;

    /**
     * appletSort is only stored here; no method of this class orders applets by it.
     */
    private Integer appletSort;

    public Integer getAppletId() {
        return appletId;
    }

    public void setAppletId(Integer appletId) {
        this.appletId = appletId;
    }

    public String getAppletCode() {
        return appletCode;
    }

    public void setAppletCode(String appletCode) {
        this.appletCode = appletCode;
    }

    public String getAppletIcon() {
        return appletIcon;
    }

    public void setAppletIcon(String appletIcon) {
        this.appletIcon = appletIcon;
    }

    public String getAppletTitle() {
        return appletTitle;
    }

    public void setAppletTitle(String appletTitle) {
        this.appletTitle = appletTitle;
    }

    public String getAppletUrl() {
        return appletUrl;
    }

    public void setAppletUrl(String appletUrl) {
        this.appletUrl = appletUrl;
    }

    public Integer getAppletType() {
        return appletType;
    }

    public void setAppletType(Integer appletType) {
        this.appletType = appletType;
    }

    public Integer getAppletEntry() {
        return appletEntry;
    }

    public void setAppletEntry(Integer appletEntry) {
        this.appletEntry = appletEntry;
    }

    public Integer getAppletSort() {
        return appletSort;
    }

    public void setAppletSort(Integer appletSort) {
        this.appletSort = appletSort;
    }
}
