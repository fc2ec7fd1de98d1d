/*
 * Declares an empty class with no fields or methods.
 */
package com.allano.util;

public class ShipMap {
}
