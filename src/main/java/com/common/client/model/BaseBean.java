/*
 * Declares an empty base class whose subclasses inherit the Serializable marker.
 */
package com.common.client.model;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
