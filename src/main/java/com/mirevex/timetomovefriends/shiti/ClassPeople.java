/*
 * Holds a status code, a message and one page of DataDTOli records, with the same envelope and
 * paging layout as ClassList but its own nested types. Data is reached through getData() on the
 * outer object and then getData() on the DataDTO page, and each level may be null until it is set.
 * Every method is a plain getter or setter: nothing is validated, converted or derived. A value
 * read back is the exact reference last stored.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

/**
 * Its nested DataDTO is a distinct type from ClassList.DataDTO even though the paging fields
 * match, so an instance of one cannot be assigned to a variable of the other.
 */
public class ClassPeople {
    /**
     * Boxed Integer: null when unset, and unboxing it in a comparison with an int throws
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

    /**
     * Static nested page holder, created as new ClassPeople.DataDTO() without an outer instance.
     */
    public static class DataDTO {
        /**
         * The paging counts are independent of each other and of data. For example, setting
         * dataCount 25 with pageSize 10 does not make pageCount 3; it keeps whatever value was
         * last set.
         */
        private Integer dataCount;
        /**
         * Typed Object, so any value is accepted; check its type with instanceof before casting.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * Stored by reference, so edits made later to the list passed in are visible through
         * getData.
         */
        private List<DataDTOli> data;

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

        public List<DataDTOli> getData() {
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

        public void setData(List<DataDTOli> data) {
            this.data = data;
        }

        /**
         * One record of the page, created as new ClassPeople.DataDTO.DataDTOli(). Fields typed
         * Object accept any value, boxed Integer and Boolean fields read back as null when unset,
         * and no setter checks or reshapes its input.
         */
        public static class DataDTOli {
            private Object docid;
            private String userid;
            private String username;
            /**
             * Stored separately from birthday; nothing recomputes one from the other, so they can
             * disagree if only one is set.
             */
            private Integer age;
            private Object phone;
            /**
             * Boxed Boolean, so there are three states: true, false and null. An if on the raw
             * value throws NullPointerException when it is null.
             */
            private Boolean sex;
            /**
             * Kept as text and never parsed. Comparing two such strings compares them
             * lexicographically, so "9" sorts after "10"; parse the text before ordering by it.
             */
            private String birthday;
            private Object accnumber;
            private Object password;
            private Object lnvitecode;
            /**
             * Null when unset; Boolean.TRUE.equals(getIfdeleted()) reads it without risking a
             * NullPointerException from unboxing.
             */
            private Boolean ifdeleted;
            /**
             * Plain text, returned unchanged; any time arithmetic needs parsing first.
             */
            private String createtime;
            private Object token;
            private Object height;
            private Object weight;
            private Boolean isitperfect;
            private Object docaddress;
            private Boolean ifmember;
            /**
             * Held as a String like tribevalidity; the two are set independently and nothing
             * relates them to ifmember or iftribe.
             */
            private String validity;
            private Boolean iftribe;
            private String tribevalidity;
            private Object introduction;
            private Object feedback;
            private Object address;
            /**
             * Typed Object while zongsteps is a String, so code summing both must handle each type
             * separately.
             */
            private Object zongkilometre;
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

            public Object getZongkilometre() {
                return zongkilometre;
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

            public void setFormCollection(Object formCollection) {
                this.formCollection = formCollection;
            }

            /**
             * Returns the field declared below the setter; a field's position in a Java class does
             * not limit where its methods can use it.
             */
            public String getZongsteps() {
                return zongsteps;
            }

            public void setZongsteps(String zongsteps) {
                this.zongsteps = zongsteps;
            }

            /**
             * A String, not a number; Integer.parseInt throws NumberFormatException on null or
             * non-numeric text.
             */
            private String zongsteps;
        }
    }
}
