/*
 * Holds a response with a status code, a message and one paged DataDTO whose data is a list of
 * DataDTOlist records; like the detail class, members are only stored fields with getters and
 * setters. A caller checks getCode and getMsg, then iterates getData().getData(), which is null if
 * never set. The list is kept by reference, so changes made to it after setData show through
 * getData. DataDTOlist adds three String fields and types the count fields differently from the
 * detail record, so the two nested record classes cannot be swapped.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

/**
    * 列表 bean
    */
public class qixingList {

    /**
     * Boxed Integer that stays null when unset; unboxing it for a comparison then throws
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

    public static class DataDTO {

        /**
         * Paging values are stored as given; no relation between dataCount, pageSize and pageCount
         * is checked or derived.
         */
        private Integer dataCount;
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * setData stores the given list reference itself; a null list stays null and an empty list
         * gives an empty loop, so callers iterating it should test for null first.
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

        public static class DataDTOlist {

            private Object csid;
            private Object userid;
            private String sporttime;
            private Object duration;
            private Object kilometre;
            private Object calorie;
            /**
             * duccount and cacount are Object here but String in the detail record, so moving
             * values between the two needs a conversion such as String.valueOf(x), which turns a
             * null Object into the text "null".
             */
            private Object duccount;
            /**
             * Primitive double, so it can never be null: when never set it reads as 0.0, and an
             * unset value and a real zero look the same through getKilcount.
             */
            private double kilcount;
            private Object cacount;
            private String fztime;
            /**
             * Three extra String counts absent from the detail record; they default to null and,
             * being text, need parsing before arithmetic.
             */
            private String sycount;
            private String sncount;
            private String szcount;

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

            public Object getDuccount() {
                return duccount;
            }

            public double getKilcount() {
                return kilcount;
            }

            public Object getCacount() {
                return cacount;
            }

            public String getFztime() {
                return fztime;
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

            public void setDuccount(Object duccount) {
                this.duccount = duccount;
            }

            /**
             * Accepts any double, including negative values and NaN, without checks.
             */
            public void setKilcount(double kilcount) {
                this.kilcount = kilcount;
            }

            public void setCacount(Object cacount) {
                this.cacount = cacount;
            }

            public void setFztime(String fztime) {
                this.fztime = fztime;
            }

            public String getSzcount() {
                return szcount;
            }

            public void setSzcount(String szcount) {
                this.szcount = szcount;
            }

            public String getSycount() {
                return sycount;
            }

            public String getSncount() {
                return sncount;
            }

            public void setSycount(String sycount) {
                this.sycount = sycount;
            }

            public void setSncount(String sncount) {
                this.sncount = sncount;
            }
        }
    }
}
