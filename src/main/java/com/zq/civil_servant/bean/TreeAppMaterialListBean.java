package com.zq.civil_servant.bean;

import java.util.List;

/**
 * Answer whose data is the material tree.
 */
public class TreeAppMaterialListBean {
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
