/*
 * Holds an ID and a status message with a success flag.
 */
package com.allano.entity;

public class OrderMessage {

    public MessageEntity Message;
    public int ID;

    public static class MessageEntity {
        public String Message;
        public boolean Success;
    }
}
