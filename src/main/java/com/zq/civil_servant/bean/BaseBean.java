package com.zq.civil_servant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer whose data is a list of materials or member rights.
 */
public class BaseBean implements Serializable {
    private String code;
    private String msg;
    private List<JsonAllBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<JsonAllBean> getData() {
        return data;
    }
}
