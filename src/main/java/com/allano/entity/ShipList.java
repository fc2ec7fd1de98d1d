/*
 * Holds a status message with a success flag and a list of ship ID and name pairs.
 */
package com.allano.entity;

import java.util.List;

public class ShipList {

	public Message Message;

	public List<LShipName> LShipName;

	public static class Message {
		public String Message;
		public boolean Success;
	}

	public static class LShipName {
		public int Ship_ID;
		public String Ship_Name;
	}
}
