/*
 * Holds, in plain mutable objects, a status code, a message text and a nested data block with
 * record-count and paging numbers plus a list of sport records. There is no logic: values go in
 * through setters and come out through getters, and every field is null until set.
 * SportDetailsAdapter takes the list from getData().getData() and reads fztime, kilcount, duccount
 * and pjbf from each entry to fill its rows. The record fields mirror
 * SportDatile.DataDTO.DataDTOtile, which holds one record where this class holds many.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class SportDetil {

    /**
     * Boxed, so it is null until set, and unboxing it to int before then throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Null until setData runs, so readers must check it, and the list inside it, before iterating.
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

        private Integer dataCount;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        private Object path;
        /**
         * A List rather than one record, so an empty list and a missing one behave differently: an
         * empty list gives zero rows, while null makes SportDetailsAdapter.getItemCount throw.
         */
        private List<DataDTOlist> data;

        public Integer getDataCount() {
            return dataCount;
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

        public Object getPath() {
            return path;
        }

        /**
         * Returns the held list itself, so changes made through it are seen by every holder of
         * this object, including an adapter given the same list.
         */
        public List<DataDTOlist> getData() {
            return data;
        }

        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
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

        public void setPath(Object path) {
            this.path = path;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setData(List<DataDTOlist> data) {
            this.data = data;
        }

        /**
         * One sport record. Its fields are declared after the accessors, which Java allows, and
         * all of them start as null.
         */
        public static class DataDTOlist {

            /**
             * Fields typed Object hold whatever value was set, so a reader needs an instanceof
             * check or a cast before using one as a specific type.
             */
            private Object calorie;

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

            /**
             * SportDetailsAdapter shows this value in the gonglishu text view.
             */
            public String getKilcount() {
                return kilcount;
            }

            public String getCacount() {
                return cacount;
            }

            /**
             * SportDetailsAdapter shows this value in the shichang text view.
             */
            public String getDuccount() {
                return duccount;
            }

            /**
             * Shown as the riqi text and also passed as the "riqi" extra when a row is tapped, so
             * this value links the list row to the screen it opens.
             */
            public String getFztime() {
                return fztime;
            }

            public String getPjbz() {
                return pjbz;
            }

            /**
             * SportDetailsAdapter shows this value in the shisu text view.
             */
            public String getPjbf() {
                return pjbf;
            }

            public String getPjsd() {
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

            public String getUsername() {
                return username;
            }

            /**
             * Returns Object here, whereas the same-named field in the SportDatile record is a
             * String, so copying between the two needs a cast or a conversion.
             */
            public Object getUserdocaddress() {
                return userdocaddress;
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

            public void setFztime(String fztime) {
                this.fztime = fztime;
            }

            public void setPjbz(String pjbz) {
                this.pjbz = pjbz;
            }

            public void setPjbf(String pjbf) {
                this.pjbf = pjbf;
            }

            public void setPjsd(String pjsd) {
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

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUserdocaddress(Object userdocaddress) {
                this.userdocaddress = userdocaddress;
            }

            private Object scid;
            private Object userid;
            private String sporttime;
            private Object duration;
            private Object kilometre;
            private Object steps;
            private String kilcount;
            private String cacount;
            private String duccount;
            private String fztime;
            private String pjbz;
            private String pjbf;
            private String pjsd;
            /**
             * The only boxed numeric field in the record; it is null until setPjkilom is called,
             * so unboxing it earlier throws NullPointerException.
             */
            private Integer pjkilom;
            private Object ctcid;
            private Object ctname;
            private Object docaddress;
            private Object classcode;
            private String countsteps;
            private String username;
            private Object userdocaddress;
        }
    }
}
