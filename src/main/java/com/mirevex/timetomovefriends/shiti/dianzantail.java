/*
 * Holds a reply with a status code, a message and a data block whose page figures sit beside a
 * single DataDTOtil record, not a list. The record keeps a user's id, name and docaddress together
 * with wguid, wmid, wmname, content, a wdcount number and an ifyd flag, most of them untyped.
 * Accessors only store and return values.
 */
package com.mirevex.timetomovefriends.shiti;

//点赞人员详情
public class dianzantail {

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
     * Its data field is one DataDTOtil, so a reader gets at most one record per reply even though
     * paging figures are present.
     */
    public static class DataDTO {

        private Integer dataCount;

        private Object path;

        private Integer pageIndex;

        private Integer pageSize;

        private Integer pageCount;

        private DataDTOtil data;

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

        public DataDTOtil getData() {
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

        public void setData(DataDTOtil data) {
            this.data = data;
        }

        public static class DataDTOtil {

            /**
             * userid through wmname are Object, so a caller must check the runtime type or call
             * toString on a non-null value before using one as text.
             */
            private Object userid;

            private Object wguid;

            private Object wmid;


            private Object content;

            /**
             * giftintroduce keeps docaddress as a String while here it is Object, so it needs
             * toString on a non-null value before being used as text or an image address.
             */
            private Object username;
            private Object docaddress;

            private Object wmname;

            /**
             * Boxed, so an unset count is null and assigning it to an int throws
             * NullPointerException.
             */
            private Integer wdcount;

            /**
             * Boxed Boolean: null when unset, and if (getIfyd()) then throws NullPointerException;
             * Boolean.TRUE.equals(getIfyd()) treats null as false.
             */
            private Boolean ifyd;


            public Object getWguid() {
                return wguid;
            }

            public Object getUserid() {
                return userid;
            }

            public Object getWmid() {
                return wmid;
            }

            public Boolean getIfyd() {
                return ifyd;
            }

            public Object getContent() {
                return content;
            }

            public Object getUsername() {
                return username;
            }

            public Object getDocaddress() {
                return docaddress;
            }

            public Object getWmname() {
                return wmname;
            }

            public Integer getWdcount() {
                return wdcount;
            }

            public void setWguid(Object wguid) {
                this.wguid = wguid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public void setWmid(Object wmid) {
                this.wmid = wmid;
            }

            public void setIfyd(Boolean ifyd) {
                this.ifyd = ifyd;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public void setDocaddress(Object docaddress) {
                this.docaddress = docaddress;
            }

            public void setWmname(Object wmname) {
                this.wmname = wmname;
            }

            public void setWdcount(Integer wdcount) {
                this.wdcount = wdcount;
            }
        }
    }
}
