/*
 * Holds one watched or favourite item both as a greenDAO row and as a Serializable Intent extra.
 * HistoryBeanDao reads and writes it through the no-argument constructor and the setters.
 */
package com.zq.civil_servant.bean;

import java.io.Serializable;

/**
 * 播放记录，isLike 为 true 时是收藏
 */
public class HistoryBean implements Serializable {
    /**
     * A fixed value, so adding compatible fields does not change the serial form's version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the record is inserted; the DAO then writes the SQLite row id back here.
     */
    private Long id;
    private String title;
    private String url;
    private String date;
    /**
     * Nullable, and a null is stored as NULL rather than 0.
     */
    private Boolean isLike;

    public HistoryBean() {
    }

    public HistoryBean(Long id, String title, String url, String date, Boolean isLike) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.date = date;
        this.isLike = isLike;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(Boolean isLike) {
        this.isLike = isLike;
    }
}
