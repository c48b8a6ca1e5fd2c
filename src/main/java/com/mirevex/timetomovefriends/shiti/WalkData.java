/*
 * Holds a three-level nested record: the outer object carries an Integer code, a String msg and
 * one DataDTO, and DataDTO adds an item count, a path, paging numbers and exactly one DataDTODatil
 * with the record's own values. Every member is a plain getter or setter with no checks, so each
 * field keeps whatever was last set, and every field starts as null because all are reference
 * types. Reaching the record means walking getData().getData(), so each level has to be
 * null-checked first.
 */
package com.mirevex.timetomovefriends.shiti;

public class WalkData {

    /**
     * Boxed Integer rather than int, so an absent value stays null; unboxing it into an int throws
     * NullPointerException when it was never set.
     */
    private Integer code;
    private String msg;
    /**
     * The only link to the payload, null until setData is called.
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
     * This level holds a single record, unlike the payload in WalkTiaoxing, which holds a list, so
     * code written for one shape does not fit the other.
     */
    public static class DataDTO {

        private Integer dataCount;
        /**
         * Declared Object, so it accepts any value and callers must check its runtime type before
         * casting.
         */
        private Object path;
        /**
         * pageIndex, pageSize and pageCount are stored as given; nothing here relates them to each
         * other or to dataCount.
         */
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        private DataDTODatil data;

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

        public DataDTODatil getData() {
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

        public void setData(DataDTODatil data) {
            this.data = data;
        }

        public static class DataDTODatil {

            /**
             * Object-typed fields accept any value, so a getter's result must be checked with
             * instanceof or turned into text with String.valueOf before use; String.valueOf on
             * null yields the text null.
             */
            private Object calorie;
            private Object scid;
            private Object userid;
            private String sporttime;
            private Object duration;
            private Object kilometre;
            private Object steps;
            /**
             * kilcount, cacount and duccount are String here but Object in
             * WalkTiaoxing.DataDTO.DataDTOTile, while fztime is the reverse, so values cannot move
             * between the two classes without a conversion.
             */
            private String kilcount;
            private String cacount;
            private String duccount;
            private Object fztime;
            private Object pjbz;
            private Object pjbf;
            private Object pjsd;
            /**
             * pjkilom is the one Integer in this record; unboxing it to int throws
             * NullPointerException when it was never set.
             */
            private Integer pjkilom;
            private Object ctcid;
            private Object ctname;
            private Object docaddress;
            private Object classcode;
            /**
             * countsteps is Object here but String in WalkTiaoxing.DataDTO.DataDTOTile.
             */
            private Object countsteps;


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

            public String getKilcount() {
                return kilcount;
            }

            public String getCacount() {
                return cacount;
            }

            public String getDuccount() {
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

            public Integer getPjkilom() {
                return pjkilom;
            }

            public Object getCtcid() {
                return ctcid;
            }

            public Object getCtname() {
                return ctname;
            }

            public Object getDocaddress() {
                return docaddress;
            }

            public Object getClasscode() {
                return classcode;
            }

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

            public void setKilcount(String kilcount) {
                this.kilcount = kilcount;
            }

            public void setCacount(String cacount) {
                this.cacount = cacount;
            }

            public void setDuccount(String duccount) {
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

            public void setPjkilom(Integer pjkilom) {
                this.pjkilom = pjkilom;
            }

            public void setCtcid(Object ctcid) {
                this.ctcid = ctcid;
            }

            public void setCtname(Object ctname) {
                this.ctname = ctname;
            }

            public void setDocaddress(Object docaddress) {
                this.docaddress = docaddress;
            }

            public void setClasscode(Object classcode) {
                this.classcode = classcode;
            }

            public Object getCountsteps() {
                return countsteps;
            }

            public void setCountsteps(Object countsteps) {
                this.countsteps = countsteps;
            }
        }
    }
}
