/*
 * Holds a status message with a success flag and a list of ship types, each an ID with a code
 * string and a name string.
 */
package com.allano.entity;

import java.util.List;

public class ShipType {


    public MessageEntity Message;

    public List<LShipTypeEntity> L_ShipType;

    public static class MessageEntity {
        public String Message;
        public boolean Success;
    }

    public static class LShipTypeEntity {
        public int ID;
        public String Ship_TypeCode;
        public String Ship_TypeName;
    }
}
