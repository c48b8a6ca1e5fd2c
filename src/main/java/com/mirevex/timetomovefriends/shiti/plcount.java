/*
 * Models a response whose data wraps one DataDTOtile together with paging numbers and an untyped
 * path. Apart from createtime, a String, and wdcount, an Integer, the inner fields are typed
 * Object. A reader must therefore check each value for null and for its runtime type before use.
 */
package com.mirevex.timetomovefriends.shiti;

public class plcount {

    /**
     * Response status and message; nothing here interprets the code.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Holds one DataDTOtile rather than a list. The paging numbers beside it are stored as given
     * and not checked against anything.
     */
    public static class DataDTO {

        private DataDTOtile data;
        private Integer dataCount;
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;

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

        public DataDTOtile getData() {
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

        public void setData(DataDTOtile data) {
            this.data = data;
        }

        /**
         * Most fields are typed Object. String.valueOf on a missing one gives "null", and a String
         * or Integer value needs an instanceof check before it is cast.
         */
        public static class DataDTOtile {

            /**
             * Unlike the other fields, wcid has a getter but no setter here.
             */
            private Object wcid;
            private Object wmid;
            private Object wcname;
            private Object userid;
            /**
             * createtime is kept as the raw string; nothing here parses it or checks its format.
             */
            private String createtime;
            private Object username;
            private Object docaddress;
            /**
             * Typed Object, so this class gives the nested value no structure, and callers must
             * inspect it themselves.
             */
            private Object wmsecondcomments;
            /**
             * wdcount may be null, and unboxing it into an int without a check throws
             * NullPointerException.
             */
            private Integer wdcount;

            public Object getWcid() {
                return wcid;
            }

            public Object getWmid() {
                return wmid;
            }

            public Object getWcname() {
                return wcname;
            }

            public Object getUserid() {
                return userid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public Object getUsername() {
                return username;
            }

            public Object getDocaddress() {
                return docaddress;
            }

            public Object getWmsecondcomments() {
                return wmsecondcomments;
            }

            public Integer getWdcount() {
                return wdcount;
            }

            public void setWmid(Object wmid) {
                this.wmid = wmid;
            }

            public void setWcname(Object wcname) {
                this.wcname = wcname;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public void setDocaddress(Object docaddress) {
                this.docaddress = docaddress;
            }

            public void setWmsecondcomments(Object wmsecondcomments) {
                this.wmsecondcomments = wmsecondcomments;
            }

            public void setWdcount(Integer wdcount) {
                this.wdcount = wdcount;
            }
        }
    }
}
