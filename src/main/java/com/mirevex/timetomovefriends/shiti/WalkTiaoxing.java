/*
 * Holds the same three-level nesting as WalkData, an Integer code and String msg around a DataDTO
 * with count, path and paging fields, but here DataDTO carries a List of DataDTOTile records
 * instead of a single record. Each record repeats WalkData's record fields, with some types
 * swapped, and adds three String fields szcount, sycount and sncount. All members are plain
 * accessors, so lists and fields keep exactly what was set and start out null.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class WalkTiaoxing {

    /**
     * Boxed Integer, null until set; unboxing an unset code throws NullPointerException.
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
        /**
         * Object-typed, so its runtime type is whatever was stored and must be checked before a
         * cast.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Null until setData runs, so callers must test for null before iterating; a null list and
         * an empty list are distinct states here.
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

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * object.
         */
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

        /**
         * Stores the given reference as is, so the caller and this object share one list
         * afterwards.
         */
        public void setData(List<DataDTOTile> data) {
            this.data = data;
        }

        /**
         * A static nested class, so records can be created without an enclosing WalkTiaoxing or
         * DataDTO instance.
         */
        public static class DataDTOTile {

            private Object calorie;
            private Object scid;
            private Object userid;
            private String sporttime;
            private Object duration;
            private Object kilometre;
            private Object steps;
            /**
             * kilcount, cacount and duccount are Object here while fztime and countsteps are
             * String, the reverse of WalkData.DataDTO.DataDTODatil, so the two record types are
             * not interchangeable.
             */
            private Object kilcount;
            private Object cacount;
            private Object duccount;
            private String fztime;
            private Object pjbz;
            private Object pjbf;
            private Object pjsd;
            /**
             * pjkilom is the only Integer field in the record; unboxing it when unset throws
             * NullPointerException.
             */
            private Integer pjkilom;
            private Object ctcid;
            private Object ctname;
            private Object docaddress;
            private Object classcode;
            /**
             * countsteps, szcount, sycount and sncount are Strings, so any numeric use needs
             * parsing, and Integer.parseInt throws NumberFormatException on null, empty or
             * non-numeric text.
             */
            private String countsteps;
            private String szcount;
            private String sycount;
            private String sncount;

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

            public String getFztime() {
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

            public String getCountsteps() {
                return countsteps;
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

            public void setKilcount(Object kilcount) {
                this.kilcount = kilcount;
            }

            public void setCacount(Object cacount) {
                this.cacount = cacount;
            }

            public void setDuccount(Object duccount) {
                this.duccount = duccount;
            }

            public void setFztime(String fztime) {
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

            public void setCountsteps(String countsteps) {
                this.countsteps = countsteps;
            }

            /**
             * The szcount, sycount and sncount accessors exist only in this record type, not in
             * WalkData's.
             */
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
