/*
 * Holds user and ship IDs, a status message with a success flag, and an untyped role list.
 */
package com.allano.entity;

import java.util.List;

public class ChangePassword {

    public int U_ID;
    public int Ship_ID;
    public MessageBean Message;
    public List<?> L_Role;

    public static class MessageBean {
        public String Message;
        public boolean Success;
    }
}
