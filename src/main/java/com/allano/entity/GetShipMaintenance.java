/*
 * Holds a status message with a success flag and a list of maintenance records, with all dates
 * kept as strings.
 */
package com.allano.entity;

import java.util.List;

public class GetShipMaintenance {


    public MessageBean Message;

    public List<LShipMaintenanceBean> LShipMaintenance;

    public static class MessageBean {
        public String Message;
        public boolean Success;
    }

    /**
     * Each record has every field of ShipMaintain plus ID, so a record maps onto a ShipMaintain by
     * copying the same-named fields one by one.
     */
    public static class LShipMaintenanceBean {
        public int ID;
        public String ShipType;
        public int Ship_Maintenance_ID;
        public String Ship_Maintenance_Name;
        public String Ship_Maintenance_Fault_Description;
        public String Ship_Maintenance_Time;
        public String Ship_Maintenance_Repair_Personnel;
        public String Ship_Maintenance_Cause_Failure;
        public String Ship_Maintenance_Treatment_Result;
        public String Ship_Maintenance_Feedback_Confirmation;
        public String Ship_Shipowner;
        public String Ship_Contacts;
        public String Ship_Telephone;
        public String Ship_Fax;
        public String Ship_General_Institute;
        public String Ship_The_Shipyard;
    }
}
