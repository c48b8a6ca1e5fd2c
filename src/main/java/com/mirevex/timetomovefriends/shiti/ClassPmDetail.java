/*
 * Holds a status code, a message and one page of DataDTOLI records. The envelope and paging layout
 * match ClassList and ClassPeople, but the nested types are separate. Data is reached through
 * getData() on the outer object and then getData() on the page, and any level may be null until
 * set. All members only store or return values, with no validation, conversion or derivation
 * between fields.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

/**
 * Mutable holder; getters return the stored references, so a caller that changes a returned list
 * changes this object too.
 */
public class ClassPmDetail {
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
         * Kept by reference; the page counts beside it are never recomputed from its size. With 7
         * entries and pageSize 10, pageCount still reads whatever was last set.
         */
        private List<DataDTOLI> data;

        /**
         * Setters come before getters here; declaration order has no effect on behaviour.
         */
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

        public void setData(List<DataDTOLI> data) {
            this.data = data;
        }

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

        public List<DataDTOLI> getData() {
            return data;
        }

        /**
         * One record of the page, created as new ClassPmDetail.DataDTO.DataDTOLI(). Fields typed
         * Object accept any value and need an instanceof check before casting; unset String and
         * Double fields read back as null.
         */
        public static class DataDTOLI {
            private Object userid;
            /**
             * Text kept as given; ordering or time arithmetic needs parsing first.
             */
            private String sporttime;
            /**
             * Typed Object, like the other metric fields, so the stored value can be of any type.
             */
            private Object duration;
            private Object kilometre;
            private Object steps;
            private Object kilcount;
            private Object calorie;
            private Object cacount;
            private Object duccount;
            private Object fztime;
            private Object pjbz;
            private Object pjbf;
            private Object pjsd;
            private Object scid;
            /**
             * Boxed Double, the only numeric-typed metric in this record. It is null when unset,
             * so unboxing it into a double throws NullPointerException.
             */
            private Double pjkilom;
            private String ctcid;
            private String ctname;
            private String docaddress;
            /**
             * A String here, while ClassList.DataDTO.DataDTOtile types its classcode as Object, so
             * values do not transfer between the two without a cast or conversion.
             */
            private String classcode;

            public void setCalorie(Object calorie) {
                this.calorie = calorie;
            }

            public void setScid(Object scid) {
                this.scid = scid;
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

            public void setSteps(Object steps) {
                this.steps = steps;
            }

            public void setKilcount(Object kilcount) {
                this.kilcount = kilcount;
            }

            public void setCacount(Object cacount) {
                this.cacount = cacount;
            }

            public void setDuccount(Object duccount) {
                this.duccount = duccount;
            }

            public void setFztime(Object fztime) {
                this.fztime = fztime;
            }

            public void setPjbz(Object pjbz) {
                this.pjbz = pjbz;
            }

            public void setPjbf(Object pjbf) {
                this.pjbf = pjbf;
            }

            public void setPjsd(Object pjsd) {
                this.pjsd = pjsd;
            }

            public void setPjkilom(Double pjkilom) {
                this.pjkilom = pjkilom;
            }

            public void setCtcid(String ctcid) {
                this.ctcid = ctcid;
            }

            public void setCtname(String ctname) {
                this.ctname = ctname;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }

            /**
             * Returns the String field declared just below. Sorting records by this text is
             * lexicographic, so "10" sorts before "2" unless it is parsed to a number first.
             */
            public String getMingci() {
                return mingci;
            }

            public void setMingci(String mingci) {
                this.mingci = mingci;
            }

            private String mingci;

            public Object getCalorie() {
                return calorie;
            }

            public Object getScid() {
                return scid;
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

            public Object getSteps() {
                return steps;
            }

            public Object getKilcount() {
                return kilcount;
            }

            public Object getCacount() {
                return cacount;
            }

            public Object getDuccount() {
                return duccount;
            }

            public Object getFztime() {
                return fztime;
            }

            public Object getPjbz() {
                return pjbz;
            }

            public Object getPjbf() {
                return pjbf;
            }

            public Object getPjsd() {
                return pjsd;
            }

            public Double getPjkilom() {
                return pjkilom;
            }

            public String getCtcid() {
                return ctcid;
            }

            public String getCtname() {
                return ctname;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public String getClasscode() {
                return classcode;
            }

            public void setClasscode(String classcode) {
                this.classcode = classcode;
            }

            public String getCttype() {
                return cttype;
            }

            public void setCttype(String cttype) {
                this.cttype = cttype;
            }

            /**
             * A String here, whereas ClassList.DataDTO.DataDTOtile types its cttype as Object.
             * Declared last, which Java allows since field position does not limit use by methods.
             */
            private  String cttype;
        }
    }
}
