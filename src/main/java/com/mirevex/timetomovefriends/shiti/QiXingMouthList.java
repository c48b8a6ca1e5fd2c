/*
 * Plain data holder for a paged reply listing ride records: a code, a message and a page block
 * whose data is a list of DataDTOtile entries. QiXingDetailsAdapter takes that list and reads
 * fztime, kilcount, duccount and pjsd from each entry. Every member is a plain getter or setter.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

/********************骑行列表的实体类*****************************/
public class QiXingMouthList {

    /**
     * Boxed, so an absent code stays null, and unboxing it throws.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private Integer dataCount;
        /**
         * Typed Object; callers must cast it.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Null when unset; the adapter calls size on the list it is given, so callers pass a
         * non-null list.
         */
        private List<DataDTOtile> data;

        public Integer getDataCount() {
            return dataCount;
        }

        public Object getPath() {
            return path;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public List<DataDTOtile> getData() {
            return data;
        }

        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setData(List<DataDTOtile> data) {
            this.data = data;
        }

        /**
         * Same fields as the detail entry minus username and docaddress, and declared as a
         * separate class, so the two cannot be assigned to each other.
         */
        public static class DataDTOtile {

            private Object csid;
            private Object userid;
            private String sporttime;
            /**
             * duration, kilometre and calorie are untyped Objects and are not used by the list
             * adapter.
             */
            private Object duration;
            private Object kilometre;
            private Object calorie;
            /**
             * Shown directly as text by the adapter; no formatting happens here.
             */
            private String duccount;
            private String kilcount;
            private String cacount;
            /**
             * Shown as the row date and also passed to the detail screen under "riqi".
             */
            private String fztime;
            /**
             * Average-speed text shown as-is in the row.
             */
            private String pjsd;

            public Object getCsid() {
                return csid;
            }

            public Object getUserid() {
                return userid;
            }

            public String getSporttime() {
                return sporttime;
            }

            public Object getDuration() {
                return duration;
            }

            public Object getKilometre() {
                return kilometre;
            }

            public Object getCalorie() {
                return calorie;
            }

            public String getDuccount() {
                return duccount;
            }

            public String getKilcount() {
                return kilcount;
            }

            public String getCacount() {
                return cacount;
            }

            public String getFztime() {
                return fztime;
            }

            public String getPjsd() {
                return pjsd;
            }

            public void setCsid(Object csid) {
                this.csid = csid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public void setSporttime(String sporttime) {
                this.sporttime = sporttime;
            }

            public void setDuration(Object duration) {
                this.duration = duration;
            }

            public void setKilometre(Object kilometre) {
                this.kilometre = kilometre;
            }

            public void setCalorie(Object calorie) {
                this.calorie = calorie;
            }

            public void setDuccount(String duccount) {
                this.duccount = duccount;
            }

            public void setKilcount(String kilcount) {
                this.kilcount = kilcount;
            }

            public void setCacount(String cacount) {
                this.cacount = cacount;
            }

            public void setFztime(String fztime) {
                this.fztime = fztime;
            }

            public void setPjsd(String pjsd) {
                this.pjsd = pjsd;
            }
        }
    }
}
