/*
 * Data for the unloading-step upload: photos of goods and truck body before and after unloading,
 * the unload address, the position, the out weight and the time. Each value is a String, for
 * example outWeight "9".
 */
package com.velmemex.driver.model.bean.depart;

/**
 * 运力卸货照片上传bean
 **/
public class DepartUnloadPhotoBean {

    /**
     * id : d4bcb023e7b94e5b921d35fda2647434
     * trackId : 9efb55497b704bb284d545a8cc1bf768
     * type : 3
     * beforeCommodity : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * beforeTruckBodyImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * afterCommodityImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * afterTruckBodyImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * unloadAddr : 陕西省西安市
     * longitude : 108.9642860000000000
     * latitude : 34.2150900000000000
     * outWeight : 9
     * unloadTime : 2021-08-29 17:30:25
     */

    public String id;
    public String trackId;
    public String type;
    public String beforeCommodity;
    public String beforeTruckBodyImg;
    public String afterCommodityImg;
    public String afterTruckBodyImg;
    public String unloadAddr;
    /**
     * Coordinates arrive as decimal strings such as "34.2150900000000000" and must be parsed
     * before use.
     */
    public String longitude;
    public String latitude;
    public String outWeight;
    public String unloadTime;
}
