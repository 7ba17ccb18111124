package com.velmemex.driver.model.bean;

/**
 * 数据字典
 **/
public class DictionaryItem {

    /**
     * type : captain_management
     * id : f4731bc35d974dc1ae496ced6ddd4601
     * label :
     * value :
     * description :
     * sort : 100
     */

    public String type;
    public String id;
    public String label;
    public String value;
    public String description;
    /**
     * This is the ordering key, 100 in the sample, and it defaults to zero when unset.
     */
    public int sort;
}
