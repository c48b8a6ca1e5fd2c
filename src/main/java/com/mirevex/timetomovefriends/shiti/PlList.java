/*
 * Plain data holder for a paged comment-list reply: a code and a message wrapped around a page
 * block. The page block carries counts and a list of DataDTOlist comment entries. Every field is a
 * boxed type or an object reference with a getter and setter and no logic, so any value that is
 * never set stays null. Callers check for null before they unbox or iterate.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

/*****************评论列表的实体类***************************/
public class PlList {

    /**
     * Boxed Integer, so a reply without a code leaves it null, and unboxing that null throws.
     */
    private Integer code;
    private String msg;
    /**
     * Null until set; a reply without a data block leaves callers nothing to read from.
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
         * Page counters are boxed and nothing here checks them against each other or against the
         * list size.
         */
        private Integer dataCount;
        /**
         * Typed Object, so callers must cast it and check its type before use.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Entries of the current page; null when none were set, which differs from an empty list.
         */
        private List<DataDTOlist> data;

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

        public List<DataDTOlist> getData() {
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

        public void setData(List<DataDTOlist> data) {
            this.data = data;
        }

        /**
         * One comment entry; the identifiers are Strings, except wmid, which is an untyped Object.
         */
        public static class DataDTOlist {

            private String wcid;
            /**
             * Typed Object, unlike wcid and userid, so it has to be cast before use.
             */
            private Object wmid;
            private String wcname;
            private String userid;
            private String createtime;
            private String username;
            private String docaddress;
            /**
             * Untyped Object; nested data must be cast by the caller.
             */
            private Object wmsecondcomments;
            /**
             * Boxed count; null when absent.
             */
            private Integer wdcount;
            private String wmname;

            public String getWcid() {
                return wcid;
            }

            public Object getWmid() {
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

            public String getUsername() {
                return username;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public Object getWmsecondcomments() {
                return wmsecondcomments;
            }

            public Integer getWdcount() {
                return wdcount;
            }

            public void setWcid(String wcid) {
                this.wcid = wcid;
            }

            public void setWmid(Object wmid) {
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

            public void setUsername(String username) {
                this.username = username;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }

            public void setWmsecondcomments(Object wmsecondcomments) {
                this.wmsecondcomments = wmsecondcomments;
            }

            public void setWdcount(Integer wdcount) {
                this.wdcount = wdcount;
            }

            /**
             * Its getter and setter sit after the others but work the same way.
             */
            public String getWmname() {
                return wmname;
            }

            public void setWmname(String wmname) {
                this.wmname = wmname;
            }
        }
    }
}
