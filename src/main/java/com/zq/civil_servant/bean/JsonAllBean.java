/*
 * Gson-filled item used both as a material in lists and as a member right. There are no setters,
 * so code reads it only through its getters after parsing.
 */
package com.zq.civil_servant.bean;

import java.io.Serializable;

/**
 * One material (course video) or one member right.
 */
public class JsonAllBean implements Serializable {
    private String materialName;
    private String materialContent;
    private String materialClickVolume;
    /**
     * 0 when the answer omits it.
     */
    private int sortNum;
    private String content;

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getContent() {
        return content;
    }
}
