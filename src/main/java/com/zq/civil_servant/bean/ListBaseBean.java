package com.zq.civil_servant.bean;

/**
 * Answer whose data is the list of member plans.
 */
public class ListBaseBean extends BaseDataListBean {
}
