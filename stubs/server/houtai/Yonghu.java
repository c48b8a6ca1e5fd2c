// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** A user. Text fields are null until set; the entitlements are false and only test code sets them. */
public class Yonghu {
    public String userid;
    /** The device id (ANDROID_ID) the user logs in with. */
    public String uuid;
    /** The token of the latest login (null before the first). */
    public String token;
    /** The user's invite code, made when the user is created. */
    public String lnvitecode;
    public String username;
    public String introduction;
    /** Full URL of the avatar picture, or null. */
    public String docaddress;
    public String phone;
    /** sex as sent: "true" man, "false" woman. */
    public String xingbie;
    /** height as sent, e.g. "165.0". */
    public String shengao;
    /** weight as sent, e.g. "55.0". */
    public String tizhong;
    public String birthday;
    public String address;
    public String alipaynum;
    public String fankui;
    /** True once Updateuserinfo stored the profile. */
    public boolean isitperfect;
    public boolean ifmember;
    public boolean cyclingtype;
    public boolean walkingtype;
    public boolean blcyctype;
    public boolean blwalktype;
}
