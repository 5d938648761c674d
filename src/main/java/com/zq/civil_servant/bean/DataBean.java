/*
 * Single Gson-filled object shared by many answers, each of which sets only the fields it carries.
 * Strings left absent stay null and numeric fields stay 0. Because it is Serializable, an instance
 * can be put whole into an Intent or Bundle.
 */
package com.zq.civil_servant.bean;

import java.io.Serializable;

/**
 * The data object of an answer: switches, account, update, plan and pay fields.
 */
public class DataBean implements Serializable {
    /**
     * Switch values are strings, so any check on them must compare text rather than read a
     * boolean.
     */
    private String paySwitch;
    private String advertisingSwitch;
    /**
     * An int, so a missing memberFlag reads as 0, the same as an explicit 0.
     */
    private int memberFlag;
    /**
     * Field names, underscores included, must equal the JSON keys, since no rename annotations are
     * used.
     */
    private String app_sso_token;
    private String phonenumber;
    private String vipExpirationTime;
    private String appVersionName;
    private String appDownloadUrl;
    private String appDescription;
    private long appSize;
    private String updateSwitch;
    private long planId;
    private String planName;
    private String actualPrice;
    private String proposedPrice;
    private String planDescription;
    private String payBody;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string and passed on unchanged rather than converted.
     */
    private String timestamp;
    private String sign;
    /**
     * 0 when the answer carries no countdown.
     */
    private long payCountdownSeconds;
    private String wxQr;

    public String getPaySwitch() {
        return paySwitch;
    }

    public String getAdvertisingSwitch() {
        return advertisingSwitch;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public String getApp_sso_token() {
        return app_sso_token;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getVipExpirationTime() {
        return vipExpirationTime;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public long getAppSize() {
        return appSize;
    }

    public String getUpdateSwitch() {
        return updateSwitch;
    }

    public long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getProposedPrice() {
        return proposedPrice;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getPayBody() {
        return payBody;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public long getPayCountdownSeconds() {
        return payCountdownSeconds;
    }

    public String getWxQr() {
        return wxQr;
    }
}
