/*
 * Holds a three-level nested record: an Integer code and String msg around a DataDTO that carries
 * an item count, a path, paging numbers and a List of DataDTOList entries. Each entry holds nine
 * fields, mostly Strings, with userid, classtype and iotypename typed Object. Every member is a
 * plain getter or setter, so values are stored exactly as given and start as null.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class YaoQingEntity {

    /**
     * Boxed, so null when unset; unboxing it into an int then throws NullPointerException.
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
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Null until setData runs; the getter returns this same list reference, so changes made
         * through it affect this object.
         */
        private List<DataDTOList> data;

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

        public List<DataDTOList> getData() {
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

        public void setData(List<DataDTOList> data) {
            this.data = data;
        }

        /**
         * Static nested, so entries can be built on their own, for example when filling a list
         * before passing it to setData.
         */
        public static class DataDTOList {

            private String ioid;
            /**
             * userid, classtype and iotypename are Object, so their runtime type is whatever was
             * stored; check it before casting, or use String.valueOf, which yields the text null
             * for null.
             */
            private Object userid;
            private String classid;
            private Object classtype;
            private String iotype;
            private String username;
            private String docaddress;
            /**
             * No String field here is trimmed or checked, so empty strings and nulls pass through
             * unchanged.
             */
            private String content;
            private Object iotypename;

            public String getIoid() {
                return ioid;
            }

            public Object getUserid() {
                return userid;
            }

            public String getClassid() {
                return classid;
            }

            public Object getClasstype() {
                return classtype;
            }

            public String getIotype() {
                return iotype;
            }

            public String getUsername() {
                return username;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public String getContent() {
                return content;
            }

            public Object getIotypename() {
                return iotypename;
            }

            public void setIoid(String ioid) {
                this.ioid = ioid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public void setClasstype(Object classtype) {
                this.classtype = classtype;
            }

            public void setIotype(String iotype) {
                this.iotype = iotype;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIotypename(Object iotypename) {
                this.iotypename = iotypename;
            }
        }
    }
}
