/*
 * Gson envelope for single-object answers: code and msg stay strings, and data is null when
 * absent.
 */
package com.zq.civil_servant.bean;

/**
 * Answer whose data is one object.
 */
public class BaseDataBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }
}
