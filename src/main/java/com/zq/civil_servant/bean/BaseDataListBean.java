package com.zq.civil_servant.bean;

import java.util.List;

/**
 * Answer whose data is a list of objects.
 */
public class BaseDataListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }
}
