/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.dornevan.android;

public class DataBindingInfo {
}
