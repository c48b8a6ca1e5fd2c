/*
 * Holds a three-level nested record: an Integer code and String msg around a DataDTO with an item
 * count, a path, paging numbers and a List of DataDTOtile entries. Each entry holds 27 fields
 * mixing Strings, one Integer, boxed Booleans and Object-typed values. All members are plain
 * accessors with no validation, so every field starts null and keeps exactly what was last set.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class YaoQingList {

    /**
     * Boxed Integer, null until set.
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
         * dataCount, pageIndex, pageSize and pageCount are independent boxed Integers; nothing
         * here derives one from another, so a caller computing pages must handle null and zero
         * itself, for example a pageSize of 0 before dividing by it.
         */
        private Integer dataCount;
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Null until setData runs; getData returns this same reference, so edits made through it
         * change this object's list.
         */
        private List<DataDTOtile> data;

        /**
         * Each setter stores its value as is; dataCount is never checked against the size of data.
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

        public void setData(List<DataDTOtile> data) {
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

        public List<DataDTOtile> getData() {
            return data;
        }

        /**
         * Static nested, so entries can be created without an enclosing instance.
         */
        public static class DataDTOtile {

            private String userid;
            private String username;
            /**
             * age is a boxed Integer; unboxing it when unset throws NullPointerException.
             */
            private Integer age;
            private Object phone;
            /**
             * sex, ifdeleted, isitperfect, ifmember and iftribe are boxed Booleans with three
             * states, true, false and null; writing if (x.getSex()) throws NullPointerException
             * when unset, while Boolean.TRUE.equals(x.getSex()) treats null as false.
             */
            private Boolean sex;
            /**
             * birthday, createtime, validity and tribevalidity are kept as plain Strings with no
             * parsing, so any conversion, and any failure on bad text, falls to the caller.
             */
            private String birthday;
            private Object accnumber;
            /**
             * Object-typed fields such as phone, password, token, height, weight and
             * formCollection carry whatever runtime type was stored, so check with instanceof
             * before casting.
             */
            private Object password;
            private Object lnvitecode;
            private Boolean ifdeleted;
            private String createtime;
            private Object token;
            private Object height;
            private Object weight;
            private Boolean isitperfect;
            private Object docid;
            private Object docaddress;
            private Boolean ifmember;
            private String validity;
            private Boolean iftribe;
            private String tribevalidity;
            private Object introduction;
            private Object feedback;
            private Object address;
            private Object zongkilometre;
            private Object zongsteps;
            private Object formCollection;

            public Object getDocid() {
                return docid;
            }

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public Integer getAge() {
                return age;
            }

            public Object getPhone() {
                return phone;
            }

            public Boolean getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public Object getAccnumber() {
                return accnumber;
            }

            public Object getPassword() {
                return password;
            }

            public Object getLnvitecode() {
                return lnvitecode;
            }

            public Boolean getIfdeleted() {
                return ifdeleted;
            }

            public String getCreatetime() {
                return createtime;
            }

            public Object getToken() {
                return token;
            }

            public Object getHeight() {
                return height;
            }

            public Object getWeight() {
                return weight;
            }

            public Boolean getIsitperfect() {
                return isitperfect;
            }

            public Object getDocaddress() {
                return docaddress;
            }

            public Boolean getIfmember() {
                return ifmember;
            }

            public String getValidity() {
                return validity;
            }

            public Boolean getIftribe() {
                return iftribe;
            }

            public String getTribevalidity() {
                return tribevalidity;
            }

            public Object getIntroduction() {
                return introduction;
            }

            public Object getFeedback() {
                return feedback;
            }

            public Object getAddress() {
                return address;
            }

            /**
             * zongkilometre and zongsteps are Object, not numbers, so sums or comparisons need a
             * conversion first.
             */
            public Object getZongkilometre() {
                return zongkilometre;
            }

            public Object getZongsteps() {
                return zongsteps;
            }

            public Object getFormCollection() {
                return formCollection;
            }

            public void setDocid(Object docid) {
                this.docid = docid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setAge(Integer age) {
                this.age = age;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public void setSex(Boolean sex) {
                this.sex = sex;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setAccnumber(Object accnumber) {
                this.accnumber = accnumber;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public void setLnvitecode(Object lnvitecode) {
                this.lnvitecode = lnvitecode;
            }

            public void setIfdeleted(Boolean ifdeleted) {
                this.ifdeleted = ifdeleted;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            public void setIsitperfect(Boolean isitperfect) {
                this.isitperfect = isitperfect;
            }

            public void setDocaddress(Object docaddress) {
                this.docaddress = docaddress;
            }

            public void setIfmember(Boolean ifmember) {
                this.ifmember = ifmember;
            }

            public void setValidity(String validity) {
                this.validity = validity;
            }

            public void setIftribe(Boolean iftribe) {
                this.iftribe = iftribe;
            }

            public void setTribevalidity(String tribevalidity) {
                this.tribevalidity = tribevalidity;
            }

            public void setIntroduction(Object introduction) {
                this.introduction = introduction;
            }

            public void setFeedback(Object feedback) {
                this.feedback = feedback;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setZongkilometre(Object zongkilometre) {
                this.zongkilometre = zongkilometre;
            }

            public void setZongsteps(Object zongsteps) {
                this.zongsteps = zongsteps;
            }

            public void setFormCollection(Object formCollection) {
                this.formCollection = formCollection;
            }
        }
    }
}
