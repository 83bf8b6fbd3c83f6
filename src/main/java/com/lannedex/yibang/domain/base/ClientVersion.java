/*
 * Mutable data holder for one client version record: a client type, minimum and current version
 * strings, an upgrade package URL, upgrade text and an int status, with plain getters and setters
 * and no logic.
 */
package com.lannedex.yibang.domain.base;

public class ClientVersion {

    private String clientType;
    /**
     * Versions are held as plain strings; this class never parses or compares them, so any
     * ordering check belongs to the caller.
     */
    private String minVersion;
    private String currentVersion;
    private String upgradePackageUrl;
    private String upgradeContent;

    /**
     * Primitive int, so an unset status reads 0, while every String field reads null.
     */
    private int clientStatus;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getUpgradePackageUrl() {
        return upgradePackageUrl;
    }

    public void setUpgradePackageUrl(String upgradePackageUrl) {
        this.upgradePackageUrl = upgradePackageUrl;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }

    public void setUpgradeContent(String upgradeContent) {
        this.upgradeContent = upgradeContent;
    }

    public int getClientStatus() {
        return clientStatus;
    }

    public void setClientStatus(int clientStatus) {
        this.clientStatus = clientStatus;
    }
}
