/*
 * Holds only string constants that name JMS message types, so types can be compared as plain
 * strings. A compound type such as "role_insert" is an event word, then "_", then an operation
 * word. Events cover roles, users, positions, groups, permissions, organisations, management
 * units, bureaus, rooms, places, addresses and sessions.
 */
package com.dalritra.pasm.jms.po;

/**
 * jms消息体类型，用‘_’连接事件类型和操作类型
 */
public abstract class MessageType {
    /**连接类型*/
    public static final String SPLITLINE ="_";

    /**公共操作类型*/
    public static final String INSERT = "insert";

    /**
     * UPDATE and DELETE, like INSERT, are the operation words appended after "_".
     */
    public static final String UPDATE = "update";

    public static final String DELETE = "delete";

    /**
     * The MEMBER_MANAGER and ORGANISE_USER_DELETE values below are built from this prefix, not
     * from ORGANISE.
     */
    public static final String USERGROUP = "usergroup";
    /**批量操作*/
    public static final String BATCH = "batch";
    /**导入操作*/
    public static final String IMPORT = "import";
    /**ldap同步成功*/
    public static final String LDAPSYNSUCCESS= "ldapSynSuccess";
    /**ldap组织机构删除成功*/
    public static final String LDAPDELSUCCESS= "ldapDelSuccess";
    /**密码*/
    public static final String PASS = "pass";
    /**方面*/
    public static final String PARTY = "party";
    /**规则*/
    public static final String DROOLS = "drools";
    /**已经审核过的*/
    public static final String DROOLS_UPDATE = "drools_update";
    /**--------------角色权限-------------------*/
    /**角色*/
    public static final String ROLE = "role";
    /**
     * Gives "role_insert". ROLE_EDIT and ROLE_DEL give "role_update" and "role_delete".
     */
    public static final String ROLE_ADD =  ROLE + "_" + INSERT;
    public static final String ROLE_EDIT = ROLE + "_" + UPDATE;
    public static final String ROLE_DEL = ROLE + "_" + DELETE;
    /*******************************************/
    /**---------------用户-----------------------*/
    public static final String USER = "user";
    /**
     * "userrole" has no separator inside it, so its compound types are "userrole_update",
     * "userrole_insert" and "userrole_delete".
     */
    public static final String USER_ROLE = "userrole";
    /**
     * Gives "user_delete". USER_ADD and USER_EDIT give "user_insert" and "user_update".
     */
    public static final String USER_DELETE = USER + "_" + DELETE;
    public static final String USER_ADD = USER + "_" + INSERT;
    public static final String USER_EDIT = USER + "_" + UPDATE;
    public static final String USER_ROLE_EDIT = USER_ROLE + "_" + UPDATE;
    public static final String USER_ROLE_ADD =  USER_ROLE + "_" + INSERT;
    public static final String USER_ROLE_DEL =  USER_ROLE + "_" + DELETE;
    //密码
    public static final String USER_PASS = USER + "pass";
    //密码
    public static final String USER_UPDATE_PASS = USER_PASS + "_" + UPDATE;
    //批量修改密码
    public static final String BATH_PASS_MODIFY = USER + "_" + PASS + "_" + UPDATE;
    /*******************************************/
    /**---------------岗位-----------------------*/
    public static final String POSITION = "position";
    //这个是岗位和用户的关系
    public static final String POSITION_USER = "positionuser";
    //这个是岗位和角色的关系
    public static final String POSITION_ROLE = "positionrole";
    /**
     * Gives "position_delete", followed by "position_insert" and "position_update".
     */
    public static final String POSITION_DELETE = POSITION + "_" + DELETE;
    public static final String POSITION_ADD =  POSITION + "_" + INSERT;
    public static final String POSITION_UPDATE =  POSITION + "_" + UPDATE;
    //这个是岗位和用户的关系
    public static final String POSITION_USER_REL = POSITION_USER + "_" + UPDATE;
    /**
     * Gives "positionuser_delete", which pairs with POSITION_USER_REL, "positionuser_update".
     */
    public static final String  POSITION_USER_DELETE = POSITION_USER + "_" + DELETE;

    /**
     * REL types use the update operation, giving "positionrole_update". The matching delete is
     * "positionrole_delete".
     */
    public static final String POSITION_ROLE_REL = POSITION_ROLE + "_" + UPDATE;
    public static final String POSITION_ROLE_DELETE = POSITION_ROLE + "_" + DELETE;
    /*******************************************/
    /**---------------分组-----------------------*/
    public static final String GROUP = "group";
    /**
     * The relation prefixes "grouprole" and "groupuser" join their words with no separator.
     */
    public static final String GROUP_ROLE = "grouprole";
    public static final String GROUP_USER = "groupuser";
    public static final String GROUP_DELETE = GROUP+"_"+DELETE;
    public static final String GROUP_ADD =  GROUP+"_"+INSERT;
    public static final String GROUP_UPDATE =  GROUP+"_"+UPDATE;
    /**
     * Gives "groupuser_update". GROUP_USER_DELETE is "groupuser_delete" and GROUP_ROLE_REL is
     * "grouprole_update".
     */
    public static final String GROUP_USER_REL = GROUP_USER + "_" + UPDATE;
    public static final String GROUP_USER_DELETE = GROUP_USER + "_" + DELETE;
    public static final String GROUP_ROLE_REL = GROUP_ROLE + "_" + UPDATE;
    /*******************************************/
    /**---------------权限-----------------------*/
    public static final String PERMISSION = "permission";
    /**
     * The only permission type is "permission_update".
     */
    public static final String PERMISSION_UPDATE = PERMISSION + "_" + UPDATE;
    /*******************************************/
    /**---------------组织机构-----------------------*/
    public static final String ORGANISE = "organise";
    /**
     * ORGANISE_ROLE_REL below is built from this prefix as "organiserole_update".
     */
    public static final String ORGANISE_ROLE = "organiserole";
    /**
     * ORGANISE_ADD, ORGANISE_DEL and ORGANISE_UPD give "organise_insert", "organise_delete" and
     * "organise_update".
     */
    public static final String ORGANISE_ADD =  ORGANISE + "_" + INSERT;
    public static final String ORGANISE_DEL =  ORGANISE + "_" + DELETE;
    public static final String ORGANISE_UPD =  ORGANISE + "_" + UPDATE;
    /**
     * Gives "organise_import", which uses the IMPORT operation instead of insert.
     */
    public static final String IMPORT_ORGANISE = ORGANISE+"_"+IMPORT;
    public static final String ORGANISE_ROLE_REL = ORGANISE_ROLE + "_" + UPDATE;
    /**
     * Gives "usergroup_update", and ORGANISE_USER_DELETE gives "usergroup_delete".
     */
    public static final String MEMBER_MANAGER=USERGROUP+"_"+UPDATE;
    public static final String ORGANISE_USER_DELETE = USERGROUP + "_" + DELETE;
    /*******************************************/
    public static final String PARTY_ROLE = "partyrole";
    /**----------------和IP地址和逻辑相关内容--------------*/
    //管理单位
    public static final String SID_MANAGEMENT = "management";
    /**
     * Gives "management_insert", "management_delete" and "management_update". The bureau, room,
     * country, province, region, city and address groups below follow the same pattern.
     */
    public static final String SID_MANAGEMENT_ADD = SID_MANAGEMENT + "_" + INSERT;
    public static final String SID_MANAGEMENT_DEL = SID_MANAGEMENT + "_" + DELETE;
    public static final String SID_MANAGEMENT_UPD = SID_MANAGEMENT + "_" + UPDATE;

    //局点
    public static final String SID_BUREAU = "bureau";
    /**
     * Gives "bureau_insert", "bureau_delete" and "bureau_update".
     */
    public static final String SID_BUREAU_ADD = SID_BUREAU + "_" + INSERT;
    public static final String SID_BUREAU_DEL = SID_BUREAU + "_" + DELETE;
    public static final String SID_BUREAU_UPD = SID_BUREAU + "_" + UPDATE;

    //机房
    public static final String SID_ROOM = "room";
    /**
     * Gives "room_insert", "room_delete" and "room_update".
     */
    public static final String SID_ROOM_ADD = SID_ROOM + "_" + INSERT;
    public static final String SID_ROOM_DEL = SID_ROOM + "_" + DELETE;
    public static final String SID_ROOM_UPD = SID_ROOM + "_" + UPDATE;

    //国家
    public static final String SID_COUNTRY = "country";
    /**
     * Gives "country_insert", "country_update" and "country_delete".
     */
    public static final String SID_COUNTRY_ADD =  SID_COUNTRY + "_" + INSERT;
    public static final String SID_COUNTRY_UPDATE =  SID_COUNTRY + "_" + UPDATE;
    public static final String SID_COUNTRY_DELETE =  SID_COUNTRY + "_" + DELETE;

    //省份
    public static final String SID_PROVINCE = "province";
    /**
     * Gives "province_insert", "province_update" and "province_delete".
     */
    public static final String SID_PROVINCE_ADD =  SID_PROVINCE + "_" + INSERT;
    public static final String SID_PROVINCE_UPDATE =  SID_PROVINCE + "_" + UPDATE;
    public static final String SID_PROVINCE_DELETE =  SID_PROVINCE + "_" + DELETE;
    //Region
    public static final String SID_REGION = "region";
    /**
     * Gives "region_insert", "region_update" and "region_delete".
     */
    public static final String SID_REGION_ADD =  SID_REGION + "_" + INSERT;
    public static final String SID_REGION_UPDATE =  SID_REGION + "_" + UPDATE;
    public static final String SID_REGION_DELETE =  SID_REGION + "_" + DELETE;

    //城市
    public static final String SID_CITY = "city";
    /**
     * Gives "city_insert", "city_update" and "city_delete".
     */
    public static final String SID_CITY_ADD =  SID_CITY + "_" + INSERT;
    public static final String SID_CITY_UPDATE =  SID_CITY + "_" + UPDATE;
    public static final String SID_CITY_DELETE =  SID_CITY + "_" + DELETE;

    //地址/IP
    public static final String SID_ADDRESS = "address";
    /**
     * Gives "address_insert", "address_update" and "address_delete".
     */
    public static final String SID_ADDRESS_ADD =  SID_ADDRESS + "_" + INSERT;
    public static final String SID_ADDRESS_UPDATE =  SID_ADDRESS + "_" + UPDATE;
    public static final String SID_ADDRESS_DELETE =  SID_ADDRESS + "_" + DELETE;

    /*******************************************/

    public static final String SESSION = "session";
    /**
     * Gives "session_delete", the only session type.
     */
    public static final String SESSION_DELETE = SESSION + "_" + DELETE;
    /*******************************************/
}
