/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.pelrirex.quanminmayi_android2.bean;

public class CallPhoneTokenBean { }
