package com.velmemex.driver.model.bean;

/**
 * banner
 **/
public class BannerItemBean {

    /**
     * id : a445ce71647942d9a64985f01650331f
     * name : 轮播图3
     * pic : https://fileserver.example/group1/M00/01/10/rBl8NF8yzKuATdTvAAAkC7bW9IY866.jpg
     */

    public String id;
    public String name;
    /**
     * Holds a full image address, as the sample shows, not a file id.
     */
    public String pic;
}
