/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.allano.entity;

public class DengLu {
}
