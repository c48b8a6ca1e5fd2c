/*
 * Holds a status code, a message and one page of DataDTOpl records. The page is reached through
 * getData() on the outer object and then getData() on the DataDTO, each of which may be null until
 * set. Every member only stores or returns a value, so nothing checks that the paging counts match
 * the list or that fields within a record agree.
 */
package com.mirevex.timetomovefriends.shiti;

import java.io.Serializable;
import java.util.List;

/**
 * Only this outer class declares Serializable; the nested DataDTO and DataDTOpl do not implement
 * it.
 */
public class FriendsDetails  implements Serializable{
    /**
     * Boxed Integer: null when unset, and unboxing it in an int comparison throws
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
     * Static nested page holder, created without an outer instance. Its five paging counts are
     * stored as given; for example, dataCount 25 with pageSize 10 leaves pageCount at its set
     * value rather than 3.
     */
    public static class DataDTO {
        private Integer dataCount;
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Held by reference, not copied, so later changes to the list passed to setData appear
         * through getData.
         */
        private List<DataDTOpl> data;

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

        public List<DataDTOpl> getData() {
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

        public void setData(List<DataDTOpl> data) {
            this.data = data;
        }

        /**
         * One record. Every field is a String except wmsecondcomments, and any field reads back as
         * null until set.
         */
        public static class DataDTOpl {
            private String wcid;
            private String wmid;
            private String wcname;
            private String userid;
            /**
             * Text returned unchanged; ordering by it is lexicographic unless it is parsed first.
             */
            private String createtime;
            /**
             * Typed Object, so any value can be stored; test its type with instanceof before
             * casting.
             */
            private Object wmsecondcomments;
            /**
             * Set independently of userid; nothing keeps the two consistent.
             */
            private String username;
            private String docaddress;

            public void setWcid(String wcid) {
                this.wcid = wcid;
            }

            public void setWmid(String wmid) {
                this.wmid = wmid;
            }

            public void setWcname(String wcname) {
                this.wcname = wcname;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setWmsecondcomments(Object wmsecondcomments) {
                this.wmsecondcomments = wmsecondcomments;
            }

            public String getWcid() {
                return wcid;
            }

            public String getWmid() {
                return wmid;
            }

            public String getWcname() {
                return wcname;
            }

            public String getUserid() {
                return userid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public Object getWmsecondcomments() {
                return wmsecondcomments;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }
        }
    }
}
