/*
 * Holds a reply with a status code, a message and a data block of page figures plus one DataDTOtil
 * order record: orderid, pycode, price, userid, a creation time, pytype, state and mpid. Every
 * class only stores and returns values; no field is checked or derived.
 */
package com.mirevex.timetomovefriends.shiti;

//订单详情
public class orderdetil {

    /**
     * Boxed, so an unset code reads as null; compare with equals or check for null before
     * unboxing.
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
         * One record rather than a list, so a reply holds at most one order.
         */
        private DataDTOtile data;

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

        public static class DataDTOtile {

            private String orderid;

            private String pycode;

            /**
             * Object, so the price may be held as a number, text or null; formatting or adding it
             * needs a type check and conversion first, since a Double 12.5 and a String "12.5" are
             * not equal by equals.
             */
            private Object price;

            /**
             * userid is a String here, unlike the Object userid in dianzantail, so ids from the
             * two types only match by equals once both are Strings.
             */
            private String userid;

            /**
             * Text, so comparing two orders by time needs parsing unless the stored format sorts
             * the same way as the times.
             */
            private String createtime;

            private String pytype;

            /**
             * state and pytype are free text with no fixed set of values in this class, so any
             * String, null included, is accepted.
             */
            private String state;

            private String mpid;

            public String getOrderid() {
                return orderid;
            }

            public String getPycode() {
                return pycode;
            }

            public Object getPrice() {
                return price;
            }

            public String getUserid() {
                return userid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getPytype() {
                return pytype;
            }

            public String getState() {
                return state;
            }

            public String getMpid() {
                return mpid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setPycode(String pycode) {
                this.pycode = pycode;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setPytype(String pytype) {
                this.pytype = pytype;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setMpid(String mpid) {
                this.mpid = mpid;
            }
        }
    }
}
