/*
 * Holds a login result: the user record, its role list, a push setting, ship ID and name, user ID,
 * and a status message with a success flag.
 */
package com.allano.entity;

import java.util.List;

/**
 * The annotation silences unused-field warnings, since this class never reads its own fields.
 */
@SuppressWarnings("unused")
public class Login {


    public DUserBean D_User;

    public List<LRoleBean> L_Role;
    public int PustSet;
    public int Ship_ID;
    public String Ship_Name;
    public int U_ID;

    public MessageBean Message;

    /**
     * Repeats U_ID from the outer class, holds its own U_PushSet beside the outer PustSet, and
     * types U_Channel_Id as Object.
     */
    public static class DUserBean {
        public int U_ID;
        public String U_UserName;
        public String U_ROLE;
        public String U_PWD;
        public String U_COMPANY;
        public String U_STATUS;
        public String U_CREATETIME;
        public String U_UPDATETIME;
        public String U_EMAIL;
        public Object U_Channel_Id;
        public String S_Role_Name;
        public int U_PushSet;
    }

    /**
     * Each role entry carries string codes and names and an integer U_Flg.
     */
    public static class LRoleBean {
        public int ID;
        public String Role_Type;
        public String Role_Code;
        public String SysRole_Name;
        public String SysRole_Code;
        public int U_Flg;
    }

    public static class MessageBean {
        public String Message;
        public boolean Success;
    }
}
