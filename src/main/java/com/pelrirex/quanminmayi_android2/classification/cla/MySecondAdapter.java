package com.pelrirex.quanminmayi_android2.classification.cla;

/**
 * The type of ClassFragment's adapter field, which ClassFragment never fills.
 */
public class MySecondAdapter {
}
