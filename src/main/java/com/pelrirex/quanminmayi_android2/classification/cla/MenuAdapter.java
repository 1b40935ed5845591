package com.pelrirex.quanminmayi_android2.classification.cla;

/**
 * The type of ClassFragment's menuAdapter field, which ClassFragment never fills.
 */
public class MenuAdapter {
}
