/*
 * Read-only response for user info, nested as code, then data, then a second data object holding
 * the token, user id, profile text and sport flags. With no setters or constructors, the fields
 * get values only through reflective deserialization.
 */
package com.mirevex.timetomovefriends.shiti;

//用户信息数据结构
public class Userinfo {

    private Integer code;
    /**
     * The outer data only wraps the inner one, so the profile is reached as getData().getData().
     */
    private DataDTOX data;

    public Integer getCode() {
        return code;
    }

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private DataDTO data;

        public DataDTO getData() {
            return data;
        }

        public static class DataDTO {

            private String token;
            private String userid;
            /**
             * Primitive boolean fields read false when absent, but the Boolean fields below stay
             * null, so check cyclingtype, walkingtype and ifmember before unboxing.
             */
            private boolean isitperfect;
            /**
             * Typed Object, so the value keeps whatever shape the deserializer gives it, and
             * callers must check its type before using it.
             */
            private Object lnvitecode;
            private String username;
            private String introduction;
            private String docaddress;
            /**
             * Also typed Object, so the total is not guaranteed to be numeric and needs a type
             * check before any arithmetic.
             */
            private Object zongkilometre;
            private Boolean cyclingtype;
            private Boolean walkingtype;
            private Boolean ifmember;
            private boolean blcyctype;
            private boolean blwalktype;

            public String getToken() {
                return token;
            }

            public String getUserid() {
                return userid;
            }

            public boolean isIsitperfect() {
                return isitperfect;
            }

            public Object getLnvitecode() {
                return lnvitecode;
            }

            public String getUsername() {
                return username;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public Object getZongkilometre() {
                return zongkilometre;
            }

            public Boolean getCyclingtype() {
                return cyclingtype;
            }

            public Boolean getWalkingtype() {
                return walkingtype;
            }

            public Boolean getIfmember() {
                return ifmember;
            }

            public boolean isBlcyctype() {
                return blcyctype;
            }

            public boolean isBlwalktype() {
                return blwalktype;
            }
        }
    }
}
