/*
 * Holds a response made of a status code, a message and one paged DataDTO whose single DataDTOTail
 * record carries the values. Every member is a plain field with a getter and setter, so nothing is
 * checked, computed or shared between instances. A caller reads getCode and getMsg first, then
 * walks getData().getData() to reach the record fields. Each getter returns exactly what the
 * matching setter last stored, or null when no setter ran.
 */
package com.mirevex.timetomovefriends.shiti;

/**
    * 详情 bean
    */
public class qixingDetail {

    /**
     * Boxed Integer, so it stays null when never set; unboxing it in a test such as getCode() == 0
     * then throws NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * May be null, so the chain getData().getData() needs a null check at each step before reading
     * a record field.
     */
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

        /**
         * The five paging values are independent fields; nothing here keeps pageCount consistent
         * with dataCount and pageSize, so a reader gets whatever was stored.
         */
        private Integer dataCount;
        /**
         * Typed Object, so any value can be stored and a reader must check its runtime type before
         * casting.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * A single record, whereas the list class holds a List at the same position.
         */
        private DataDTOTail data;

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

        public DataDTOTail getData() {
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

        public void setData(DataDTOTail data) {
            this.data = data;
        }

        public static class DataDTOTail {

            /**
             * The Object-typed fields accept any value; the three count fields and fztime are
             * String here, so numeric use needs parsing, e.g. Double.parseDouble("3.5") gives 3.5,
             * while null throws NullPointerException and non-numeric text throws
             * NumberFormatException.
             */
            private Object csid;
            private Object userid;
            private String sporttime;
            private Object duration;
            private Object kilometre;
            private Object calorie;
            private String duccount;
            private String kilcount;
            private String cacount;
            private String fztime;

            /**
             * Setters and getters are independent, so any call order works and a later set
             * overwrites the earlier value.
             */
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
        }
    }
}
