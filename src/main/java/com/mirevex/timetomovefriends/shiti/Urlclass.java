/*
 * Builds the full request URLs the app uses from one base address. The base is read from the
 * system property "urladdress" or, when that property is absent, taken from a built-in default.
 * Each URL is a public String field formed by appending a fixed path to urladdress. All of them
 * are computed once per instance, when an object is constructed, in the order the fields are
 * declared. Callers create an instance and read the field they need; a small msg field with a
 * getter and setter is also kept, unrelated to the URLs.
 */
package com.mirevex.timetomovefriends.shiti;

/**
 * Every field is public and non-final, so callers can overwrite any URL on an instance, and each
 * new instance reads the system property again.
 */
public class Urlclass {
    /**
     * Must stay the first field: instance initializers run top to bottom, so a field declared
     * above it would be built while this is still null and would become "null/api/...".
     */
    public String urladdress=System.getProperty("urladdress", "http://server.example:3000");
    /**
     * Plain concatenation adds no separator, so the base must not end in a slash. A base B gives B
     * + "/api/userinfo/UserLogin", while a base ending in "/" produces a double slash before
     * "api".
     */
    public String loginurl=urladdress+"/api/userinfo/UserLogin";
    /**
     * Built once at construction; assigning a new urladdress afterwards does not rebuild this
     * field or any other derived URL.
     */
    public String Insertuserinfourl=urladdress+"/api/userinfo/Updateuserinfo";
    /**
     * Each path is appended exactly as written, so its spelling alone decides which route is
     * requested.
     */
    public String Insertwechatmoments=urladdress+"/api/wechatmoments/Inssrtwechatmoments";
    public String GetwechatmomentsList=urladdress+"/api/wechatmoments/GetwechatmomentsList";
    public String GetwechatmomentsCountByClass=urladdress+"/api/wechatmoments/GetwechatmomentsCountByClass";
    public String GetpeopleDetail=urladdress+"/api/wechatmoments/GetpeopleDetail";
    public String wmfirstcomments=urladdress+"/api/wmfirstcomments/wmfirstcomments";
    public String Inssrtwmfirstcomments=urladdress+"/api/wmfirstcomments/Inssrtwmfirstcomments";
    /**
     * This path sits under wmfirstcomments, not wechatmoments as the field name might suggest; go
     * by the path string.
     */
    public String Deletedwechatmoments=urladdress+"/api/wmfirstcomments/Deletedwechatmoments";
    public String Inssrtwmgiveup=urladdress+"/api/wmgiveup/Inssrtwmgiveup";
    public String deletewmgiveup=urladdress+"/api/wmgiveup/deletewmgiveup";
    public String Getwmgiveupentitybyuserid=urladdress+"/api/wmgiveup/Getwmgiveupentitybyuserid";
    public String GetassetclassList=urladdress+"/api/stepcycsport/GetassetclassList";
    public String GetStepcycsportsNotPage=urladdress+"/api/stepcycsport/GetStepcycsportsNotPage";
    public String GetStepcycsportsNotPageByGls=urladdress+"/api/stepcycsport/GetStepcycsportsNotPageByGls";
    public String GetStepcycsportsByMy=urladdress+"/api/stepcycsport/GetStepcycsportsByMy";
    public String Inssrtstepcycsport=urladdress+"/api/stepcycsport/Inssrtstepcycsport";
    public String Inssrtcycsport=urladdress+"/api/cycsport/Inssrtcycsport";
    public String GetStepcycsportDetil=urladdress+"/api/stepcycsport/GetStepcycsportDetil";//步行详情页
    public String GetStepcycsportList=urladdress+"/api/stepcycsport/GetStepcycsportList";
    public String GetStepcycsportListByZhou=urladdress+"/api/stepcycsport/GetStepcycsportListByZhou";
    public String GetStepcycsportListByJiDu=urladdress+"/api/stepcycsport/GetStepcycsportListByJiDu";
    public String GetcycsportList=urladdress+"/api/cycsport/GetcycsportList";
    public String GetcycsportListByZhou=urladdress+"/api/cycsport/GetcycsportListByZhou";
    public String GetcycsportListByJiDu=urladdress+"/api/cycsport/GetcycsportListByJiDu";
    public String GetcycsportDetilByToday=urladdress+"/api/cycsport/GetcycsportDetilByToday";//骑行详情页
    public String GetwmgiveupWdCount=urladdress+"/api/wmgiveup/GetwmgiveupWdCount";
    public String GetwmgiveupList=urladdress+"/api/wmgiveup/GetwmgiveupList";
    public String GetwmfirstcommentsCount=urladdress+"/api/wmfirstcomments/GetwmfirstcommentsCount";
    public String GetwmfirstcommentsList=urladdress+"/api/wmfirstcomments/GetwmfirstcommentsList";
    public String GetinvitationothersListInClass=urladdress+"/api/invitationothers/GetinvitationothersListInClass";
    public String Updateinvitationothers=urladdress+"/api/invitationothers/Updateinvitationothers";
    public String GetinvitationothersListCount=urladdress+"/api/invitationothers/GetinvitationothersListCount";
    public String GetuserinfoDetilByuserid=urladdress+"/api/userinfo/GetuserinfoDetilByuserid";

    /**
     * Holds the same path as Insertuserinfourl above, so both fields end up as identical strings.
     */
    public String Updateuserinfo=urladdress+"/api/userinfo/Updateuserinfo";
    public String Updateuserusername=urladdress+"/api/userinfo/Updateuserusername";
    public String Updateuseraddress=urladdress+"/api/userinfo/Updateuseraddress";
    public String Updateuseryonghufankui=urladdress+"/api/userinfo/Updateuseryonghufankui";
    public String Updateuserjianjie=urladdress+"/api/userinfo/Updateuserjianjie";
    public String Updateuseralipaynum=urladdress+"/api/userinfo/Updateuseralipaynum";
    public String Updateuserphone=urladdress+"/api/userinfo/Updateuserphone";
    public String GetwechatmomentsListByUserID=urladdress+"/api/wechatmoments/GetwechatmomentsListByUserID";
    public String GetwechatmomentsListByMyUserID=urladdress+"/api/wechatmoments/GetwechatmomentsListByMyUserID";
    public String GetStepcycsportsDetilByToday=urladdress+"/api/stepcycsport/GetStepcycsportsDetilByToday";//今天步行步数
    public String GetStepcycsportsDetilByYueList=urladdress+"/api/stepcycsport/GetStepcycsportsDetilByYueList";//一个月的步行步数

    public String GetcycsportDetilByList=urladdress+"/api/cycsport/GetcycsportDetilByList";//一个月的骑行公里数
    public String Inssrtclasstable=urladdress+"/api/classtable/Inssrtclasstable";
    public String GetclasstableList=urladdress+"/api/classtable/GetclasstableList";
    public String GetBuLuotableList=urladdress+"/api/classtable/GetBuLuotableList";
    public String GetclasstableDetiail=urladdress+"/api/classtable/GetclasstableDetiail";
    public String UpdateclasstableBygonggao=urladdress+"/api/classtable/UpdateclasstableBygonggao";
    public String UpdateclasstableByjianjie=urladdress+"/api/classtable/UpdateclasstableByjianjie";
    public String GetuserinfoByClassid=urladdress+"/api/userinfo/GetuserinfoByClassid";
    public String GetuserinfoByClassidByQx=urladdress+"/api/userinfo/GetuserinfoByClassidByQx";
    public String GetuserinfoListInClass=urladdress+"/api/userinfo/GetuserinfoListInClass";
    public String GetuserinfoListByclassid=urladdress+"/api/userinfo/GetuserinfoListByclassid";
    /**
     * Like all the others, this value depends on the urladdress value read when the instance was
     * created.
     */
    public String Inssrtinvitationothers=urladdress+"/api/invitationothers/Inssrtinvitationothers";//邀请记录表
    public String deleteclassmember=urladdress+"/api/classmember/deleteclassmember";
    public String OrderAlipay=urladdress+"/api/memberprice/OrderAlipay";//支付宝支付
    public String GetmyorderDetil=urladdress+"/api/memberprice/GetmyorderDetil";
    public String Updateuseruserdoc=urladdress+"/api/userinfo/Updateuseruserdoc";

    public String GetmybalanceList=urladdress+"/api/mybalance/GetmybalanceList";
    public String Inssrtwithdrawal=urladdress+"/api/withdrawal/Inssrtwithdrawal";
    public String deletemybalance=urladdress+"/api/mybalance/deletemybalance";
    public String GetwithdrawalList=urladdress+"/api/withdrawal/GetwithdrawalList";//提现总结
    public String GetwithdrawalZCList=urladdress+"/api/withdrawal/GetwithdrawalZCList";//提现计算总和
    public String GetwithdrawalSRList=urladdress+"/api/withdrawal/GetwithdrawalSRList";//收入

    public String GetclasstableDetiailByyzm=urladdress+"/api/invitationothers/GetclasstableDetiailByyzm";//获取邀请码获取班级编号
    public String GettodaytaskList=urladdress+"/api/todaytask/GettodaytaskList";//获取今日任务数量
    public String GetclassrytableListByUserID=urladdress+"/api/classrytable/GetclassrytableListByUserID";//获取人员加入所有的班级
    public String Deletedclasstable=urladdress+"/api/classtable/Deletedclasstable";
    public String GetBuluobattleListByToday=urladdress+"/api/buluobattle/GetBuluobattleListByToday";
    public String GetbuintetableListByJinTian=urladdress+"/api/buintetable/GetbuintetableListByJinTian";
    public String GetBuluobattleListByLish=urladdress+"/api/buluobattle/GetBuluobattleListByLish";

    public String GetclasspeoplecounttableDetiailByClassID=urladdress+"/api/classpeoplecounttable/GetclasspeoplecounttableDetiailByClassID";
    public String GetgiftintroduceDetile=urladdress+"/api/giftintroduce/GetgiftintroduceDetile";
    public String GetclasstableDetiailByyzmByClassID=urladdress+"/api/invitationothers/GetclasstableDetiailByyzmByClassID";//获取邀请码获取班级编号


    /**
     * Last URL field; any URL added must also be declared after urladdress to pick up the base.
     */
    public String deleteuserinfo=urladdress+"/api/userinfo/deleteuserinfo";
    /**
     * Unrelated to the URLs: it is not derived from urladdress and stays null until setMsg is
     * called.
     */
    private String msg;
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
