/*
 * Serializable status reply: a message string and a success flag.
 */
package com.allano.entity;

import java.io.Serializable;

public class MySet implements Serializable{
	public String Message;

	public boolean Success;

}
