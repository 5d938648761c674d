package com.zq.civil_servant.bean;

/**
 * Answer whose data is the material tree.
 */
public class TreeAppMaterialListBean extends BaseBean {
}
