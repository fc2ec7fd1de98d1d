/*
 * Serializable holder of a status message with a success flag and a list of announcements, each
 * with an ID, title, content, operator and a string release time.
 */
package com.allano.entity;

import java.io.Serializable;
import java.util.List;

public class MessageNotice implements Serializable{


    public MessageEntity Message;

    public List<LAnnouncementEntity> L_Announcement;

    public static class MessageEntity implements Serializable {
        public String Message;
        public boolean Success;
    }

    public static class LAnnouncementEntity implements Serializable{
        public int ID;
        public String Title;
        public String Announcement_Content;
        public String Operator;
        public String Release_Time;
    }
}
