/*
 * Holds the server base address and the relative endpoint paths the app requests, each as its own
 * static string, grouped by a leading segment such as user, client, team, visit, aims or activity.
 * The paths have no leading slash and baseUrl ends with one, so appending a path to baseUrl gives
 * a complete address. Two pairs hold identical values: editClientRemindPath with
 * editClientRemindAltPath, and selectClientByUserIdPath with selectClientByUserIdLegacyPath, so
 * each pair reaches one endpoint. All fields are static but not final, so reassigning one at
 * runtime changes what every later reader gets.
 */
package com.jalvotra.insurance.api;

/**
 * Only string constants, no methods; nothing here builds or sends a request.
 */
public class ApiUrls {
    /**
     * Includes host, port and a service segment, and must keep its trailing slash because every
     * path constant below starts without one; changing it redirects every request that joins it
     * with a path.
     */
    public static String baseUrl = "http://www.server.example:18080/ims_service_1-0-2/";
    /**用户注册*/
    public static String addUserPath = "user/addUser.do";
    /**带意向客户的统计*/
    public static String selectTotalPersonPath = "aims/selectTotalPerson.do";
    /**发送验证码*/
    public static String sendCodePath = "user/sendCode.do";
    /**
     * Like its neighbours, this is only the relative part and needs baseUrl in front of it before
     * it can be requested.
     */
    public static String addClientPath = "client/addClient.do";
    /**查询用户所属车队数据*/
    public static String selectByTeamIdPath = "team/selectByTeamId.do";
    /**编辑用户信息*/
    public static String editUserPath = "user/editUser.do";
    /**车队排名统计*/
    public static String selectTotalTeamPath = "aims/selectTotalTeam.do";
    /**再次招募*/
    public static String addApplicationPath = "team/addApplication.do";
    /**根据用户Id查询所有 签到过、回访过的客户 */
    public static String selectClientByUserIdPath = "client/selectClientByUserId.do";
    /** 根据用户Id查询所有拜访记录 */
    public static String selectVisitListPath = "visit/selectVisitList.do";
    /**  根据用户查询距离自己最近的客户 */
    public static String selectPeopleNearbyPath = "client/selectPeopleNearby.do";
    /** 根据客户Id查询花销 */
    public static String selectClientSpendPath = "client/selectClientSpend.do";
    /** 完成意向新增(个人) */
    public static String addAimsPath = "aims/addAims.do";
    /** 车队意向  意向人数统计*/
    public static String addTeamAimsPath = "aims/addTeamAims.do";
    /** 个人签到新增  */
    public static String addActivityPath = "aims/addActivity.do";
    /**新增回访  */
    public static String addVisitPath = "visit/addVisit.do";
    /** 根据客户Id查询拜访记录  */
    public static String selectVisitByNamePath = "visit/selectVisitByName.do";
    /** 编辑客户界面  */
    public static String editClientPath = "client/editClient.do";
    /** 根据客户Id删除客户  */
    public static String delClientPath = "client/delClient.do";
    /** 新增公里数  */
    public static String addClientSpendPath = "client/addClientSpend.do";
    /** 删除公里数  */
    public static String delByIdPath = "client/delById.do";
    /** 根据客户Id查询客户信息 */
    public static String selectClientByIdPath = "client/selectClientById.do";
    /** 根据客户Id删除车费花销 */
    public static String delSpendByIdPath = "client/delSpendById.do";
    /** 根据客户id、年、月查询拜访记录  */
    public static String selectVisitByDatePath = "visit/selectVisitByDate.do";
    /** 编辑回访 */
    public static String editVisitPath = "visit/editVisit.do";
    /** 删除回访 */
    public static String delVisitPath = "visit/delVisit.do";
    /** 首页今日拜访客户数  */
    public static String selectHomeTotalVisitTodayPath = "aims/selectHomeTotalVisitToday.do";
    /** 首页" 查询本月拜访人数" 按钮 */
    public static String selectHomeTotalVisitMonthPath = "aims/selectHomeTotalVisitMonth.do";
    /** 首页 今日提醒--活动  */
    public static String selectHomeRemindTodayPath = "client/selectHomeRemindToday.do";
    /** 新增提醒 */
    public static String addClientRemindPath = "client/addClientRemind.do";
    /** 查询所有提醒 */
    public static String selectRemindListAllPath = "client/selectRemindListAll.do";
    /** 查询今日提醒 */
    public static String selectRemindListPath = "client/selectRemindList.do";
    /** 编辑提醒 */
    public static String editClientRemindPath = "client/editClientRemind.do";
    /** 编辑状态 */
    public static String editClientRemindAltPath = "client/editClientRemind.do";
    /** 查出来除了自己的所有车队 */
    public static String selectNotAplicationPath = "team/selectNotAplication.do";
    /** 邀请招募媒人及备注
     * 用户收到车队的邀请正在审核中
     */
    public static String addTeamPath = "team/addTeam.do";
    /**劝退所有人*/
    public static String delTeamPath = "team/delTeam.do";
    /**删除车队队员*/
    public static String delApplicationPath = "team/delApplication.do";
    /**队员申请*/
    public static String receptApplicationPath = "team/receptApplication.do";
    /** 查出用户选择的媒人*/
    public static String selectClientByUserIdChoosePath = "client/selectClientByUserIdChoose.do";
    /** 根据车队iD、月份查询拜访 */
    public static String selectVisitByTeamIdAndMonthPath = "activity/selectVisitByTeamIdAndMonth.do";
    /** 编辑车队信息，在name、desc、类型 */
    public static String editTeamPath = "team/editTeam.do";
    /**编辑车队头像*/
    public static String editTeamLogoPath = "team/editTeamLogo.do";
    /**
     * Same value as selectClientByUserIdPath, so both reach one endpoint and switching callers
     * between them changes no behaviour; the annotation flags uses of this field, and the
     * undeprecated field gives the same path.
     */
    @Deprecated
    public static String selectClientByUserIdLegacyPath = "client/selectClientByUserId.do";
    /** 查询审核中用户根据车队iD*/
    public static String selectAllNameByTeamIdPath = "team/selectAllNameByTeamId.do";
}
