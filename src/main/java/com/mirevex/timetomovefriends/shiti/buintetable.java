/*
 * Holds a reply made of a numeric code, a message text and a data block; the data block carries
 * page figures (count, index, size, page count), an untyped path and a list of DataDTOTile
 * entries, each with ids, an integral value as text, a creation time and a bltname. The classes
 * only store values: nothing is checked, computed or defaulted.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class buintetable {
    /**
     * Boxed Integer, so an unset code reads as null and unboxing it into an int throws
     * NullPointerException.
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
    /**
     * Static nested so it can be created without a buintetable instance; the same holds for
     * DataDTOTile.
     */
    public static class DataDTO {

        private Integer dataCount;

        /**
         * Typed Object, so any value can be stored here and a reader must check its runtime type
         * before casting.
         */
        private Object path;

        private Integer pageIndex;

        private Integer pageSize;
        private Integer pageCount;

        /**
         * Null until set, so callers iterating it need a null check; an empty list simply means no
         * entries.
         */
        private List<DataDTOTile> data;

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

        public List<DataDTOTile> getData() {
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

        public void setData(List<DataDTOTile> data) {
            this.data = data;
        }

        public static class DataDTOTile {

            /**
             * btid, ctttype and dzmouth are Object while classid and the remaining fields are
             * String, so only the String fields can be used as text without a cast or conversion.
             */
            private Object btid;

            private String classid;

            private Object ctttype;

            /**
             * Kept as text, so adding or comparing integral values needs parsing first, e.g. "15"
             * must become 15 before it can be summed.
             */
            private String integral;

            private Object dzmouth;

            private String createtime;

            private String bltname;

            public Object getBtid() {
                return btid;
            }

            public String getClassid() {
                return classid;
            }

            public Object getCtttype() {
                return ctttype;
            }

            public String getIntegral() {
                return integral;
            }

            public Object getDzmouth() {
                return dzmouth;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getBltname() {
                return bltname;
            }

            public void setBtid(Object btid) {
                this.btid = btid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public void setCtttype(Object ctttype) {
                this.ctttype = ctttype;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public void setDzmouth(Object dzmouth) {
                this.dzmouth = dzmouth;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setBltname(String bltname) {
                this.bltname = bltname;
            }

        }
    }
}
