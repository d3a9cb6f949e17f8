/*
 * Response holder for two lists: dapps and banners. Each DappsEntity carries a menu name, id,
 * status and a list of ItemsEntity, and banners holds BannersEntity entries. All three nested
 * classes are inner classes, not static, so creating one with new needs an enclosing instance. An
 * ItemsEntity needs a DappsEntity, which in turn needs a FindNewRes. Every field is private with a
 * plain getter and setter; nothing is checked or defaulted.
 */
package com.talreto.netBean.homebean;

import java.util.List;

/*
* 描述：
*    星选圈子列表
* */
public class FindNewRes {
    /**
     * dapps : [{"menuName":"hello","id":1,"items":[{"image":"www.baidu.com/find/searchimg","name":"hellotokenB-coin","linkUrl":"www.baidu.com/find/searchurl","id":1,"status":1}]}]
     * banners : [{"image":"www.baidu.com/find/bannershowimg","billId":"11**","billType":"50","id":1,"url":"www.baidu.com/find/bannerbaseurl"}]
     */

    private List<DappsEntity> dapps;
    /**
     * Both lists stay null until their setters run.
     */
    private List<BannersEntity> banners;

    /**
     * Stores the given list reference, so later changes to that list show through getDapps.
     */
    public void setDapps(List<DappsEntity> dapps) {
        this.dapps = dapps;
    }

    public void setBanners(List<BannersEntity> banners) {
        this.banners = banners;
    }

    public List<DappsEntity> getDapps() {
        return dapps;
    }

    public List<BannersEntity> getBanners() {
        return banners;
    }

    /**
     * Because it is an inner class, each instance holds a hidden reference to its FindNewRes.
     */
    public class DappsEntity {
        /**
         * menuName : hello
         * id : 1
         * items : [{"image":"www.baidu.com/find/searchimg","name":"hellotokenB-coin","linkUrl":"www.baidu.com/find/searchurl","id":1,"status":1}]
         * status : 1
         */

        private String menuName;
        private int id;
        /**
         * Null until setItems runs; an empty list and a missing one are different states here.
         */
        private List<ItemsEntity> items;
        /**
         * An int status reads 0 when never set.
         */
        private int status;

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMenuName() {
            return menuName;
        }

        public int getId() {
            return id;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Nested two levels deep, so each item is tied to a DappsEntity instance.
         */
        public class ItemsEntity {
            /**
             * image : www.baidu.com/find/searchimg
             * name : hellotokenB-coin
             * linkUrl : www.baidu.com/find/searchurl
             * id : 1
             * status : 1
             */

            private String image;
            private String name;
            private String linkUrl;
            /**
             * id and status are ints defaulting to 0; the other fields are strings defaulting to
             * null.
             */
            private int id;
            private int status;

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            /**
             * Returns 0 if the id was never set.
             */
            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }
        }
    }

    /**
     * Also an inner class of FindNewRes, holding one banner's image, bill fields, id and url.
     */
    public class BannersEntity {
        /**
         * image : www.baidu.com/find/bannershowimg
         * billId : 11**
         * billType : 50
         * id : 1
         * url : www.baidu.com/find/bannerbaseurl
         */

        private String image;
        /**
         * billId and billType are plain strings; nothing here parses them.
         */
        private String billId;
        private String billType;
        /**
         * The int id defaults to 0.
         */
        private int id;
        private String url;

        public void setImage(String image) {
            this.image = image;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public String getBillId() {
            return billId;
        }

        public String getBillType() {
            return billType;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the stored url unchanged.
         */
        public String getUrl() {
            return url;
        }
    }
}
