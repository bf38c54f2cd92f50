/*
 * Declares an empty class with no fields, methods or state.
 */
package com.welvelia.business.objects;

public class BaseObject {
}
