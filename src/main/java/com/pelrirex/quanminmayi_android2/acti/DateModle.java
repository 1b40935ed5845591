package com.pelrirex.quanminmayi_android2.acti;

/**
 * The type of GoodsDeila's dateModle field, which GoodsDeila never fills.
 */
public class DateModle {
}
