/*
 * Holds one decoded server reply as plain mutable fields: a numeric code, a message and a payload.
 * The payload carries paging figures (item count, page index, page size, page count), an untyped
 * path and one nested record. That record keeps ids, a user name, an address, content and a type
 * name as Object, so any value type can be stored in them, while the count and creation time are
 * Strings. Nothing is validated or derived here. Every field is null until its setter runs, and
 * each getter returns exactly what was last set.
 */
package com.mirevex.timetomovefriends.shiti;

public class tongzhidetile {

    private Integer code;
    private String msg;
    /**
     * The paging figures and the single record live here, so getData() is null until a payload has
     * been set.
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

    /**
     * The paging counts are boxed Integers, so unboxing one that was never set into an int throws
     * a NullPointerException.
     */
    public static class DataDTO {
        private Integer dataCount;
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Holds exactly one record object, not a list of them.
         */
        private DataDTOtiil data;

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

        public DataDTOtiil getData() {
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

        public void setData(DataDTOtiil data) {
            this.data = data;
        }

        /**
         * Fields typed Object keep whatever type was stored, so callers must check or cast before
         * use. For example, an id set as a Double comes back as a Double.
         */
        public static class DataDTOtiil {
            private Object ioid;
            private Object userid;
            private Object classid;
            private Object classtype;
            private Object iotype;
            private Object username;
            private Object docaddress;
            private Object content;
            private Object iotypename;
            /**
             * count is text, so any arithmetic needs parsing first; for example, "12" must go
             * through Integer.parseInt to become 12.
             */
            private String count;
            /**
             * createtime is kept exactly as given; no date parsing or format check happens here.
             */
            private String createtime;

            public Object getIoid() {
                return ioid;
            }

            public Object getUserid() {
                return userid;
            }

            public Object getClassid() {
                return classid;
            }

            public Object getClasstype() {
                return classtype;
            }

            public Object getIotype() {
                return iotype;
            }

            public Object getUsername() {
                return username;
            }

            public Object getDocaddress() {
                return docaddress;
            }

            public Object getContent() {
                return content;
            }

            public Object getIotypename() {
                return iotypename;
            }

            public String getCount() {
                return count;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setIoid(Object ioid) {
                this.ioid = ioid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public void setClassid(Object classid) {
                this.classid = classid;
            }

            public void setClasstype(Object classtype) {
                this.classtype = classtype;
            }

            public void setIotype(Object iotype) {
                this.iotype = iotype;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public void setDocaddress(Object docaddress) {
                this.docaddress = docaddress;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public void setIotypename(Object iotypename) {
                this.iotypename = iotypename;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
