/*
 * Holds a status message with a success flag and a list of alarm notification records, each tied
 * to a ship by Ship_ID. WarnIndex and Ship_hull_number are typed Object, so they take whatever
 * value type is assigned.
 */
package com.allano.entity;

import java.io.Serializable;
import java.util.List;

public class Alert implements Serializable{


    public MessageEntity Message;

    public List<LAlarmNotificationEntity> L_AlarmNotification;

    public static class MessageEntity implements Serializable {
        public String Message;
        public boolean Success;
    }

    public static class LAlarmNotificationEntity implements Serializable {
        public int ID;
        public int Ship_ID;
        public String Title;
        public boolean Flg;
        public String Createtime;
        public Object WarnIndex;
        public String Coment;
        public String Ship_Name;
        public Object Ship_hull_number;
        public String Ship_NamehullName;
    }
}
