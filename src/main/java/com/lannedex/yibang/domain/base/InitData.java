/*
 * Bundles startup data into one object: config values in InitConfig, a storage URL and bucket in
 * Aliyun, and lists of demand, service and emergent categories, QR code URLs and parameters, areas
 * and sensitive words. Every member is a plain getter/setter pair with no validation or copying,
 * so the caller and this object share the same list instances. Five of the lists (areas, QR code
 * URLs, demand, service and emergent categories) have a matching int version in InitConfig.
 */
package com.lannedex.yibang.domain.base;

import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.po.service.ServiceCategoryPo;
import com.lannedex.yibang.po.trade.EmergentCategoryPo;
import com.lannedex.yibang.po.vendor.QrCodeParamsPo;
import com.lannedex.yibang.po.vendor.QrCodeUrlPo;

import java.util.List;

public class InitData {

    /**
     * Null until set; reading version numbers through getInitDataConfig needs a null check first.
     */
    private InitConfig initDataConfig;
    private List<DemandCategory> demandCategoryList;
    private List<ServiceCategoryPo> serviceCategoryList;
    private Aliyun aliyunOss;
    private List<QrCodeUrlPo> qrCodeUrlList;
    /**
     * Has no matching version field in InitConfig, unlike qrCodeUrlList.
     */
    private List<QrCodeParamsPo> qrCodeParamsList;
    private List<Area> areaDataList;
    private List<EmergentCategoryPo> emergentCategoryList;
    /**
     * Stored by reference: changes a caller makes to the list after setSensitiveWordsList show up
     * here too.
     */
    private List<String> sensitiveWordsList;



    public List<String> getSensitiveWordsList() {
        return sensitiveWordsList;
    }

    public void setSensitiveWordsList(List<String> sensitiveWordsList) {
        this.sensitiveWordsList = sensitiveWordsList;
    }


    public InitConfig getInitDataConfig() {
        return initDataConfig;
    }

    public void setInitDataConfig(InitConfig initDataConfig) {
        this.initDataConfig = initDataConfig;
    }

    public List<ServiceCategoryPo> getServiceCategoryList() {
        return serviceCategoryList;
    }

    public void setServiceCategoryList(List<ServiceCategoryPo> serviceCategoryList) {
        this.serviceCategoryList = serviceCategoryList;
    }

    public List<DemandCategory> getDemandCategoryList() {
        return demandCategoryList;
    }

    public void setDemandCategoryList(List<DemandCategory> demandCategoryList) {
        this.demandCategoryList = demandCategoryList;
    }

    public List<QrCodeUrlPo> getQrCodeUrlList() {
        return qrCodeUrlList;
    }

    public void setQrCodeUrlList(List<QrCodeUrlPo> qrCodeUrlList) {
        this.qrCodeUrlList = qrCodeUrlList;
    }

    public List<QrCodeParamsPo> getQrCodeParamsList() {
        return qrCodeParamsList;
    }

    public void setQrCodeParamsList(List<QrCodeParamsPo> qrCodeParamsList) {
        this.qrCodeParamsList = qrCodeParamsList;
    }

    public List<Area> getAreaDataList() {
        return areaDataList;
    }

    public void setAreaDataList(List<Area> areaDataList) {
        this.areaDataList = areaDataList;
    }

    public List<EmergentCategoryPo> getEmergentCategoryList() {
        return emergentCategoryList;
    }

    public void setEmergentCategoryList(List<EmergentCategoryPo> emergentCategoryList) {
        this.emergentCategoryList = emergentCategoryList;
    }

    public Aliyun getAliyunOss() {
        return aliyunOss;
    }

    public void setAliyunOss(Aliyun aliyunOss) {
        this.aliyunOss = aliyunOss;
    }

    /**
     * Declared as an inner, not static, class, so creating one with new needs an enclosing
     * InitData instance, as in initData.new InitConfig().
     */
    public class InitConfig {
        /**
         * Version fields are primitive ints, so one that was never set reads 0 and cannot be told
         * apart from a real version 0.
         */
        private int areaDataVersion;
        private int qrCodeUrlVersion;
        private int demandCategoryVersion;
        private int serviceCategoryVersion;
        private int emergentCategoryVersion;
        /**
         * htmlStart and htmlEnd are stored exactly as given; nothing in this class joins them with
         * other text.
         */
        private String htmlStart;
        private String htmlEnd;

        public int getAreaDataVersion() {
            return areaDataVersion;
        }

        public void setAreaDataVersion(int areaDataVersion) {
            this.areaDataVersion = areaDataVersion;
        }

        public int getDemandCategoryVersion() {
            return demandCategoryVersion;
        }

        public void setDemandCategoryVersion(int demandCategoryVersion) {
            this.demandCategoryVersion = demandCategoryVersion;
        }

        public int getServiceCategoryVersion() {
            return serviceCategoryVersion;
        }

        public void setServiceCategoryVersion(int serviceCategoryVersion) {
            this.serviceCategoryVersion = serviceCategoryVersion;
        }

        public int getEmergentCategoryVersion() {
            return emergentCategoryVersion;
        }

        public void setEmergentCategoryVersion(int emergentCategoryVersion) {
            this.emergentCategoryVersion = emergentCategoryVersion;
        }

        public int getQrCodeUrlVersion() {
            return qrCodeUrlVersion;
        }

        public void setQrCodeUrlVersion(int qrCodeUrlVersion) {
            this.qrCodeUrlVersion = qrCodeUrlVersion;
        }

        public String getHtmlEnd() {
            return htmlEnd;
        }

        public void setHtmlEnd(String htmlEnd) {
            this.htmlEnd = htmlEnd;
        }

        public String getHtmlStart() {
            return htmlStart;
        }

        public void setHtmlStart(String htmlStart) {
            this.htmlStart = htmlStart;
        }
    }

    /**
     * Also an inner class, so new instances need an enclosing InitData, as with InitConfig.
     */
    public class Aliyun{
        /**
         * Both strings are null until set; nothing here builds a full address from the URL and
         * bucket.
         */
        private String ossUrl;
        private String ossBucket;

        public String getOssUrl() {
            return ossUrl;
        }

        public void setOssUrl(String ossUrl) {
            this.ossUrl = ossUrl;
        }

        public String getOssBucket() {
            return ossBucket;
        }

        public void setOssBucket(String ossBucket) {
            this.ossBucket = ossBucket;
        }
    }
}
