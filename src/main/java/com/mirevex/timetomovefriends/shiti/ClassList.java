/*
 * Holds a status code, a message and one page of items, each item a nested DataDTOtile record. The
 * outer object, the DataDTO page and the item list form a three-level tree, reached by calling
 * getData() on the outer object and then getData() on the page. No method computes or checks
 * anything, so every value read back is exactly the last value set, or null if none was. Nothing
 * creates a DataDTO or a list by default, so callers must null-check each level before going down
 * to the next.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

/**
 * Mutable holder with the implicit no-argument constructor. Setters store the given reference as
 * is and getters return that same reference, so callers sharing one instance see each other's
 * changes.
 */
public class ClassList {
    /**
     * Boxed Integer, so a missing code stays null. Comparing it with an int literal, as in code ==
     * 200, unboxes it and throws NullPointerException when it is null.
     */
    private Integer code;
    private String msg;
    /**
     * Stays null until setData is called; getData() then returns null, not an empty page.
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
     * Static nested class, so it can be created on its own as new ClassList.DataDTO(), without an
     * outer instance.
     */
    public static class DataDTO {
        /**
         * None of the paging counts is derived from another or from data. With dataCount 25 and
         * pageSize 10, pageCount stays whatever was set rather than 3, and data.size() is never
         * compared with pageSize.
         */
        private Integer dataCount;
        /**
         * Declared Object, so any value can be stored here; a reader must test its type with
         * instanceof before casting.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Kept by reference, not copied, so later edits to the list passed to setData show through
         * getData.
         */
        private List<DataDTOtile> data;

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

        public List<DataDTOtile> getData() {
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

        public void setData(List<DataDTOtile> data) {
            this.data = data;
        }

        /**
         * One item of the page, created as new ClassList.DataDTO.DataDTOtile(). Fields typed
         * Object accept any value and need an instanceof check before casting, while unset String
         * and Boolean fields read back as null.
         */
        public static class DataDTOtile {
            private String ctcid;
            private String ctname;
            private Object ctremarks;
            private Object ctaddress;
            private Object cttype;
            /**
             * Boxed Boolean: null when unset, and using it directly as an if condition unboxes it
             * and throws NullPointerException.
             */
            private Boolean ifctstate;
            private Object userid;
            private Object picid;
            private Object ctnotice;
            private Object classcode;
            private Object formCollection;
            private Object classrytables;
            private String cttypename;
            private String docaddress;
            private String bzuserid;

            public String getCtcid() {
                return ctcid;
            }

            public String getCtname() {
                return ctname;
            }

            public Object getCtremarks() {
                return ctremarks;
            }

            public Object getCtaddress() {
                return ctaddress;
            }

            public Object getCttype() {
                return cttype;
            }

            public Boolean getIfctstate() {
                return ifctstate;
            }

            public Object getUserid() {
                return userid;
            }

            public Object getPicid() {
                return picid;
            }

            public Object getCtnotice() {
                return ctnotice;
            }

            public Object getClasscode() {
                return classcode;
            }

            public Object getFormCollection() {
                return formCollection;
            }

            public Object getClassrytables() {
                return classrytables;
            }

            public String getCttypename() {
                return cttypename;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public String getBzuserid() {
                return bzuserid;
            }

            public void setCtcid(String ctcid) {
                this.ctcid = ctcid;
            }

            public void setCtname(String ctname) {
                this.ctname = ctname;
            }

            public void setCtremarks(Object ctremarks) {
                this.ctremarks = ctremarks;
            }

            public void setCtaddress(Object ctaddress) {
                this.ctaddress = ctaddress;
            }

            public void setCttype(Object cttype) {
                this.cttype = cttype;
            }

            public void setIfctstate(Boolean ifctstate) {
                this.ifctstate = ifctstate;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public void setPicid(Object picid) {
                this.picid = picid;
            }

            public void setCtnotice(Object ctnotice) {
                this.ctnotice = ctnotice;
            }

            public void setClasscode(Object classcode) {
                this.classcode = classcode;
            }

            public void setFormCollection(Object formCollection) {
                this.formCollection = formCollection;
            }

            public void setClassrytables(Object classrytables) {
                this.classrytables = classrytables;
            }

            public void setCttypename(String cttypename) {
                this.cttypename = cttypename;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }

            public void setBzuserid(String bzuserid) {
                this.bzuserid = bzuserid;
            }

            public String getBlname() {
                return blname;
            }

            public void setBlname(String blname) {
                this.blname = blname;
            }

            /**
             * Declared after its accessors. Java lets methods use a field wherever it is declared
             * in the class, so its position here has no effect.
             */
            private String blname;
            /**
             * Stored as a String, not a number. Arithmetic needs parsing first, and
             * Integer.parseInt throws NumberFormatException on null or non-numeric text.
             */
            private String usercount;

            public String getUsercount() {
                return usercount;
            }

            public void setUsercount(String usercount) {
                this.usercount = usercount;
            }
        }
    }
}
