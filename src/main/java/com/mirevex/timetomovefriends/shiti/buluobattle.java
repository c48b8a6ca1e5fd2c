/*
 * Holds a reply with a status code, a message and a data block of page figures plus a list of
 * DataDTOTile entries. Each entry sets one class's fields beside a second class's: classid,
 * classname and mypjbs beside dzclassid, dzclassname and dzpjbs, along with successclassid and
 * failclassid, a ctttype, two start/end pairs, a creation time, dzcount and time. Every field is
 * set and read through plain accessors with no checks, so any combination of values, nulls
 * included, can be held.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class buluobattle {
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
     * All three start as null, so getCode returns null rather than 0 until a value is set.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    /**
     * Same shape as the data block in buintetable, but its list holds this class's DataDTOTile, so
     * the two cannot be swapped for each other.
     */
    public static class DataDTO {

        private Integer dataCount;

        private Object path;

        private Integer pageIndex;

        private Integer pageSize;
        private Integer pageCount;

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

            private String bbid;

            private String classid;

            /**
             * successclassid and failclassid are Object and may hold any value or null, so
             * comparing one with the String classid by equals is false unless it actually holds a
             * String.
             */
            private Object successclassid;

            private Object failclassid;

            /**
             * A String here, while buintetable keeps ctttype as Object, so a value read from one
             * type needs converting before it is stored in the other.
             */
            private String ctttype;

            /**
             * starttime/endtime and statime/entime are separate fields: setting one pair leaves
             * the other unchanged, and all four are text, so ordering them needs parsing into
             * times first.
             */
            private String starttime;

            private String endtime;

            private String statime;

            private String entime;

            private String createtime;

            /**
             * dzcount and time are Object, so a number stored in them keeps whatever boxed type it
             * was given, and arithmetic needs a cast or conversion.
             */
            private Object dzcount;

            private Object time;

            /**
             * mypjbs and dzpjbs are text; if they hold digits, comparing "9" with "10" as Strings
             * puts "10" first, so a numeric comparison needs parsing.
             */
            private String mypjbs;

            private String dzpjbs;

            private String classname;

            private String dzclassname;

            private String dzclassid;

            public String getBbid() {
                return bbid;
            }

            public String getClassid() {
                return classid;
            }

            public Object getSuccessclassid() {
                return successclassid;
            }

            public Object getFailclassid() {
                return failclassid;
            }

            public String getCtttype() {
                return ctttype;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getStatime() {
                return statime;
            }

            public String getEntime() {
                return entime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public Object getDzcount() {
                return dzcount;
            }

            public Object getTime() {
                return time;
            }

            public String getMypjbs() {
                return mypjbs;
            }

            public String getDzpjbs() {
                return dzpjbs;
            }

            public String getClassname() {
                return classname;
            }

            public String getDzclassname() {
                return dzclassname;
            }

            public String getDzclassid() {
                return dzclassid;
            }

            public void setBbid(String bbid) {
                this.bbid = bbid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public void setSuccessclassid(Object successclassid) {
                this.successclassid = successclassid;
            }

            public void setFailclassid(Object failclassid) {
                this.failclassid = failclassid;
            }

            public void setCtttype(String ctttype) {
                this.ctttype = ctttype;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setStatime(String statime) {
                this.statime = statime;
            }

            public void setEntime(String entime) {
                this.entime = entime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDzcount(Object dzcount) {
                this.dzcount = dzcount;
            }

            public void setTime(Object time) {
                this.time = time;
            }

            public void setMypjbs(String mypjbs) {
                this.mypjbs = mypjbs;
            }

            public void setDzpjbs(String dzpjbs) {
                this.dzpjbs = dzpjbs;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public void setDzclassname(String dzclassname) {
                this.dzclassname = dzclassname;
            }

            public void setDzclassid(String dzclassid) {
                this.dzclassid = dzclassid;
            }
        }
    }
}
